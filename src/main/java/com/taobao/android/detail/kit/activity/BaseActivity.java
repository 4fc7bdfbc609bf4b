package com.taobao.android.detail.kit.activity;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

/**
 * 详情页各界面的基类：记录界面是否已销毁，供延迟的回调判断界面还在不在；按键先交给子类的 handleKeyDown。
 */
public class BaseActivity extends FragmentActivity {

    private boolean destroyed;

    /** true once onDestroy has run */
    public boolean destroyed() {
        return destroyed;
    }

    /** A subclass returns true for a key it has handled itself. */
    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
