/*
 * Hosts two collage editors on one screen, a puzzle fragment and a poster fragment, stacked in one
 * container and switched by a radio group so that only one is visible at a time. onCreate reads
 * the photo list and piece id from the "selectphotos" bundle, checks the poster tab, adds both
 * fragments hidden, shows the checked one and only then attaches the tab listener. A save click
 * either strips the edit controls from the poster layout and starts a PosterSaveTask on a new
 * thread, or asks the puzzle fragment to apply its template with a callback. Static helpers give
 * the receiver, task and callback classes access to private state.
 */
package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.MyComplexLayout;
import com.drarerix.spe.camera.CameraApplication;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;

import org.common.BaseActivity;
import org.common.EventTracker;
import org.common.PosterActionReceiver;
import org.common.PosterFragmentBuilder;
import org.common.PosterSaveTask;
import org.common.PosterTabChangeListener;
import org.common.PuzzleSaveCallback;

public class SimplePosterActivity extends BaseActivity implements View.OnClickListener {

    private PosterFragment posterFragment;
    private PuzzFragment puzzFragment;
    /**
     * Last fragment chosen by showFragment, or null before the first call; onClick and
     * onActivityResult compare it by identity with the two fragments to decide which editor acts.
     */
    private Fragment currentFragment;
    /**
     * Set only on the poster save path and reset to null on every save click; a non-null value is
     * what starts the save thread.
     */
    private View resultView;
    private String savedPath;
    @BindView(R.id.ik)
    public CameraLoadingView mClvSimpleposter;

    private Bitmap posterBitmap;
    private CameraApplication app;
    /**
     * Copied from the application's page value on each save click.
     */
    public int resultMode;

    private ArrayList<String> photos;
    /**
     * 0 means no piece was requested; any other value is pushed into the poster fragment each time
     * showFragment runs.
     */
    private int posterId;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives broadcasts while
     * the activity exists.
     */
    BroadcastReceiver receiver = new PosterActionReceiver(this);

    @BindView(R.id.gg) ImageView mIvBack;
    @BindView(R.id.id) ImageView mIvSave;
    @BindView(R.id.ie) RadioGroup mRgSimplePoster;
    @BindView(R.id.ig) RadioButton mRbSimple;
    @BindView(R.id.ic) RadioButton mRbPoster;

    @BindView(R.id.ij) FrameLayout mFlContainer;
    @BindView(R.id.ii) ImageView mIvRedLineLeft;
    @BindView(R.id.ih) ImageView mIvRedLineRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        ButterKnife.bind(this);
        getIntentData();
        // initCheck must run before initFragments, because updateFragments reads the checked
        // button id, which is then R.id.ic and opens on the poster tab. The change listener is
        // attached only afterwards, so this setChecked does not trigger a second showFragment.
        initCheck();
        initFragments();
        initListener();

        IntentFilter filter = new IntentFilter("action");
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private void initListener() {
        mRgSimplePoster.setOnCheckedChangeListener(new PosterTabChangeListener(this));
        mIvSave.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }

    private void initFragments() {
        updateFragments(mRgSimplePoster.getCheckedRadioButtonId());
    }

    private void initCheck() {
        mRbPoster.setChecked(true);
    }

    private void getIntentData() {
        // Without the bundle, photos stays null and posterId stays 0, and both fragments are then
        // built from a null list.
        Bundle bundle = getIntent().getBundleExtra("selectphotos");
        if (bundle != null) {
            photos = bundle.getStringArrayList("photos");
            posterId = bundle.getInt("posterId", 0);
        }
    }

    /**
     * Creates any missing fragment, makes sure both are added to the container and hidden, and
     * then shows the one for checkId in a separate transaction. Repeat calls add nothing new
     * because of the isAdded checks.
     */
    private void updateFragments(int checkId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (puzzFragment == null) {
            puzzFragment = PuzzFragment.newInstance(photos);
        }
        if (posterFragment == null) {
            posterFragment = new PosterFragmentBuilder(photos).build();
        }
        if (!puzzFragment.isAdded()) {
            ft.add(R.id.ij, puzzFragment);
        }
        if (!puzzFragment.isHidden()) {
            ft.hide(puzzFragment);
        }
        if (!posterFragment.isAdded()) {
            ft.add(R.id.ij, posterFragment);
        }
        if (!posterFragment.isHidden()) {
            ft.hide(posterFragment);
        }
        // commitNow applies the add and hide steps at once, so showFragment's isAdded check
        // already sees both fragments and calls show instead of adding the same fragment again.
        ft.commitNow();
        showFragment(checkId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only posterId is read from the new intent; its photo list is not used, and a posterId of
        // 0 changes nothing.
        Bundle bundle = intent.getBundleExtra("selectphotos");
        if (bundle != null) {
            posterId = bundle.getInt("posterId", 0);
            if (posterId != 0) {
                updateFragments(mRgSimplePoster.getCheckedRadioButtonId());
                if (posterFragment != null) {
                    posterFragment.setNeedsReload(true);
                }
            }
        }
    }

    /**
     * Hides the previous fragment, picks the next one by tab id, moves the red underline (left for
     * the simple tab, right for the poster tab), then shows it, or adds it if it was never added.
     * The transaction is committed asynchronously with a fade.
     */
    private void showFragment(int id) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (currentFragment != null && !currentFragment.isHidden()) {
            ft.hide(currentFragment);
        }
        switch (id) {
            case R.id.ig:
                if (puzzFragment == null) {
                    puzzFragment = PuzzFragment.newInstance(photos);
                }
                currentFragment = puzzFragment;
                // Only the simple tab logs an event when it is shown.
                EventTracker.getInstance().logEvent("collage_simple", "");
                mIvRedLineLeft.setVisibility(View.VISIBLE);
                mIvRedLineRight.setVisibility(View.GONE);
                break;
            case R.id.ic:
                if (posterFragment == null) {
                    posterFragment = new PosterFragmentBuilder(photos).build();
                }
                currentFragment = posterFragment;
                mIvRedLineLeft.setVisibility(View.GONE);
                mIvRedLineRight.setVisibility(View.VISIBLE);
                break;

        }
        if (currentFragment.isAdded()) {
            ft.show(currentFragment);
        } else {
            ft.add(R.id.ij, currentFragment);
        }
        // Runs on every switch, including a switch to the puzzle tab, so the poster fragment
        // always holds the latest requested piece id.
        if (posterFragment != null && posterId != 0) {
            posterFragment.setSelectedPieceId(posterId);
        }
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gg:
                finish();
                break;
            case R.id.id:
                // The loading view is shown before either save path starts.
                mClvSimpleposter.showLoading();
                app = (CameraApplication) getApplication();
                resultMode = app.getPage();
                resultView = null;
                if (currentFragment == posterFragment) {
                    // Concatenating with "" turns the int piece id into the string the tracker
                    // takes.
                    EventTracker.getInstance().logEventDetail("collage_result", "", "" + posterFragment.getSelectedPieceId());
                    MyComplexLayout complexLayout = posterFragment.mComplexLayout;
                    // Removes the control views, clears the repository and drops the selection, so
                    // the layout handed to the save task keeps only the composed content.
                    complexLayout.removeView(complexLayout.ctrlView);
                    complexLayout.removeView(complexLayout.removeControlView);
                    complexLayout.repository.clear();
                    complexLayout.selectedPiece = null;
                    resultView = complexLayout;
                    // Fixes the layout at its current measured size, centred in its RelativeLayout
                    // parent; for example, a measured 1080 by 1440 layout gets params of exactly
                    // 1080 by 1440.
                    RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(complexLayout.getMeasuredWidth(),
                            complexLayout.getMeasuredHeight());
                    para.addRule(RelativeLayout.CENTER_IN_PARENT);
                    complexLayout.setLayoutParams(para);
                }

                if (resultView != null) {
                    // Each click starts a new plain thread, so the save task runs off the UI
                    // thread, and two quick clicks start two tasks.
                    new Thread(new PosterSaveTask(this)).start();
                }

                // currentFragment is one fragment at a time, so at most one of the two save paths
                // runs per click.
                if (currentFragment == puzzFragment) {
                    EventTracker.getInstance().logEventDetail("collage_result", puzzFragment.getPieceIdString(), "");
                    puzzFragment.applyTemplate(new PuzzleSaveCallback(this));
                }
                break;
        }
    }

    // Lays the view out at its unconstrained size and turns on its drawing cache
    private void layoutView(View view) {
        try {
            // A size of 0 with UNSPECIFIED lets the view choose its own size instead of the size
            // its parent gave it; a failure here is only printed, and the cache is still turned
            // on.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setDrawingCacheEnabled(true);
    }

    /**
     * Because layoutView re-measures first, the bitmap has the view's own preferred size, not the
     * size it had on screen.
     */
    private Bitmap captureView(View view) {
        layoutView(view);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Copied as a mutable ARGB_8888 bitmap so it outlives the cache, which is switched off on
        // the next line. With nothing drawn getDrawingCache returns null, and so does this.
        Bitmap cache = view.getDrawingCache();
        Bitmap bitmap = cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, true);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    // Accessors used by the receiver, save task and callbacks
    public static String getSavedPath(SimplePosterActivity activity) {
        return activity.savedPath;
    }

    /**
     * Returns the stored value so the call can be used inside an expression.
     */
    public static String setSavedPath(SimplePosterActivity activity, String savedPath) {
        activity.savedPath = savedPath;
        return savedPath;
    }

    public static Bitmap getPosterBitmap(SimplePosterActivity activity) {
        return activity.posterBitmap;
    }

    public static Bitmap setPosterBitmap(SimplePosterActivity activity, Bitmap posterBitmap) {
        activity.posterBitmap = posterBitmap;
        return posterBitmap;
    }

    public static Bitmap captureView(SimplePosterActivity activity, View view) {
        return activity.captureView(view);
    }

    public static View getResultView(SimplePosterActivity activity) {
        return activity.resultView;
    }

    public static void showFragment(SimplePosterActivity activity, int id) {
        activity.showFragment(id);
    }

    /**
     * Packs the same "selectphotos" bundle that getIntentData and onNewIntent read, adding the
     * piece id that start leaves out; there it reads back as 0.
     */
    public static void startWithPosterId(Context context, ArrayList<String> photos, int posterId) {
        Intent intent = new Intent(context, SimplePosterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", photos);
        bundle.putInt("posterId", posterId);
        intent.putExtra("selectphotos", bundle);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> photos) {
        Intent intent = new Intent(context, SimplePosterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", photos);
        intent.putExtra("selectphotos", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            String photoPath = data.getStringExtra("photo");
            if (photos != null && photos.size() > requestCode) {
                photos.set(requestCode, photoPath);
            }
            if (posterFragment != null) {
                // The visible poster fragment gets the whole result; a hidden one only has the
                // matching image item's uri updated, and only after null and size checks.
                if (currentFragment == posterFragment) {
                    posterFragment.onActivityResult(requestCode, resultCode, data);
                } else if (posterFragment.mComplexLayout != null &&
                        posterFragment.mComplexLayout.imageItems != null &&
                        posterFragment.mComplexLayout.imageItems.size() > requestCode) {
                    posterFragment.mComplexLayout.imageItems.get(requestCode).setUri(photoPath);
                }
            }
            // The visible puzzle fragment gets the whole result; otherwise the hidden one only
            // gets applyPuzzle.
            if (currentFragment == puzzFragment) {
                puzzFragment.onActivityResult(requestCode, resultCode, data);
            } else {
                puzzFragment.applyPuzzle();
            }

        }
    }

}
