/*
 * Feeds one RecyclerView from a flat list that setData builds as banners, then category tiles,
 * then recommended items, all drawn with the item_store row. Each bound view carries its item as
 * tag and this adapter as click listener, so onClick recovers the item and dispatches on its kind.
 * Tiles are told apart only by their index in the category list.
 */
package org.common;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.StickerManagerActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Store home list: the banners, the six category tiles, then the recommended items. A tile
 * opens its screen; a banner or recommended item opens its detail by type.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreItemHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The caller's own list, not a copy. onClick takes a tile's index here, so tile indices run 0
     * to 5 however many banners come before them.
     */
    private List<CategoryItem> mCategories = new ArrayList<>();
    /**
     * Holds only StoreItemBean and CategoryItem; any other type fails the cast in onBindViewHolder
     * or onClick.
     */
    private List<Object> mItems = new ArrayList<>();

    public StoreAdapter(Context context) {
        mContext = context;
    }

    /**
     * The index here is the adapter position, so with 2 banners and 6 tiles the first recommended
     * item lands at position 8.
     */
    public void setData(List<StoreItemBean> banners, List<CategoryItem> categories, List<StoreItemBean> recommended) {
        mCategories = categories;
        mItems.clear();
        mItems.addAll(banners);
        mItems.addAll(categories);
        mItems.addAll(recommended);
        notifyDataSetChanged();
    }

    @Override
    public StoreItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreItemHolder holder, int position) {
        Object item = mItems.get(position);
        if (item instanceof CategoryItem) {
            holder.mImageView.setImageResource(((CategoryItem) item).getIconRes());
            holder.mNameView.setText(((CategoryItem) item).getNameRes());
        } else {
            Glide.with(mContext).load(RequestPresenter.rewrite(((StoreItemBean) item).getThumbnailUrl()))
                    .placeholder(R.color.store_placeholder).into(holder.mImageView);
            holder.mNameView.setText(((StoreItemBean) item).getName());
        }
        // Rebinding a recycled row overwrites the tag, so a click always sees the item currently
        // shown there.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onClick(View v) {
        Object item = v.getTag();
        if (item instanceof CategoryItem) {
            // indexOf uses equals, so an equal duplicate tile acts as the first one. Only indices
            // 0 to 5 open a screen; any later tile does nothing.
            switch (mCategories.indexOf(item)) {
                case 0:
                    StoreStickersListActivity.start(mContext, 13);
                    break;
                case 1:
                    StoreFontListActivity.start(mContext);
                    break;
                case 2:
                    StorePosterCategoryListActivity.start(mContext);
                    break;
                case 3:
                    PhotoSelectActivity.start(mContext, "from_collage");
                    break;
                case 4:
                    PhotoSelectActivity.start(mContext, "from_edit");
                    break;
                case 5:
                    // This tile needs mContext to be an Activity; any other Context fails the
                    // cast.
                    StickerManagerActivity.start((Activity) mContext, 9527);
                    break;
                default:
                    break;
            }
            return;
        }
        // Anything that is not a tile is a banner or recommended entry. Its type string picks the
        // screen, and an unknown or null type does nothing.
        StoreItemBean bean = (StoreItemBean) item;
        if ("sticker".equals(bean.getType())) {
            StoreStickersDetailActivity.start(mContext, bean.getId(), 13);
        } else if ("font".equals(bean.getType())) {
            StoreFontDetailActivity.start(mContext, bean.getId(), -1);
        } else if ("poster".equals(bean.getType())) {
            PhotoSelectActivity.startFromCollage(mContext, bean.getCount(), bean.getId());
        }
    }
}
