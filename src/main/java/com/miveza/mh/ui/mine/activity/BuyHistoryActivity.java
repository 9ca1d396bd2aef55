/*
 * Extends AppCompatActivity rather than BaseActivity, so it has no binding or click throttle and
 * only sets activity_buy_history as its content; the VIP test reads the first view of that content
 * as the title "购买记录".
 */
package com.miveza.mh.ui.mine.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.androidjks.jsj.app.R;

/**
 * 购买记录, opened with the extra "type". The records come from the server, which this code
 * doesn't have, so the screen shows its plain layout.
 */
public class BuyHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_history);
    }
}
