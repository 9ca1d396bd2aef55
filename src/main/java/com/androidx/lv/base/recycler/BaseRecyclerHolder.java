/*
 * Registers itself as its row's click listener and forwards each click with the position stored at
 * the last bind; until an adapter sets itemClickListener, clicks do nothing.
 */
package com.androidx.lv.base.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that hands clicks on itself, and on any view given this holder as its click listener, to
 * itemClickListener with itemPosition.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    /**
     * Stays at the bound position until the next bind, even if the row moves.
     */
    public int itemPosition;

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, itemPosition);
        }
    }
}
