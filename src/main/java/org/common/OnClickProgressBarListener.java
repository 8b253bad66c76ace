/*
 * Single-method callback, so a lambda or an anonymous class can serve.
 */
package org.common;

/**
 * Told of a tap on a DownLoadBottomProgressView, with the status it showed.
 */
public interface OnClickProgressBarListener {
    void onClickProgressBar(DownloadStatus status);
}
