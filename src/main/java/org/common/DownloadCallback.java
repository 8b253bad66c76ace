/*
 * Each method names the package by the key passed to FileDownloader.download.
 */
package org.common;

/**
 * What FileDownloader reports, on the main thread.
 */
public interface DownloadCallback {
    void onProgress(String key, int percent);

    void onSuccess(String key);

    void onFailure(String key, String message);
}
