/*
 * Pairs a video with its download task and the row's edit state, so one download row reads all
 * three from a single item.
 */
package com.miveza.mh.bean;

import com.androidx.lv.base.bean.VideoBean;
import com.lv.downloadvideo.bean.M3U8Task;

public class DownloadVideoBean {

    public VideoBean videoBean;
    /**
     * 0 not editable, 1 editable and unselected, 2 selected.
     */
    public int editState;
    public M3U8Task m3U8Task;

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public int getEditState() {
        return editState;
    }

    public M3U8Task getM3U8Task() {
        return m3U8Task;
    }
}
