/*
 * Runs the camera screen. It binds the preview, focus, overlay, bottom bar and tab views, then
 * hands each one a small listener object built with this fragment. Those helpers reach back into
 * private state through the static accessors. Lifecycle callbacks pass pause and resume on to both
 * the preview view and the shared CameraManager. Focus requests are posted as FocusRunnables on a
 * handler that onDestroy clears. The shooting flag stops a second capture from starting while it
 * is set.
 */
package com.drarerix.camera.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seu.magicfilter.widget.MagicCameraView;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.FocusView;
import com.drarerix.camera.widgets.MainTabLayout;
import com.drarerix.camera.widgets.OverlayView;
import com.drarerix.spe.camera.CameraApplication;
import com.drarerix.spe.camera.R;

import org.common.ActionButtonClickListener;
import org.common.BaseFragment;
import org.common.BottomBarItemClickListener;
import org.common.CameraCallback;
import org.common.CameraHandler;
import org.common.CameraManager;
import org.common.CameraManagerListener;
import org.common.CameraOpenListener;
import org.common.CameraOrientationListener;
import org.common.CameraPrepareListener;
import org.common.DialogOkListener;
import org.common.DisplayUtils;
import org.common.EventTracker;
import org.common.ExtraButtonClickListener;
import org.common.FilterFactory;
import org.common.FilterSelectedListener;
import org.common.FilterType;
import org.common.FlashButtonClickListener;
import org.common.FocusRunnable;
import org.common.FocusViewListener;
import org.common.LeftButtonClickListener;
import org.common.OptionBarListener;
import org.common.OverlayMode;
import org.common.PermissionDialog;
import org.common.PermissionDialogBuilder;
import org.common.PictureTakenCallback;
import org.common.RightButtonClickListener;
import org.common.RotationUtils;
import org.common.StickerUpdateRunnable;
import org.common.SwitchCameraCallback;
import org.common.UpdateViewReceiver;

public class CameraFragment extends BaseFragment {

    @BindView(R.id.om)
    public MagicCameraView mMagicCameraView;
    @BindView(R.id.on)
    public FocusView mFocusView;
    @BindView(R.id.op)
    public CameraBottomBar mCameraBottomBar;
    @BindView(R.id.oo)
    public OverlayView overlayView;
    @BindView(R.id.oq)
    public MainTabLayout mainTabLayout;

    /**
     * Device orientation value. updateStickerRotation feeds it to RotationUtils.getRotation and
     * passes it to overlayView.setSticker with the rotated sticker.
     */
    public int rotation;

    CameraCallback callback;
    private CameraManager cameraManager;

    /**
     * Static accessors like these let the external listener and handler classes reach private
     * state without it being public.
     */
    public static Handler getHandler(CameraFragment cameraFragment) {
        return cameraFragment.handler;
    }

    public static CameraManager getCameraManager(CameraFragment cameraFragment) {
        return cameraFragment.cameraManager;
    }

    public static CameraOrientationListener getOrientationListener(CameraFragment cameraFragment) {
        return cameraFragment.orientationListener;
    }

    private void reset() {

    }

    public static void resetState(CameraFragment cameraFragment) {
        cameraFragment.reset();
    }

    /**
     * With no stored focusRect, builds a square of 75 dp centred at (width/2, width/2). Both
     * coordinates come from the screen width. Example: width 1080 and density 3 give 225 px, so
     * half is 112 and the rect is (428, 428, 652, 652), focused at once. Otherwise it refocuses
     * the stored rect with the automatic delay.
     */
    public void focusCenter() {
        if (this.focusRect == null) {
            int width = DisplayUtils.getScreenWidth(CameraApplication.getInstance());
            Point screenCenter = new Point(width / 2, width / 2);
            final float radius = 75.0f;
            Resources resources = getContext().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float px = radius * metrics.density;
            int pxInt = (int) px;
            int i = pxInt / 2;
            Rect r = new Rect(screenCenter.x - i, screenCenter.y - i, screenCenter.x + i, screenCenter.y + i);
            this.focusAt(r, false);
        } else {
            this.focusAt(this.focusRect, true);
        }
    }

    /**
     * Built during field initialisation, so it exists before any lifecycle method. Every focus
     * runnable goes through it, and onDestroy removes all of its pending callbacks.
     */
    private Handler handler = new CameraHandler(this);

    public void onReady() {
    }

    private CameraOrientationListener orientationListener;

    /**
     * Enables the listener only when the sensor can report orientation. onDestroy still calls
     * disable(), so this must run before onDestroy or that call will fail on a null field.
     */
    public void initOrientationListener() {
        orientationListener = new CameraOrientationListener(this, getContext(), SensorManager.SENSOR_DELAY_NORMAL);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    /**
     * Needs mMagicCameraView to be bound already, which is why onCreateView calls it only after
     * ButterKnife.bind.
     */
    void initCamera() {
        cameraManager = CameraManager.getInstance(this.getContext());
        cameraManager.setListener(new CameraManagerListener(this));

        mMagicCameraView.setOnCameraPrepareListener(new CameraPrepareListener(this));

        mMagicCameraView.setSwitchCameraCallBack(new SwitchCameraCallback(this));
    }

    /**
     * Request code that onActivityResult checks, so the bottom bar is refreshed only when this
     * permission request returns.
     */
    public static final int REQUEST_RECORD_AUDIO_AND_CAMERA = 9527;

    /**
     * While true, takePicture ignores further calls. takePicture sets it before starting a
     * capture.
     */
    public boolean shooting = false;

    /**
     * The dialog can't be dismissed by back or by touching outside it, so the user can only leave
     * it through the button wired to DialogOkListener.
     */
    public void showDialog() {
        DialogOkListener okListener = new DialogOkListener(this);
        PermissionDialog dialog = new PermissionDialogBuilder().setListener(okListener).setMessage(getString(R.string.gp)).build(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD_AUDIO_AND_CAMERA) {
            if (mCameraBottomBar != null) {
                mCameraBottomBar.refresh();
            }

        }
    }

    BroadcastReceiver updateReceiver = new UpdateViewReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy. The two calls must stay paired, or
        // the receiver outlives the fragment.
        IntentFilter filter = new IntentFilter("action_update_view");
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(updateReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied.
        View view = inflater.inflate(R.layout.cr, null);
        ButterKnife.bind(this, view);

        // The open listener is set before initCamera wires the prepare and switch callbacks on the
        // same view.
        mMagicCameraView.setmCameraOpenListener(new CameraOpenListener(this));

        mCameraBottomBar.setmProxy(getProxy());

        initCamera();
        return view;
    }

    @Override
    public void onDestroy() {
        // Disables the sensor listener and drops queued focus runnables first, so nothing touches
        // the views while the bottom bar is released.
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);

        if (mCameraBottomBar != null) {
            mCameraBottomBar.release();
        }
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is hidden, the bottom bar filter UI is reset and the preview
        // returns to the NULL filter.
        if (hidden) {
            resetFilter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume go to both the GL preview view and the camera manager. Dropping either
        // side would leave the two out of step.
        mMagicCameraView.onPause();
        cameraManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMagicCameraView.onResume();
        cameraManager.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every listener here is a separate class built with this fragment, so their behaviour
        // lives in those classes. This method's job is the wiring.
        mCameraBottomBar.refresh();

        overlayView.setMode(OverlayMode.MODE_FUNCTION_STICKER);
        overlayView.setCanConvert(false);
        mCameraBottomBar.itemList.setOnItemClickListener(new BottomBarItemClickListener(this));

        // Assumes the hosting activity is a CameraActivity. Any other host throws
        // ClassCastException here.
        mainTabLayout.setmProxy((CameraActivity) getActivity());

        mainTabLayout.leftButton.setOnClickListener(new LeftButtonClickListener(this));
        mainTabLayout.flashButton.setOnClickListener(new FlashButtonClickListener(this));
        mainTabLayout.rightButton.setOnClickListener(new RightButtonClickListener(this));

        mFocusView.setOnFocusChangeListener(new FocusViewListener(this));
        mCameraBottomBar.actionButton.setOnClickListener(new ActionButtonClickListener(this));
        mCameraBottomBar.filterPanel.setOnFilterSelectedListener(new FilterSelectedListener(this));
        mCameraBottomBar.extraButton.setOnClickListener(new ExtraButtonClickListener(this));
        mCameraBottomBar.optionBar.setListener(new OptionBarListener(this));

        initOrientationListener();
    }

    public void updateFlashIcon() {
        int flashMode = mMagicCameraView.getFlashMode();
        int resId = R.drawable.kl;
        // Only auto and on have their own icons; every other mode shows the default icon.
        if (flashMode == MagicCameraView.FLASH_MODE_AUTO) {
            resId = R.drawable.kk;
        } else if (flashMode == MagicCameraView.FLASH_MODE_ON) {
            resId = R.drawable.km;
        } else {
            resId = R.drawable.kl;
        }
        mainTabLayout.flashButton.setImageDrawable(getResources().getDrawable(resId));
        // Logs the numeric flash mode as the event value.
        EventTracker.getInstance().logEvent("home_flash", "" + flashMode);
    }

    /**
     * ratio is passed through unchanged to PictureTakenCallback. The static sticker bitmap is
     * recycled before the capture starts.
     */
    public void takePicture(int ratio) {
        if (!shooting) {
            EventTracker.getInstance().logEvent("home_shoot", "0");
            shooting = true;
            StickerFragment.recycleStickerBitmap();
            mMagicCameraView.takePicture(new PictureTakenCallback(this, ratio));
        }
    }

    /**
     * When this is null, focusCenter builds a centre rect. When it is set, focusCenter reuses it
     * with the delayed refocus.
     */
    public Rect focusRect = null;

    // Refocusing on an earlier area is delayed; the first focus happens at once
    public void focusAt(Rect focusRect, boolean isAuto) {
        int delay;
        if (isAuto) {
            delay = 300;
        } else {
            delay = 0;
        }

        // Even the 0 ms case is posted instead of run directly, so the FocusRunnable always runs
        // on the handler's thread after the current message.
        this.handler.postDelayed(new FocusRunnable(this, focusRect), delay);
    }

    public void setCallback(CameraCallback callback) {
        this.callback = callback;
    }

    public void setBottomBarEnabled(boolean enabled) {
        if (mCameraBottomBar != null) {
            mCameraBottomBar.setControlsEnabled(enabled);
        }
    }

    public void updateStickerRotation() {
        // Adds the camera sensor rotation to the display rotation, then RotationUtils combines
        // that with the camera facing and the device rotation field. When the sticker bitmap is
        // null, nothing happens.
        float cameraRotation = mMagicCameraView.getCamerRotation() + DisplayUtils.getDisplayRotation(this.getActivity());
        int facing = mMagicCameraView.getCameraFacing();
        int stickerRotation = RotationUtils.getRotation(facing, cameraRotation, rotation);
        if (StickerFragment.stickerBitmap != null) {
            // Replaces the shared static bitmap with its rotated copy, so every later reader sees
            // the rotated version.
            StickerFragment.stickerBitmap = RotationUtils.rotateBitmap(stickerRotation, StickerFragment.stickerBitmap);
            overlayView.setSticker(StickerFragment.stickerBitmap, rotation);
            overlayView.refresh();
            getActivity().runOnUiThread(new StickerUpdateRunnable(this));
        }
    }

    public void stopPreview() {
        mMagicCameraView.stopPreview();
    }

    public void setNoneFilter() {
        // Guarded because the preview field can be null when the view is not bound.
        if (null != mMagicCameraView) {
            mMagicCameraView.setFilter(FilterFactory.createFilter(FilterType.NULL));
        }
    }

    /**
     * Resets the bottom bar, rebuilds its filter group and collapses its panels, then always sets
     * the NULL filter, even when the bar is null.
     */
    public void resetFilter() {
        if (mCameraBottomBar != null) {
            mCameraBottomBar.reset();
            mCameraBottomBar.setUpFilterGroup(true);
            mCameraBottomBar.collapsePanels();
        }
        setNoneFilter();
    }
}
