/*
 * Wraps the holder of one exchange offer: its desc text and its integral value.
 */
package com.miveza.mh.bean;

public class ExchangeListBean {

    public static class ExchangeListData {
        public String desc;
        public int integral;

        public String getDesc() {
            return desc;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
