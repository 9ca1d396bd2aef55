/*
 * Conversions read the system display metrics, not an activity's resources.
 */
package com.androidx.lv.base.utils;

import android.content.res.Resources;

public class UiUtils {

    public static int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 rounds positive values: 10 dp at density 2.625 is 26.25 + 0.5, truncated to
        // 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Below 10000 the number itself, from 10000 in 万 with one decimal: 12345 gives "1.2万".
     */
    public static String num2str(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Rounds to one decimal, so 99999 shows as "10.0万".
        return String.format("%.1f万", num / 10000.0);
    }
}
