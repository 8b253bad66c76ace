/*
 * Holds items as plain Objects in one list: getItemCount reports its size, and onBindViewHolder
 * passes the item at the position to onBindItem. clearItems and addItems change the list without
 * notifying the RecyclerView, so callers call a notify method afterwards for the change to show.
 */
package org.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a plain item list; subclasses create the holders and bind each item.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    private List<Object> items = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(List<?> list) {
        items.addAll(list);
    }

    protected abstract void onBindItem(RecyclerView.ViewHolder viewHolder, Object data);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindItem(viewHolder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
