/*
 * Hosts the camera screen: a ViewPager whose page 0 is a CameraFragment, with an EditPictureView
 * overlay for editing a shot. The edit view reports events back through the EditProxy.onEditEvent
 * method, and those events show or hide the edit overlay and its buttons. onNewIntent reacts to a
 * "status" extra. onActivityResult sends results from the sticker store (code 9527) to both the
 * edit view and page 0. Back presses are handled in this order: leave the edit view, return from
 * page 1 to page 0, show the exit prompt, and only then close.
 */
package com.drarerix.camera.activity.filterable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.spe.camera.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.common.BaseFilterableActivity;
import org.common.CameraExitListener;
import org.common.CameraFunctionChangeListener;
import org.common.CameraPageChangeListener;
import org.common.CameraPagerAdapter;
import org.common.EditBackClickListener;
import org.common.EditEvent;
import org.common.EditProxy;
import org.common.EditOkClickListener;
import org.common.EditSaveFinishTask;
import org.common.ExitPrompt;
import org.common.AdManager;

public class CameraActivity extends BaseFilterableActivity implements EditProxy {

    @BindView(R.id.gc) ViewPager mViewPager;
    @BindView(R.id.ge) public CameraLoadingView cameraLoadingView;
    @BindView(R.id.gd) public EditPictureView editPictureView;
    @BindView(R.id.gf) RelativeLayout rlEdit;
    @BindView(R.id.gh) ImageView mIvOk;
    @BindView(R.id.gg) ImageButton mIvBack;
    /**
     * Public so helper listener classes can reach it; getFragment(0) is cast to CameraFragment in
     * several places and may return null.
     */
    public CameraPagerAdapter pagerAdapter;
    /**
     * date and dateText are set at the end of onCreate; dateText is a four-digit year, month and
     * day joined by hyphens.
     */
    public Date date;
    public String dateText;

    /**
     * Status -1 matches neither 3 nor 14 in onNewIntent, so a re-delivered intent from here hides
     * the edit view.
     */
    public static void start(Context context) {
        startWithStatus(context, -1);
    }

    /**
     * onCreate does not read the "status" extra; only onNewIntent checks it.
     */
    public static void startWithStatus(Context context, int status) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        ButterKnife.bind(this);
        // handleIntent ignores its argument and only asks AdManager to update.
        handleIntent(getIntent());
        AdManager.getInstance().load("start_page", null, R.layout.f2, null, false);
        pagerAdapter = new CameraPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // Registers this activity as proxy, so the edit view's events arrive at onEditEvent.
        editPictureView.setmIProxy(this);
        editPictureView.setFunctionChangeListener(new CameraFunctionChangeListener(this));
        mIvBack.setOnClickListener(new EditBackClickListener(this));
        mIvOk.setOnClickListener(new EditOkClickListener(this));

        mViewPager.addOnPageChangeListener(new CameraPageChangeListener(this));

        date = new Date();
        // The date passes through a GregorianCalendar and is read back as the same instant before
        // it is formatted.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateText = dateFormat.format(date);

    }

    /**
     * prepareEdit runs before showEdit, then the overlay and both buttons appear; the camera
     * fragment is notified only if page 0 exists.
     */
    void showEditView() {
        editPictureView.prepareEdit();
        editPictureView.showEdit();
        rlEdit.setVisibility(View.VISIBLE);
        mIvBack.setVisibility(View.VISIBLE);
        mIvOk.setVisibility(View.VISIBLE);
        CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getFragment(0);
        if (cameraFragment != null) {
            cameraFragment.onReady();

        }

    }

    /**
     * Uses INVISIBLE rather than GONE, so the overlay and buttons keep their layout space. Page
     * 0's filter is reset when the fragment exists.
     */
    void hideEditView() {
        editPictureView.hideEdit();
        cameraLoadingView.hideLoading();
        rlEdit.setVisibility(View.INVISIBLE);
        mIvBack.setVisibility(View.INVISIBLE);
        mIvOk.setVisibility(View.INVISIBLE);
        CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getFragment(0);
        if (cameraFragment != null) {
            cameraFragment.resetFilter();
        }
    }

    public void handleIntent(Intent intent) {
        AdManager.getInstance()
                       .update();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (editPictureView != null) {
            editPictureView.release();
        }
        ExitPrompt.release();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Status 3 re-enables the bottom bar but returns early when page 0 is missing, which skips
        // the rest. Status 14 refreshes stickers and keeps the edit view. Any other value, 3
        // included, hides the edit view; for example -1 from start() hides it and then calls
        // handleIntent.
        int status = intent.getIntExtra("status", -1);
        if (status == 3) {
            CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getFragment(0);
            if (cameraFragment == null) {
                return;
            }
            cameraFragment.setBottomBarEnabled(true);
        }
        if (status == 14) {
            // The flag is set before refreshStickers, presumably so the refresh reloads rather
            // than reusing the cached stickers.
            editPictureView.needRefresh = true;
            editPictureView.refreshStickers();
        } else {
            hideEditView();
        }


        handleIntent(intent);
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9527: result of the sticker store list
        if (requestCode == 9527) {
            if (editPictureView != null) {
                editPictureView.refreshStickers();
            }
            if (pagerAdapter.getFragment(0) != null) {
                pagerAdapter.getFragment(0).onActivityResult(requestCode, resultCode, data);
            }

        }
        if (requestCode == 102) {
            // Code 102 is consumed here: with result 202 the edit view closes, and with any other
            // result nothing happens.
            if (resultCode == 202) {
                hideEditView();
            }
        } else {
            editPictureView.handleActivityResult(requestCode, resultCode, data);

        }
    }

    @Override public void onBackPressed() {

        // Each back press does one step only: an open edit view takes it, then page 1 moves to
        // page 0, then the exit prompt, and only then the default finish.
        if (editPictureView.getVisibility() == View.VISIBLE) {
            editPictureView.onBack();
        } else if (mViewPager.getCurrentItem() == 1) {
            mViewPager.setCurrentItem(0);
        } else {
            if (ExitPrompt.isAvailable()) {
                ExitPrompt.show(new CameraExitListener(this));
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override public void onEditEvent(EditEvent event) {
        switch (event) {
            // The two events share one path: show the loading view, then ask page 0 to update its
            // sticker rotation.
            case DRAWPHOTE:
            case ANIMATIONEND:
                if (cameraLoadingView != null) {
                    cameraLoadingView.showLoading();
                }
                CameraFragment cameraFragment = (CameraFragment) pagerAdapter.getFragment(0);
                if (cameraFragment != null) {
                    cameraFragment.updateStickerRotation();
                }

                break;
            case SHOWEDITFRAGMENT:
                showEditView();
                break;
            case TOPSAVE:
                if (editPictureView.getVisibility() == View.VISIBLE) {
                    editPictureView.save();
                }
                break;
            case TOPBACK:
                if (editPictureView.getVisibility() == View.VISIBLE) {
                    editPictureView.onBack();
                }
                break;
            // Leaving for home also calls StickerFragment.recycleStickerBitmap, which frees the
            // sticker bitmap held statically there.
            case BACKTOHOME:
                hideEditView();
                StickerFragment.recycleStickerBitmap();
                break;
            case EDITSAVEFINISH:
                cameraLoadingView.hideLoading();
                break;
            // EDITSVAEFINISH shows loading and posts EditSaveFinishTask 300 ms later on the
            // loading view, while EDITSAVEFINISH only hides it. The two names differ, so they are
            // separate cases.
            case EDITSVAEFINISH:
                cameraLoadingView.showLoading();
                cameraLoadingView.postDelayed(new EditSaveFinishTask(this), 300);

                break;
        }
    }

    /**
     * Exposes the pager to helper classes such as the page-change and exit listeners.
     */
    public ViewPager getViewPager() {
        return mViewPager;
    }
}
