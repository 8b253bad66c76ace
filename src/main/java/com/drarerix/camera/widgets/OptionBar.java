/*
 * Builds a horizontal radio row with one white-text button for each name in the ratio names array,
 * and checks the first at start. getRatio reports the checked button's position among the
 * children, so the RATIO_ constants depend on the array listing full, 1:1 and 3:4 in that order.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drarerix.spe.camera.R;

import org.common.OptionBarListener;

/**
 * The picture ratio: full frame, 1:1 or 3:4.
 */
public class OptionBar extends RadioGroup {
    public static final int RATIO_FULL = 0;
    public static final int RATIO_1_1 = 1;
    public static final int RATIO_3_4 = 2;

    public OptionBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (String name : getResources().getStringArray(R.array.camera_ratio_names)) {
            RadioButton button = new RadioButton(context);
            // RadioGroup tracks its checked button by id, so each button gets a fresh unique id.
            button.setId(generateViewId());
            button.setText(name);
            button.setTextColor(Color.WHITE);
            addView(button);
        }
        check(getChildAt(RATIO_FULL).getId());
    }

    public void setListener(OptionBarListener listener) {
        setOnCheckedChangeListener(listener);
    }

    public int getRatio() {
        return indexOfChild(findViewById(getCheckedRadioButtonId()));
    }
}
