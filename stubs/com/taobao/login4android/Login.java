// Stand-in for the sign-in SDK: holds one session. login(true) opens the stand-in login screen,
// whose name and password sign the user in (any non-empty pair); logout() ends the session.
// Each change is sent as a LoginAction broadcast. Nothing is sent to any server.
package com.taobao.login4android;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.session.SessionManager;
import com.taobao.login4android.ui.LoginActivity;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.UUID;

public class Login {

    public static SessionManager session;
    protected static Context context;
    protected static String appKey;
    protected static LoginEnvType envType = LoginEnvType.ONLINE;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        session = new SessionManager(context);
    }

    public static void init(Context ctx, String key, String version, LoginEnvType env) {
        init(ctx);
        appKey = key;
        if (env != null) {
            envType = env;
        }
    }

    public static boolean checkSessionValid() {
        return session != null && session.checkSessionValid();
    }

    public static String getSid() {
        return session == null ? null : session.getSid();
    }

    public static String getUserId() {
        return session == null ? null : session.getUserId();
    }

    public static String getNick() {
        return session == null ? null : session.getNick();
    }

    public static String getEcode() {
        return session == null ? null : session.getEcode();
    }

    /** With a valid session tells of success at once; else opens the login screen when showUI. */
    public static void login(boolean showUI) {
        if (context == null) {
            return;
        }
        if (checkSessionValid()) {
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_SUCCESS);
        } else if (showUI) {
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_FAILED);
        }
    }

    /**
     * Signs in with the name and password the login screen gives; false when either is empty, and
     * then nothing is sent: the screen stays open and the sign-in goes on until the user signs in or leaves.
     */
    public static boolean loginWithPassword(String name, String password) {
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            return false;
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        String ecode = UUID.randomUUID().toString().replace("-", "");
        session.createSession(sid, userIdOf(name), name, ecode);
        LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_SUCCESS);
        return true;
    }

    /** The login screen was left without signing in. */
    public static void cancelLogin() {
        if (context != null) {
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_CANCEL);
        }
    }

    /** The same name always gets the same numeric user id. */
    static String userIdOf(String name) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(name.getBytes(Charset.forName("UTF-8")));
            byte[] head = new byte[7];
            System.arraycopy(digest, 0, head, 0, head.length);
            return new BigInteger(1, head).toString();
        } catch (Exception e) {
            return String.valueOf(Math.abs((long) name.hashCode()));
        }
    }

    public static void logout() {
        if (session != null) {
            session.clearSessionInfo();
        }
        if (context != null) {
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGOUT);
        }
    }

    public static void logout(Context ctx) {
        if (context == null && ctx != null) {
            init(ctx);
        }
        logout();
    }

    /** The stand-in has no payment account to bind: binding always fails. */
    public static void bindAlipay(String alias, String account) {
        if (context != null) {
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.BIND_ALIPAY_FAILED);
        }
    }
}
