/*
 * Tests the download rules of FileDownloader against the local store server. A package is accepted
 * only when both its checksum and its length match. It is then unzipped into a folder named after
 * its key and announced by one broadcast. Once present, it is not fetched again.
 */
package com.drarerix.camera.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.drarerix.camera.beans.store.StoreItemBean;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

import org.common.DownloadCallback;
import org.common.DownloadTask;
import org.common.FileDownloader;
import org.common.JsonUtils;
import org.common.StoragePaths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadRuleTest extends StoreTestBase {
    /**
     * A one-element holder that the callback writes into from whatever thread it runs on; null
     * means the download is still running.
     */
    private final String[] result = new String[1];
    private int broadcasts;

    /**
     * Starts one download of the item's zip under the key sticker/<id>.zip and blocks in waitFor
     * until the callback reports ok or failed. md5 and length are parameters so a test can make
     * them wrong.
     */
    private String download(StoreItemBean item, String md5, long length) throws Exception {
        String key = "sticker/" + item.getId() + ".zip";
        // The holder is reset so that a result left by the previous call cannot end the wait at
        // once.
        result[0] = null;
        FileDownloader.getInstance().download(key, 1, StoragePaths.getLocalPath(key),
                new DownloadTask(key, item.getZipUrl(), md5, length, 0, 0), false, false, new DownloadCallback() {
                    public void onProgress(String k, int percent) { }
                    public void onSuccess(String k) { result[0] = "ok"; }
                    public void onFailure(String k, String message) { result[0] = "failed"; }
                });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void packageIsCheckedUnzippedAndNotFetchedTwice() throws Exception {
        // A Scanner with the \\A delimiter reads the whole response as one token, which is the
        // JSON for sticker 1.
        String json = new Scanner(new URL(url + "/api/sticker/1").openStream(), "UTF-8").useDelimiter("\\A").next();
        StoreItemBean item = JsonUtils.fromJson(json, StoreItemBean.class);
        // Counts the action_update_view broadcasts sent through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(host).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { broadcasts++; }
        }, new IntentFilter("action_update_view"));

        // A changed checksum, and then a length one byte too long, must each fail without marking
        // the item or sending a broadcast.
        assertEquals("failed", download(item, "00000000000000000000000000000000", item.getFileLength()));
        assertEquals("failed", download(item, item.getFileMd5(), item.getFileLength() + 1));
        assertFalse(item.isDownLoaded());
        assertEquals(0, broadcasts);

        // The correct values succeed, mark the item, send exactly one broadcast and unzip into
        // sticker/1.
        assertEquals("ok", download(item, item.getFileMd5(), item.getFileLength()));
        assertTrue(item.isDownLoaded());
        assertEquals(1, broadcasts);
        String[] files = new File(StoragePaths.getLocalPath("sticker/1")).list();
        // File.list returns names in no fixed order, so they are sorted before comparing.
        java.util.Arrays.sort(files);
        assertArrayEquals(new String[] {"1.png", "2.png", "3.png"}, files);

        // With the server stopped the call must still succeed, so a package already on disk is not
        // requested again. The restart gives tearDown a running server to stop.
        server.stop();
        assertEquals("ok", download(item, item.getFileMd5(), item.getFileLength()));
        server.start();
    }
}
