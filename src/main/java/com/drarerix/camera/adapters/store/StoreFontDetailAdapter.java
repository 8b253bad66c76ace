package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

/**
 * One header row followed by one image row per preview.
 */
public class StoreFontDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private StoreItemBean item;
    private Context context;

    public StoreFontDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Empty until setItem is called; after that, the count plus one for the header. For
        // example, a count of 4 gives 5 rows.
        return item == null ? 0: item.getCount() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 is the header (type 0); every other position is an image (type 1).
        return i == 0 ? 0: 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof StoreFontDetailAdapter$HeaderVH) {
            StoreFontDetailAdapter$HeaderVH headerVH = (StoreFontDetailAdapter$HeaderVH) viewHolder;
            headerVH.bind(item);
        } else if (viewHolder instanceof StoreFontDetailAdapter$ImageVH){
            StoreFontDetailAdapter$ImageVH imageVH = (StoreFontDetailAdapter$ImageVH) viewHolder;
            // The position is passed on unchanged, so for a count of 4 the images receive 1
            // through 4, not 0 through 3.
            imageVH.bindImage(item, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (i == 0) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_font_detail_header, null);
            viewHolder = new StoreFontDetailAdapter$HeaderVH(rootView);
        } else {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_font_detail_image, null);
            viewHolder = new StoreFontDetailAdapter$ImageVH(rootView);
        }
        return viewHolder;
    }

    /**
     * Replaces the single item and redraws every row.
     */
    public void setItem(StoreItemBean item) {
        this.item = item;
        notifyDataSetChanged();
    }

}
