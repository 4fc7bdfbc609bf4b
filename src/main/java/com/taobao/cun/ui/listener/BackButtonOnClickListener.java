/*
 * Finishes the activity given to the constructor when the bound view is clicked.
 */
package com.taobao.cun.ui.listener;

import android.app.Activity;
import android.view.View;

/**
 * activity头部backButton点击的默认处理
 */
public class BackButtonOnClickListener implements View.OnClickListener {

    private Activity activity;

    public BackButtonOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Once the activity is already finishing, repeated taps do nothing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
