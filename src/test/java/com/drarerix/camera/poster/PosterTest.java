/*
 * Robolectric tests for the poster and collage screen and the share screen that follows a save.
 * Helpers write small PNG files, start SimplePosterActivity from the intent a plain host activity
 * records, and look up fragments only after idling the main looper. A save is driven by tapping
 * Save and polling until the spinner hides. The saved image is then read back under the name that
 * the share intent carries.
 */
package com.drarerix.camera.poster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.SimplePosterActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.fragment.PosterFragment;
import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.spe.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.common.AppConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // PNG content even under a .jpg name: Robolectric's native JPEG decoding needs --add-opens java.io
    private String photo(File dir, String name, int width) throws Exception {
        File file = new File(dir, name);
        // FileOutputStream cannot create missing parent folders, so the folder is made first;
        // mkdirs simply returns false when it already exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every photo is a new bitmap, so all its pixels are black, and each is 30 px high.
            // Only the width varies, so a replaced photo shows up as 60 px wide against the usual
            // 40. PNG ignores the quality argument.
            Bitmap.createBitmap(width, 30, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private ArrayList<String> photos(int count) throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        // Files are named p0.png, p1.png and so on in the cache folder, so each call rewrites the
        // same files and returns equal path lists.
        for (int i = 0; i < count; i++) photos.add(photo(app.getCacheDir(), "p" + i + ".png", 40));
        return photos;
    }

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh resumed host whose
     * shadow records the intents the start methods fire.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private SimplePosterActivity open(ArrayList<String> photos, int posterId) {
        SimplePosterActivity.startWithPosterId(host, photos, posterId);
        // getNextStartedActivity pops the intent that startWithPosterId recorded on the host, and
        // setup runs the real activity built from it through create, start and resume.
        return Robolectric.buildActivity(SimplePosterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private <T> T fragment(SimplePosterActivity a, Class<T> type) {
        // Idling first lets posted fragment transactions commit. The method returns the first
        // fragment of the given type, or null if there is none.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private int shownId(PosterFragment f) {
        return PosterFragment.getAdapter(f).getItem(PosterFragment.getSelectedIndex(f)).getPuzzInfo().id;
    }

    /** Taps Save and waits until the spinner goes. */
    private void save(SimplePosterActivity a) throws Exception {
        a.findViewById(R.id.id).performClick();
        // The loop runs at most 500 rounds of 10 ms, about five seconds, giving background work
        // time while idling runs what it posts back. The assert below fails if the spinner is
        // still showing.
        for (int i = 0; i < 500 && a.mClvSimpleposter.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, a.mClvSimpleposter.getVisibility());
    }

    private Bitmap saveOpensShare(SimplePosterActivity a) throws Exception {
        save(a);
        // The save must have started ShareActivity; its bitmapName extra plus .jpg names the file
        // under AppConstants.SAVE_PATH.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // decodeFile returns null for a missing or unreadable file, so a wrong name surfaces as a
        // null bitmap in the caller.
        return BitmapFactory.decodeFile(new File(AppConstants.SAVE_PATH, share.getStringExtra("bitmapName") + ".jpg").getPath());
    }

    @Test
    public void posterShowsFittingTemplateAndSaves() throws Exception {
        // start takes no poster id; with two photos the screen shows template 21 with two image
        // slots.
        SimplePosterActivity.start(host, photos(2));
        SimplePosterActivity a = Robolectric.buildActivity(SimplePosterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        PosterFragment f = fragment(a, PosterFragment.class);
        assertEquals(21, shownId(f));
        assertEquals(2, f.mComplexLayout.imageItems.size());
        ((RecyclerView) a.findViewById(R.id.ot)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // The tap on position 2 of the R.id.ot list must switch the poster to template 23.
        assertEquals(23, shownId(f));
        // The sizes are read before saving because the saved bitmap must match the on-screen
        // layout in both width and height.
        int width = f.mComplexLayout.getWidth(), height = f.mComplexLayout.getHeight();
        Bitmap saved = saveOpensShare(a);
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
        // Opening with id 23 must show that template at once instead of the default 21.
        assertEquals(23, shownId(fragment(open(photos(2), 23), PosterFragment.class)));
    }

    @Test
    public void collageSwitchesModelBackgroundBorderAndSaves() throws Exception {
        // Poster id 0 opens on the poster tab, and R.id.ig switches to the collage tab.
        SimplePosterActivity a = open(photos(2), 0);
        a.findViewById(R.id.ig).performClick();
        PuzzFragment p = fragment(a, PuzzFragment.class);
        assertEquals("21", p.getPieceIdString());
        ((ViewGroup) p.puzzModelSelector.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("22", p.getPieceIdString());
        p.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, p.puzzBgSelector.getVisibility());
        assertEquals(View.GONE, p.puzzModelSelector.getVisibility());
        ((ViewGroup) p.puzzBgSelector.getChildAt(0)).getChildAt(2).performClick();
        p.tabLayout.getTabAt(2).select();
        p.puzzSeekBar.setProgress(0);
        Bitmap[] out = new Bitmap[1];
        // The one-element array lets the lambda hand the bitmap out. The next line reads it at
        // once, so the callback must run before applyTemplate returns.
        p.applyTemplate(bitmap -> out[0] = bitmap);
        assertEquals(0xFF000000, out[0].getPixel(400, 400));
        p.puzzSeekBar.setProgress(30);
        p.applyTemplate(bitmap -> out[0] = bitmap);
        // At progress 30 the point (400, 400) turns 0xFFE53935 while (200, 200) and (400, 200)
        // stay black, so the border width decides what that point shows.
        assertEquals(0xFFE53935, out[0].getPixel(400, 400));
        assertEquals(0xFF000000, out[0].getPixel(200, 200));
        assertEquals(0xFF000000, out[0].getPixel(400, 200));
        saveOpensShare(a);
    }

    @Test
    public void reselectReplacesThePiecePhoto() throws Exception {
        ArrayList<String> photos = photos(2);
        SimplePosterActivity a = open(photos, 0);
        PosterFragment f = fragment(a, PosterFragment.class);
        // Clicking slot 1 selects it, and the control view then starts the photo picker for a
        // result.
        f.mComplexLayout.imageItems.get(1).performClick();
        f.mComplexLayout.ctrlView.performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The request code matches the clicked slot index, 1, and the result below replaces the
        // photo at that index.
        assertEquals(1, pick.requestCode);
        String chosen = photo(app.getCacheDir(), "chosen.png", 60);
        // The new path travels in the photo extra; a 60 px wide file makes the swap visible in the
        // slot's drawable.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("photo", chosen));
        assertEquals(chosen, f.selectedPhotos.get(1));
        assertEquals(60, f.mComplexLayout.imageItems.get(1).getDrawable().getIntrinsicWidth());
        // The collage tab, hidden behind the poster tab, is added and laid out all the same.
        assertNotNull(fragment(a, PuzzFragment.class).puzzLayout);
    }

    @Test
    public void resultScreenSharesGoesBackAndTakesPhoto() throws Exception {
        String path = photo(new File(AppConstants.SAVE_PATH), "result.jpg", 40);
        ShareActivity.start(host, "result", 0);
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(102, started.requestCode);
        ShareActivity s = Robolectric.buildActivity(ShareActivity.class, started.intent).setup().get();
        ViewGroup card = (ViewGroup) ((ViewGroup) s.findViewById(R.id.ic)).getChildAt(0);
        // The second child of the first card in R.id.ic shares the image; the started intent wraps
        // the send intent in EXTRA_INTENT.
        card.getChildAt(1).performClick();
        Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a file Uri for SAVE_PATH/result.jpg, so the name given to start maps to
        // that file.
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        s.findViewById(R.id.ib).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // R.id.ib opens CameraActivity and sets result 202; R.id.gg below replaces it with 203 and
        // finishes the screen.
        assertEquals(202, shadowOf(s).getResultCode());
        s.findViewById(R.id.gg).performClick();
        assertEquals(203, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
    }

    @Test
    public void photoCountWithNoTemplateShowsNone() throws Exception {
        // With one photo the adapter still holds one item, but no image slots are laid out.
        SimplePosterActivity a = open(photos(1), 0);
        PosterFragment f = fragment(a, PosterFragment.class);
        assertEquals(1, PosterFragment.getAdapter(f).getItemCount());
        assertTrue(f.mComplexLayout.imageItems.isEmpty());
        // Save still hides its spinner, yet it starts nothing and leaves the screen open.
        save(a);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void resultIndexOutsideListKeepsPhotos() throws Exception {
        ArrayList<String> photos = photos(2);
        // open gets a copy, so photos keeps the expected paths even if the screen edits the list
        // it was handed.
        SimplePosterActivity a = open(new ArrayList<>(photos), 0);
        Intent pick = new Intent();
        // Request code 5 lies past the two photos; unlike code 1 in the reselect test, its OK
        // result must leave the list unchanged.
        a.startActivityForResult(pick, 5);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photo", photo(app.getCacheDir(), "x.png", 60)));
        assertEquals(photos, fragment(a, PosterFragment.class).selectedPhotos);
    }
}
