/*
 * Drives PhotoSelectActivity and its fragments against an in-memory MediaStore. Each photo() call
 * writes a small PNG and inserts a row with its path and album name, so the albums and grid the
 * app builds come from those rows. Opening waits until a fragment sits in i7, since media load
 * outside the main looper. The tests cover capped collage picks, deleting picks, switching albums,
 * single picks, reuse of the grid in another host, and an empty device.
 */
package com.drarerix.camera.pick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.SimplePosterActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;
import com.drarerix.spe.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.common.PhonePhotosFragmentBuilder;
import org.common.SelectedPhotoView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectTest {

    /** The device's MediaStore: rows inserted are returned with the asked columns. */
    public static class Media extends ContentProvider {
        /**
         * Each insert appends its values unchanged; nothing here removes rows.
         */
        final List<ContentValues> rows = new ArrayList<>();

        public boolean onCreate() { return true; }

        public Uri insert(Uri uri, ContentValues values) { rows.add(values); return uri; }

        /**
         * Ignores the selection, arguments and sort order and returns every row, reading each
         * requested column from that row's values; a column the row lacks comes back null.
         */
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(cols);
            for (ContentValues v : rows) {
                Object[] row = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) row[i] = v.get(cols[i]);
                cursor.addRow(row);
            }
            return cursor;
        }

        public String getType(Uri uri) { return null; }

        public int delete(Uri uri, String sel, String[] args) { return 0; }

        public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity host;

    @Before
    public void setUp() {
        // Registers Media under the MediaStore authority, so every MediaStore query the app makes
        // in this test reaches these rows.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Built without setup; it only serves as a context for the start helpers and to capture
        // the intent they start.
        host = Robolectric.buildActivity(Activity.class).get();
    }

    private String photo(String album, String name) throws Exception {
        File file = new File(app.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        // An album of null stores a row whose bucket name is null.
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    private void idle() {
        // Advances the main looper clock by one second, so work posted with a delay of up to a
        // second runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private PhotoSelectActivity open(Intent intent) throws Exception {
        PhotoSelectActivity a = Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
        // Waits up to 300 rounds of 10 ms for the fragment in i7, then idles once more so its list
        // can bind.
        for (int i = 0; i < 300 && top(a) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        return a;
    }

    private PhotoSelectActivity open(String from) throws Exception {
        PhotoSelectActivity.start(host, from);
        return open(shadowOf(host).getNextStartedActivity());
    }

    private Fragment top(PhotoSelectActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.i7);
    }

    private RecyclerView grid(PhotoSelectActivity a) {
        // The album list and the photo grid both use the id p1, so this works whichever fragment
        // is on top.
        return top(a).getView().findViewById(R.id.p1);
    }

    private void tap(PhotoSelectActivity a, int position) {
        grid(a).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Bundle startPicks(PhotoSelectActivity a) {
        // Start (i4) must open SimplePosterActivity with the picks in the selectphotos bundle.
        a.findViewById(R.id.i4).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SimplePosterActivity.class.getName(), next.getComponent().getClassName());
        return next.getBundleExtra("selectphotos");
    }

    /** The grid's marks, the count, the label beside it and Start's text colour. */
    private String shown(PhotoSelectActivity a) {
        String marks = "";
        // A cell counts as picked when its colour filter equals this SRC_ATOP tint; for example,
        // the first cell deselected gives -xx.
        for (int i = 0; i < 3; i++) {
            ImageView cell = (ImageView) grid(a).findViewHolderForAdapterPosition(i).itemView;
            marks += new PorterDuffColorFilter(0x80FF8800, PorterDuff.Mode.SRC_ATOP).equals(cell.getColorFilter()) ? "x" : "-";
        }
        // The texts of i3 and gn are joined without a space, and Start's text colour follows in
        // hex.
        return marks + " " + text(a, R.id.i3) + text(a, R.id.gn) + " " + Integer.toHexString(((TextView) a.findViewById(R.id.i4)).getCurrentTextColor());
    }

    private void delete(PhotoSelectActivity a) {
        ((SelectedPhotoView) a.mLlSelectPhotos.getChildAt(0)).getRlDelete().performClick();
        idle();
    }

    @Test
    public void collagePicksDeleteAndStart() throws Exception {
        photo("Camera", "c1");
        photo("Camera", "c2");
        String third = photo("Camera", "c3");
        photo("Beach", "b1");
        PhotoSelectActivity a = open("from_collage");
        assertEquals("CAMERA", text(a, R.id.iw));
        assertEquals(View.VISIBLE, a.findViewById(R.id.i2).getVisibility());
        for (int i = 0; i < 3; i++) tap(a, i);
        assertEquals("xxx 3/5 photos ffffffff", shown(a));
        // Deleting the first chip drops the first pick and clears its mark, leaving the others in
        // order.
        delete(a);
        assertEquals(2, a.mLlSelectPhotos.getChildCount());
        assertEquals("-xx 2/5 photos ffffffff", shown(a));
        delete(a);
        Bundle picks = startPicks(a);
        // Only the third photo is left, and a plain collage start carries no posterId.
        assertEquals(Arrays.asList(third), picks.getStringArrayList("photos"));
        assertFalse(picks.containsKey("posterId"));
        delete(a);
        // With no picks the label shows string h1, and Start's colour changes from ffffffff to
        // ff666666.
        assertEquals("--- " + a.getString(R.string.h1) + " ff666666", shown(a));
    }

    @Test
    public void albumNameOpensListAndAlbumItsPhotos() throws Exception {
        photo("Camera", "c1");
        photo("Beach", "b1");
        photo("Beach", "b2");
        // A photo with no album name still forms its own album, titled after its file's directory.
        photo(null, "root");
        PhotoSelectActivity a = open("from_collage");
        a.findViewById(R.id.iy).performClick();
        idle();
        // Opening the album list turns arrow iz 180 degrees and puts PhoneAlbumsFragment on top
        // with 3 albums; choosing one closes the list and turns the arrow back.
        assertEquals(180f, a.findViewById(R.id.iz).getRotation(), 0f);
        assertTrue(top(a) instanceof PhoneAlbumsFragment);
        assertEquals(3, grid(a).getAdapter().getItemCount());
        tap(a, 2);
        // Entry 2 is the unnamed album, titled with the files directory's name in upper case.
        assertEquals(app.getFilesDir().getName().toUpperCase(), text(a, R.id.iw));
        a.findViewById(R.id.iy).performClick();
        idle();
        tap(a, 0);
        assertEquals("BEACH", text(a, R.id.iw));
        assertEquals(0f, a.findViewById(R.id.iz).getRotation(), 0f);
        assertEquals(2, grid(a).getAdapter().getItemCount());
    }

    @Test
    public void pickOneForEditingOrAsResult() throws Exception {
        String path = photo("Camera", "c1");
        PhotoSelectActivity a = open("from_edit");
        tap(a, 0);
        // In from_edit mode one tap opens the editor with the path in photo_select.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(path, edit.getStringExtra("photo_select"));

        // Opened for a result in from_poster mode, i2 is hidden, and one tap finishes with
        // RESULT_OK and the path in photo.
        a = open(new Intent(app, PhotoSelectActivity.class).putExtra("from", "from_poster").putExtra("isforresult", true));
        assertEquals(View.GONE, a.findViewById(R.id.i2).getVisibility());
        tap(a, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(path, shadowOf(a).getResultIntent().getStringExtra("photo"));
    }

    @Test
    public void capFromCollageNumberShowsToastAndKeepsPosterId() throws Exception {
        for (int i = 0; i < 3; i++) photo("Camera", "c" + i);
        PhotoSelectActivity.startFromCollage(host, 2, 7);
        PhotoSelectActivity a = open(shadowOf(host).getNextStartedActivity());
        // startFromCollage with 2 and 7 caps picks at 2. The third tap is refused with a toast,
        // and Start passes both photos and posterId 7.
        for (int i = 0; i < 3; i++) tap(a, i);
        assertEquals(2, a.mLlSelectPhotos.getChildCount());
        assertEquals("You can pick at most 2 photos", ShadowToast.getTextOfLatestToast());
        Bundle picks = startPicks(a);
        assertEquals(2, picks.getStringArrayList("photos").size());
        assertEquals(7, picks.getInt("posterId"));
    }

    @Test
    public void albumPhotosShowInAnotherHost() throws Exception {
        PhoneAlbumItem album = new PhoneAlbumItem("Camera", null);
        album.getPhotoUriList().add(photo("Camera", "c1"));
        // The grid fragment also works in a plain FragmentActivity with no PhotoSelectActivity
        // around it, showing the album's one path.
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        other.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PhonePhotosFragmentBuilder("from_edit", album).build()).commitNow();
        assertEquals(1, ((RecyclerView) other.findViewById(R.id.p1)).getAdapter().getItemCount());
    }

    @Test
    public void emptyDeviceShowsEmptyAlbumList() throws Exception {
        PhotoSelectActivity a = open("from_collage");
        assertTrue(top(a) instanceof PhoneAlbumsFragment);
        // With no rows, the album list opens with no entries, and Start with nothing picked starts
        // nothing.
        assertEquals(0, grid(a).getAdapter().getItemCount());
        a.findViewById(R.id.i4).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
