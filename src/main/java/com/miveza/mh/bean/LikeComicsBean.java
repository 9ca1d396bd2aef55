/*
 * Holders for a liked comic row: cover path, watch count, title and class list, where each class
 * carries a title.
 */
package com.miveza.mh.bean;

import java.util.List;

public class LikeComicsBean {

    public static class LikeComicsBeanData {
        public String coverImg;
        public int fakeWatchTimes;
        public String comicsTitle;
        /**
         * May be null; the test expects a row without it to hide its class label.
         */
        public List<ClassBean> classList;

        public String getCoverImg() {
            return coverImg;
        }

        public int getFakeWatchTimes() {
            return fakeWatchTimes;
        }

        public String getComicsTitle() {
            return comicsTitle;
        }

        public List<ClassBean> getClassList() {
            return classList;
        }
    }

    public static class ClassBean {
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
