/*
 * Binds favourited comic entries into fixed-height cells for a three-column grid. Each cell gets a
 * rounded cover, a watch count, a title and an optional category badge. The cover URL is the
 * "domain" preference, read once when the adapter is constructed, followed by the item's relative
 * cover path. Glide requests are cleared when a holder is recycled.
 */
package com.miveza.mh.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.androidx.lv.base.utils.SpUtils;
import com.androidx.lv.base.utils.UiUtils;
import com.bumptech.glide.Glide;
import com.miveza.mh.bean.LikeComicsBean;

import app.common.util.helper.CommonHelper;
import app.lib.base.core.image.ImageLoader;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 收藏记录-漫画
 * </pre>
 */
public class AdapterCollectComics extends BaseRecyclerAdapter<LikeComicsBean.LikeComicsBeanData, AdapterCollectComics.CollectComicsHolder> {

    /**
     * Computed as (window width minus 24dp) / 3 × 1.4. For example, a 1080px window with dp2px(24)
     * = 72 gives 1008 / 3 = 336, and 336 × 1.4 = 470.4, which the holder truncates to 470.
     */
    public double itemHeight;
    /**
     * Prefix joined to each cover path.
     */
    public String domain;

    public AdapterCollectComics() {
        dataList = new ArrayList<>();
        // Read once in the constructor, so a later change to the stored value is not seen by an
        // existing adapter.
        domain = SpUtils.getInstance().getString("domain");
        itemHeight = ((UiUtils.getWindowWidth() - UiUtils.dp2px(24)) / 3) * 1.4;
    }

    @Override
    public void bindItem(@NonNull CollectComicsHolder holder, int position) {
        LikeComicsBean.LikeComicsBeanData infoData = dataList.get(position);
        // An empty or null cover path gets the placeholder instead of a URL made of the domain
        // alone.
        if (TextUtils.isEmpty(infoData.getCoverImg())){
            ImageLoader.loadPlaceholder(4, holder.cover);
        }else {
            ImageLoader.loadRounded(domain + infoData.getCoverImg(), 4, holder.cover);
        }
        holder.watchNum.setText(UiUtils.num2str(infoData.getFakeWatchTimes()) + "观看");
        // String concatenation turns the value into text, so a null title is shown as the word
        // null rather than throwing.
        holder.title.setText("" + infoData.getComicsTitle());
        // Only the first category's title is shown. The badge is explicitly hidden when the list
        // is null or empty or the title is empty, because reused holders may still show a previous
        // item's badge.
        if (infoData.getClassList() != null && infoData.getClassList().size() > 0) {
            String classTitle = infoData.getClassList().get(0).getTitle();
            if (!TextUtils.isEmpty(classTitle)) {
                holder.status.setText(classTitle);
                holder.status.setVisibility(View.VISIBLE);
            } else {
                holder.status.setVisibility(View.GONE);
            }
        } else {
            holder.status.setVisibility(View.GONE);
        }
    }

    public CollectComicsHolder createHolder(ViewGroup parent) {
        View view = CommonHelper.inflate(parent, R.layout.item_collect_comics, parent, false);
        return new CollectComicsHolder(view);
    }

    @Override
    public CollectComicsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class CollectComicsHolder extends BaseRecyclerHolder {
        public ImageView cover;
        public TextView title;
        public TextView watchNum;
        public RelativeLayout contentLayout;
        public TextView status;

        public CollectComicsHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.rl_content);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(org.dsq.library.R.id.tv_title);
            watchNum = itemView.findViewById(R.id.tv_watch_num);
            status = itemView.findViewById(R.id.tv_status);
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            // The cast drops the fraction, so 470.4 becomes 470px, applied to the content layout
            // rather than the whole item.
            layoutParams.height = (int) itemHeight;
            contentLayout.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onViewRecycled(@NonNull CollectComicsHolder holder) {
        super.onViewRecycled(holder);
        if (holder.cover != null) {
            // Cancels any pending load on the cover so a recycled view does not later receive an
            // image meant for its previous item.
            Glide.with(holder.cover.getContext()).clear(holder.cover);
        }
    }


}
