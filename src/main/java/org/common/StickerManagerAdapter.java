/*
 * Binds each package folder to a row, storing the File as the button's tag with the adapter itself
 * as the listener. A click reads the tag, deletes or moves the package according to the current
 * mode, then reloads the list from disk.
 */
package org.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarerix.spe.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the sticker manager: each package's first sticker and a button that, by mode, moves the
 * package to the top or deletes it.
 */
public class StickerManagerAdapter extends RecyclerView.Adapter<StickerManagerAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * It starts empty, so getItemCount is 0 before setData. setData keeps the list it is given
     * rather than copying it.
     */
    private List<File> packages = new ArrayList<>();
    private StickerManageMode mode = StickerManageMode.MOVETOP;

    public StickerManagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<File> packages) {
        this.packages = packages;
        notifyDataSetChanged();
    }

    public StickerManageMode getMode() {
        return mode;
    }

    /**
     * Rebinds all rows so every button's label follows the new mode.
     */
    public void setMode(StickerManageMode mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File pkg = packages.get(position);
        File sticker = StickerLoader.getFirstSticker(pkg);
        // A package with no .png starts no image load.
        if (sticker != null) {
            Glide.with(context).load(sticker).into(holder.ivSticker);
        }
        holder.tvAction.setText(mode == StickerManageMode.DELETE ? R.string.sticker_delete : R.string.sticker_move_top);
        holder.tvAction.setTag(pkg);
        holder.tvAction.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public void onClick(View v) {
        File pkg = (File) v.getTag();
        if (mode == StickerManageMode.DELETE) {
            StickerLoader.delete(pkg);
        } else {
            StickerLoader.moveToTop(pkg);
        }
        // Reloading from disk picks up the new order or the removed folder; StickerLoader decides
        // the order, not this list.
        setData(StickerLoader.getPackages());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSticker;
        TextView tvAction;

        ViewHolder(View itemView) {
            super(itemView);
            ivSticker = itemView.findViewById(R.id.iv_sticker);
            tvAction = itemView.findViewById(R.id.tv_sticker_action);
        }
    }
}
