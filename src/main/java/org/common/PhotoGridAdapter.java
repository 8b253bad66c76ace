/*
 * Grid adapter built on BaseListAdapter. setData appends items and clear empties them, so
 * replacing the list takes clear, then setData. Each bind loads the file with Glide, sets the
 * selection tint and attaches a fresh PhotoCellClickListener.
 */
package org.common;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.PhonePhotoItem;

import java.io.File;
import java.util.List;

/**
 * Photo grid of square cells. When selectable, picked photos are tinted.
 */
public class PhotoGridAdapter extends BaseListAdapter {

    private final boolean mSelectable;
    private PhotoItemClickListener mListener;

    public PhotoGridAdapter(Context context, boolean selectable) {
        super(context);
        mSelectable = selectable;
    }

    /**
     * Only cells bound after this call get the new listener, since each cell captures it at bind
     * time.
     */
    public void setOnItemClickListener(PhotoItemClickListener listener) {
        mListener = listener;
    }

    public void clear() {
        clearItems();
    }

    public void setData(List<Object> items) {
        addItems(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView cell = new ImageView(context);
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height is a third of the screen width; for example, 1080 px gives 360 px rows, so three
        // columns spanning the screen make square cells.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenWidth(context) / 3));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, Object data) {
        PhonePhotoItem item = (PhonePhotoItem) data;
        ImageView cell = (ImageView) holder.itemView;
        Glide.with(context).load(new File(item.mPhotouri)).centerCrop().into(cell);
        // The tint is reset to transparent on every other bind; otherwise recycled cells would
        // keep an earlier tint.
        cell.setColorFilter(mSelectable && item.mIsSelect ? 0x80FF8800 : Color.TRANSPARENT);
        cell.setOnClickListener(new PhotoCellClickListener(mListener, item));
    }
}
