package com.alibaba.mobileim.channel.service;

import android.content.Context;
import android.os.RemoteException;
import android.util.SparseArray;

import com.alibaba.mobileim.channel.LoginParam;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.server.ChatServerStub;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the chat channel SDK's transport (a native socket client in the SDK): it signs an
 * account in and out of the chat server stand-in (ChatServerStub, in this process), hands each
 * request's command id and bytes to it and answers the caller's IIChannelCallback with the
 * answer's bytes, and passes each push of the server to InetPush, which unpacks it for the
 * account's IIChannelListener. One channel (WxBinder) per app id.
 */
public class InetIO {

    public static boolean sDebug;
    public static int sAppId;
    private static Context sContext;
    private static String sImVersion;

    private static final InetIO INSTANCE = new InetIO();

    /** The transport's server is up with it: the chat server stand-in, and with it the chat cloud's. */
    private InetIO() {
        ChatServerStub.getInstance();
    }

    /** The signed-in account of one app id and the listener its pushes go to. */
    public class WxBinder implements ChatServerStub.Client {
        final int appId;
        final IEgoAccount account;
        final IIChannelListener listener;
        final String userId;

        WxBinder(int appId, IEgoAccount account, IIChannelListener listener, String userId) {
            this.appId = appId;
            this.account = account;
            this.listener = listener;
            this.userId = userId;
        }

        public IIChannelListener getChannelListener() {
            return listener;
        }

        @Override
        public void push(int cmdId, byte[] data) {
            InetPush push = new InetPush();
            if (account instanceof WXContextDefault) {
                push.setWXConetxt((WXContextDefault) account);
            }
            push.setImagePacker(imagePacker);
            push.setCurrentConversationId(conversationId);
            push.doAction(listener, appId, 0, cmdId, data, System.currentTimeMillis(), true);
        }
    }

    private final SparseArray<WxBinder> channels = new SparseArray<WxBinder>();
    private final SparseArray<IWXSysListener> accountListeners = new SparseArray<IWXSysListener>();
    private IImageMsgPacker imagePacker;
    private String conversationId;

    public static InetIO getInstance() {
        return INSTANCE;
    }

    public static void nsetDebugFlag(boolean debug) {
        sDebug = debug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /** The app id of the service's caller, when the channel has none yet. */
    public static void setAppId(int appId) {
        sAppId = appId;
    }

    /** The chat client version the caller signs in with; kept, the server stand-in does not ask. */
    public static void setImVersion(String imVersion) {
        sImVersion = imVersion;
    }

    /** The service's context; nothing here needs it beyond keeping it. */
    public static void setContext(Context context) {
        sContext = context;
    }

    public synchronized WxBinder getBindChannel(int appId) {
        return channels.get(appId);
    }

    /**
     * Signs the account in with the login parameters' account (or the account's own name) and
     * password; the account's login state becomes success (with the server's session token as
     * its login token), or idle with loginFail on the listener; success is told with loginSuccess.
     */
    public void login(IEgoAccount ctx, LoginParam param) {
        // the channel signs in with its app id as the client type; an app id set apart wins
        int appId = param.getAppId() != 0 ? param.getAppId() : param.getClientType();
        IIChannelListener listener = param.getListener();
        try {
            String userId = param.getAccount();
            if (userId == null || userId.length() == 0) {
                userId = ctx.getAccount(appId);
            }
            ctx.setLoginState(WXType.WXLoginState.logining.getValue());
            WxBinder channel = new WxBinder(appId, ctx, listener, userId);
            int code = ChatServerStub.getInstance().login(userId, param.getPassword(), channel);
            if (code == 0) {
                synchronized (this) {
                    channels.put(appId, channel);
                    if (sAppId == 0) {
                        sAppId = appId;
                    }
                }
                ctx.setId(userId, appId);
                if (ctx instanceof WXContextDefault) {
                    ((WXContextDefault) ctx).setLoginToken(ChatServerStub.getInstance().getSessionToken(userId));
                }
                ctx.setServerTime(System.currentTimeMillis());
                ctx.setLoginState(WXType.WXLoginState.success.getValue());
                if (listener != null) {
                    listener.loginSuccess(userId, param.getNickname());
                }
            } else {
                ctx.setLoginState(WXType.WXLoginState.idle.getValue());
                if (listener != null) {
                    listener.loginFail(userId, code, null, null, null);
                }
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public void logout(IEgoAccount account, int logoutFlag, boolean quiet) {
        WxBinder channel;
        synchronized (this) {
            channel = null;
            for (int i = 0; i < channels.size(); i++) {
                if (channels.valueAt(i).account == account) {
                    channel = channels.valueAt(i);
                    channels.removeAt(i);
                    break;
                }
            }
        }
        if (channel != null) {
            ChatServerStub.getInstance().logout(channel.userId);
            try {
                account.setLoginState(WXType.WXLoginState.idle.getValue());
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void logoutCurrentAccount(int logoutType) {
        WxBinder channel = getBindChannel(sAppId);
        if (channel != null) {
            logout(channel.account, logoutType, false);
        }
    }

    /** Signs every account out; 0 when nothing is left bound. */
    public int quit(int code) {
        List<WxBinder> all = new ArrayList<WxBinder>();
        synchronized (this) {
            for (int i = 0; i < channels.size(); i++) {
                all.add(channels.valueAt(i));
            }
        }
        for (WxBinder channel : all) {
            logout(channel.account, code, true);
        }
        return 0;
    }

    public void reset() {
        quit(0);
    }

    public void destroyInetIO() {
        quit(0);
    }

    public synchronized IEgoAccount getLoginAccount() {
        WxBinder channel = channels.get(sAppId);
        return channel == null ? null : channel.account;
    }

    public synchronized List<String> getBoundAppIds() {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < channels.size(); i++) {
            ids.add(String.valueOf(channels.keyAt(i)));
        }
        return ids;
    }

    public synchronized void addAccountChangeListener(IWXSysListener listener, int appId) {
        accountListeners.put(appId, listener);
    }

    public synchronized void removeAccountChangeListener(int appId) {
        accountListeners.remove(appId);
    }

    public synchronized void setImageMsgPacker(IImageMsgPacker packer) {
        this.imagePacker = packer;
    }

    public synchronized void setCurrentConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Sends one request of the app's signed-in account: the answer comes back through
     * ResponseSuccess(cmdId, bytes), or ResponseFail(cmdId, code, null) when no account is signed
     * in for the app id (code 2) or the server does not serve the command (code 1).
     */
    public void asyncCall(int cmdId, byte[] data, int timeout, int appId, int bizId, int flag, IIChannelCallback callback) {
        WxBinder channel = getBindChannel(appId);
        if (channel == null) {
            channel = getBindChannel(sAppId);
        }
        try {
            if (channel == null) {
                if (callback != null) {
                    callback.ResponseFail(cmdId, 2, null);
                }
                return;
            }
            byte[] answer = ChatServerStub.getInstance().handle(channel.userId, cmdId, data);
            if (callback == null) {
                return;
            }
            if (answer == null) {
                callback.ResponseFail(cmdId, 1, null);
            } else {
                callback.ResponseSuccess(cmdId, answer);
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
