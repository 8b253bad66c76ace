/*
 * Builds each grid cell in code as a vertical LinearLayout with a cover image one third of the
 * screen width tall and a white name label below it. Binding loads the album's cover file with
 * Glide, centre-cropped, writes the name with the photo count, and attaches a new
 * AlbumCellClickListener carrying the current listener. A listener set after binding therefore
 * reaches only cells bound later. Items come from the BaseListAdapter list.
 */
package org.common;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.PhoneAlbumItem;

import java.io.File;

/**
 * Album grid: each cell shows the album's cover and its name with its photo count.
 */
public class AlbumAdapter extends BaseListAdapter {

    private AlbumClickListener mListener;

    public AlbumAdapter(Context context, boolean selectable) {
        super(context);
    }

    public void setOnItemClickListener(AlbumClickListener listener) {
        mListener = listener;
    }

    public void clear() {
        clearItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover height is screen width / 3, for example 360 pixels on a 1080-pixel-wide
        // screen.
        cell.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenWidth(context) / 3);
        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        cell.addView(name);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, Object data) {
        PhoneAlbumItem item = (PhoneAlbumItem) data;
        LinearLayout cell = (LinearLayout) holder.itemView;
        // The child order comes from onCreateViewHolder: index 0 is the cover and index 1 is the
        // label.
        Glide.with(context).load(new File(item.getUri())).centerCrop().into((ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(item.getName() + " (" + item.getPhotoUriList().size() + ")");
        cell.setOnClickListener(new AlbumCellClickListener(mListener, item));
    }
}
