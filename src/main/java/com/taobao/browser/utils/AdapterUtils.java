package com.taobao.browser.utils;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

/**
 * Hides the browser screen's bars on the activity kinds it runs in.
 */
public class AdapterUtils {

    /** Before the screen's content is set: the window gets no title. */
    public static void hideTitleBar(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public static void hideActionBar(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } else if (activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
    }
}
