/*
 * Lets the user pick photos, up to a limit, from the phone's albums. onCreate reads the "from",
 * "isforresult", "number" and "id" extras, sets up the bottom bar and counter, and starts a
 * PhoneAlbumLoader whose callback is this activity. When the albums arrive, onAlbumsLoaded opens
 * the Camera album's photos, or the album list if there is none, through switchFragment, which
 * swaps fragments in container i7. Picks come in through addPhoto, which adds a thumbnail and the
 * path. onSelectionChanged then updates the listener, the counter and the Start button.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;
import com.drarerix.camera.fragment.PhonePhotosFragment;
import com.drarerix.spe.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.common.AlbumComparator;
import org.common.AlbumNameClickListener;
import org.common.BackClickListener;
import org.common.BaseActivity;
import org.common.DeletePhotoClickListener;
import org.common.OnPhotoSelectionChangedListener;
import org.common.PhoneAlbumLoadCallback;
import org.common.PhoneAlbumLoader;
import org.common.PhoneAlbumsFragmentBuilder;
import org.common.PhonePhotosFragmentBuilder;
import org.common.PhotoClickListener;
import org.common.RotateAnimUtils;
import org.common.ScrollToEndRunnable;
import org.common.SelectedPhotoView;
import org.common.StartClickListener;
import org.common.ToastUtils;

public class PhotoSelectActivity extends BaseActivity implements PhoneAlbumLoadCallback {


    /**
     * Read from the "id" extra only when "number" is present, otherwise 0; exposed through
     * getPosterId.
     */
    private int posterId;
    private int selectLimit;
    @BindView(R.id.i0)
    RelativeLayout mRlPhotoSelect;
    @BindView(R.id.gn)
    TextView mTvMaxCount;
    @BindView(R.id.iy)
    LinearLayout mLlNameChange;
    @BindView(R.id.iz)
    ImageView mIvChange;
    @BindView(R.id.iw)
    TextView mTvAlBumnName;
    @BindView(R.id.gg)
    ImageView mIvBack;
    @BindView(R.id.i5)
    public HorizontalScrollView mHsw;
    @BindView(R.id.i2)
    RelativeLayout mRlBottom;
    @BindView(R.id.i6)
    public LinearLayout mLlSelectPhotos;
    @BindView(R.id.i3)
    public TextView mTvPhotocount;
    @BindView(R.id.i4)
    TextView mTvStart;
    private PhoneAlbumLoader loader;
    private String fromSource;
    private OnPhotoSelectionChangedListener selectionListener;
    private String albumName = "Camera";
    private ArrayList<PhoneAlbumItem> albumItems;
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Default limit of picks, replaced by selectLimit when the "number" extra was given.
     */
    private int maxSelect = 5;
    public boolean forResult = false;
    private Fragment currentFragment;
    private PhonePhotosFragment photosFragment;
    private PhoneAlbumsFragment albumsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        ButterKnife.bind(this);
        mLlNameChange.setVisibility(View.VISIBLE);
        fromSource = getIntent().getStringExtra("from");
        forResult = getIntent().getBooleanExtra("isforresult", false);
        // -1 means no "number" extra. Only then is the default of 5 kept and posterId left at 0.
        selectLimit = getIntent().getIntExtra("number", -1);
        if (selectLimit != -1) {
            maxSelect = selectLimit;
            posterId = getIntent().getIntExtra("id", 0);
        }
        // Edit and store sources hide the bottom bar with the picks and Start, and collage shows
        // it. Any other source leaves the bar as the layout sets it.
        if ("from_edit".equalsIgnoreCase(fromSource) || "from_sticker_store".equalsIgnoreCase(fromSource) || "from_font_store".equalsIgnoreCase(fromSource)) {
            mRlBottom.setVisibility(View.GONE);
        } else if ("from_collage".equalsIgnoreCase(fromSource)) {
            mRlBottom.setVisibility(View.VISIBLE);
        }

        initLoader();
        mTvPhotocount.setText("0");
        // With the default limit this reads "/5" followed by string h2.
        mTvMaxCount.setText("/" + maxSelect + getString(R.string.h2));
        mTvStart.setOnClickListener(new StartClickListener(this));
        updateStartButton();
        setListeners();

    }

    private void setListeners() {
        mIvBack.setOnClickListener(new BackClickListener(this));
        mLlNameChange.setOnClickListener(new AlbumNameClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loader made in onCreate.
        loader.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Turns the arrow mIvChange from one angle to another over 500 ms; onAlbumsLoaded uses 0 to
     * 180 when it opens the album list.
     */
    public void animateChange(float fromDegrees, float toDegrees) {
        RotateAnimUtils.rotate(mIvChange, fromDegrees, toDegrees, 500);
    }

    /**
     * The label shows the name in upper case, while the field keeps it as given.
     */
    public void setAlbumName(String albumName) {
        mTvAlBumnName.setText(albumName.toUpperCase());
        this.albumName = albumName;
    }

    private void initLoader() {
        loader = new PhoneAlbumLoader();
        loader.setCallback(this);
        loader.load();
    }


    /**
     * Sends size as the "number" extra, so a size of 4 makes the limit 4, and id becomes posterId.
     */
    public static void startFromCollage(Context context, int size, int id) {
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.putExtra("from", "from_collage");
        intent.putExtra("number", size);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * No "number" extra is sent, so the limit stays at 5 and posterId stays at 0.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private void addPhoto(final String path) {
        int currentSelectNum = selectedPaths.size();
        if (selectLimit != -1) {// a limit passed with the "number" extra overrides the default
            maxSelect = selectLimit;
        }
        // Example: with a limit of 5 and 5 paths already picked, the photo is refused and a toast
        // built from string h0 with "5" is shown. No check for an already picked path is made
        // here, so the same path can take two places.
        if (currentSelectNum < maxSelect) {
            final SelectedPhotoView photoView = new SelectedPhotoView(this);
            Glide.with(this).load(new File(path)).centerCrop().into(photoView.getImageView());
            // The delete button gets both the thumbnail and its path so that this pick can be
            // undone.
            photoView.getRlDelete().setOnClickListener(new DeletePhotoClickListener(this, photoView, path));
            mLlSelectPhotos.addView(photoView);
            selectedPaths.add(path);
            onSelectionChanged();
            // Posted with a 100 ms delay, after the thumbnail and path are in place.
            mLlSelectPhotos.postDelayed(new ScrollToEndRunnable(this), 100);

        } else {
            ToastUtils.show(this, getString(R.string.h0, String.valueOf(maxSelect)));
        }
    }

    /**
     * Tells the grid, the count and Start of a change of the picks: after addPhoto or a delete.
     */
    public void onSelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedPaths);
        }
        mTvPhotocount.setVisibility(View.VISIBLE);
        mTvMaxCount.setVisibility(View.VISIBLE);
        if (selectedPaths.size() == 0) {
            mTvPhotocount.setText("");
            mTvMaxCount.setText(R.string.h1);
        } else {
            mTvPhotocount.setText("" + selectedPaths.size());
            mTvMaxCount.setText("/" + maxSelect + getString(R.string.h2));
        }
        updateStartButton();
    }

    /**
     * Uses the inactive style while nothing is selected and the active style otherwise. Called
     * from onCreate and after each change of the picks.
     */
    private void updateStartButton() {
        if (selectedPaths.size() == 0) {
            mTvStart.setTextColor(getResources().getColor(R.color.f8));
            mTvStart.setBackgroundResource(R.drawable.dg);
        } else {
            mTvStart.setTextColor(getResources().getColor(R.color.bc));
            mTvStart.setBackgroundResource(R.drawable.ba);
        }
    }

    /**
     * The fragment shown by the previous switch; it is hidden on the next one.
     */
    private Fragment lastFragment;

    /**
     * Example: tag "album_type" shows the album list on a dark rgb(40,40,40) background. It reuses
     * the fragment already added under that tag, or adds one built from albumItems and fromSource.
     * Any other tag builds a new photos fragment for the "phoneAlbum" item in data, or an empty
     * item when data is null. That fragment replaces whatever is in i7 and gets a white
     * background.
     */
    public void switchFragment(String tagName, String title, final Bundle data) {
        PhoneAlbumItem phoneAlbumItem = new PhoneAlbumItem();
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();

        Fragment foundFragment = fManager.findFragmentByTag(tagName);

        int transitionColor = 0;
        if ("album_type".equals(tagName)) {
            transitionColor = Color.rgb(40, 40, 40);
            if (foundFragment == null) {
                // albumItems must already be set; onAlbumsLoaded assigns it before calling here.
                albumsFragment = new PhoneAlbumsFragmentBuilder(albumItems, fromSource).build();
                fTransaction.add(R.id.i7, albumsFragment, "album_type");
                currentFragment = albumsFragment;
            } else {
                currentFragment = foundFragment;
            }
            fTransaction.setCustomAnimations(R.anim.a4, R.anim.a_);
        } else {
            transitionColor = Color.WHITE;
            if (data != null) {
                phoneAlbumItem = data.getParcelable("phoneAlbum");
            }
            photosFragment = new PhonePhotosFragmentBuilder(fromSource, phoneAlbumItem).build();
            photosFragment.setTitle(title);
            fTransaction.replace(R.id.i7, photosFragment);
            // Taps on photos go to a PhotoClickListener that holds this activity.
            photosFragment.setListener(new PhotoClickListener(this));
            currentFragment = photosFragment;
            fTransaction.setCustomAnimations(R.anim.a9, R.anim.a5);
        }
        // Null on the first switch, so nothing is hidden then.
        if (lastFragment != null) {
            fTransaction.hide(lastFragment);
        }
        fTransaction.show(currentFragment);
        fTransaction.commit();
        mRlPhotoSelect.setBackgroundColor(transitionColor);
        lastFragment = currentFragment;
    }

    @Override
    public void onPhotoLoadStart() {
    }

    @Override
    public void onAlbumsLoaded(final ArrayList<PhoneAlbumItem> phoneAlbumItemList) {
        // The list is sorted in place with AlbumComparator before it is stored and searched.
        Collections.sort(phoneAlbumItemList, new AlbumComparator(this));
        albumItems = phoneAlbumItemList;
        Bundle bundle = new Bundle();
        boolean isGotoPhoneAlbumFragment = false;
        for (final PhoneAlbumItem item : phoneAlbumItemList) {
            // The first album named Camera, in any letter case, wins. Example: with "Screenshots"
            // and "camera" the camera photos open under tag "CAMERA", with fromSource as the
            // title.
            if ("Camera".equalsIgnoreCase(item.getName())) {
                bundle.putParcelable("phoneAlbum", item);
                switchFragment(item.getName().toUpperCase(), fromSource, bundle);
                isGotoPhoneAlbumFragment = true;
                break;
            }
        }
        // With no Camera album the album list opens and the arrow turns to 180 degrees.
        if (!isGotoPhoneAlbumFragment) {
            bundle.putParcelableArrayList("phoneAlbumlist", phoneAlbumItemList);
            switchFragment("album_type", fromSource, bundle);
            animateChange(0, 180);
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the calls.
     */
    public void setSelectionListener(final OnPhotoSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getSelectedPathList() {
        return selectedPaths;
    }

    /**
     * These static methods let other classes reach private state and the private addPhoto.
     */
    public static String getFromSource(PhotoSelectActivity activity) {
        return activity.fromSource;
    }

    public static int getPosterId(PhotoSelectActivity activity) {
        return activity.posterId;
    }

    public static void addPhoto(PhotoSelectActivity activity, String path) {
        activity.addPhoto(path);
    }

    @Override
    public void onPhotoLoadEnd() {
    }
}
