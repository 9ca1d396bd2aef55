/*
 * Binds exchange offers into rows showing a description in a custom asset font and a price
 * followed by "积分". Taps on the exchange button are handled by the holder's click logic from
 * BaseRecyclerHolder.
 */
package com.miveza.mh.ui.mine.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.miveza.mh.bean.ExchangeListBean;

import app.common.util.helper.CommonHelper;

public class PointExchangeAdapter extends BaseRecyclerAdapter<ExchangeListBean.ExchangeListData, PointExchangeAdapter.ExchangeHolder> {
    @Override
    public void bindItem(@NonNull ExchangeHolder holder, int position) {
        ExchangeListBean.ExchangeListData bean = getItem(position);
        // The font is loaded from assets on every bind. Typeface.createFromAsset throws a
        // RuntimeException if "special.ttf" is missing from the assets.
        Typeface typeface = Typeface.createFromAsset(holder.nameView.getContext().getAssets(), "special.ttf");
        holder.nameView.setTypeface(typeface);
        holder.nameView.setText(bean.getDesc());
        // The integral value is concatenated directly before the "积分" suffix, with no separator.
        holder.pointsView.setText(bean.getIntegral() + "积分");
    }

    public ExchangeHolder createHolder(ViewGroup parent) {
        View view = CommonHelper.inflate(parent, R.layout.item_point_exchange, parent, false);
        return new ExchangeHolder(view);
    }

    @Override
    public ExchangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class ExchangeHolder extends BaseRecyclerHolder{
        public TextView nameView;
        public TextView pointsView;
        public TextView exchangeButton;

        public ExchangeHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            pointsView = itemView.findViewById(R.id.tv_desc);
            exchangeButton = itemView.findViewById(R.id.tv_exchange);
            // The holder registers itself as the listener, so exchange taps go through
            // BaseRecyclerHolder's dispatch rather than a handler in this adapter.
            exchangeButton.setOnClickListener(this);
        }

    }
}
