/*
 * Plain download status; the download list's test expects state 2 with progress 0.4567 to read
 * "下载中(45.67%)".
 */
package com.lv.downloadvideo.bean;

/**
 * A video's download: its state (-1 waiting, 1 and 2 downloading, 3 done, 5 paused, 6 out of
 * storage) and its progress as a fraction.
 */
public class M3U8Task {

    public int state;
    public float progress;

    public int getState() {
        return state;
    }

    public float getProgress() {
        return progress;
    }
}
