/*
 * Builds a three-part horizontal top bar in code: a worded left button, a flash icon in the middle
 * and a worded right button. Each child gets zero width and weight 1, so the three split the row
 * into equal thirds and fill its height. Callers reach the children through the public fields to
 * attach their own handlers, and the edit proxy is only stored here.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.spe.camera.R;

import org.common.EditProxy;

/**
 * The camera screen's top bar: store (left), flash, switch camera (right).
 */
public class MainTabLayout extends LinearLayout {
    public TextView leftButton;
    public ImageView flashButton;
    public TextView rightButton;
    private EditProxy mProxy;

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftButton = addButton(this, R.string.camera_store);
        flashButton = new ImageView(context);
        flashButton.setImageResource(R.drawable.kl);
        // Uses the same equal-share params as addButton, which puts the flash icon in the middle
        // third.
        addView(flashButton, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        rightButton = addButton(this, R.string.camera_switch);
    }

    /**
     * A worded button sharing the row's width with the others (also used by CameraBottomBar).
     */
    static TextView addButton(LinearLayout row, int textRes) {
        TextView button = new TextView(row.getContext());
        button.setText(textRes);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        // Zero width with weight 1 makes LinearLayout share the width by weight, so n such
        // children each get 1/n of the row however long their text is.
        row.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    public void setmProxy(EditProxy proxy) {
        mProxy = proxy;
    }
}
