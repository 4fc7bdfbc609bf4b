/*
 * Image loading through one shared AsyncBitmap, plus a check of which activity is at the top of
 * the current task.
 */
package com.taobao.cun.bundle.agriculture.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taobao.cun.util.AsyncBitmap;
import com.taobao.cun.util.TaobaoImageUtil;

import java.util.List;

public class AgricultureUtil {
    /**
     * When true, loadImage shows only the placeholder for images that loadDrawable does not return
     * at once.
     */
    private static boolean asyncDisabled = false;

    private static AsyncBitmap asyncBitmap = new AsyncBitmap();

    public static void loadImage(ImageView iv, String url, int scale, int minWidth, int defaultBg) {
        // The requested size is raised to at least minWidth and used for both dimensions of the
        // resized URL, so scale 80 with minWidth 120 requests 120x120.
        int width = scale;
        if(width <= minWidth){
        	width = minWidth;
        }
        url = TaobaoImageUtil.resizeUrl(url, width, width);
        Drawable drawable = asyncBitmap.loadDrawable(url);
        // A drawable returned directly by loadDrawable is shown at once. Otherwise the placeholder
        // is set when defaultBg is a positive resource id, and an asynchronous load into the view
        // starts unless asyncDisabled is set.
        if (drawable != null) {
            iv.setImageDrawable(drawable);
        } else {
            if(defaultBg > 0){
            	iv.setImageResource(defaultBg);
            }
            if (!asyncDisabled) {
                asyncBitmap.loadImage(url, iv);
            }
        }
    }

    /**
     * 当前activity是否是顶端的activity
     */
	@SuppressWarnings("deprecation")
	public static boolean isTopActivity(Context context,String activityName) {
		if (context == null || TextUtils.isEmpty(activityName)) {
			return false;
		}

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only one task is requested, and its top activity's fully qualified class name is
		// compared with activityName. getRunningTasks is deprecated, and on newer platforms it may
		// list only the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
		boolean isTopActivity = false;
		if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
			if (activityName.equals(runningTaskInfos.get(0).topActivity.getClassName())) {
				isTopActivity = true;
			}
		}

		return isTopActivity;
	}
    
}
