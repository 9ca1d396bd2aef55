/*
 * Subclasses create the holders and fill them in bindItem, while onBindViewHolder first copies the
 * current listener and position into the holder. A listener assigned after a row was bound reaches
 * that holder only when the row is bound again.
 */
package com.androidx.lv.base.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list over dataList. Each bound holder gets itemClickListener and its position, so its clicks
 * reach the listener.
 */
public abstract class BaseRecyclerAdapter<T, H extends BaseRecyclerHolder> extends RecyclerView.Adapter<H> {

    public List<T> dataList = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public T getItem(int position) {
        return dataList.get(position);
    }

    public abstract void bindItem(@NonNull H holder, int position);

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        // Set before bindItem so the subclass's bind sees the fresh values; only this two-argument
        // bind sets them, so a payload bind that doesn't call it leaves both as they were.
        holder.itemClickListener = itemClickListener;
        holder.itemPosition = position;
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
