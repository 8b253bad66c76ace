/*
 * Looks up the image and name views of an item_store row once, at construction, so binding can set
 * them directly without searching the row again.
 */
package org.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.spe.camera.R;

/**
 * A store tile (R.layout.item_store): an image over a name.
 */
public class StoreItemHolder extends RecyclerView.ViewHolder {
    public ImageView mImageView;
    public TextView mNameView;

    public StoreItemHolder(View itemView) {
        super(itemView);
        mImageView = itemView.findViewById(R.id.store_item_image);
        mNameView = itemView.findViewById(R.id.store_item_name);
    }
}
