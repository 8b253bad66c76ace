/*
 * Template adapter. getItemViewType marks null items as type 0, served by the single header view,
 * and the rest as type 1, built as fixed square ImageViews that report clicks through this
 * adapter. Clicks resolve the adapter position and hand it to PosterTempleteClickListener, which
 * moves the selection. setData and clear change the list without notifying.
 */
package org.common;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.PosterTempleteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The template strip. Position 0 holds the header view (a null item), the others the templates;
 * the selected one is framed in red.
 */
public class PosterTempleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private View mHeaderView;
    private List<PosterTempleteItem> mItems = new ArrayList<>();
    private PosterTempleteClickListener mListener;

    public PosterTempleteAdapter(Context context) {
        mContext = context;
    }

    public void clear() {
        mItems.clear();
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public void setData(List<PosterTempleteItem> items) {
        // The list is kept, not copied, so later edits to it by the caller change what the adapter
        // shows.
        mItems = items;
    }

    public PosterTempleteItem getItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemClickListener(PosterTempleteClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mHeaderView;
        if (viewType == 1) {
            // Tiles are 72 dp squares padded by a sixteenth on each side; for example, 216 px at
            // 3x density gives 13 px of padding, through which the selection background shows as a
            // frame.
            int px = DisplayUtils.dpToPx(mContext, 72);
            view = new ImageView(mContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(px, px));
            view.setPadding(px / 16, px / 16, px / 16, px / 16);
            view.setOnClickListener(this);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosterTempleteItem item = mItems.get(position);
        if (item != null) {
            holder.itemView.setBackgroundColor(item.isSelected() ? 0xFFE53935 : Color.TRANSPARENT);
            Glide.with(mContext).load(item.getTempletUri()).into((ImageView) holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onClick(View v) {
        // The position comes from the parent RecyclerView at click time, so it stays correct after
        // items move. The listener must be set before any tap.
        mListener.onItemClick(((RecyclerView) v.getParent()).getChildAdapterPosition(v));
    }
}
