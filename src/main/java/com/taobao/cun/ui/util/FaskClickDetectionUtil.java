/*
 * Detects repeated clicks per view id through one lazily created singleton held by InnerHolder.
 * Each check stores the current wall-clock time for the id in a SparseArray and compares it with
 * the previous entry. A check returns true for a click to accept and false for one within 500 ms
 * of the last.
 */
package com.taobao.cun.ui.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 对快速点击进行检测的工具类
 */
public final class FaskClickDetectionUtil {

    /**
     * Keyed by view id. It grows with each new id until clearRecords empties it.
     */
    private final SparseArray<Long> lastClickTimes;

    static class InnerHolder {
        private static final FaskClickDetectionUtil INSTANCE = new FaskClickDetectionUtil();
    }

    private FaskClickDetectionUtil() {
        lastClickTimes = new SparseArray<Long>();
    }

    public static FaskClickDetectionUtil getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * 检测点击是否有效
     *
     * @param v 被点击的控件
     * @return true 表示不是快速点击
     */
    public boolean isFastClick(View v) {
        final int viewId = v.getId();
        // A view without an id cannot be tracked, so its clicks are always accepted.
        if (viewId == View.NO_ID) {
            return true;
        }
        return isFastClick(viewId);
    }

    /**
     * 检测点击是否有效
     *
     * @param viewId 被点击控件的id
     * @return true 表示不是快速点击
     */
    public boolean isFastClick(final int viewId) {
        Long lastClickTime = lastClickTimes.get(viewId);
        long now = System.currentTimeMillis();
        if (lastClickTime == null) {
            //这个view的首次点击
            lastClickTimes.put(viewId, now);
            return true;
        }
        //记录这次点击
        lastClickTimes.put(viewId, now);
        // The new time is stored before the comparison, so every attempt, accepted or not,
        // restarts the window. Clicks at 0, 400 and 800 ms give true, false, false; a gap of
        // exactly 500 gives false.
        if (now - lastClickTime > 500) {//两次点击间隔大于500毫秒,我们认为不是快速点击
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清理快速点击检测数据
     */
    public void clearRecords() {
        lastClickTimes.clear();
    }
}
