/*
 * Base activity that reports page lifecycle events (create, resume, pause, destroy) to the
 * tracking wrapper, but only when a page name has been set.
 */
package com.cyrarex.kakalib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.cyrarex.kakalib.util.UserTrackHelper;

/**
 * 基本Activity，处理埋点逻辑
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * 埋点使用的页面名称，如果为空，则表示不使用埋点
     */
    private String pageName;


    /**
     * Must be called before super.onCreate, or the create event is skipped because pageName is
     * still empty.
     */
    protected void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each callback runs super first and then reports, so an empty or null name silently
        // disables tracking.
        if (!TextUtils.isEmpty(pageName)) {
            UserTrackHelper.getUserTrackWrapper().onCreatePage(pageName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(pageName)) {
            UserTrackHelper.getUserTrackWrapper().onResumePage(pageName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(pageName)) {
            UserTrackHelper.getUserTrackWrapper().onPausePage(pageName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(pageName)) {
            UserTrackHelper.getUserTrackWrapper().onDestroyPage(pageName);
        }
    }
}
