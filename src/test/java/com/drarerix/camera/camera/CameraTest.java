/*
 * Exercises CameraActivity's camera page end to end with native graphics: shooting with a sticker
 * package, editing and saving, flash, preview, focus, hand-offs to the store and the picker,
 * status intents and the order of back presses. Sticker packages are written as files before the
 * activity opens. Results are judged by reading pixels from bitmaps and views.
 */
package com.drarerix.camera.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.edit.PhotoEditTest;
import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.spe.camera.R;
import com.seu.magicfilter.widget.MagicCameraView;
import com.seu.magicfilter.widget.MagicImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.common.AppConstants;
import org.common.StoragePaths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    private ActivityController<CameraActivity> controller;
    private CameraActivity a;
    private CameraFragment f;

    /**
     * Goes through CameraActivity.start so the test uses the intent the app itself builds. It
     * keeps the controller for newIntent and the pager's first fragment as f.
     */
    private void open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CameraActivity.start(from);
        controller = Robolectric.buildActivity(CameraActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        a = controller.get();
        f = (CameraFragment) a.pagerAdapter.getFragment(0);
    }

    private static void addSticker(String pkg, int color) throws Exception {
        // Writes a 20x20 PNG filled with one colour as <filesDir>/store/sticker/<pkg>/a.png, one
        // package per call; the colour lets a pixel check tell packages apart.
        File file = new File(StoragePaths.getLocalPath("sticker"), pkg + "/a.png");
        file.getParentFile().mkdirs();
        Bitmap sticker = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void shoot() {
        f.mCameraBottomBar.actionButton.performClick();
        // Idling the main looper lets the work posted by the shutter click finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void newIntent(int status) {
        // Builds the status intent through the app's own helper, then delivers it to the running
        // activity as a new intent instead of starting another activity.
        CameraActivity.startWithStatus(a, status);
        controller.newIntent(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void takePhotoEditAndSave() throws Exception {
        addSticker("1", Color.RED);
        addSticker("2", Color.GREEN);
        open();
        assertEquals(0, a.getViewPager().getCurrentItem());
        // Bottom-bar item 1 selects a package. The asserts below show it is the green one,
        // covering the full width at mid height while the top row keeps a fixed colour.
        f.mCameraBottomBar.itemList.performItemClick(null, 1, 1);
        shoot();
        assertEquals(View.VISIBLE, a.editPictureView.getVisibility());
        MagicImageView image = a.findViewById(R.id.edit_image);
        Bitmap photo = image.getBitmap();
        int x = photo.getWidth() / 2, y = photo.getHeight() / 2;
        assertEquals(0xFF5B9BD5, photo.getPixel(x, 4));
        assertEquals(Color.GREEN, photo.getPixel(2, y));
        assertEquals(Color.GREEN, photo.getPixel(x, y));
        // Opening the sticker tab and picking its first strip entry replaces the sticker with the
        // red package.
        a.findViewById(R.id.edit_sticker).performClick();
        ((ViewGroup) a.findViewById(R.id.edit_strip)).getChildAt(0).performClick();
        assertEquals(Color.RED, image.getBitmap().getPixel(x, y));
        // Strip entry 4 on the filter tab turns the image gray, checked as equal red, green and
        // blue on the top row.
        a.findViewById(R.id.edit_filter).performClick();
        ((ViewGroup) a.findViewById(R.id.edit_strip)).getChildAt(4).performClick();
        int gray = image.getBitmap().getPixel(x, 4);
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        a.findViewById(R.id.gh).performClick();
        // Clicking gh saves. shareStarted waits until the share screen opens, and by then the
        // named JPEG must already exist in SAVE_PATH.
        IntentForResult share = PhotoEditTest.shareStarted(a);
        assertTrue(new File(AppConstants.SAVE_PATH, share.intent.getStringExtra("bitmapName") + ".jpg").isFile());
        // Result 203 leaves the editor open; result 202 closes it.
        shadowOf(a).receiveResult(share.intent, 203, null);
        assertEquals(View.VISIBLE, a.editPictureView.getVisibility());
        shadowOf(a).receiveResult(share.intent, 202, null);
        assertEquals(View.GONE, a.editPictureView.getVisibility());
    }

    @Test
    public void cameraControls() throws Exception {
        open();
        // One click turns the flash on and tints the button icon, whose corner pixel must hold a
        // fixed colour.
        f.mainTabLayout.flashButton.performClick();
        assertEquals(MagicCameraView.FLASH_MODE_ON, f.mMagicCameraView.getFlashMode());
        Bitmap icon = ((BitmapDrawable) f.mainTabLayout.flashButton.getDrawable()).getBitmap();
        assertEquals(0xFFFFEB3B, icon.getPixel(0, 0));
        // After rightButton, the drawn preview carries a fixed colour at (2, 2).
        f.mainTabLayout.rightButton.performClick();
        Bitmap preview = Bitmap.createBitmap(f.mMagicCameraView.getWidth(), f.mMagicCameraView.getHeight(), Bitmap.Config.ARGB_8888);
        f.mMagicCameraView.draw(new Canvas(preview));
        assertEquals(0xFFE0A060, preview.getPixel(2, 2));

        // A down and an up at (100, 150) must centre focusRect on x 100 and draw its left edge in
        // white on row 150.
        f.mFocusView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 150, 0));
        f.mFocusView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 150, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Rect spot = f.focusRect;
        assertEquals(100, spot.centerX());
        Bitmap drawn = Bitmap.createBitmap(f.mFocusView.getWidth(), f.mFocusView.getHeight(), Bitmap.Config.ARGB_8888);
        f.mFocusView.draw(new Canvas(drawn));
        assertEquals(Color.WHITE, drawn.getPixel(spot.left, 150));

        f.mCameraBottomBar.extraButton.performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("from_edit", pick.getStringExtra("from"));

        // Item 0 opens the sticker store for a result with request code 9527. A package written
        // before RESULT_OK arrives must be listed afterwards, giving 2 entries.
        f.mCameraBottomBar.itemList.performItemClick(null, 0, 0);
        IntentForResult store = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(StoreStickersListActivity.class.getName(), store.intent.getComponent().getClassName());
        assertEquals(9527, store.requestCode);
        addSticker("1", Color.RED);
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_OK, null);
        assertEquals(2, f.mCameraBottomBar.itemList.getAdapter().getCount());

        f.mainTabLayout.leftButton.performClick();
        assertEquals(1, a.getViewPager().getCurrentItem());
    }

    @Test
    public void newIntentStatusAndBackOrder() throws Exception {
        addSticker("1", Color.RED);
        open();
        shoot();
        // After a shot the shutter is disabled. Status 14 then shows the editor with the sticker
        // tab selected, and status 3 hides the editor and enables the shutter again.
        assertFalse(f.mCameraBottomBar.actionButton.isEnabled());
        newIntent(14);
        assertEquals(View.VISIBLE, a.editPictureView.getVisibility());
        assertTrue(a.findViewById(R.id.edit_sticker).isSelected());
        newIntent(3);
        assertEquals(View.GONE, a.editPictureView.getVisibility());
        assertTrue(f.mCameraBottomBar.actionButton.isEnabled());

        shoot();
        // Back works in layers. First it closes the editor and clears
        // StickerFragment.stickerBitmap. From page 1 it returns to page 0. Only on page 0 does it
        // finish the activity.
        a.onBackPressed();
        assertEquals(View.GONE, a.editPictureView.getVisibility());
        assertNull(StickerFragment.stickerBitmap);
        a.getViewPager().setCurrentItem(1);
        a.onBackPressed();
        assertEquals(0, a.getViewPager().getCurrentItem());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
