/*
 * Small shared steps of the mine lists and screens: styling the status bar, inflating rows, and
 * building row texts, image URLs and heights. The text and URL helpers only append to the
 * StringBuilder they are given and never clear it. A caller that reuses one builder across rows
 * must empty it first, or each row's text carries the previous row's text. Stored values come
 * through SpUtils, so SpUtils.init must already have run. Watch counts go through UiUtils.num2str
 * and margins through UiUtils.dp2px.
 */
package app.common.util.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidx.lv.base.bean.VideoBean;
import com.androidx.lv.base.utils.SpUtils;
import com.androidx.lv.base.utils.UiUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Small helpers of the mine section's screens and lists.
 */
public class CommonHelper {

    /**
     * Gives statusBarView the status bar's height, sets the bar's font dark or light and applies it.
     */
    public static void applyStatusBar(ImmersionBar immersionBar, View statusBarView, boolean darkFont) {
        // The chain only configures the bar; init applies it, so it must stay last.
        immersionBar.statusBarView(statusBarView).statusBarDarkFont(darkFont).init();
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Appends the stored value of key, such as "domain", to builder.
     */
    public static StringBuilder appendSpValue(String key, StringBuilder builder) {
        return builder.append(SpUtils.getInstance().getString(key));
    }

    public static void setTextWithSuffix(StringBuilder builder, int number, String suffix, TextView view) {
        view.setText(builder.append(number).append(suffix).toString());
    }

    /**
     * The height of an item, columns to a row across width less marginDp, at h to w.
     */
    public static int scaledHeight(int marginDp, int width, int columns, int h, int w) {
        // Divides by columns before scaling, so that remainder is dropped first: marginDp 24 at
        // density 1, width 360, 3 columns and 7 to 5 give (360 - 24) / 3 = 112, then 112 * 7 / 5 =
        // 156.
        return (width - UiUtils.dp2px(marginDp)) / columns * h / w;
    }

    /**
     * The stored value of key followed by the video's cover path.
     */
    public static String coverUrl(String key, StringBuilder builder, VideoBean bean) {
        return appendSpValue(key, builder).append(bean.getCoverImg()).toString();
    }

    public static void setWatchNumText(VideoBean bean, StringBuilder builder, String suffix, TextView view) {
        view.setText(builder.append(UiUtils.num2str(bean.getFakeWatchTimes())).append(suffix).toString());
    }

    /**
     * Shows the length, playTime times unitMillis in milliseconds, as "mm:ss", or "HH:mm:ss" from an
     * hour.
     */
    public static void setLengthText(VideoBean bean, long unitMillis, TextView view) {
        // Multiplies before dividing, so units below a second keep precision: playTime 65 with
        // unitMillis 1000 is 65 s, shown as "01:05"; 3725 s takes the hour branch as "01:02:05".
        long seconds = bean.getPlayTime() * unitMillis / 1000;
        if (seconds < 3600) {
            view.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        } else {
            view.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        }
    }
}
