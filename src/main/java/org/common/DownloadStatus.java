/*
 * Listeners pick their tap action by these three states.
 */
package org.common;

/**
 * State of a DownLoadBottomProgressView.
 */
public enum DownloadStatus {
    NOT_START, DOWNLOADING, FINISH
}
