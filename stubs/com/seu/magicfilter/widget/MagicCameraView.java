package com.seu.magicfilter.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import org.common.CameraOpenListener;
import org.common.CameraPrepareListener;
import org.common.PictureTakenCallback;
import org.common.SwitchCameraCallback;

/**
 * Stand-in for the magicfilter library's MagicCameraView (the camera device and its GPU preview).
 * The preview is a drawn placeholder frame (sky, sun and ground; the sky's colour tells the back
 * camera from the front one) with the current filter applied; takePicture hands its callback that
 * frame as a bitmap at the view's size. The camera opens on resume when the CAMERA permission is
 * held; otherwise the open listener hears the failure. Flash mode, focus and rotation are only
 * kept: there is no device to drive.
 */
public class MagicCameraView extends View {
    public static final int FLASH_MODE_OFF = 4;
    public static final int FLASH_MODE_ON = 5;
    public static final int FLASH_MODE_AUTO = 6;

    private Paint mPaint = new Paint();
    private ColorMatrix mFilter = new ColorMatrix();
    private int mFlashMode = FLASH_MODE_OFF;
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mPreviewing;
    private Rect mFocusRect;
    private CameraOpenListener mOpenListener;
    private CameraPrepareListener mPrepareListener;
    private SwitchCameraCallback mSwitchCallback;

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmCameraOpenListener(CameraOpenListener listener) {
        mOpenListener = listener;
    }

    public void setOnCameraPrepareListener(CameraPrepareListener listener) {
        mPrepareListener = listener;
    }

    public void setSwitchCameraCallBack(SwitchCameraCallback callback) {
        mSwitchCallback = callback;
    }

    public void onResume() {
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mOpenListener.onOpenFailed();
            return;
        }
        mPreviewing = true;
        invalidate();
        mPrepareListener.onPrepared();
    }

    public void onPause() {
        mPreviewing = false;
    }

    public void stopPreview() {
        mPreviewing = false;
        invalidate();
    }

    public int getFlashMode() {
        return mFlashMode;
    }

    public void setFlashMode(int flashMode) {
        mFlashMode = flashMode;
    }

    public int getCameraFacing() {
        return mFacing;
    }

    /**
     * The drawn frame is upright: no sensor rotation.
     */
    public int getCamerRotation() {
        return 0;
    }

    public void switchCamera() {
        mFacing = mFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        invalidate();
        mSwitchCallback.onSwitched();
    }

    public void focus(Rect rect) {
        mFocusRect = rect;
    }

    public void setFilter(ColorMatrix filter) {
        mFilter = filter;
        invalidate();
    }

    public void takePicture(PictureTakenCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawFrame(new Canvas(bitmap));
        callback.onPictureTaken(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPreviewing) {
            drawFrame(canvas);
        }
    }

    private void drawFrame(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        mPaint.setColorFilter(new ColorMatrixColorFilter(mFilter));
        mPaint.setColor(mFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? 0xFF5B9BD5 : 0xFFE0A060);
        canvas.drawRect(0, 0, width, height, mPaint);
        mPaint.setColor(0xFF4CAF50);
        canvas.drawRect(0, height * 2 / 3, width, height, mPaint);
        mPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(width / 2, height / 3, width / 6, mPaint);
    }
}
