/*
 * Lists the sticker packs in the store as a three-column grid. onCreate reads the entry source,
 * binds views, attaches the presenter and requests the list. The presenter's callbacks switch the
 * state view and, on success, parse the JSON into a list for the adapter. Item clicks go to
 * StickerItemClickListener. Callers can open the screen plainly with start or for a result with
 * startForResult, whose request code 9527 CameraActivity checks in onActivityResult.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import org.common.RequestPresenter;
import org.common.RequestView;
import org.common.StickerItemClickListener;
import org.common.StickerListAdapter;
import org.common.ViewState;

/** 表情包商城贴图列表页 */

public class StoreStickersListActivity extends BaseActivity implements RequestView {

    /**
     * Filled by ButterKnife.bind in onCreate through StoreStickersListActivity_ViewBinding, and
     * nulled by its unbind.
     */
    @BindView(R.id.j9)  RecyclerView mStickersRecyclerView;
    @BindView(R.id.in) StateView mStateView;
    RequestPresenter presenter = new RequestPresenter();
    private StickerListAdapter stickersAdapter;
    private List<StoreItemBean> stickerItems = new ArrayList<>();
    /**
     * The same value, 13, is the default when the "StartFrom" extra is missing.
     */
    private int startFrom = 13;


    public static void start(Context context, int startFrom){
        Intent intent = new Intent(context, StoreStickersListActivity.class);
        intent.putExtra("StartFrom", startFrom);
        context.startActivity(intent);
    }

    /**
     * Does nothing when context is not an Activity, because only an Activity can start another for
     * a result. Request code 9527 is the one CameraActivity.onActivityResult checks.
     */
    public static void startForResult(Context context, int startFrom){
        if(context instanceof Activity){
            Intent intent = new Intent(context, StoreStickersListActivity.class);
            intent.putExtra("StartFrom", startFrom);
            ((Activity)context).startActivityForResult(intent, 9527);
        }
    }

    /**
     * Static getter so helper classes outside this file can read the private entry source.
     */
    public static int getStartFrom(StoreStickersListActivity activity){
        return activity.startFrom;
    }

    @Override
    public void onRequestFailed(String string) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void onRequestStart() {
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void onRequestSuccess(String string) {
        mStateView.setState(ViewState.CONTENT);
        // Replaces the whole list with the parsed one before it is handed to the adapter.
        stickerItems = JsonUtils.parseList(string, StoreItemBean.class);
        stickersAdapter.setItems(stickerItems);
    }

    @Override
    public void onRequestFinish() {
    }

    @OnClick(R.id.gg)
    public void onClickBack(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av);
        // Read before binding; if there is no intent, startFrom keeps its field default.
        if(getIntent() != null) {
            startFrom = getIntent().getIntExtra("StartFrom", 13);
        }
        ButterKnife.bind(this);
        // Attached before the request below, so the presenter has a view to call back.
        presenter.attachView(this);
        stickersAdapter = new StickerListAdapter(this);
        mStickersRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mStickersRecyclerView.setAdapter(stickersAdapter);
        // The click listener receives this activity so it can act on the chosen pack.
        stickersAdapter.setOnItemClickListener(new StickerItemClickListener(this));
        // Requests the whole list; the result arrives through the RequestView callbacks above.
        presenter.request("https://api.stickers.example/api/stickerlist");
        EventTracker.getInstance().logEvent("store_sticker_list", "");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy; no unregistering is needed here, since this screen
        // registers no receiver.
        presenter.detachView();
    }

}
