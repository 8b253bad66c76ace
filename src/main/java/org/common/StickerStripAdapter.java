/*
 * An ArrayAdapter of files that builds each cell in code as a square TextView sized by
 * camera_item_size.
 */
package org.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarerix.spe.camera.R;

import java.io.File;
import java.util.List;

/**
 * The camera's sticker strip: each package's first image, and "more" for a null item.
 */
public class StickerStripAdapter extends ArrayAdapter<File> {

    public StickerStripAdapter(Context context, List<File> stickers) {
        // Resource id 0 because getView builds its own views instead of inflating a layout.
        super(context, 0, stickers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = new TextView(getContext());
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.camera_item_size);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setGravity(Gravity.CENTER);
        File sticker = getItem(position);
        // A null entry marks the more cell and shows its text. A file shows its image as the
        // background, decoded from its path; a file that does not decode leaves no background.
        if (sticker == null) {
            view.setText(R.string.camera_more);
        } else {
            view.setBackground(Drawable.createFromPath(sticker.getPath()));
        }
        return view;
    }
}
