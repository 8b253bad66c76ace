/*
 * Tests the sticker and font store screens. A list opens the first item's detail, the detail's
 * bottom bar downloads the package and then offers Use, and Use opens the next screen. The helpers
 * wait for content to load, tap the bar and wait for its progress view to hide, and read the bar's
 * label. Two tests point store.url at port 1: one before any screen loads, to check every error
 * view, and one after a detail loads, so that only the download fails.
 */
package com.drarerix.camera.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sticker and font store jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreUiTest extends StoreTestBase {

    /** Waits for the list's first row and taps it. */
    private static Activity openFirst(Activity list, int listId) throws Exception {
        RecyclerView rv = list.findViewById(listId);
        // Rows arrive asynchronously, so a click before any is laid out would find no child.
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        return open(started());
    }

    /** The download bar's label. */
    private static String label(View bar) {
        // Child 1 of the bar is its TextView label; child 0 is the progress view that download
        // watches.
        return ((TextView) ((ViewGroup) bar).getChildAt(1)).getText().toString();
    }

    /** Waits until the detail shows its content and its bar offers the download. */
    private static View loaded(Activity detail, int barId, int stateId, int downloadLabel) throws Exception {
        View state = detail.findViewById(stateId);
        View bar = detail.findViewById(barId);
        // Together the two conditions mean the content has loaded. The label must then read the
        // download string passed in, which differs per screen.
        waitFor(() -> state.getVisibility() == View.GONE && bar.getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(downloadLabel), label(bar));
        return bar;
    }

    /** Taps Download and waits until the download ends; gives the bar's label then. */
    private static String download(View bar) throws Exception {
        bar.performClick();
        View progress = ((ViewGroup) bar).getChildAt(0);
        // The progress view must already show right after the click, before the download ends.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        return label(bar);
    }

    @Test
    public void stickerStoreDownloadsAndUsesPackage() throws Exception {
        StoreStickersListActivity.start(host, 13);
        Activity list = open(started());
        StoreStickersDetailActivity detail = (StoreStickersDetailActivity) openFirst(list, R.id.j9);
        View bar = loaded(detail, R.id.ir, R.id.in, R.string.i3);
        RecyclerView thumbs = detail.findViewById(R.id.j_);
        // The thumbnail list holds one row more than the item's count.
        assertEquals(detail.storeItem.getCount() + 1, thumbs.getAdapter().getItemCount());
        assertEquals(detail.getString(R.string.store_use), download(bar));
        assertTrue(detail.storeItem.isDownLoaded());
        RecyclerView rv = list.findViewById(R.id.j9);
        // The list row keeps its StoreItemBean as its tag, and that bean must read as downloaded
        // too, so the list sees the change made in the detail.
        assertTrue(((StoreItemBean) rv.getChildAt(0).getTag()).isDownLoaded());
        // A second tap, now on Use, opens CameraActivity with status 14.
        bar.performClick();
        Intent use = started();
        assertEquals(CameraActivity.class.getName(), use.getComponent().getClassName());
        assertEquals(14, use.getIntExtra("status", -1));
    }

    @Test
    public void fontStoreDownloadsPackage() throws Exception {
        StoreFontListActivity.start(host);
        StoreFontDetailActivity detail = (StoreFontDetailActivity) openFirst(open(started()), R.id.rv_font_list);
        View bar = loaded(detail, R.id.download_bottom_progress, R.id.state_view, R.string.store_download);
        assertEquals(detail.getString(R.string.store_use), download(bar));
        assertTrue(StoreFontDetailActivity.getFontItem(detail).isDownLoaded());
        bar.performClick();
        Intent use = started();
        assertEquals(PhotoSelectActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("from_font_store", use.getStringExtra("from"));
    }

    /** The state view shows its error text. */
    private static boolean error(View state) {
        ArrayList<View> found = new ArrayList<>();
        state.findViewsWithText(found, state.getContext().getString(R.string.store_load_failed), View.FIND_VIEWS_WITH_TEXT);
        // True only when the state view is visible and the first view holding the load-failed text
        // is visible too.
        return state.getVisibility() == View.VISIBLE && !found.isEmpty() && found.get(0).getVisibility() == View.VISIBLE;
    }

    @Test
    public void screensShowErrorWithServerDown() throws Exception {
        // Set before any screen starts, so every first load goes to port 1 and fails.
        System.setProperty("store.url", "http://127.0.0.1:1");
        StoreStickersListActivity.start(host, 13);
        View sticker = open(started()).findViewById(R.id.in);
        StoreFontListActivity.start(host);
        View font = open(started()).findViewById(R.id.state_view);
        StorePosterCategoryListActivity.start(host);
        View poster = open(started()).findViewById(R.id.in);
        StoreStickersDetailActivity.start(host, 2, 13);
        Activity stickerDetail = open(started());
        StoreFontDetailActivity.start(host, 11, 13);
        Activity fontDetail = open(started());
        // One wait covers all five screens because each load fails on its own.
        waitFor(() -> error(sticker) && error(font) && error(poster) && error(stickerDetail.findViewById(R.id.in))
                && error(fontDetail.findViewById(R.id.state_view)));
        // After a failed load, both download bars stay hidden.
        assertEquals(View.GONE, stickerDetail.findViewById(R.id.ir).getVisibility());
        assertEquals(View.GONE, fontDetail.findViewById(R.id.download_bottom_progress).getVisibility());
    }

    @Test
    public void failedDownloadReturnsBarToDownload() throws Exception {
        StoreStickersDetailActivity.start(host, 2, 13);
        StoreStickersDetailActivity detail = open(started());
        View bar = loaded(detail, R.id.ir, R.id.in, R.string.i3);
        // Switched only after the detail has loaded, so only the download request goes to port 1.
        // This shows that the download reads store.url when it starts.
        System.setProperty("store.url", "http://127.0.0.1:1");
        // After the failure the bar's label returns to the download string, and the item stays not
        // downloaded.
        assertEquals(detail.getString(R.string.i3), download(bar));
        assertFalse(detail.storeItem.isDownLoaded());
    }
}
