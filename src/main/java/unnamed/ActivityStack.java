/*
 * Keeps one process-wide stack of BaseActivity instances that screens push themselves onto. It
 * finds the topmost activity that is not finishing, finishes a given activity, finishes activities
 * by ActivityType, or finishes the top N, and it also checks whether the app is in the background.
 * The stack is created on the first push, so every reader checks it for null first. Finishing by
 * type leaves entries in the stack, which is why getTopActivity skips entries whose isFinishing()
 * is true.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;

import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

/**
 * 单activtyStack 维护的简单工具类
 */
public class ActivityStack {

    /**
     * Null until the first pushActivity call; the last element of the list is the top of the
     * stack.
     */
    private static Stack<BaseActivity> activityStack;

    /**
     * 获取栈顶Activity指定Activity
     * @return 栈顶存在时为BaseActivity栈顶Activity，否则为null
     */
    public static BaseActivity getTopActivity() {
        BaseActivity result = null;
        if (activityStack!=null && !activityStack.empty()) {
            // Walks from the newest entry down, so with [A, B, C] where C is finishing, B is
            // returned; if every entry is finishing the result stays null.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                BaseActivity activity = activityStack.get(i);
                if (!activity.isFinishing()) {
                    result = activity;
                    break;
                }
            }

        }
        return result;
    }


    /**
     * 将Activity加入到栈中
     */
    public static void pushActivity(BaseActivity activity) {

        if (activityStack == null) {
            activityStack = new Stack<BaseActivity>();
        }
        // add appends at the end of the list, which Stack treats as its top, just as push would.
        activityStack.add(activity);
    }

    /**
     * 移除activity从栈
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                // Removes only the first entry equal to the activity; the activity is still
                // finished even if it was never pushed.
                activityStack.remove(activity);
            }
            // The guard skips calling finish on an activity that is already closing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 移除指定类型Activity
     */
    public static void finishActivitiesOfTypes(List<ActivityType> types) {
        if(activityStack!=null && types!=null && !types.isEmpty()) {
            // Matching activities are only finished here, not removed, so they stay in the stack
            // until something else removes them.
            ListIterator<BaseActivity> iterator = activityStack.listIterator();
            while (iterator.hasNext()) {
                BaseActivity next = iterator.next();
                if(types.contains(next.getActivityType())) {
                    next.finish();
                }
            }
        }
    }

    /**
     * 仅完成顶层Activities
     */
    public static void finishTopActivities(int count) {
        // count is tested first and decremented on every pass, so a count of 0 or less finishes
        // nothing, and a count of 3 on a two-entry stack pops both entries and then stops at
        // empty; entries that were already finishing are still popped and still use up the count.
        while (count-->0 && activityStack != null && !activityStack.isEmpty()) {
            BaseActivity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 判断应用是否处于后台运行
     */
    public static boolean isAppInBackground(Context context) {
        boolean appInBackground = false;

        try {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

            // A locked keyguard counts as background, whatever task is on top.
            if( keyguardManager.inKeyguardRestrictedInputMode() ) {
                LogUtils2.verbose("isAppBackRun", "keyguard locked");
                appInBackground = true;
            } else {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                List<ActivityManager.RunningTaskInfo> runningTasks = null;

                try {
                    // Asks only for the single most recent task; a failure here is handled like an
                    // empty task list, which reports background.
                    runningTasks = activityManager.getRunningTasks(1 );
                } catch (Exception e) {
                    LogUtils2.error("isAppBackRun", "keyguard locked");
                    runningTasks = null;
                }

                if( runningTasks != null && runningTasks.size() > 0 ) {
                    ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0 );
                    // Background when the top activity of the newest task belongs to a different
                    // package.
                    if( !context.getPackageName().equals(runningTaskInfo.topActivity.getPackageName())) {
                        appInBackground = true;
                    }
                } else {
                    // can not get running tasks
                    appInBackground = true;
                }

            }
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
            // Any other failure, such as a missing system service, reports foreground.
            appInBackground = false;
        }

        return appInBackground;
    }
}
