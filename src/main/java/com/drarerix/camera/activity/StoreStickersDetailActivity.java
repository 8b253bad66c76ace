/*
 * Shows one sticker pack from the store and lets the user download it. onCreate reads the pack id
 * and entry source from the intent, registers a local broadcast receiver, builds a four-column
 * grid and asks the presenter for the pack. The presenter reports back through the RequestView
 * callbacks. On success the JSON becomes storeItem, which is handed to the adapter and drives the
 * bottom download bar. Downloads go through the shared FileDownloader with a
 * StickerDownloadCallback. Static accessors let the separate receiver and listener classes reach
 * this activity's private state. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.drarerix.camera.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.CameraApplication;
import com.drarerix.spe.camera.R;
import com.google.gson.Gson;

import java.util.HashMap;

import org.common.AdManager;
import org.common.BaseActivity;
import org.common.DownloadProgressClickListener;
import org.common.DownloadStatus;
import org.common.DownloadTask;
import org.common.EventTracker;
import org.common.FileDownloader;
import org.common.JsonUtils;
import org.common.OnClickProgressBarListener;
import org.common.RequestPresenter;
import org.common.RequestView;
import org.common.ShareClickListener;
import org.common.StickerDetailAdapter;
import org.common.StickerDownloadCallback;
import org.common.StickerSpanSizeLookup;
import org.common.StickerUpdateReceiver;
import org.common.StoragePaths;
import org.common.ViewState;

/** 表情包商城贴图详情页 */

public class StoreStickersDetailActivity extends BaseActivity implements RequestView {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate through
     * StoreStickersDetailActivity_ViewBinding, and are nulled again by its unbind, so they are
     * unusable before bind and after unbind.
     */
    @BindView(R.id.j_)  RecyclerView mStickersRecyclerView;
    @BindView(R.id.in)  StateView mStateView;
    @BindView(R.id.iq)  ImageView mIvShare;
    @BindView(R.id.im)  TextView mToolBarTextView;
    @BindView(R.id.ir) public DownLoadBottomProgressView progressBarView;
    /**
     * The presenter is attached in onCreate before the request is sent, so the callbacks below
     * have a view, and it is detached in onDestroy.
     */
    RequestPresenter presenter = new RequestPresenter();
    /**
     * Starts as an empty bean so updateDownloadState and downloadSticker have an object to read
     * before any response arrives; onRequestSuccess replaces it.
     */
    public StoreItemBean storeItem = new StoreItemBean();
    private StickerDetailAdapter stickersAdapter;
    private int stickerId;
    /**
     * Static, so one map is shared by every instance of this activity and outlives each one;
     * getDownloadStates exposes it to other classes.
     */
    private static HashMap<String, Boolean> downloadStates = new HashMap<>();
    /**
     * Assigned in onCreate from FileDownloader.getInstance; it is null until then, and download
     * relies on it.
     */
    private FileDownloader downloader;


    /**
     * These static getters give helper classes outside this file access to private fields without
     * making the fields public.
     */
    public static FileDownloader getDownloader(StoreStickersDetailActivity activity){
        return activity.downloader;
    }


    public static int getStickerId(StoreStickersDetailActivity activity){
        return activity.stickerId;
    }

    public static int getStartFrom(StoreStickersDetailActivity activity){
        return activity.startFrom;
    }
    /**
     * Built at field initialisation with this activity as argument; it is registered in onCreate
     * and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new StickerUpdateReceiver(this);
    /**
     * Holds 12 only until onCreate runs; onCreate then replaces it with the "StartFrom" extra, or
     * 13 when the extra is absent.
     */
    private int startFrom = 12;

    /**
     * The extra keys "stickerId" and "StartFrom" must match, case included, the keys onCreate
     * reads.
     */
    public static void start(Context context, int stickerId, int startFrom){
        Intent intent = new Intent(context, StoreStickersDetailActivity.class);
        intent.putExtra("stickerId", stickerId);
        intent.putExtra("StartFrom", startFrom);
        context.startActivity(intent);
    }

    public static void refreshDownloadState(StoreStickersDetailActivity activity) {
        activity.updateDownloadState();
    }

    /**
     * Maps the item's downloaded flag to the bar: FINISH when downloaded, otherwise NOT_START plus
     * button text and icon. With the empty initial bean this reflects whatever the bean reports by
     * default.
     */
    private void updateDownloadState() {
        if(storeItem.isDownLoaded()){
            progressBarView.setStatus(DownloadStatus.FINISH);
        }else {
            progressBarView.setStatus(DownloadStatus.NOT_START);
            if(storeItem.getLevel() != 0 && !CameraApplication.started){
                progressBarView.setButtonText(getString(R.string.i3));
                progressBarView.setDownLoadIconRes(R.drawable.st);
            }else {
                progressBarView.setButtonText(getString(R.string.i3));
                progressBarView.setDownLoadIconRes(R.drawable.st);
            }
        }
    }


    /**
     * Static bridge so outside listener classes can start a download through the private download
     * method.
     */
    public static void downloadFor(StoreStickersDetailActivity activity, DownloadTask packageInfo, boolean noKeep, boolean isBuy){
        activity.download(packageInfo, noKeep, isBuy);
    }
    /**下载压缩包*/
    private void download(DownloadTask packageInfo, boolean noKeep, boolean isBuy) {
        // Loads the "download_page" ad placement before handing the task to the downloader.
        AdManager.getInstance().load("download_page", null, R.layout.f2, null, false);
        Log.e("packageInfo", new Gson().toJson(packageInfo));
        // The task name is used as the download key and, through StoragePaths.getLocalPath, as the
        // source of the local path. The callback is given this activity and the task so it can
        // report back.
        downloader.download(packageInfo.getName(), 1,
                StoragePaths.getLocalPath(packageInfo.getName()), packageInfo, noKeep, isBuy, new StickerDownloadCallback(this, packageInfo));
    }

    /**
     * Returns the shared static map itself (raw type), so callers see and change the same entries.
     */
    public static HashMap getDownloadStates() {
        return downloadStates;
    }


    @Override
    public void onRequestFailed(String string) {
        // Only the state view changes on failure; the download bar stays hidden because
        // onRequestStart set it to GONE.
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    public void onRequestStart() {
        // The download bar stays hidden while loading and reappears in onRequestSuccess.
        progressBarView.setVisibility(View.GONE);
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void onRequestSuccess(String string) {
        mStateView.setState(ViewState.CONTENT);
        // The parsed item replaces storeItem before the adapter and updateDownloadState read it,
        // so both use the new pack and not the empty initial bean.
        storeItem = JsonUtils.fromJson(string, StoreItemBean.class);
        stickersAdapter.setStoreItem(storeItem);
        mToolBarTextView.setText(getString(R.string.e_));
        updateDownloadState();
        // The bar is made visible only after its status has been set, so it never shows the
        // pre-request state.
        progressBarView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFinish() {
    }

    /**
     * The click listener for this id is attached by the binding class through
     * DetailBackClickListener.
     */
    @OnClick(R.id.gg)
    public void onBackClick(){
        onBackPressed();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aw);
        ButterKnife.bind(this);
        // The receiver gets both actions; LocalBroadcastManager delivers only broadcasts sent
        // through it within this process.
        IntentFilter filter = new IntentFilter("action_update_view");
        filter.addAction("ACTION_STICKER");
        LocalBroadcastManager.getInstance(this)
                       .registerReceiver(receiver, filter);
        presenter.attachView(this);
        Intent intent = getIntent();
        // A missing "stickerId" extra gives 0, and the request is then made for id 0.
        stickerId = intent.getIntExtra("stickerId", 0);
        startFrom = intent.getIntExtra("StartFrom", 13);
        stickersAdapter = new StickerDetailAdapter(this);
        // Four spans per row; StickerSpanSizeLookup decides how many spans each adapter position
        // takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new StickerSpanSizeLookup());
        mStickersRecyclerView.setLayoutManager(gridLayoutManager);
        mStickersRecyclerView.setAdapter(stickersAdapter);
        // The pack id is appended to the request path, so id 25 requests the resource ending in
        // "/25".
        presenter.request("https://api.stickers.example/api/sticker/" + stickerId);
        downloader = FileDownloader.getInstance();
        progressBarView.setOnClickProgressBarListener(progressListener);
        mIvShare.setOnClickListener(new ShareClickListener(this));
        EventTracker.getInstance().logEvent("store_sticker_detail", "");
    }

    /**
     * Initialised with this activity at construction and attached to the download bar in onCreate.
     */
    private OnClickProgressBarListener progressListener = new DownloadProgressClickListener(this);

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; without it the local broadcast manager would keep
        // a reference to this receiver and its activity.
        LocalBroadcastManager.getInstance(this)
                       .unregisterReceiver(receiver);
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Acts only when id equals the loaded item's id; any other id does nothing. The archive path
     * is type, slash, id and ".zip": type 2 and id 7 give "2/7.zip".
     */
    public void downloadSticker(int id){
        if(storeItem.getId() == id ){
            String packageRealPath = storeItem.getType()+"/"+storeItem.getId()+".zip";
            DownloadTask downloadTask = new DownloadTask(packageRealPath, storeItem.getZipUrl(),
                    storeItem.getFileMd5(),
                    storeItem.getFileLength(),0, 0);
            // Both flags are passed as false for downloads started here.
            download(downloadTask, false, false);
        }
    }






}
