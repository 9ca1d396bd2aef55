/*
 * onCreate sets the layout from getLayoutId, binds its root with the subclass's binding class,
 * then calls initImmersionBar and initView, so both hooks can already use binding. bind finds B by
 * reflection and calls its static bind(View). isOnClick adds a 500 ms click throttle.
 */
package com.androidx.lv.base.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Base of the screens: shows the layout of getLayoutId, binds it with the view binding class B,
 * then runs initImmersionBar and initView.
 */
public abstract class BaseActivity<B> extends AppCompatActivity {

    protected B binding;
    private long lastClickTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The content frame's first child is the root inflated from getLayoutId.
        binding = bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initImmersionBar();
        initView();
    }

    /**
     * Calls the static bind(View) of the binding class that the subclass names as B.
     */
    @SuppressWarnings("unchecked")
    private B bind(View root) {
        // Works only when the concrete activity extends BaseActivity directly with a class as B,
        // as in BaseActivity<ActivityVipMemberBinding>; otherwise the cast fails.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (B) type.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            // A bind that throws, for instance over an absent view, arrives wrapped in
            // InvocationTargetException and is rethrown unchecked here.
            throw new IllegalStateException(e);
        }
    }

    public abstract int getLayoutId();

    public void initImmersionBar() {
    }

    public abstract void initView();

    /**
     * True, so the click is to be ignored, when the last accepted click was under 500 ms ago. The
     * first click is always accepted.
     */
    public boolean isOnClick() {
        long now = SystemClock.elapsedRealtime();
        // A rejected click leaves lastClickTime alone: after a click accepted at 1000 ms, one at
        // 1400 is ignored and one at 1500 is accepted, since 500 is not under 500.
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
