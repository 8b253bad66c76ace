/*
 * Opens PhotoEditActivity through startEdit with an album source, either on a 60x40 solid PNG or
 * on a path with no file behind it. Buttons are found by their visible text, so the tests rely on
 * the labels Gray and Save. The saved JPEG is decoded from disk to show the filter reached the
 * output and not only the preview.
 */
package com.drarerix.camera.edit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.spe.camera.R;
import com.seu.magicfilter.widget.MagicImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.common.AppConstants;
import org.common.PhotoSourceType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditTest {

    private PhotoEditActivity open(boolean withPhoto) throws Exception {
        // With withPhoto false nothing is written, so the path names no file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p.png");
        if (withPhoto) {
            Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            // Red 200 against green and blue 40 differs by 160, far outside the gray tolerance.
            photo.eraseColor(Color.rgb(200, 40, 40));
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoEditActivity.startEdit(from, file.getPath(), PhotoSourceType.ALBUM);
        return Robolectric.buildActivity(PhotoEditActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void click(Activity a, String text) {
        ArrayList<View> views = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text matches; with no match, get(0) throws.
        views.get(0).performClick();
    }

    private static boolean gray(int c) {
        // Allows a difference under 8 between neighbouring channels, since JPEG saving can shift
        // values: (120, 125, 118) counts as gray, (200, 40, 40) does not.
        return Math.abs(Color.red(c) - Color.green(c)) < 8 && Math.abs(Color.green(c) - Color.blue(c)) < 8;
    }

    /** Waits until the save opens ShareActivity for its result (102); the camera test uses it too. */
    public static IntentForResult shareStarted(Activity a) throws Exception {
        IntentForResult share = null;
        // Polls up to 200 times, 20 ms apart, for about 4 s. The sleep gives work outside the main
        // looper time to run, and the idle runs what that work posts back. If nothing starts,
        // share stays null and the next line throws.
        for (int i = 0; i < 200 && share == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(a).getNextStartedActivityForResult();
        }
        assertEquals(ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        assertEquals(102, share.requestCode);
        return share;
    }

    @Test
    public void editFilterSaveAndShare() throws Exception {
        PhotoEditActivity a = open(true);
        MagicImageView image = a.findViewById(R.id.edit_image);
        assertFalse(gray(image.getBitmap().getPixel(30, 20)));
        click(a, "Gray");
        assertTrue(gray(image.getBitmap().getPixel(30, 20)));
        click(a, "Save");
        // The load view is shown while saving and hidden again once the share screen is opened.
        assertEquals(View.VISIBLE, a.mLoadView.getVisibility());
        IntentForResult share = shareStarted(a);
        assertEquals(View.GONE, a.mLoadView.getVisibility());
        String saved = AppConstants.SAVE_PATH + "/" + share.intent.getStringExtra("bitmapName") + ".jpg";
        assertTrue(gray(BitmapFactory.decodeFile(saved).getPixel(30, 20)));
        // Result 202 from the share screen finishes the editor.
        shadowOf(a).receiveResult(share.intent, 202, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveWithNoPhotoDoesNothingAndBackLeaves() throws Exception {
        PhotoEditActivity a = open(false);
        click(a, "Save");
        // Gives a save the same chance to run as above, so asserting that nothing started means
        // something.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.mLoadView.getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
