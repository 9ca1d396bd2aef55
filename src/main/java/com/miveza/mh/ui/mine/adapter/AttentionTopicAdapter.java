/*
 * Binds followed topics into rows showing a rounded logo, a "#"-prefixed name and a post count
 * with the suffix "个帖子". The logo URL is the stored "domain" value followed by the topic's logo
 * path. Clicks on the follow button go to the holder's own click handling from BaseRecyclerHolder.
 */
package com.miveza.mh.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.androidx.lv.base.view.CircleImageView;
import com.miveza.mh.bean.TopicListBean;

import app.common.util.helper.CommonHelper;
import app.lib.base.core.image.ImageLoader;

/**
 * 类描述：关注的话题btn
 */
public class AttentionTopicAdapter extends BaseRecyclerAdapter<TopicListBean, AttentionTopicAdapter.ViewHolder> {

    @Override
    public void bindItem(@NonNull ViewHolder holder, int position) {
        TopicListBean bean = getItem(position);
        StringBuilder builder = new StringBuilder();
        // A fresh builder is used on each bind, so the URL is rebuilt from the current "domain"
        // value every time.
        CommonHelper.appendSpValue("domain", builder);
        ImageLoader.loadRounded(builder.append(bean.logo).toString(), 5, holder.avatar);
        // A null name is shown as "#null", because concatenation converts it to text.
        holder.nickName.setText("#"+bean.name);
        CommonHelper.setTextWithSuffix(new StringBuilder(), bean.postNum, "个帖子", holder.workNum);

    }

    public AttentionTopicAdapter.ViewHolder createHolder(ViewGroup parent) {
        View view = CommonHelper.inflate(parent, R.layout.item_atten_topic_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class ViewHolder extends BaseRecyclerHolder {

        public CircleImageView avatar;

        public TextView nickName;

        public TextView workNum;

        public TextView btnFollow;

        public ViewHolder(View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.img_user_head);
            this.nickName = itemView.findViewById(R.id.tv_nick_name);
            this.workNum = itemView.findViewById(R.id.tv_work_num);
            this.btnFollow = itemView.findViewById(R.id.btn_follow);
            // The holder is registered as the listener, so follow taps go through
            // BaseRecyclerHolder's click dispatch instead of a handler in this adapter.
            btnFollow.setOnClickListener(this);
        }
    }
}
