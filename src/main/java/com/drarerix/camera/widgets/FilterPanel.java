/*
 * RadioGroup keeps one button checked. setItems replaces all buttons, and the listener given to
 * setOnFilterSelectedListener is the group's own checked-change listener.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import org.common.FilterItem;
import org.common.FilterSelectedListener;

/**
 * The camera's filters; the checked one is the selected FilterItem (its button's tag).
 */
public class FilterPanel extends RadioGroup {

    public FilterPanel(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setOnFilterSelectedListener(FilterSelectedListener listener) {
        setOnCheckedChangeListener(listener);
    }

    public void setItems(List<FilterItem> items) {
        removeAllViews();
        for (FilterItem item : items) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup tracks and checks buttons by id, so each button gets a fresh unique one.
            button.setId(generateViewId());
            button.setText(item.name);
            button.setTextColor(Color.WHITE);
            button.setTag(item);
            addView(button);
            if (item.selected) {
                // Checked after addView, since check finds the button among the group's children;
                // if several items are selected, the last one wins.
                check(button.getId());
            }
        }
    }
}
