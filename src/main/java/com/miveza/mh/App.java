/*
 * Sets up SpUtils when the process starts, before any activity can read stored values.
 */
package com.miveza.mh;

import android.app.Application;

import com.androidx.lv.base.utils.SpUtils;

/**
 * The application: gives SpUtils its context.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SpUtils.init(this);
    }
}
