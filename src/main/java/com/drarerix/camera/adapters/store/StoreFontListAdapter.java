/*
 * Feeds the font list grid, with the item storage coming from BaseListAdapter. setFonts replaces
 * the stored items, and onBindItem casts each one to StoreItemBean and passes it to bindFont.
 * bindFont loads the thumbnail, stores the font as the cell's tag, and attaches the shared click
 * listener.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

import java.util.List;

import org.common.BaseListAdapter;
import org.common.RequestPresenter;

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
     * Clears before adding, so repeated successes replace the list instead of appending to it.
     */
    public void setFonts(List<StoreItemBean> list) {
        clearItems();
        addItems(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every cell uses the same layout.
        return createFontViewHolder(viewGroup, viewType);
    }

    protected void bindFont(FontListVH fontListVH, StoreItemBean font) {
        fontListVH.bind(font);
        // Tag and listener are set again on each bind because recycled cells must carry the font
        // now in view.
        fontListVH.itemView.setTag(font);
        fontListVH.itemView.setOnClickListener(listener);
    }

    public FontListVH createFontViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_font_list, null);
        return new FontListVH(rootView);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, Object data) {
        // Any stored item that is not a StoreItemBean makes this cast throw a ClassCastException.
        bindFont((FontListVH) viewHolder, (StoreItemBean) data);
    }

    static class FontListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_font)
        ImageView mIvFont;

        public FontListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(StoreItemBean font) {
            // The thumbnail URL also goes through RequestPresenter.rewrite. The placeholder shows
            // until the loaded image fades in.
            Glide
                    .with(itemView.getContext())
                    .load(RequestPresenter.rewrite(font.getThumbnailUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.placeholder_font_list)
                    .crossFade()
                    .into(mIvFont);
        }
    }
}
