/*
 * Base fragment that measures how long it lived, from onCreate to onDestroy, and reports that time
 * with its page name.
 */
package com.cyrarex.kakalib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyrarex.kakalib.util.UserTrackHelper;

/**
 * 埋点逻辑抽取基类
 */
public class KakaLibBaseFragmentPage extends Fragment {

    /**
     * 埋点使用的页面名称
     */
    private String pageName;

    private long time;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start of the measured interval; set again if the fragment is created anew.
        time = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(pageName)) {
            // Elapsed milliseconds cast to int, e.g. creation at 10,000 and destruction at 11,500
            // reports 1500. No event is sent when no page name is set.
            int validTime = (int) (System.currentTimeMillis() - time);
            UserTrackHelper.getUserTrackWrapper().commitEvent2001(pageName, validTime);
        }
    }
}
