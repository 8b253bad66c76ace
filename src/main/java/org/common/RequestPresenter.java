/*
 * request calls onRequestStart at once on the calling thread. A new thread then opens the
 * connection, reads the whole body and posts the outcome through the shared main-thread Handler.
 * The posted step reads whichever view is attached when it runs, not the one attached at request
 * time. open applies rewrite to every url, so the store.url property redirects every request made
 * here.
 */
package org.common;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs an HTTP GET off the main thread and reports to its view on the main thread. After
 * detachView nothing is reported.
 */
public class RequestPresenter {
    /**
     * It is built on the main Looper, so runOnMain can post from any thread to the main thread.
     * One instance serves every presenter.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile so that a write from attachView or detachView is seen by reads made on other
     * threads.
     */
    private volatile RequestView mView;

    /**
     * With the system property store.url set (e.g. http://127.0.0.1:8080), it replaces the scheme
     * and host of the url.
     */
    public static String rewrite(String url) {
        String base = System.getProperty("store.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        try {
            // getFile keeps the path and query, so a url with path /a/b?c=1 becomes the property
            // value followed by /a/b?c=1. A malformed url is returned unchanged.
            return base + new URL(url).getFile();
        } catch (IOException e) {
            return url;
        }
    }

    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(rewrite(url)).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        // Any status other than 200 closes the connection and becomes an IOException whose message
        // is HTTP plus the code, which request reports as the failure message. Taking longer than
        // 10 s to connect or 20 s to read also ends as an IOException.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        return connection;
    }

    static void runOnMain(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    public void attachView(RequestView view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void request(final String url) {
        if (mView != null) {
            mView.onRequestStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error = null;
                try {
                    HttpURLConnection connection = open(url);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    connection.disconnect();
                    body = out.toString("UTF-8");
                } catch (IOException e) {
                    // String.valueOf turns a null exception message into the text null, so the
                    // failure callback gets a string. body stays null on this path.
                    error = String.valueOf(e.getMessage());
                }
                final String result = body;
                final String message = error;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        RequestView view = mView;
                        if (view == null) {
                            return;
                        }
                        // An empty body still counts as success; only an IOException leaves result
                        // null.
                        if (result != null) {
                            view.onRequestSuccess(result);
                        } else {
                            view.onRequestFailed(message);
                        }
                        // Finish is skipped if the success or failure callback detached the view.
                        if (mView != null) {
                            view.onRequestFinish();
                        }
                    }
                });
            }
        }).start();
    }
}
