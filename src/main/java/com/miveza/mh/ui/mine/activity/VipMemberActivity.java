/*
 * Shows a one-page tabbed screen whose only page is picked by the int extra "num": 1 gives a
 * WalletFragment titled "金币充值", and any other value, including a missing extra, gives a
 * VipMemberFragment titled "会员中心". initView fills the titles and fragments lists, which the inner
 * TabPagerAdapter reads on every call. It then links the TabLayout to the ViewPager and gives each
 * tab a custom white 18sp title view. The back view closes the screen, and the record view opens
 * BuyHistoryActivity with the same type value.
 */
package com.miveza.mh.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.ui.BaseActivity;
import com.androidx.lv.base.ui.LazyFragment;
import com.google.android.material.tabs.TabLayout;
import com.miveza.mh.databinding.ActivityVipMemberBinding;
import com.miveza.mh.ui.mine.fragment.VipMemberFragment;
import com.miveza.mh.ui.mine.fragment.WalletFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.common.util.helper.CommonHelper;
import app.ui.mine.vip.tab.listener.VipTabSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * VIP会员
 */
public class VipMemberActivity extends BaseActivity<ActivityVipMemberBinding> {

    /**
     * Reads titles and fragments live rather than copying them, so both lists must be filled
     * before notifyDataSetChanged is called.
     */
    public FragmentStatePagerAdapter pagerAdapter;
    public static final int defaultIndex = 0;
    public List<String> titles = new ArrayList<>();
    public List<LazyFragment> fragments = new ArrayList<>();
    /**
     * Set from the "num" extra in initView and forwarded as the "type" extra when the purchase
     * history screen opens.
     */
    public int vipType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_member;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        CommonHelper.applyStatusBar(ImmersionBar.with(this), binding.statusBarView, false);
    }

    @Override
    public void initView() {
        binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnClick()) return;
                finish();
            }
        });
        binding.recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnClick()) return;
                Intent intent = new Intent(getApplicationContext(), BuyHistoryActivity.class);
                // The listener is created before vipType is assigned, but it reads the field when
                // clicked, so it sends the value parsed from the intent.
                intent.putExtra("type", vipType);
                startActivity(intent);
            }
        });
        // Clearing first keeps a second initView call from adding a second title or fragment to
        // the shared lists.
        titles.clear();
        fragments.clear();
        Intent intent = getIntent();
        // A missing extra defaults to 0, which falls into the else branch below.
        vipType = intent.getIntExtra("num", 0);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Exactly one fragment is inserted at index 0, so the adapter count is always 1.
        if (vipType==1) {
            titles.add("金币充值");
            Bundle bundle = new Bundle();
            WalletFragment fragment = new WalletFragment();
            fragment.setArguments(bundle);
            fragments.add(defaultIndex, fragment);
        }else {
            titles.add("会员中心");
            Bundle bundle = new Bundle();
            VipMemberFragment fragment = new VipMemberFragment();
            fragment.setArguments(bundle);
            fragments.add(defaultIndex, fragment);
        }
        // setupWithViewPager builds one tab per adapter page, using getPageTitle. The custom views
        // are attached afterwards, so getTabAt(i) exists for every i below titles.size().
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(1);
        // Makes the pager and its linked tabs re-read the lists that were just filled above.
        pagerAdapter.notifyDataSetChanged();
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = Objects.requireNonNull(binding.tabLayout.getTabAt(i));// 获得每一个tab
            // Tabs that already have a custom view are left alone, so running this loop twice does
            // not inflate a second view.
            if (tab.getCustomView() == null) {
                //给每一个tab设置view
                String title = titles.get(i);
                View view = View.inflate(this, R.layout.tab_makemoney_index_text, null);
                TextView textView = view.findViewById(R.id.tv_index_title);
                textView.setText(title);
                textView.setTextSize(18);
                textView.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                tab.setCustomView(view);
            }
        }

        // The listener gets the activity itself, so it can reach public members such as
        // customizeTab.
        binding.tabLayout.addOnTabSelectedListener(new VipTabSelectedListener(this));

    }


    /**
     * Inflates the tab layout only when the tab has no custom view, then applies the same white
     * 18sp style the initView loop uses. It can therefore be called repeatedly on the same tab.
     */
    public void customizeTab(TabLayout.Tab tab) {
        if (tab.getCustomView()==null)
            tab.setCustomView(R.layout.tab_makemoney_index_text);
        TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_index_title);
        tvTitle.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        tvTitle.setTextSize(18);
    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        private TabPagerAdapter(FragmentManager fm) {
            // With this behavior, only the current page's fragment reaches the resumed state; the
            // other attached pages stay at most started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one, so the arguments set in initView
            // travel with it.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @androidx.annotation.Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
