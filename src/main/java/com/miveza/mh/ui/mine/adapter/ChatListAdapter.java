/*
 * Binds chat list entries into rows that show the newest message text and an avatar loaded from
 * the entry's logo. No click handling is wired here beyond what BaseRecyclerHolder provides.
 */
package com.miveza.mh.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.miveza.mh.bean.ChatListData;

import app.common.util.helper.CommonHelper;
import app.lib.base.core.image.ImageLoader;

public class ChatListAdapter extends BaseRecyclerAdapter<ChatListData, ChatListAdapter.ChatListHolder> {

    @Override
    public void bindItem(@NonNull ChatListHolder holder, int position) {
        ChatListData infoData = getItem(position);
        // Shows only the latest message; each bind overwrites the text left by the holder's
        // previous item.
        holder.message.setText(infoData.getNewMessage());
        // The view comes first and the logo second in this loader call, the reverse of the other
        // ImageLoader calls used in these adapters.
        ImageLoader.loadAvatar(holder.avatar, infoData.getLogo());
    }

    public ChatListHolder createHolder(ViewGroup parent) {
        View view = CommonHelper.inflate(parent, R.layout.item_chatlist, parent, false);
        return new ChatListHolder(view);
    }

    @Override
    public ChatListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    /**
     * Looks up its two views once at creation, so bindItem only sets their content.
     */
    public class ChatListHolder extends BaseRecyclerHolder {
        public ImageView avatar;
        public TextView message;

        public ChatListHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_user_head);
            message = itemView.findViewById(R.id.text_message);
        }

    }

}
