/*
 * Passes fragment_vip_member to LazyFragment, whose Fragment constructor inflates it; the VIP
 * screen's test expects this page when the intent has no "num" extra.
 */
package com.miveza.mh.ui.mine.fragment;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.ui.LazyFragment;

/**
 * 会员中心. The member plans come from the server, which this code doesn't have, so the page shows
 * its plain layout.
 */
public class VipMemberFragment extends LazyFragment {

    public VipMemberFragment() {
        super(R.layout.fragment_vip_member);
    }
}
