/*
 * Shows a saved photo as a card beside a result-page ad, with buttons to go back or to take a new
 * photo. start opens it for a result with request code 102. onCreate binds the views, sets the
 * click listeners, asks AdManager for the "result_page" ad in adLayout, reads the share type and
 * builds the photo card. Back returns result 203 and finishes, while the camera button opens
 * CameraActivity and sets 202 without finishing.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.resultpage.PhotoCard;
import com.drarerix.spe.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.common.AdHelper;
import org.common.AdManager;
import org.common.AppConstants;
import org.common.BaseActivity;
import org.common.PhotoCardInfo;
import org.common.ResultPageAdListener;
import org.common.ShareAdapter;
import org.common.ShareItem;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ia)
    TextView mTvSaveShare;
    @BindView(R.id.ib)
    ImageView mIvTakePhoto;
    @BindView(R.id.gu)
    public RelativeLayout adLayout;
    @BindView(R.id.ic)
    LinearLayout cardContainer;
    @BindView(R.id.gg)
    ImageView mIvBack;
    private String filePath;
    private ShareAdapter shareAdapter;
    private int shareType;

    private List<ShareItem> cards;
    private AdHelper adHelper;

    private void loadAd() {
        // The ad goes into adLayout with layout d4 and two sizes taken from dimens io and in;
        // ResultPageAdListener is given this activity.
        AdManager.getInstance().loadAd("result_page", adLayout, R.layout.d4, (int) getResources().getDimension(R.dimen.io), (int) getResources().getDimension(R.dimen.in), new ResultPageAdListener(this), true);
    }

    public static AdHelper getAdHelper(ShareActivity activity) {
        return activity.adHelper;
    }

    /**
     * Returns the helper it stores so the caller can use it at once.
     */
    public static AdHelper setAdHelper(ShareActivity activity, AdHelper helper) {
        activity.adHelper = helper;
        return helper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adHelper is set only through setAdHelper, so it may still be null here.
        if (adHelper != null) {
            adHelper.destroy();
        }
    }

    public static void start(Activity activity, String path, int shareType) {
        Intent intent = new Intent(activity, ShareActivity.class);
        // path is a file name without its extension; initPhotoCard adds the folder and ".jpg".
        intent.putExtra("bitmapName", path);
        intent.putExtra("sharetype", shareType);
        activity.startActivityForResult(intent, 102);
    }

    private void initPhotoCard() {
        cards = new ArrayList<>();
        String path = getIntent().getStringExtra("bitmapName");
        if (path != null) {
            // Example: "IMG_1" becomes SAVE_PATH/IMG_1.jpg. Without the extra no card is shown,
            // and cards stays empty in both cases.
            filePath = AppConstants.SAVE_PATH + File.separator + path + ".jpg";
            PhotoCardInfo photoCardInfo = new PhotoCardInfo(filePath);
            View photoCardView = new PhotoCard(this, photoCardInfo, shareType).createView(null);
            cardContainer.addView(photoCardView);
        }
    }

    private void setClickListeners() {
        mIvBack.setOnClickListener(this);
        mIvTakePhoto.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ak);
        ButterKnife.bind(this);
        mTvSaveShare.setVisibility(View.VISIBLE);
        mIvTakePhoto.setVisibility(View.VISIBLE);
        setClickListeners();
        loadAd();
        // Read before initPhotoCard because the card is built with it; it is -1 when the extra is
        // missing.
        shareType = getIntent().getIntExtra("sharetype", -1);
        initPhotoCard();
        shareAdapter = new ShareAdapter(this, cards, shareType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gg:
                setResult(203);
                finish();
                break;
            case R.id.ib:
                CameraActivity.start(this);
                // The caller receives this result only once this activity finishes later.
                setResult(202);
                break;
        }
    }
}
