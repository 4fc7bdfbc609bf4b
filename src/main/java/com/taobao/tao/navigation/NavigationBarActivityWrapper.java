/*
 * Wraps an activity's content in a layout that also holds a navigation bar view, and keeps that
 * bar's per-tab message counts current through broadcasts. The constructor registers a receiver
 * for NAVIGATION_ACTION_STRING. The first wrapper created in the process also sends the INIT
 * broadcast. One setContentView overload must run before the view getters return non-null: it
 * installs the bar layout, selects the tab that matches the activity's class through Navigation,
 * and places the caller's content in the inner container. updateNavigationBarLableCount sends the
 * broadcast that each registered wrapper's receiver turns into a setMessageCount call on its own
 * bar.
 */
package com.taobao.tao.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.taobao.util.StringUtils;
import android.taobao.util.TaoLog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.pnf.dex2jar3;
import com.taobao.tao.BaseActivity;
import com.taobao.tao.Globals;
import com.taobao.taobaocompat.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class NavigationBarActivityWrapper {
    private static final String TAG="HomePage";
    /**
     * Used both to send count updates and to filter them; the extras read are "navigationIndex"
     * and "messageCount".
     */
    public static final String NAVIGATION_ACTION_STRING = "com.taobao.taobao.intent.action.NAVIGATION";
    protected ViewGroup mContentLayout;
    protected View mNavigationBar;
    private NavigationBroadcastReceiver mNavigationBroadcastReceiver;
    public static RemoteViews mRemoteFakeVeiws;
    /**
     * Stays null until inflateNavigationBarLayout finds the bar or simulateCreateNavigationBar
     * creates one; while it is null the receiver drops updates.
     */
    private NavigationBarView mNavigationBarView;
    public NavigationBarActivityWrapper(final BaseActivity context) {
        IntentFilter filter = new IntentFilter(NAVIGATION_ACTION_STRING);//过滤action
        if (mNavigationBroadcastReceiver == null) {
            mNavigationBroadcastReceiver = new NavigationBroadcastReceiver();
        }
        // The receiver stays registered with this activity until unregisterNavigationReceiver is
        // called with it.
        context.registerReceiver(mNavigationBroadcastReceiver, filter);
        // mBroadCastSend is static, so only the first wrapper constructed in the process sends the
        // INIT broadcast.
        if(!mBroadCastSend){
            sendNavigationInitBroadcast();
            mBroadCastSend = true;
        }

    }

    public static final String NAVIGATION_INITED = "com.taobao.taobao.intent.action.INIT";
    private static boolean mBroadCastSend = false;
    private void sendNavigationInitBroadcast() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Intent intent = new Intent();
        intent.setAction(NAVIGATION_INITED);
        Globals.getApplication().sendBroadcast(intent);
    }

    /**************广播接收**********************/
    public class NavigationBroadcastReceiver extends BroadcastReceiver {

        /**
         * A missing index extra defaults to 0, which targets the first tab. The bounds check uses
         * Navigation's tab count, so with five tabs an index of 5 is dropped. A missing count
         * extra becomes 0.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            int navigationIndex = intent.getIntExtra("navigationIndex", 0);
            if (mNavigationBarView == null || navigationIndex < 0 || navigationIndex >= Navigation.getNavigatonTabs().size()) {
                return;
            }
            mNavigationBarView.setMessageCount(navigationIndex, intent.getIntExtra("messageCount", 0));
        }
    }

    /**
     * The field is not cleared afterwards, so a second call would ask Android to unregister a
     * receiver that is no longer registered, which throws IllegalArgumentException.
     */
    public void unregisterNavigationReceiver(final Activity context) {
        if (mNavigationBroadcastReceiver != null) {
            context.unregisterReceiver(mNavigationBroadcastReceiver);
        }
    }

    public void onCreate(final Bundle savedInstanceState) {
    }

    /**
     * This hook and onPanelChangeFinish do nothing here; startActivityForResult and finish call
     * onPanelChangePre, and onResume calls onPanelChangeFinish.
     */
    public void onPanelChangePre() {
    }

    public void onPanelChangeFinish() {

    }

    /**
     * Null or empty names return false; otherwise the result is true only when the name resolves
     * to a tab index of 0 or more.
     */
    public static boolean isNaviActivity(String activityName) {
        if (StringUtils.isEmpty(activityName)) {
            return false;
        }
        int id = getNavigationIndex(activityName);
        if (id < 0) {
            return false;
        }
        return true;
    }

    private static int getNavigationIndex(String activityName) {
        // ComponentName keeps the class name as given, so only a fully qualified name that equals
        // a tab's class name finds a tab.
        return Navigation.getNavigationIndex(new ComponentName(Globals.getApplication(), activityName).getClassName());
    }

    @SuppressLint("DefaultLocale")
    private static boolean isYunOS() {
        String yunos = null;
        String vmname = null;
        try {
            // SystemProperties is reached by reflection; if any reflective step fails, the values
            // not yet read stay null.
            Method method_get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            yunos = (String)method_get.invoke((Object)null, "ro.yunos.version");
            vmname = (String)method_get.invoke((Object)null, "java.vm.name");
        } catch (NoSuchMethodException e) {
            ;
        } catch (ClassNotFoundException e) {
            ;
        } catch (IllegalAccessException e) {
            ;
        } catch (InvocationTargetException e) {
            ;
        }

        // && binds tighter than ||, so this is true when the VM name contains "lemur" in any case,
        // or when the version property is non-blank.
        return vmname != null && vmname.toLowerCase().contains("lemur") || yunos != null && yunos.trim().length() > 0;
    }

    /**
     * Each call installs the bar layout again before adding the view, so earlier content is
     * replaced rather than kept.
     */
    public View setContentView(final View view,Activity context) {
        inflateNavigationBarLayout(context);
        mContentLayout.addView(view);
        return mNavigationBar;
    }

    public View setContentView(final View view, final ViewGroup.LayoutParams params,Activity context) {
        inflateNavigationBarLayout(context);
        mContentLayout.addView(view, params);
        return mNavigationBar;
    }

    public View setContentView(final int layoutResID,Activity context) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Only the first call installs the bar layout; later calls clear the existing container
        // and reuse the same bar.
        if (mContentLayout == null) {
            inflateNavigationBarLayout(context);
        } else {
            mContentLayout.removeAllViews();
        }

        long t2 = 0;
        if (TaoLog.getLogStatus()) {
            t2 = System.nanoTime();
        }

        // Passing true as attachToRoot adds the inflated views straight into mContentLayout.
        context. getLayoutInflater().inflate(layoutResID, mContentLayout, true);

        if (TaoLog.getLogStatus()) {
            long t3 = System.nanoTime();
            // Integer division truncates, so 2,500,000 ns is logged as 2 ms.
            Log.d(TAG, context.getClass().getSimpleName() + ", inflateContentView time(ms) = "
                    + (t3 - t2) / 1000000);
        }
        return mNavigationBar;
    }

    /**
     * Returns the single child when there is exactly one, the container when there are several,
     * and null before setContentView or when the container is empty.
     */
    public View getTopView() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (mContentLayout != null) {
            final int viewCount = mContentLayout.getChildCount();

            if (viewCount == 1) {
                return mContentLayout.getChildAt(0);
            } else if (viewCount > 1) {
                return mContentLayout;
            }
        }
        return null;
    }

    public void hideNavigationBar(final boolean force) {
    }

    /**
     * Inflate the layout of the navigation bar.
     */
    private void inflateNavigationBarLayout(final Activity context) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        final long t0 = TaoLog.getLogStatus() ? System.nanoTime() : 0;
        ((BaseActivity) context).callSuperSetContentView(R.layout.activity_navigation_bar);
        mNavigationBar = context.findViewById(android.R.id.content);
        mNavigationBarView = (NavigationBarView) mNavigationBar.findViewById(R.id.navigation_bar_view);
        if (null != mNavigationBarView) {
            // An activity that is not a tab passes -1 to the bar.
            int navigationIndex = getNavigationIndex(context.getClass().getName());
            mNavigationBarView.setNavigationIndex(navigationIndex);
        }

        mContentLayout = (ViewGroup) mNavigationBar.findViewById(R.id.navigation_bar_content);

        if (TaoLog.getLogStatus()) {
            final long t1 = System.nanoTime();
            Log.d(TAG, "setContentView, inflateNavigationBarLayout time(ms) = "
                    + (t1 - t0) / 1000000);
        }
    }

    public NavigationBarView getNavigationBarView() {
        return mNavigationBarView;
    }

    /**
     * Returns the root content view, Notice the view will contain the navigation bar if existed.
     */
    public View getRootContentView() {
        return mNavigationBar;
    }

    public static Point getScreenSize() {
        Resources resources = Globals.getApplication().getResources();
        // Sizes are in pixels from the application's display metrics; density is the pixels-per-dp
        // factor, so 2.0 means 1 dp equals 2 px.
        DisplayMetrics dm = resources.getDisplayMetrics();

        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static float getScreenDensity() {
        Resources resources = Globals.getApplication().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        return dm.density;
    }

    public int safeIndexOfChild(final ViewGroup group, final View child) {
        if (group != null && child != null) {
            return group.indexOfChild(child);
        }
        return -1;
    }

    /**
     * Does not start anything; it only runs the panel-change hook when the intent's data string is
     * found inside some tab URL.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (null == intent)
            return;
        String dataString = intent.getDataString();
        if (dataString != null && Navigation.contains(dataString))
            onPanelChangePre();
    }


    public void onResume() {

        onPanelChangeFinish();

    }

    public void finish() {
        onPanelChangePre();
    }

    private boolean isInTaobaoTask() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        boolean flag = false;
        ActivityManager activityManager = (ActivityManager) Globals.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // getRunningTasks lists the most recent task first, and only that task's base activity
            // is checked. Any exception, including an empty list or an unknown component, leaves
            // the result false.
            List<ActivityManager.RunningTaskInfo> runningTask = activityManager.getRunningTasks(1);
            if (runningTask != null) {
                ActivityManager.RunningTaskInfo task = runningTask.get(0);
                ComponentName component = task.baseActivity;
                PackageManager packageManager = Globals.getApplication().getPackageManager();
                ActivityInfo activityInfo = packageManager.getActivityInfo(component, PackageManager.MATCH_DEFAULT_ONLY);

                if (activityInfo.packageName != null && activityInfo.packageName.contains("com.taobao.")) {
                    flag = true;
                }
            }
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Update the message count and notify navigation bar to refresh
     *
     * @param navigationIndex
     * @param messageCount
     */
    public static void updateNavigationBarLableCount(NavigationBarView.NavigationBarIconIndex navigationIndex, int messageCount) {
        // The broadcast goes app-wide, so every wrapper with a registered receiver and a bar
        // applies the count; navigationIndex must not be null.
        Intent intent = new Intent();
        intent.setAction(NavigationBarActivityWrapper.NAVIGATION_ACTION_STRING);
        intent.putExtra("navigationIndex", navigationIndex.value());
        intent.putExtra("messageCount", messageCount);
        Globals.getApplication().sendBroadcast(intent);
    }

    public void simulateNaviagtionBarOnClick(int id, int value) {
        // Needs a bar from setContentView or simulateCreateNavigationBar first, otherwise this
        // throws NullPointerException.
        mNavigationBarView.simulateOnClick(id, value);
    }

    public void simulateCreateNavigationBar(Context context) {
        // The new bar is not attached to any layout, but the receiver's count updates are then
        // applied to it.
        mNavigationBarView = new NavigationBarView(context);
    }

    public void updateNavigationBarForCustom(boolean display) {

    }
}
