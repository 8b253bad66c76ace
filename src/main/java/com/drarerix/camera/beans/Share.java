/*
 * Offers the app's share text to every app that accepts plain-text ACTION_SEND.
 */
package com.drarerix.camera.beans;

import android.app.Activity;
import android.content.Intent;

import com.drarerix.spe.camera.R;

/**
 * Shares the app with a chooser of ACTION_SEND targets.
 */
public class Share {

    public void shareMorePlatform(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.poster_share_text));
        // createChooser makes the picker show every time instead of opening a remembered default
        // app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.poster_share)));
    }
}
