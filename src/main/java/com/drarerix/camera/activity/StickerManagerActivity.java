/*
 * Sticker management screen, started for a result. onCreate sets up a vertical list whose adapter
 * is created before loading begins, so the load callback, which reaches the adapter through the
 * static accessor, finds it already set. The toolbar button flips the adapter between DELETE and
 * MOVETOP modes and relabels itself to match.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.spe.camera.R;

import org.common.BaseActivity;
import org.common.StickerLoadCallback;
import org.common.StickerLoader;
import org.common.StickerManageMode;
import org.common.StickerManagerAdapter;

public class StickerManagerActivity extends BaseActivity implements View.OnClickListener {

    private StickerManagerAdapter adapter;

    @BindView(R.id.il) RecyclerView rvStickerManager;
    @BindView(R.id.gg) ImageView ivBack;
    @BindView(R.id.m4) RelativeLayout rlStickerMange;
    @BindView(R.id.m5) TextView tvStickerManage;
    @BindView(R.id.m3) TextView tvToolbarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am);
        ButterKnife.bind(this);

        tvToolbarName.setText(getResources().getText(R.string.be));
        rlStickerMange.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // Must run before loadStickers, so the adapter exists by the time the load callback asks
        // for it.
        setupRecyclerView();
        loadStickers();
    }

    private void setupRecyclerView() {
        adapter = new StickerManagerAdapter(getApplication());
        rvStickerManager.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvStickerManager.setAdapter(adapter);
    }

    private void loadStickers() {
        StickerLoader.load(new StickerLoadCallback(this));
    }

    // Accessor used by the sticker load callback
    public static StickerManagerAdapter getAdapter(StickerManagerActivity activity) {
        return activity.adapter;
    }

    /**
     * The requestCode is passed back to the caller's onActivityResult when this screen finishes.
     */
    public static void start(Activity act, int requestCode) {
        act.startActivityForResult(new Intent(act, StickerManagerActivity.class), requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gg:
                finish();
                break;
            case R.id.m4:
                toggleDeleteMode();
                break;
        }
    }

    /**
     * The label is chosen from the old mode, then the mode is flipped: DELETE shows string hr and
     * becomes MOVETOP, while any other mode shows hs and becomes DELETE. Nothing happens while the
     * adapter is null.
     */
    private void toggleDeleteMode() {
        if (adapter != null) {
            StickerManageMode mode = adapter.getMode();
            String modeText = mode == StickerManageMode.DELETE ? getString(R.string.hr) : getString(R.string.hs);
            tvStickerManage.setText(modeText);
            StickerManageMode newMode = mode == StickerManageMode.DELETE ? StickerManageMode.MOVETOP : StickerManageMode.DELETE;
            adapter.setMode(newMode);
        }
    }
}
