/*
 * Passes fragment_wallet to LazyFragment, whose Fragment constructor inflates it; the VIP screen's
 * test expects this page when "num" is 1.
 */
package com.miveza.mh.ui.mine.fragment;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.ui.LazyFragment;

/**
 * 金币充值. The recharge plans come from the server, which this code doesn't have, so the page
 * shows its plain layout.
 */
public class WalletFragment extends LazyFragment {

    public WalletFragment() {
        super(R.layout.fragment_wallet);
    }
}
