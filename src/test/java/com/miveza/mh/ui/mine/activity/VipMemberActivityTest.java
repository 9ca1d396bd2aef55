/*
 * Starts VipMemberActivity under Robolectric with different intents and checks its single tab and
 * page, the status bar height, the back and record buttons, and the tab listener. start runs the
 * whole setup from create to resume, so every check sees a laid-out, resumed screen. tabTitle and
 * assertPage hold the checks that both page choices share.
 */
package com.miveza.mh.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidjks.jsj.app.R;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.miveza.mh.ui.mine.fragment.VipMemberFragment;
import com.miveza.mh.ui.mine.fragment.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.ui.mine.vip.tab.listener.VipTabSelectedListener;

@RunWith(RobolectricTestRunner.class)
public class VipMemberActivityTest {

    private static VipMemberActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), VipMemberActivity.class);
        return Robolectric.buildActivity(VipMemberActivity.class, intent).setup().get();
    }

    private static TextView tabTitle(VipMemberActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Exactly one tab is expected, whichever page the intent picks.
        assertEquals(1, tabs.getTabCount());
        return tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_index_title);
    }

    private static void assertPage(VipMemberActivity activity, String title, Class<? extends Fragment> page) {
        TextView titleView = tabTitle(activity);
        assertEquals(title, titleView.getText().toString());
        assertEquals(Color.WHITE, titleView.getCurrentTextColor());
        // 18 sp in pixels, the scaled density times 18, within 0.01.
        assertEquals(18 * activity.getResources().getDisplayMetrics().scaledDensity, titleView.getTextSize(), 0.01);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        Fragment fragment = activity.fragments.get(0);
        assertEquals(page, fragment.getClass());
        // The page must be resumed and attached directly under the pager, not merely created.
        assertTrue(fragment.isResumed());
        assertEquals(pager, fragment.getView().getParent());
        int statusBarHeight = activity.findViewById(R.id.status_bar_view).getLayoutParams().height;
        assertTrue(statusBarHeight > 0);
        // The status bar view must be sized to ImmersionBar's own reading of the height, and that
        // height must be positive.
        assertEquals(ImmersionBar.getStatusBarHeight(activity), statusBarHeight);
    }

    @Test
    public void numOneShowsTheCoinRechargePage() {
        assertPage(start(new Intent().putExtra("num", 1)), "金币充值", WalletFragment.class);
    }

    @Test
    public void noNumShowsTheMemberCenter() {
        assertPage(start(new Intent()), "会员中心", VipMemberFragment.class);
    }

    @Test
    public void backClosesTheScreen() {
        VipMemberActivity activity = start(new Intent());
        activity.findViewById(R.id.back_view).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordOpensThePurchaseHistoryOnceForTwoQuickClicks() {
        VipMemberActivity activity = start(new Intent().putExtra("num", 1));
        View record = activity.findViewById(R.id.record_view);
        // Both clicks fall within the same instant, so isOnClick's 500 ms window lets only the
        // first start an activity.
        record.performClick();
        record.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The started intent must carry "type" 1 and must open a BuyHistoryActivity whose first
        // content view reads "购买记录".
        assertEquals(1, started.getIntExtra("type", -1));
        BuyHistoryActivity history = Robolectric.buildActivity(BuyHistoryActivity.class, started).setup().get();
        ViewGroup content = history.findViewById(android.R.id.content);
        assertEquals("购买记录", ((TextView) content.getChildAt(0)).getText().toString());

        // Exactly 500 ms later the gap is no longer under 500, so this click is accepted and
        // starts the screen again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        record.performClick();
        assertEquals(BuyHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabEventsRestyleTheTabThroughOneListener() throws Exception {
        VipMemberActivity activity = start(new Intent());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TextView title = tabTitle(activity);
        title.setTextColor(Color.RED);
        // Selecting null unselects the current tab, so onTabUnselected must turn the reddened
        // title white again; selecting it again checks onTabSelected the same way.
        tabs.selectTab(null);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        title.setTextColor(Color.RED);
        tabs.getTabAt(0).select();
        assertEquals(Color.WHITE, title.getCurrentTextColor());

        // A second initView must add no second title, page or listener; TabLayout skips a listener
        // equal to one it already holds, and its private selectedListeners list is read by
        // reflection to count them.
        activity.initView();
        assertEquals(1, activity.titles.size());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        Field listeners = TabLayout.class.getDeclaredField("selectedListeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(tabs)).stream().filter(l -> l instanceof VipTabSelectedListener).count());
    }
}
