/*
 * Watches activity lifecycle events to catch a login screen opened on top of a browser or
 * open-auth activity, then closes it and moves the login task to the back so the user lands on the
 * caller again. recordActivity keeps a weak reference to the last recorded activity and sets the
 * shared returningToBrowser flag. e and moveLoginTaskToBack act on that flag and clear it. A
 * broadcast receiver, registered in a_ and unregistered in f, passes the session id to Munion on
 * login success and moves the login task back on success or cancel.
 */
package com.taobao.taobaocompat.lifecycle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.compat.ApplicationCompat;
import com.taobao.android.lifecycle.PanguApplication;
import com.taobao.android.nav.Nav;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.muniontaobaosdk.Munion;
import com.taobao.tao.Globals;

import java.lang.ref.WeakReference;

/**
 * 登录相关的ActivityLifecycleCallback
 *
 */
public class LoginApplifeCycleRegister extends ApplicationCompat.AbstractActivityLifecycleCallbacks implements PanguApplication.CrossActivityLifecycleCallback{

    /**
     * Static one-shot flag, set outside this class; b_ reads it and resets it.
     */
    public static boolean redirectToHome = false;
    /**
     * The activity last recorded. recordActivity compares the next activity against it, and
     * moveLoginTaskToBack moves its task to the back.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Set by recordActivity and cleared only in moveLoginTaskToBack, once the referenced activity
     * is a login activity.
     */
    private boolean returningToBrowser = false;
    @Override
    public void a_(Activity activity) {
        //        register login receiver
        if (loginReceiver == null)
            loginReceiver = new LoginBroadcastReceiver();
        // The receiver is created once and reused, so every registration and the unregistration in
        // f use the same instance.
        LoginBroadcastHelper.registerLoginReceiver(Globals.getApplication(),
                loginReceiver);
    }
    @Override
    public void b_(Activity activity) {
        // 需要时跳转到首页一次
        if(redirectToHome) {
            // The flag is cleared before navigating, so later b_ calls do nothing until it is set
            // again.
            redirectToHome = false;
            Nav.a(activity).a(Intent.FLAG_ACTIVITY_CLEAR_TOP).b("http://m.store.example/index.htm");
        }
    }

    @Override
    public void a(Activity activity, Bundle savedInstanceState) {
        recordActivity(activity); 
    }
    @Override
    public void b(Activity activity) {
        // While the flag is set, activityRef is not overwritten, so moveLoginTaskToBack still
        // finds the login activity.
        if(!returningToBrowser)
            recordActivity(activity);
        super.b(activity);
    }
    /**
     * 记录栈顶Activity
     * 出现退回浏览器并关闭辅助账户登录Activity的情况
     */
    private void recordActivity(Activity activity){
        if (activityRef != null) {
            Activity refActivity = activityRef.get();
            // Since && binds tighter than ||, the last clause is (browserRefUrl non-empty and
            // containing the oauth URL) or (different task ids). For example, a previous
            // BrowserActivity in task 5 followed by a UserLoginActivity in task 7 sets the flag
            // even when browserRefUrl is empty.
            if (refActivity != null
                    && (refActivity.getLocalClassName().equals("com.taobao.open.TBAuthActivity")
                    || refActivity.getLocalClassName().equals("com.taobao.browser.BrowserActivity")
                    || refActivity.getLocalClassName().equals("com.taobao.open.OauthActivity")
                    || refActivity.getLocalClassName().equals("com.taobao.applink.TBOpenActivity")
                    || refActivity.getLocalClassName().equals("com.taobao.applink.TBAuthActivity")
                    || refActivity.getLocalClassName().equals("com.taobao.applink.TBTransparentActivity")
                )&& (activity.getLocalClassName().contains("UserLoginActivity")
                    || activity.getLocalClassName().contains("UserAccountActivity"))
                    && (!TextUtils.isEmpty(LoginStatus.browserRefUrl)
                    && LoginStatus.browserRefUrl.contains("http://oauth.m.store.example/")
                    || refActivity.getTaskId()!=activity.getTaskId())) {
                returningToBrowser = true;
            }
        }
        // Updated on every call, whether or not the flag was set, so each check compares
        // consecutive recorded activities.
        activityRef = new WeakReference<Activity>(activity);
    }
    @Override
    public void e(Activity activity) {
        // 关闭辅助账户登录Activity
        if (activity != null
                && (activity.getLocalClassName().contains("UserLoginActivity") || activity
                        .getLocalClassName().contains("UserAccountActivity"))){
            // Without the flag a login activity is left open. When the flag is set, it is
            // finished, and the flag stays true until moveLoginTaskToBack clears it.
            if (returningToBrowser) {
                activity.finish();
                // 关闭登录界面之后把主登录SDKActvity退到后台
                moveLoginTaskToBack();
            }
        }
    }
    @Override
    public void c_(Activity activity) {
    }
    @Override
    public void f(Activity activity) {
        // loginReceiver is still null if a_ never ran, so there is nothing to unregister.
        if (loginReceiver != null)
            LoginBroadcastHelper.unregisterLoginReceiver(
                    Globals.getApplication(), loginReceiver);
    }
    /**
     * 把主登录的UserLoginActivity的Task退到后台<br>
     * 即退回浏览器
     */
    private void moveLoginTaskToBack() {
        // Acts only when the flag is set and the referenced activity is still alive and is a login
        // activity. Otherwise the flag stays set.
        if (returningToBrowser) {
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null && (activity.getLocalClassName().contains("UserLoginActivity") || activity.getLocalClassName().contains("UserAccountActivity"))) {
                    returningToBrowser = false;
                    // With true, moveTaskToBack works even when this activity is not the root of
                    // its task.
                    activity.moveTaskToBack(true);
                }
            }
        }
    } 
    /**
     * Created lazily in a_.
     */
    private BroadcastReceiver loginReceiver;

    private void loginWithSid(String sid) {
        // Failures in the Munion login are printed and swallowed, so the receiver still goes on to
        // moveLoginTaskToBack.
        try {
            Munion.getInstance(Globals.getApplication(), null)
                    .Login(sid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    class LoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LoginAction action = LoginAction.valueOf(intent.getAction());
                if (action != null) {
                    switch (action) {
                    // On success the session id is handed over before the login task is moved
                    // back.
                    case NOTIFY_LOGIN_SUCCESS:
                        String sid = Login.getSid();
                        loginWithSid(sid);
                        moveLoginTaskToBack();
                        break;
                    // On cancel the task is only moved back, with no session handling.
                    case NOTIFY_LOGIN_CANCEL:
                        moveLoginTaskToBack();
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }
}
