/*
 * Each download runs on its own thread: download checks for an unpacked folder and claims the key,
 * fetch streams the zip while hashing it and verifies it, then unzip unpacks it. The shared
 * mRunning set allows one download per key at a time. Progress, success and failure are posted
 * through RequestPresenter.runOnMain.
 */
package org.common;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.drarerix.spe.camera.CameraApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads store packages off the main thread: fetches the zip to its local path, checks its
 * length and md5 when given, unzips it into the folder beside it (".../x/42.zip" into
 * ".../x/42/") and sends the local broadcast action_update_view. Callbacks run on the main thread.
 */
public class FileDownloader {
    private static FileDownloader sInstance;
    /**
     * Keys of downloads in flight; always touched inside synchronized (mRunning), since worker
     * threads remove keys.
     */
    private final Set<String> mRunning = new HashSet<>();

    public static synchronized FileDownloader getInstance() {
        if (sInstance == null) {
            sInstance = new FileDownloader();
        }
        return sInstance;
    }

    private static File folderOf(String localPath) {
        // Strips a trailing ".zip": "a/42.zip" gives "a/42"; any other path is used as the folder
        // itself.
        return new File(localPath.endsWith(".zip") ? localPath.substring(0, localPath.length() - 4) : localPath);
    }

    public boolean isDownloaded(String localPath, DownloadTask task) {
        return folderOf(localPath).isDirectory();
    }

    public void download(final String key, int type, final String localPath, final DownloadTask task,
                         boolean force, boolean silent, final DownloadCallback cb) {
        // Unless forced, an existing folder reports success at once, on the caller's thread,
        // without a broadcast.
        if (!force && isDownloaded(localPath, task)) {
            cb.onSuccess(key);
            return;
        }
        synchronized (mRunning) {
            // add returns false when the key is already in flight; the call then returns and this
            // cb is never called.
            if (!mRunning.add(key)) {
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    fetch(key, localPath, task, cb);
                } catch (IOException e) {
                    // String.valueOf turns a null message into "null", so message is non-null on
                    // every failure and the failure branch is taken.
                    error = String.valueOf(e.getMessage());
                }
                synchronized (mRunning) {
                    // The key is freed before the result is posted, so a callback may start the
                    // same key again.
                    mRunning.remove(key);
                }
                final String message = error;
                RequestPresenter.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (message != null) {
                            cb.onFailure(key, message);
                            return;
                        }
                        cb.onSuccess(key);
                        LocalBroadcastManager.getInstance(CameraApplication.getInstance())
                                .sendBroadcast(new Intent("action_update_view"));
                    }
                });
            }
        }).start();
    }

    private void fetch(final String key, String localPath, DownloadTask task, final DownloadCallback cb) throws IOException {
        File zip = new File(localPath);
        zip.getParentFile().mkdirs();
        HttpURLConnection connection = RequestPresenter.open(task.getUrl());
        // Prefers the task's length; otherwise getContentLength, which is -1 when unknown.
        long total = task.getLength() > 0 ? task.getLength() : connection.getContentLength();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        long done = 0;
        // -1 matches no percent, so the first chunk always posts progress; after that, posting
        // only on change limits updates to at most 101.
        int reported = -1;
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(zip);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                digest.update(buffer, 0, n);
                done += n;
                // Example: total 2,000,000 and done 500,000 gives 25; min caps it at 100 if more
                // bytes arrive than expected; an unknown total reports 0 throughout.
                final int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                if (percent != reported) {
                    reported = percent;
                    RequestPresenter.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            cb.onProgress(key, percent);
                        }
                    });
                }
            }
        } finally {
            out.close();
            in.close();
            connection.disconnect();
        }
        // BigInteger with signum 1 reads the digest as positive; %032x restores leading zeros,
        // giving 32 hex digits.
        String md5 = String.format("%032x", new BigInteger(1, digest.digest()));
        // A known length must match exactly; otherwise the zip is deleted and the download fails.
        if (task.getLength() > 0 && done != task.getLength()) {
            zip.delete();
            throw new IOException("length " + done + " != " + task.getLength());
        }
        // A null or empty md5 skips the check; the comparison ignores hex case.
        if (task.getMd5() != null && !task.getMd5().isEmpty() && !md5.equalsIgnoreCase(task.getMd5())) {
            zip.delete();
            throw new IOException("md5 " + md5 + " != " + task.getMd5());
        }
        unzip(zip, folderOf(localPath));
    }

    /**
     * Unpacks into a temporary folder renamed at the end, so a half-unpacked package never counts
     * as downloaded.
     */
    private static void unzip(File zip, File folder) throws IOException {
        File temp = new File(folder.getPath() + ".tmp");
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(temp, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are created because a file's entry can come before, or without, an entry
                // for its folder.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                out.close();
            }
        } finally {
            in.close();
        }
        // Creates the temp folder even for a zip with no entries, so the rename has something to
        // move.
        temp.mkdirs();
        // A failed rename becomes an IOException, so the caller gets onFailure.
        if (!temp.renameTo(folder)) {
            throw new IOException("cannot unpack " + zip);
        }
    }
}
