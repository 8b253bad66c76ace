/*
 * Shows one store font fetched by its id. onCreate reads the id and entry point from the launching
 * Intent and starts a request through RequestPresenter. The RequestView callbacks then switch
 * StateView between loading, error and content. On success the parsed StoreItemBean is kept in
 * fontItem, fills StoreFontDetailAdapter with a header and preview images, and sets the bottom
 * download bar. downloadFont and startDownload turn fontItem into a DownloadTask for the shared
 * FileDownloader. Static methods that take an instance expose the private fields and methods
 * outside the class.
 */
package com.drarerix.camera.adapters.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.beans.Share;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.CameraApplication;
import com.drarerix.spe.camera.R;

import java.util.HashMap;

import org.common.AdManager;
import org.common.BaseActivity;
import org.common.DownloadStatus;
import org.common.DownloadTask;
import org.common.EventTracker;
import org.common.FontDetailProgressListener;
import org.common.FontDetailUpdateReceiver;
import org.common.FileDownloader;
import org.common.FontDownloadCallback;
import org.common.JsonUtils;
import org.common.OnClickProgressBarListener;
import org.common.RequestPresenter;
import org.common.RequestView;
import org.common.StoragePaths;
import org.common.ViewState;

public class StoreFontDetailActivity extends BaseActivity implements View.OnClickListener, RequestView {

    @BindView(R.id.rv_font_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_toolbar_name)
    TextView mTvToolbarName;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.download_bottom_progress)
    public DownLoadBottomProgressView mDownLoadBottomProgress;
    @BindView(R.id.state_view)
    StateView mStateView;

    private StoreFontDetailAdapter adapter;

    /**
     * Set from FileDownloader.getInstance in onCreate, so it is null before onCreate runs.
     */
    private FileDownloader downloader;
    /**
     * Null until onRequestSuccess parses the response. downloadFont reads it without a null check,
     * so it may only run after a successful load.
     */
    private StoreItemBean fontItem;

    /**
     * Static, so every instance of this activity shares one map and it outlives each activity.
     * getLoadedFlags returns the map itself.
     */
    private static HashMap<String, Boolean> loadedFlags = new HashMap<>();

    RequestPresenter requester = new RequestPresenter();

    /**
     * Holds -1 when the launching Intent has no "id" extra.
     */
    private int fontId;

    private int startFrom;


    /**
     * Maps fontItem onto the bottom bar: FINISH when the font is already downloaded, otherwise
     * NOT_START with the download label and icon. It does nothing while fontItem is null, so
     * calling it before a load succeeds is harmless.
     */
    private void updateDownloadState() {
        if (fontItem != null) {
            if (fontItem.isDownLoaded()) {
                mDownLoadBottomProgress.setStatus(DownloadStatus.FINISH);
            } else {
                mDownLoadBottomProgress.setStatus(DownloadStatus.NOT_START);
                if (fontItem.getLevel() == 0 || CameraApplication.started) {

                    mDownLoadBottomProgress.setButtonText(getString(R.string.store_download));
                    mDownLoadBottomProgress.setDownLoadIconRes(R.drawable.ic_store_download);

                } else {

                    mDownLoadBottomProgress.setButtonText(getString(R.string.store_download));
                    mDownLoadBottomProgress.setDownLoadIconRes(R.drawable.ic_store_download);

                }
            }
        }
    }

    /**
     * Built with this activity at field initialisation, before onCreate registers it.
     */
    private BroadcastReceiver updateReceiver = new FontDetailUpdateReceiver(this);


    /**
     * Because the receiver is registered through LocalBroadcastManager, it gets only broadcasts
     * sent inside this app with action "action_update_view" or "ACTION_FONT".
     */
    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter("action_update_view");
        filter.addAction("ACTION_FONT");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);
    }

    /**
     * Ids that differ from the loaded font are ignored. The save name is type/id.zip, so a font of
     * type T with id 12 becomes T/12.zip. That same name is later the download key and the source
     * of the local path.
     */
    private void downloadFont(int fontId) {
        if (fontItem.getId() == fontId) {
            String saveName = fontItem.getType() +"/"+ fontItem.getId() + ".zip";
            DownloadTask requestItem = new DownloadTask(saveName, fontItem.getZipUrl(), fontItem.getFileMd5(), fontItem.getFileLength(), 0L, 0);
            startDownload(requestItem, false, false);
        }
    }

    private void startDownload(DownloadTask request, boolean force, boolean silent) {
        AdManager.getInstance().load("start_page", null, R.layout.start_page_view, null, false);
        // StoragePaths.getLocalPath derives the target file from the task name. force and silent
        // pass through unchanged, and results go to a FontDownloadCallback built for this request.
        downloader.download(request.getName(), 2, StoragePaths.getLocalPath(request.getName()), request, force, silent, new FontDownloadCallback(this, request));
    }

    /**
     * The extra keys "id" and "StartFrom" must match the ones onCreate reads back.
     */
    public static void start(Context context, int fontId, int startFrom) {
        Intent intent = new Intent(context, StoreFontDetailActivity.class);
        intent.putExtra("id", fontId);
        intent.putExtra("StartFrom", startFrom);
        context.startActivity(intent);
    }

    /**
     * These static methods let code outside the class read private fields and call private methods
     * on a given instance.
     */
    public static StoreItemBean getFontItem(StoreFontDetailActivity activity) {
        return activity.fontItem;
    }

    public static FileDownloader getDownloader(StoreFontDetailActivity activity) {
        return activity.downloader;
    }

    public static int getStartFrom(StoreFontDetailActivity activity) {
        return activity.startFrom;
    }

    public static int getFontId(StoreFontDetailActivity activity) {
        return activity.fontId;
    }

    public static void updateDownloadState(StoreFontDetailActivity activity) {
        activity.updateDownloadState();
    }

    public static void downloadFont(StoreFontDetailActivity activity, int fontId) {
        activity.downloadFont(fontId);
    }

    public static void startDownload(StoreFontDetailActivity activity, DownloadTask request, boolean force, boolean silent) {
        activity.startDownload(request, force, silent);
    }

    public static HashMap getLoadedFlags() {
        return loadedFlags;
    }

    private OnClickProgressBarListener progressListener;

    /**
     * Back and share taps go to onClick. Taps on the download bar go to a
     * FontDetailProgressListener built with this activity.
     */
    private void initListeners() {
        mIvBack.setOnClickListener(this);
        mIvShare.setOnClickListener(this);

        progressListener = new FontDetailProgressListener(this);
        mDownLoadBottomProgress.setOnClickProgressBarListener(progressListener);


    }

    /**
     * The adapter starts without an item and so shows no rows until onRequestSuccess calls
     * setItem.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new StoreFontDetailAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_font_detail);
        ButterKnife.bind(this);

        // Both extras fall back to -1. With a missing id, the request below goes to the font/-1
        // address.
        fontId = getIntent().getIntExtra("id", -1);
        startFrom = getIntent().getIntExtra("StartFrom", -1);
        downloader = FileDownloader.getInstance();
        // The callback is set before the request so that onRequestStart and the later callbacks reach
        // this activity.
        requester.attachView(this);
        requester.request("https://api.store.example/api/font/" + fontId);
        initRecyclerView();
        initListeners();
        // Paired with the unregister in onDestroy, so the receiver stays active for the whole life
        // of the activity, not only while it is visible.
        registerUpdateReceiver();
        EventTracker.getInstance().logEvent("store_font_detail", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView made in onCreate, before the receiver is dropped.
        requester.detachView();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
    }

    @Override
    public void onRequestSuccess(String json) {
        // Each success replaces fontItem. updateDownloadState reads fontItem, so the assignment
        // has to come before that call.
        fontItem = JsonUtils.fromJson(json, StoreItemBean.class);
        mTvToolbarName.setText(getString(R.string.font_detail_title));
        adapter.setItem(fontItem);
        updateDownloadState();
        mStateView.setState(ViewState.CONTENT);
        // The bottom bar hidden in onRequestStart becomes visible again only on success.
        mDownLoadBottomProgress.setVisibility(View.VISIBLE);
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
        // The bar stays hidden until a load succeeds, so it cannot be tapped before fontItem exists.
        mDownLoadBottomProgress.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                new Share().shareMorePlatform(this);
                break;
            default:
                break;
        }
    }
}
