/*
 * Keeps a static stack of activities, which the lifecycle callbacks push on create and remove on
 * destroy. It offers top and previous lookups and bulk finishing over that stack, plus a check for
 * whether the app has left the foreground.
 */
package com.taobao.cun;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;

import com.taobao.cun.util.Logger;

import java.util.List;
import java.util.Stack;

/**
 * Activity管理类：用于管理Activity并处理相关逻辑
 */
public class CunAppActivitiesManager {

    private static Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * 获取栈顶Activity（堆栈中最后一个压入的）
     * @return Activity
     */
    public static Activity getTopActivity() {
        // Scans from the top down and returns the first activity that is not finishing, so
        // finishing entries still on the stack are skipped. An empty stack, or one holding only
        // finishing activities, gives null.
        Activity activity = null;
        if (activityStack != null && !activityStack.empty()) {
            for (int i = activityStack.size() - 1;i >= 0;i -- ) {
                activity = activityStack.get(i);
                if (activity.isFinishing() == false) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 把一个activity压入栈中
     */
    public static void pushActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activityStack.push(activity);
        }
    }

    /**
     * 从堆栈移除一个ACTIVITY
     */
    public static void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取前一个Activity
     * @return Activity
     */
    public static Activity getPreviousActivity() {
        // Returns the second entry from the top by position, without skipping finishing
        // activities; with fewer than two entries it gives null.
        return activityStack.size() > 1 ? activityStack.get(activityStack.size() - 2) : null;
    }

    /**
     * 结束栈顶Activity
     * @param size要finish的activity的个数
     */
    public static void finishTopActivities(int size) {
        // Each activity is popped before it is finished, so its later destroy callback finds
        // nothing to remove. A size of zero or less finishes nothing, and an empty stack stops the
        // loop early; for example, size 3 with two entries finishes both.
        while (size -- > 0) {
            if (activityStack.isEmpty()) {
                break;
            }
            Activity topActivity = activityStack.pop();
            if (!topActivity.isFinishing()) {
                topActivity.finish();
            }
        }
    }

    /**
     * 结束整个栈中的Activity
     */
    public static void finishAllActivities() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    /**
     * A locked keyguard counts as background, and so do a failed or empty task query and a top
     * task from another package. If an exception escapes these checks, the initial false is
     * returned, so errors count as foreground.
     */
    public static boolean isAppInBackground(Context context) {
        boolean isAppBack = false;
        try {
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (mKeyguardManager.inKeyguardRestrictedInputMode()) {
                Logger.logInfo("isAppBackRun", "keyguard locked");
                isAppBack = true;
            } else {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> list = null;
                try {
                	list = activityManager.getRunningTasks(1);
                } catch (Exception ble) {
                	Logger.logError("isAppBackRun", "keyguard locked");
                }
                if (list == null || list.size() <= 0) {
                    isAppBack = true;
                } else if (context.getPackageName().equals(list.get(0).topActivity.getPackageName())) {
                    isAppBack = false;
                } else {
                    isAppBack = true;
                }
            }
        } catch (Exception e) {
        	Logger.logException(e);
        }
        return isAppBack;
    }
}
