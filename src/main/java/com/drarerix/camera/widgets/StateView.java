/*
 * Stacks a centred progress spinner and a centred error text over a coloured background, and shows
 * one of them according to a ViewState. It starts in LOADING; setState hides the whole view for
 * CONTENT and otherwise shows it with only the matching child visible.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarerix.spe.camera.R;

import org.common.ViewState;

/**
 * Covers a list while it loads or after it failed; in CONTENT it is gone so the list below shows.
 */
public class StateView extends FrameLayout {
    private ProgressBar mLoadingView;
    private TextView mErrorView;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.store_state_background);
        mLoadingView = new ProgressBar(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorView = new TextView(context);
        mErrorView.setText(R.string.store_load_failed);
        addView(mErrorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setState(ViewState.LOADING);
    }

    public void setState(ViewState state) {
        // The outer visibility removes the cover for CONTENT; the two lines below decide which
        // child shows while the cover is visible.
        setVisibility(state == ViewState.CONTENT ? GONE : VISIBLE);
        mLoadingView.setVisibility(state == ViewState.LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(state == ViewState.ERROR ? VISIBLE : GONE);
    }
}
