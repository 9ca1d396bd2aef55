/*
 * Binds downloaded or downloading videos into rows showing an edit-selection icon, a cover, the
 * title, the watch count, the length and the download state of the item's M3U8Task. A full bind
 * also passes the adapter's click listener and position to the holder. A bind with payloads only
 * re-runs the holder's bind, which suits frequent progress refreshes. Both paths end in
 * DownloadVideoHolder.bind, which resets the status views and then sets them from the task state.
 */
package com.miveza.mh.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.bean.VideoBean;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.androidx.lv.base.utils.SpUtils;
import com.androidx.lv.base.utils.UiUtils;
import com.miveza.mh.bean.DownloadVideoBean;
import com.lv.downloadvideo.bean.M3U8Task;

import app.common.util.helper.CommonHelper;
import app.lib.base.core.image.ImageLoader;

import java.util.List;

public class MineDownLoadVideoAdapter extends BaseRecyclerAdapter<DownloadVideoBean, MineDownLoadVideoAdapter.DownloadVideoHolder> {

    @Override
    public void bindItem(@NonNull DownloadVideoHolder holder, int position) {
        DownloadVideoBean videoBean = getItem(position);
        holder.bind(videoBean);
    }

    public DownloadVideoHolder createHolder(ViewGroup parent) {
        View view = CommonHelper.inflate(parent, R.layout.item_mine_down_load_video, parent, false);
        return new DownloadVideoHolder(view);
    }

    /**
     * An empty payload list means a full bind, which also refreshes the click listener and
     * position. Any non-empty payload skips those and only redraws the row's content.
     */
    @Override
    public void onBindViewHolder(@NonNull DownloadVideoHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // When no listener is set, the holder keeps whatever listener and position it already
            // had.
            if (itemClickListener != null) {
                holder.itemClickListener = itemClickListener;
                holder.itemPosition = position;
            }
            bindItem(holder, position);

        } else {
            DownloadVideoBean downloadVideoBean = getItem(position);
            holder.bind(downloadVideoBean);
        }


    }

    @Override
    public DownloadVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class DownloadVideoHolder extends BaseRecyclerHolder {
        public ImageView cover;
        public TextView title, watchNum, timesText;
        public ImageView selectIcon;
        public TextView progressText, statusText;
        public LinearLayout progressLayout;
        public ImageView statusIcon;
        public ProgressBar progressBar;

        public DownloadVideoHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            selectIcon = itemView.findViewById(R.id.img_select);
            watchNum = itemView.findViewById(R.id.tv_watch_num);
            title = itemView.findViewById(org.dsq.library.R.id.tv_title);
            timesText = itemView.findViewById(R.id.tv_times);

            statusIcon = itemView.findViewById(R.id.iv_download_status);
            progressText = itemView.findViewById(R.id.tv_download_progress);
            statusText = itemView.findViewById(R.id.tv_download_status);
            progressLayout = itemView.findViewById(R.id.ll_download_status);
            progressBar = itemView.findViewById(R.id.progress_bar);

            // The cover height is computed once per holder from the window width and fixed
            // constants, so every row's cover has the same height regardless of the image.
            int itemHeight = CommonHelper.scaledHeight(30, UiUtils.getWindowWidth(), 2, 106, 180);
            ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
            layoutParams.height = itemHeight;
            cover.setLayoutParams(layoutParams);

        }

        public void bind(DownloadVideoBean bean) {
            VideoBean videoBean = bean.getVideoBean();
            // Edit state 0 hides the selector, 1 shows the unselected icon, and any other value
            // shows the selected icon.
            if (bean.getEditState() == 0) {//不可编辑
                selectIcon.setVisibility(View.GONE);
            } else if (bean.getEditState() == 1) {//可编辑但为未选中状态
                selectIcon.setImageResource(R.drawable.mine_btn_edit_un_select);
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setImageResource(R.drawable.mine_btn_edit_select);
                selectIcon.setVisibility(View.VISIBLE);
            }
            // The cover source is chosen in order: the cover image, then the vertical image, then
            // a placeholder. Both URL branches ask for the "_480" suffix.
            if (videoBean != null) {
                if (!TextUtils.isEmpty(videoBean.getCoverImg())) {
                    ImageLoader.loadRoundedWithSuffix(CommonHelper.coverUrl("domain", new StringBuilder(), videoBean), 4, cover, "_480");
                } else if (!TextUtils.isEmpty(videoBean.getVerticalImg())) {
                    ImageLoader.loadRoundedWithSuffix(SpUtils.getInstance().getString("domain") + videoBean.getVerticalImg(), 4, cover, "_480");
                } else {
                    ImageLoader.loadPlaceholder(4, cover);
                }
                title.setText(videoBean.getTitle());
                CommonHelper.setWatchNumText(videoBean, new StringBuilder(), "", watchNum);
                CommonHelper.setLengthText(videoBean, 1000L, timesText);
            }
            // The task is used without a null check, so every bean bound here must carry an
            // M3U8Task.
            M3U8Task m3U8Task = bean.getM3U8Task();
            // The icon and progress layout are reset before the switch because holders are reused;
            // each case below only overrides what it needs.
            statusIcon.setImageResource(0);
            progressLayout.setVisibility(View.VISIBLE);
            // The progress is treated as a fraction. For example, 0.4567 × 100 = 45.67, which the
            // cast turns into a bar value of 45, while the "%.2f" text below shows "45.67".
            progressBar.setProgress((int) (m3U8Task.getProgress() * 100));
            // States 1, -1, 2 and 6 use the downloading icon. States 5 and any unlisted value show
            // "暂停中" with the pause icon, and state 3 hides the progress layout. State 4 changes
            // nothing, so the status text stays as the holder last showed it and the icon stays
            // cleared.
            switch (m3U8Task.getState()) {
                case 1://正在下载
                    statusText.setText("下载中");
                    statusIcon.setImageResource(R.drawable.ic_download_downloading);
                    break;
                case -1://等待中
                    statusText.setText("等待中");
                    progressText.setVisibility(View.GONE);
                    // The text is filled in even though the view was just hidden, so it is ready
                    // if another state makes the view visible.
                    progressText.setText("(" + String.format("%.2f", m3U8Task.getProgress() * 100) + "%)");
                    statusIcon.setImageResource(R.drawable.ic_download_downloading);
                    break;
                case 2:
                    // String.format uses the default locale, so the decimal separator can be a
                    // comma on some devices.
                    statusText.setText("下载中(" + String.format("%.2f", m3U8Task.getProgress() * 100) + "%)");
                    progressBar.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.ic_download_downloading);

                    break;
                case 5:
                    progressText.setVisibility(View.GONE);
                    progressText.setText("");
                    statusText.setText("暂停中");
                    statusIcon.setImageResource(R.drawable.ic_download_pause);

                    break;
                case 3:
                    progressLayout.setVisibility(View.GONE);
                    statusText.setText("下载完成");
                    progressText.setVisibility(View.GONE);
                    progressText.setText("");
                    statusIcon.setImageResource(R.drawable.ic_download_success);
                    break;
                case 4:
                    break;
                case 6:
                    progressText.setVisibility(View.GONE);
                    progressText.setText("");
                    statusText.setText("存储空间不足");
                    statusIcon.setImageResource(R.drawable.ic_download_downloading);
                    break;
                // Matches case 5, so an unrecognised state is displayed as paused.
                default:
                    progressText.setVisibility(View.GONE);
                    progressText.setText("");
                    statusText.setText("暂停中");
                    statusIcon.setImageResource(R.drawable.ic_download_pause);

                    break;
            }
        }
    }
}
