/*
 * Stand-in for the maker's base activity (outside code, not available): an AppCompatActivity
 * whose menu key goes first to onPanelKeyDown, and which can name its page for statistics.
 */
package com.taobao.tao;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

public class BaseActivity extends AppCompatActivity {

    /**
     * The menu key; true when the page handled it.
     */
    protected boolean onPanelKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && onPanelKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page keeps out of the app's shared menu; this stand-in has no shared menu to add.
     */
    protected void supportDisablePublicMenu() {
    }

    /**
     * The page's values for statistics; none by default.
     */
    public Bundle pageUserInfo() {
        return null;
    }

    /**
     * This page itself, for callers that hand on an Activity.
     */
    public Activity getActivity() {
        return this;
    }
}
