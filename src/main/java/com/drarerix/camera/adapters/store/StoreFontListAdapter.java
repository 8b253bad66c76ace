package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

import java.util.List;

import org.common.BaseListAdapter;

/**
 * Every row is a FontListVH, because the view type is ignored.
 */
public class StoreFontListAdapter extends BaseListAdapter {

    private View.OnClickListener listener;

    public StoreFontListAdapter(Context context) {
        super(context);
    }

    /**
     * A tap on a cell hands it to the listener with its font as the cell's tag.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears before adding, so repeated calls replace the list instead of appending to it.
     */
    public void setFonts(List<StoreItemBean> list) {
        clearItems();
        addItems(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createFontViewHolder(viewGroup, viewType);
    }

    protected void bindFont(StoreFontListAdapter$FontListVH FontListVH, StoreItemBean font) {
        FontListVH.bind(font);
        FontListVH.itemView.setTag(font);
        FontListVH.itemView.setOnClickListener(listener);
    }

    public StoreFontListAdapter$FontListVH createFontViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_font_list, null);
        return new StoreFontListAdapter$FontListVH(rootView);
    }

    /**
     * Assumes every stored item is a StoreItemBean and every holder came from
     * createFontViewHolder.
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, Object data) {
        bindFont((StoreFontListAdapter$FontListVH) viewHolder, (StoreItemBean) data);
    }
}
