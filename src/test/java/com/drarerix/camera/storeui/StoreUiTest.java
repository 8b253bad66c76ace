package com.drarerix.camera.storeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.spe.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.common.DownloadStatus;
import org.common.StoreServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Sticker and font store jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreUiTest {
    private StoreServer server;
    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer(new File("stubs/data"));
        server.start();
        System.setProperty("store.url", "http://127.0.0.1:" + server.getPort());
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("store.url");
        server.stop();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    /** Starts the activity the last start… call asked for. */
    @SuppressWarnings("unchecked")
    private Activity next() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Waits for the list's first row and taps it. */
    private Activity openFirst(Activity list, int listId) throws Exception {
        RecyclerView rv = list.findViewById(listId);
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        return next();
    }

    /** Waits until the detail shows its content and its bar offers the download. */
    private static DownLoadBottomProgressView loaded(Activity detail, int barId, int stateId) throws Exception {
        View state = detail.findViewById(stateId);
        DownLoadBottomProgressView bar = detail.findViewById(barId);
        waitFor(() -> state.getVisibility() == View.GONE && bar.getVisibility() == View.VISIBLE);
        assertEquals(DownloadStatus.NOT_START, bar.getStatus());
        return bar;
    }

    /** Taps Download and waits until the bar leaves DOWNLOADING. */
    private static DownloadStatus download(DownLoadBottomProgressView bar) throws Exception {
        bar.performClick();
        assertEquals(DownloadStatus.DOWNLOADING, bar.getStatus());
        waitFor(() -> bar.getStatus() != DownloadStatus.DOWNLOADING);
        return bar.getStatus();
    }

    @Test
    public void stickerStoreDownloadsAndUsesPackage() throws Exception {
        StoreStickersListActivity.start(host, 13);
        Activity list = next();
        StoreStickersDetailActivity detail = (StoreStickersDetailActivity) openFirst(list, R.id.j9);
        DownLoadBottomProgressView bar = loaded(detail, R.id.ir, R.id.in);
        RecyclerView thumbs = detail.findViewById(R.id.j_);
        assertEquals(detail.storeItem.getCount() + 1, thumbs.getAdapter().getItemCount());
        assertEquals(DownloadStatus.FINISH, download(bar));
        assertTrue(detail.storeItem.isDownLoaded());
        RecyclerView rv = list.findViewById(R.id.j9);
        assertTrue(((StoreItemBean) rv.getChildAt(0).getTag()).isDownLoaded());
        bar.performClick();
        Intent use = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), use.getComponent().getClassName());
        assertEquals(14, use.getIntExtra("status", -1));
    }

    @Test
    public void fontStoreDownloadsPackage() throws Exception {
        StoreFontListActivity.start(host);
        StoreFontDetailActivity detail = (StoreFontDetailActivity) openFirst(next(), R.id.rv_font_list);
        DownLoadBottomProgressView bar = loaded(detail, R.id.download_bottom_progress, R.id.state_view);
        assertEquals(DownloadStatus.FINISH, download(bar));
        assertTrue(StoreFontDetailActivity.getFontItem(detail).isDownLoaded());
        bar.performClick();
        Intent use = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("from_font_store", use.getStringExtra("from"));
    }

    /** The state view shows its error text. */
    private static boolean error(View state) {
        ArrayList<View> found = new ArrayList<>();
        state.findViewsWithText(found, state.getContext().getString(R.string.store_load_failed), View.FIND_VIEWS_WITH_TEXT);
        return state.getVisibility() == View.VISIBLE && found.get(0).getVisibility() == View.VISIBLE;
    }

    @Test
    public void screensShowErrorWithServerDown() throws Exception {
        System.setProperty("store.url", "http://127.0.0.1:1");
        StoreStickersListActivity.start(host, 13);
        View sticker = next().findViewById(R.id.in);
        StoreFontListActivity.start(host);
        View font = next().findViewById(R.id.state_view);
        StoreStickersDetailActivity.start(host, 2, 13);
        Activity stickerDetail = next();
        StoreFontDetailActivity.start(host, 11, 13);
        Activity fontDetail = next();
        waitFor(() -> error(sticker) && error(font) && error(stickerDetail.findViewById(R.id.in))
                && error(fontDetail.findViewById(R.id.state_view)));
        assertEquals(View.GONE, stickerDetail.findViewById(R.id.ir).getVisibility());
        assertEquals(View.GONE, fontDetail.findViewById(R.id.download_bottom_progress).getVisibility());
    }

    @Test
    public void failedDownloadReturnsBarToDownload() throws Exception {
        StoreStickersDetailActivity.start(host, 2, 13);
        StoreStickersDetailActivity detail = (StoreStickersDetailActivity) next();
        DownLoadBottomProgressView bar = loaded(detail, R.id.ir, R.id.in);
        System.setProperty("store.url", "http://127.0.0.1:1");
        assertEquals(DownloadStatus.NOT_START, download(bar));
        assertFalse(detail.storeItem.isDownLoaded());
    }
}
