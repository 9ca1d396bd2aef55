// The view binding of activity_vip_member.xml, written by hand in the form that view binding
// generates, since its plugin isn't part of this build.
package com.miveza.mh.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.androidjks.jsj.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the VIP screen's five views, looked up once from a LinearLayout root; its static
 * bind(View) is the form that BaseActivity.bind calls by reflection.
 */
public final class ActivityVipMemberBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView recordView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVipMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull TextView recordView, @NonNull View statusBarView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.recordView = recordView;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in a fixed order and fails on the first one absent; the root is cast to
   * LinearLayout, so another root type throws ClassCastException even when every id is found.
   */
  @NonNull
  public static ActivityVipMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the absent view's
    // id, which the throw below reports.
    missingId: {
      id = R.id.back_view;
      TextView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.record_view;
      TextView recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityVipMemberBinding((LinearLayout) rootView, backView, recordView,
          statusBarView, tabLayout, viewPager);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
