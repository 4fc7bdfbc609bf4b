/*
 * Static view helpers that generate view ids, detect whether a TextView's last line was
 * ellipsized, and find a direct child by exact class. Each helper returns a default result on null
 * arguments instead of throwing.
 */
package com.taobao.tao.detail.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
    
    private static AtomicInteger sNextGeneratedId = null;
    
    /**
     * 生成唯一id
     * @return id
     */
    @SuppressLint("NewApi")
    public static int generateViewId() {
        // On API 17 and above the framework generator is used, so the counter below serves only
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        }
        
        if (sNextGeneratedId == null) {
            sNextGeneratedId = new AtomicInteger(0x00000001);
        }

        int result, newValue;
        // The compare-and-set retries whenever another thread moved the counter between get and
        // set, so concurrent callers get distinct values.
        do {
            result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 0x00000001; // Roll over to 1, not 0.
        } while (!sNextGeneratedId.compareAndSet(result, newValue));
        // Returns the value before the increment, so after 0x00FFFFFF is handed out the next
        // caller gets 1.
        return result;
    }

    public static boolean checkIntegrity(TextView textView){
        if(textView!=null){
            Layout layout=textView.getLayout();
            if (layout != null) {
                int lines = layout.getLineCount();
                if(lines > 0){
                    // Only the last line is checked, and a nonzero ellipsis count there means the
                    // text was truncated. A missing layout or zero lines counts as complete.
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static View findViewByType(ViewGroup viewGroup, Class<?> cls){
        if(viewGroup != null && cls != null){
            for(int i=0; i < viewGroup.getChildCount(); i++){
                View view = viewGroup.getChildAt(i);
                // Uses an exact class match, so subclasses of cls are skipped, and only direct
                // children are searched, not deeper descendants.
                if(view.getClass().equals(cls)){
                    return view;
                }
            }
        }
        return null;
    }
    
}
