/*
 * Builds its children in code, top to bottom: the option bar, the filter panel, the sticker strip
 * grid, then a row of gallery, filter, shoot and sticker buttons. The filter and sticker buttons
 * toggle their panels through onClick, with at most one panel open at a time; the gallery and
 * shoot buttons are public for the host to wire. refresh fills the strip, setUpFilterGroup fills
 * the panel, and release drops the adapter and the proxy.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.spe.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.common.EditProxy;
import org.common.FilterItem;
import org.common.FilterType;
import org.common.StickerLoader;
import org.common.StickerStripAdapter;

/**
 * The camera screen's bottom bar: the ratio options, the filter and sticker panels (opened by
 * their buttons), the gallery button and the shutter.
 */
public class CameraBottomBar extends LinearLayout implements View.OnClickListener {
    public OptionBar optionBar;
    public FilterPanel filterPanel;
    public GridView itemList;
    public TextView extraButton;
    public TextView actionButton;
    private TextView mFilterButton;
    private TextView mStickerButton;
    private EditProxy mProxy;

    public CameraBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Translucent black, so the preview shows through behind the bar.
        setBackgroundColor(0x99000000);
        optionBar = new OptionBar(context);
        addView(optionBar);
        filterPanel = new FilterPanel(context);
        addView(filterPanel);
        // One size sets the strip's column width and the height of both the strip and the button
        // row.
        int size = getResources().getDimensionPixelSize(R.dimen.camera_item_size);
        itemList = new GridView(context);
        // AUTO_FIT with a fixed column width fits as many sticker cells per row as the width
        // allows.
        itemList.setNumColumns(GridView.AUTO_FIT);
        itemList.setColumnWidth(size);
        addView(itemList, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        LinearLayout buttons = new LinearLayout(context);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        extraButton = MainTabLayout.addButton(buttons, R.string.camera_gallery);
        mFilterButton = MainTabLayout.addButton(buttons, R.string.camera_filter);
        actionButton = MainTabLayout.addButton(buttons, R.string.camera_shoot);
        mStickerButton = MainTabLayout.addButton(buttons, R.string.camera_sticker);
        mFilterButton.setOnClickListener(this);
        mStickerButton.setOnClickListener(this);
        // Runs before any listener can be attached to the public filterPanel, so checking the none
        // filter here notifies nobody.
        setUpFilterGroup(true);
        // Both panels start hidden, so only the buttons show until one is tapped.
        collapsePanels();
    }

    public void setmProxy(EditProxy proxy) {
        mProxy = proxy;
    }

    /**
     * Reloads the sticker strip: the first image of each downloaded package, then "more".
     */
    public void refresh() {
        List<File> stickers = new ArrayList<>();
        for (File dir : StickerLoader.getPackages()) {
            File sticker = StickerLoader.getFirstSticker(dir);
            if (sticker != null) {
                stickers.add(sticker);
            }
        }
        stickers.add(null);
        itemList.setAdapter(new StickerStripAdapter(getContext(), stickers));
    }

    public void reset() {
        setControlsEnabled(true);
    }

    /**
     * Fills the filter panel, with no filter checked when selectNone is set.
     */
    public void setUpFilterGroup(boolean selectNone) {
        String[] names = getResources().getStringArray(R.array.camera_filter_names);
        List<FilterItem> items = new ArrayList<>();
        for (FilterType type : FilterType.values()) {
            // names is indexed by ordinal, so the string array needs an entry for every
            // FilterType; every item uses the same drawable.
            items.add(new FilterItem(type, R.drawable.ly, names[type.ordinal()], selectNone && type == FilterType.NULL));
        }
        filterPanel.setItems(items);
    }

    public void collapsePanels() {
        filterPanel.setVisibility(GONE);
        itemList.setVisibility(GONE);
    }

    /**
     * The option bar and the filter panel are left as they are.
     */
    public void setControlsEnabled(boolean enabled) {
        actionButton.setEnabled(enabled);
        extraButton.setEnabled(enabled);
        mFilterButton.setEnabled(enabled);
        mStickerButton.setEnabled(enabled);
        itemList.setEnabled(enabled);
    }

    public void release() {
        // Clearing the adapter lets the strip release its sticker list and views.
        itemList.setAdapter(null);
        mProxy = null;
    }

    @Override
    public void onClick(View v) {
        // Only the two panel buttons have this listener, so anything but the filter button means
        // the sticker strip.
        View panel = v == mFilterButton ? filterPanel : itemList;
        // Read before collapsing, since collapsePanels hides both: tapping an open panel's button
        // closes it, and tapping the other button switches, e.g. a sticker tap while the filter
        // panel is open leaves only the strip visible.
        boolean open = panel.getVisibility() != VISIBLE;
        collapsePanels();
        if (open) {
            panel.setVisibility(VISIBLE);
        }
    }
}
