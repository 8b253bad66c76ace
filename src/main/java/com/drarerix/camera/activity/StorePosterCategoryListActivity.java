/*
 * Lists poster categories using a presenter whose callbacks drive the screen state. Each request
 * reports start, then success or failure, through the RequestView methods below: start sets
 * LOADING, success sets CONTENT and replaces the adapter data with the parsed JSON list, and
 * failure sets ERROR. The view is attached in onCreate before the request and detached in
 * onDestroy.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.List;

import org.common.BaseActivity;
import org.common.EventTracker;
import org.common.JsonUtils;
import org.common.PosterCategoryAdapter;
import org.common.PosterCategoryClickListener;
import org.common.RequestPresenter;
import org.common.RequestView;
import org.common.ViewState;

/**
 * Two-column grid of poster categories, loaded through RequestPresenter, with StateView showing
 * loading, content or error.
 */
public class StorePosterCategoryListActivity extends BaseActivity implements RequestView {
    @BindView(R.id.in) StateView mStateView;
    @BindView(R.id.iw) TextView mPosterTextView;
    @BindView(R.id.ix) RecyclerView mPosterRecyclerView;

    /**
     * Starts empty and is given to the adapter before the request, so the grid first shows no
     * items; a successful response replaces it with a new list instead of changing this one.
     */
    private List<StoreItemBean> items = new ArrayList<>();
    private PosterCategoryAdapter adapter;
    private RequestPresenter presenter = new RequestPresenter();

    public static void start(Context context) {
        Intent intent = new Intent(context, StorePosterCategoryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as);
        ButterKnife.bind(this);
        // Attached before the request below is made, so the request callbacks find this activity.
        presenter.attachView(this);

        mPosterTextView.setVisibility(View.VISIBLE);
        mPosterTextView.setText(R.string.i7);
        adapter = new PosterCategoryAdapter(this);
        mPosterRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mPosterRecyclerView.setAdapter(adapter);
        // The listener is built with this activity as its context for handling clicks on a
        // category.
        adapter.setOnItemClickListener(new PosterCategoryClickListener(this));
        adapter.setData(items);
        presenter.request("https://api.store-service.example/api/posterlist");

        EventTracker.getInstance().logEvent("store_poster_list", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.gg)
    public void onClickBack() {
        finish();
    }

    @Override
    public void onRequestSuccess(String data) {
        // The state switches to CONTENT before the response is parsed and handed to the adapter.
        mStateView.setState(ViewState.CONTENT);
        items = JsonUtils.parseList(data, StoreItemBean.class);
        adapter.setData(items);
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onRequestFailed(String s) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void onRequestStart() {
        mStateView.setState(ViewState.LOADING);
    }
}
