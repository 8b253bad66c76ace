/*
 * Taps on the font detail's progress bar act by its current status; taps while DOWNLOADING are
 * ignored.
 */
package org.common;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;

/**
 * NOT_START downloads the shown font; FINISH picks a photo to edit with it.
 */
public class FontDetailProgressListener implements OnClickProgressBarListener {
    private StoreFontDetailActivity mActivity;

    public FontDetailProgressListener(StoreFontDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClickProgressBar(DownloadStatus status) {
        if (status == DownloadStatus.NOT_START) {
            // The bar shows DOWNLOADING before the download is requested, so it leaves NOT_START
            // at once.
            mActivity.mDownLoadBottomProgress.setStatus(DownloadStatus.DOWNLOADING);
            StoreFontDetailActivity.downloadFont(mActivity, StoreFontDetailActivity.getFontId(mActivity));
        } else if (status == DownloadStatus.FINISH) {
            // "from_font_store" is passed as the photo select screen's start source.
            PhotoSelectActivity.start(mActivity, "from_font_store");
        }
    }
}
