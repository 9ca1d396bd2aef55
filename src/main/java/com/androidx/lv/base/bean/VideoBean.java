/*
 * Plain holder of one video's display fields, read by the row helpers for cover, title, watch
 * count and length; the fields are public so they can be set directly.
 */
package com.androidx.lv.base.bean;

public class VideoBean {

    public String coverImg;
    public String verticalImg;
    public String title;
    public int fakeWatchTimes;
    /**
     * The length in seconds.
     */
    public long playTime;

    public String getCoverImg() {
        return coverImg;
    }

    public String getVerticalImg() {
        return verticalImg;
    }

    public String getTitle() {
        return title;
    }

    public int getFakeWatchTimes() {
        return fakeWatchTimes;
    }

    public long getPlayTime() {
        return playTime;
    }
}
