/*
 * Stacks a horizontal progress bar under a centred label, and setStatus decides what each shows
 * from mStatus and the stored button text and icon. The text and icon setters reapply the current
 * status, so a change shows at once or waits for NOT_START; setProgress moves into DOWNLOADING
 * itself. A click anywhere on the view reports mStatus to the listener.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarerix.spe.camera.R;

import org.common.DownloadStatus;
import org.common.OnClickProgressBarListener;

/**
 * The download bar of the store details: a button with icon and text before the download, the
 * progress while it runs, and "Use" once it is done. A tap reports the status it showed.
 */
public class DownLoadBottomProgressView extends FrameLayout implements View.OnClickListener {
    private ProgressBar mProgressBar;
    private TextView mTextView;
    private DownloadStatus mStatus = DownloadStatus.NOT_START;
    private String mButtonText = "";
    private int mIconRes;
    private OnClickProgressBarListener mListener;

    public DownLoadBottomProgressView(Context context) {
        this(context, null);
    }

    public DownLoadBottomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the bar, so the label draws on top of it.
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        // Text and icon are still empty here, so the first NOT_START view is blank until
        // setButtonText or setDownLoadIconRes.
        setStatus(DownloadStatus.NOT_START);
    }

    public void setStatus(DownloadStatus status) {
        mStatus = status;
        mProgressBar.setVisibility(status == DownloadStatus.DOWNLOADING ? VISIBLE : GONE);
        if (status == DownloadStatus.NOT_START) {
            mTextView.setText(mButtonText);
            // The icon sits left of the text; a resource of 0 shows none.
            mTextView.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        } else {
            // FINISH shows the use label; DOWNLOADING and any other status show no text until
            // setProgress writes one.
            mTextView.setText(status == DownloadStatus.FINISH ? getContext().getString(R.string.store_use) : "");
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setButtonText(String text) {
        mButtonText = text;
        setStatus(mStatus);
    }

    public void setDownLoadIconRes(int res) {
        mIconRes = res;
        setStatus(mStatus);
    }

    public void setProgress(int percent) {
        if (mStatus != DownloadStatus.DOWNLOADING) {
            // Switch first, because setStatus clears the label and the percent text must be
            // written after it; e.g. 40 from NOT_START shows the bar at 40 and "40%".
            setStatus(DownloadStatus.DOWNLOADING);
        }
        mProgressBar.setProgress(percent);
        mTextView.setText(percent + "%");
    }

    public void setOnClickProgressBarListener(OnClickProgressBarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClickProgressBar(mStatus);
        }
    }
}
