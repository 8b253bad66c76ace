/*
 * Built from an Activity and a photo info, createView returns a vertical card with the photo,
 * decoded with the screen width as the target, above a share button. That button's clicks come
 * back to onClick, which sends the same file through a chooser.
 */
package com.drarerix.camera.resultpage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.spe.camera.R;

import java.io.File;

import org.common.BitmapUtils;
import org.common.DisplayUtils;
import org.common.PhotoCardInfo;

/**
 * The result page's card: the saved photo and a share button that sends it with ACTION_SEND.
 */
public class PhotoCard implements View.OnClickListener {
    private Activity mActivity;
    private PhotoCardInfo mInfo;
    private int mShareType;

    public PhotoCard(Activity activity, PhotoCardInfo info, int shareType) {
        mActivity = activity;
        mInfo = info;
        mShareType = shareType;
    }

    public View createView(ViewGroup parent) {
        LinearLayout card = new LinearLayout(mActivity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        // Fills the parent, so the photo's weight below can take whatever height the button
        // leaves.
        card.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView photo = new ImageView(mActivity);
        photo.setAdjustViewBounds(true);
        photo.setImageBitmap(BitmapUtils.decodeFile(mInfo.getFilePath(), DisplayUtils.getScreenWidth(mActivity)));
        // Height 0 with weight 1 gives the photo all the space the share button does not use, so
        // the button stays visible at the bottom.
        card.addView(photo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView share = new TextView(mActivity);
        share.setText(R.string.poster_share);
        share.setBackgroundColor(0xFFE53935);
        share.setOnClickListener(this);
        card.addView(share);
        return card;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The JPEG type with EXTRA_STREAM offers the apps that accept an image attachment; the
        // file at getFilePath is sent as a file URI.
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mInfo.getFilePath())));
        mActivity.startActivity(Intent.createChooser(intent, mActivity.getString(R.string.poster_share)));
    }
}
