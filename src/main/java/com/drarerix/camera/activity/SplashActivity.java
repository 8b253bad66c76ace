/*
 * Launch screen that first preselects the first configured colour, then reacts to the launch hooks
 * of its base class. On a first launch, onSplashReady shows a consent guide whose two buttons set
 * every consent flag to the same value, clear the first-launch flag and open the camera; later
 * launches go straight to the camera. showSplashDialog builds a dialog that cannot be dismissed by
 * back or by an outside touch.
 */
package com.drarerix.camera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.drarerix.spe.camera.CameraApplication;
import com.drarerix.spe.camera.R;

import java.util.List;

import org.common.AdConsent;
import org.common.BaseLaunchActivity;
import org.common.ColorManager;
import org.common.ConsentManager;
import org.common.CrashReportConsent;
import org.common.MediationConsent;
import org.common.PrefsUtil;
import org.common.PushConsent;
import org.common.DisplayUtils;
import org.common.SplashDialog;
import org.common.SplashDialogBuilder;
import org.common.SplashDialogListener;
import org.common.StatsConsent;
import org.common.TrackingConsent;

public class SplashActivity extends BaseLaunchActivity {

    @BindView(R.id.hh)
    RelativeLayout rlGuide;
    @BindView(R.id.hj)
    ImageView topImg;

    SplashDialog guideDialog;

    /**
     * finish removes this screen from the back stack, so going back from the camera does not
     * return here.
     */
    private void enterCamera() {
        CameraActivity.start(this);
        finish();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.ac);
        ButterKnife.bind(this);
    }

    /**
     * The two buttons differ only in the value given to every consent flag. Both clear
     * "is_first_launch", so the guide is shown at most once, whichever button is pressed.
     */
    @OnClick({R.id.hk, R.id.hm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hk:
                ConsentManager.getInstance().setGranted(false);
                StatsConsent.setGranted(false);
                AdConsent.setGranted(false);
                PushConsent.setGranted(false);
                CrashReportConsent.setGranted(false);
                MediationConsent.setGranted(false);
                TrackingConsent.setGranted(false);
                PrefsUtil.putBoolean(this, "is_first_launch", false);
                enterCamera();
                break;
            case R.id.hm:
                ConsentManager.getInstance().setGranted(true);
                StatsConsent.setGranted(true);
                AdConsent.setGranted(true);
                PushConsent.setGranted(true);
                CrashReportConsent.setGranted(true);
                MediationConsent.setGranted(true);
                TrackingConsent.setGranted(true);
                PrefsUtil.putBoolean(this, "is_first_launch", false);
                enterCamera();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ColorItemBean> colorItemBeanList = AppConfig.getConfig(CameraApplication.getInstance()).getColorItemBeanList();
        // A null or empty colour list leaves the selected colour as it was.
        if (colorItemBeanList != null && colorItemBeanList.size() > 0) {
            ColorItemBean colorItemBean = colorItemBeanList.get(0);
            ColorManager.getInstance().setSelectedColorId(colorItemBean.getId());
        }
    }

    @Override
    protected void showSplashDialog() {
        SplashDialogListener listener = new SplashDialogListener(this);
        guideDialog = new SplashDialogBuilder().setListener(listener).build(this);
        // With both flags off, neither the back key nor a touch outside closes the dialog.
        guideDialog.setCancelable(false);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.show();
    }

    @Override
    public void onSplashReady() {
        // Defaults to true, so a fresh install with nothing stored counts as a first launch.
        boolean isFirstLaunch = PrefsUtil.getBoolean(this, "is_first_launch", true);
        if (isFirstLaunch) {
            rlGuide.setVisibility(View.VISIBLE);
            int screenWidth = DisplayUtils.getScreenWidth(this);
            // The header keeps a 342:720 height-to-width ratio in integer maths, multiplying
            // before dividing so that precision is not lost; a 1080 px wide screen gives 342 *
            // 1080 / 720 = 513 px.
            int headerHeight = 342 * screenWidth / 720;
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(screenWidth, headerHeight);
            topImg.setLayoutParams(p);
        } else {
            enterCamera();
        }
    }
}
