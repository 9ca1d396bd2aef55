/*
 * The three callbacks differ only in when TabLayout calls them; each passes the tab unchanged to
 * customizeTab, so that one method holds the styling for every tab state.
 */
package app.ui.mine.vip.tab.listener;

import com.google.android.material.tabs.TabLayout;
import com.miveza.mh.ui.mine.activity.VipMemberActivity;

/**
 * Hands every tab it hears of to the activity's customizeTab. Two listeners of one activity are
 * equal, so the tab layout keeps only one of them.
 */
public class VipTabSelectedListener implements TabLayout.OnTabSelectedListener {

    /**
     * Holds the activity strongly for as long as the tab layout keeps this listener.
     */
    private final VipMemberActivity activity;

    public VipTabSelectedListener(VipMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.customizeTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.customizeTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        activity.customizeTab(tab);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the activities by identity; hashCode uses the same activity, so equal listeners
        // also hash alike.
        return o instanceof VipTabSelectedListener && ((VipTabSelectedListener) o).activity == activity;
    }

    @Override
    public int hashCode() {
        return activity.hashCode();
    }
}
