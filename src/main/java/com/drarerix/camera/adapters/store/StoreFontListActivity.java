/*
 * Shows the store's font catalogue in a three-column grid. onCreate sets up the list and starts
 * the fontlist request, and the RequestView callbacks switch StateView between loading, error and
 * content. A successful response is parsed into StoreItemBean objects for StoreFontListAdapter.
 * startFrom records the request code used to open the screen and is read through getStartFrom.
 */
package com.drarerix.camera.adapters.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.R;

import java.util.List;

import org.common.BaseActivity;
import org.common.DisplayUtils;
import org.common.EventTracker;
import org.common.FontListBackClickListener;
import org.common.FontListItemClickListener;
import org.common.FontListItemDecoration;
import org.common.JsonUtils;
import org.common.RequestPresenter;
import org.common.RequestView;
import org.common.ViewState;

public class StoreFontListActivity extends BaseActivity implements RequestView {

    @BindView(R.id.rv_font_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.state_view)
    StateView mStateView;

    private RequestPresenter requester = new RequestPresenter();
    private StoreFontListAdapter adapter;
    private List<StoreItemBean> fonts;
    private int startFrom;

    public static int getStartFrom(StoreFontListActivity activity) {
        return activity.startFrom;
    }

    /**
     * This launch passes no "StartFrom" extra, so startFrom ends up as -1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StoreFontListActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Context context, int requestCode){
        // With a non-Activity context nothing is started. The request code is also stored as the
        // "StartFrom" extra so that onCreate can keep it.
        if (context instanceof Activity){
            Intent intent = new Intent(context, StoreFontListActivity.class);
            intent.putExtra("StartFrom", requestCode);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_font_list);
        ButterKnife.bind(this);
        if (getIntent() != null){
           startFrom = getIntent().getIntExtra("StartFrom", -1);
        }
        adapter = new StoreFontListAdapter(this);
        // The grid uses three columns, and the item decoration gets 25dp converted to pixels for
        // this display.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new FontListItemDecoration(this,
                DisplayUtils.dpToPx(this, 25.0F)));
        // The click listener is set before any data arrives, so bindFont attaches it to every
        // cell.
        adapter.setOnItemClickListener(new FontListItemClickListener(this));

        mIvBack.setOnClickListener(new FontListBackClickListener(this));
        requester.attachView(this);
        requester.request("https://api.store.example/api/fontlist");
        EventTracker.getInstance().logEvent("store_font_list", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requester.detachView();
    }

    @Override
    public void onRequestSuccess(String jsonString) {
        // Each success replaces the whole list; setFonts clears the old items before adding these.
        fonts = JsonUtils.parseList(jsonString, StoreItemBean.class);
        adapter.setFonts(fonts);
        mStateView.setState(ViewState.CONTENT);
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onRequestFailed(String s) {
        //切换成错误显示的布局
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void onRequestStart() {
        //切换loading视图
        mStateView.setState(ViewState.LOADING);
    }
}
