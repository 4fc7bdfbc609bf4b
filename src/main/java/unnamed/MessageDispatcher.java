/*
 * Takes the chat transport's callbacks through the Stub and hands each one to every listener in
 * the matching list. For the boolean pushes, the results are ORed, so a push counts as taken if
 * any listener took it. Login state carries over between calls: loginSuccess stores the user id
 * and nick, clears sessionListDone and posts a FlushRunnable to the main looper. flushSessions
 * then uses loggedInOnce to decide whether listeners hear a first login or a new one.
 * onFinishPushOfflineMsg marks the session list done. Voip, room and several read-time callbacks
 * are accepted and dropped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.alibaba.mobileim.channel.MessageDispatcher$1;
import com.alibaba.mobileim.channel.event.ITribeMessageCallback;
import com.alibaba.mobileim.channel.itf.mimsc.FriendRecommendItem;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyPlugin;
import com.alibaba.mobileim.channel.itf.mimsc.UserChggroup;
import com.alibaba.mobileim.channel.itf.mimsc.UserGroup;
import com.alibaba.mobileim.channel.itf.mpcsc.RoomUserInfo;
import com.alibaba.mobileim.channel.itf.voip.VoipMessage;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.message.ReadTimeItem;
import com.alibaba.mobileim.channel.service.IIChannelListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The channel listener of one signed-in account (the login listener the socket API takes): every
 * push of the transport is handed to the app's callbacks registered with the add...Listener
 * methods: login events, one-to-one messages, public-account messages, plugin notices and tribe
 * events. Login success
 * reaches the login callbacks on the main thread.
 */
public class MessageDispatcher extends IIChannelListener.Stub {

    private static final String TAG = "MessageDispatcher";

    /**
     * Bound to the main looper, so a runnable posted from a transport callback thread runs on the
     * UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write lists let a callback iterate over a snapshot while the app adds listeners from
     * another thread. This class only ever adds to them.
     */
    private final List<ImEventListener> loginListeners = new CopyOnWriteArrayList<ImEventListener>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<MessageListener>();
    private final List<MessageQueryListener> queryListeners = new CopyOnWriteArrayList<MessageQueryListener>();
    private final List<NotifyPluginListener> pluginListeners = new CopyOnWriteArrayList<NotifyPluginListener>();
    private final List<FriendRecommendListener> friendListeners = new CopyOnWriteArrayList<FriendRecommendListener>();
    private final List<ITribeMessageCallback> tribeListeners = new CopyOnWriteArrayList<ITribeMessageCallback>();

    /**
     * Written by loginSuccess before the flush is posted. They are read when the flush runs, so
     * they are null until the first login succeeds.
     */
    private String loginUserId;
    private String loginNick;
    /**
     * loggedInOnce stays false until the first flush and picks the kind of login callback.
     * sessionListDone is cleared by each loginSuccess and set when the offline push ends.
     */
    private boolean loggedInOnce;
    private boolean sessionListDone;

    /**
     * account is the app's account context that signs in with this listener; the transport's
     * calls name their own ids, so it is not kept.
     */
    public MessageDispatcher(Object account, Context context) {
        // With a null context no connectivity receiver is registered for this dispatcher.
        if (context != null) {
            context.registerReceiver(new MessageDispatcher$1(this),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void addLoginListener(ImEventListener listener) {
        loginListeners.add(listener);
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void addQueryListener(MessageQueryListener listener) {
        queryListeners.add(listener);
    }

    public void addPluginListener(NotifyPluginListener listener) {
        pluginListeners.add(listener);
    }

    public void addFriendRecommendListener(FriendRecommendListener listener) {
        friendListeners.add(listener);
    }

    public void addTribeListener(ITribeMessageCallback listener) {
        tribeListeners.add(listener);
    }

    /**
     * These accessors hand out the live lists, not copies, so code in the package works on the
     * same listeners this dispatcher calls.
     */
    static List<MessageListener> getMessageListeners(MessageDispatcher dispatcher) {
        return dispatcher.messageListeners;
    }

    static List<MessageQueryListener> getQueryListeners(MessageDispatcher dispatcher) {
        return dispatcher.queryListeners;
    }

    /** The session list after a login has been answered (or failed). */
    static void notifySessionListDone(MessageDispatcher dispatcher) {
        // onFinishPushOfflineMsg also sets this, and the next loginSuccess clears it again.
        dispatcher.sessionListDone = true;
    }

    /**
     * False from each loginSuccess until the transport reports that the offline messages have been
     * pushed.
     */
    public boolean isSessionListDone() {
        return sessionListDone;
    }

    /**
     * Tells the login callbacks of the signed-in account: the first login as login success with
     * the user id and nick, each later one as a new login.
     */
    static void flushSessions(MessageDispatcher dispatcher) {
        boolean again;
        // Reading and setting the flag under one lock means only one flush ever sees false. For
        // example, the first flush gets again=false and calls onStringPair, and every later flush
        // gets again=true and calls onDone.
        synchronized (dispatcher) {
            again = dispatcher.loggedInOnce;
            dispatcher.loggedInOnce = true;
        }
        // Listeners are called outside the lock, so a callback that calls back into the dispatcher
        // cannot block on it.
        for (ImEventListener listener : dispatcher.loginListeners) {
            if (again) {
                listener.onDone();
            } else {
                // The id and nick are read when the flush runs, not when loginSuccess stored them.
                listener.onStringPair(dispatcher.loginUserId, dispatcher.loginNick);
            }
        }
    }

    /** A lost network connection is told to the login callbacks as the connection's end. */
    public static void onBroadcastReceived(MessageDispatcher dispatcher, Context context, Intent intent) {
        // Only a broadcast saying there is no connectivity at all counts. A broadcast without the
        // extra, or with it false, reaches no listener.
        if (intent != null && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            for (ImEventListener listener : dispatcher.loginListeners) {
                listener.onBegin();
            }
        }
    }

    @Override
    public void loginSuccess(String userId, String nickName) throws RemoteException {
        // Stored before the flush is posted, so the main-thread flush reads this login's id and
        // nick.
        this.loginUserId = userId;
        this.loginNick = nickName;
        // Cleared here so that isSessionListDone reports this login's own offline push, not a
        // previous one.
        this.sessionListDone = false;
        mainHandler.post(new FlushRunnable(this));
    }

    void notifyLoginFailure(int code) throws RemoteException {
        // Reports the failure under the last stored user id, which is null before any success,
        // with no info, version or auth link. So only onInt reaches the listeners.
        loginFail(loginUserId, code, null, null, null);
    }

    @Override
    public void loginFail(String account, int code, String info, String newVersion, String authUrl) throws RemoteException {
        CrashReporter.logInfo(TAG, "loginFail code=" + code);
        for (ImEventListener listener : loginListeners) {
            // When the failure names a new version, each listener gets it with the auth link
            // before it gets the code.
            if (newVersion != null) {
                listener.onBeginWith(newVersion, authUrl);
            }
            listener.onInt(code);
        }
    }

    @Override
    public void logonKickedOff(byte type, String ip, String remark) throws RemoteException {
        for (ImEventListener listener : loginListeners) {
            listener.onByteStrings(type, ip, remark);
        }
    }

    @Override
    public void onOtherPlatformLoginStateChange(byte appId, byte devType, int status) throws RemoteException {
        for (ImEventListener listener : loginListeners) {
            listener.onIntTriple(appId, devType, status);
        }
    }

    /**
     * The copy widens the element type to Entity. Because callers build it once per listener, no
     * listener sees another listener's changes to its list.
     */
    private static List<Entity> entities(List<MessageItem> messages) {
        return new ArrayList<Entity>(messages);
    }

    /**
     * The result is a new map with the same conversation keys, each with its own copied message
     * list.
     */
    private static Map<String, List<Entity>> entityMap(Map<String, List<MessageItem>> conversations) {
        Map<String, List<Entity>> map = new HashMap<String, List<Entity>>();
        for (Map.Entry<String, List<MessageItem>> entry : conversations.entrySet()) {
            map.put(entry.getKey(), entities(entry.getValue()));
        }
        return map;
    }

    @Override
    public boolean onPushMessage(String sendId, List<MessageItem> messages, int bizId, String traceId, boolean dingdong) throws RemoteException {
        // Using |= rather than || still calls every listener after one has taken the messages. For
        // example, results false, true, false give true, and all three listeners run.
        boolean taken = false;
        for (MessageListener listener : messageListeners) {
            taken |= listener.hasMessageList(sendId, entities(messages), dingdong);
        }
        return taken;
    }

    @Override
    public boolean onPushMessages(Map<String, List<MessageItem>> conversations, int bizId, String traceId, boolean dingdong) throws RemoteException {
        boolean taken = false;
        for (MessageListener listener : messageListeners) {
            taken |= listener.hasMessageMap(entityMap(conversations), dingdong);
        }
        return taken;
    }

    @Override
    public boolean onPushPublicMessage(String sendId, List<MessageItem> messages, String traceId, boolean dingdong) throws RemoteException {
        boolean taken = false;
        for (MessageQueryListener listener : queryListeners) {
            taken |= listener.hasQueryList(sendId, entities(messages), dingdong);
        }
        return taken;
    }

    @Override
    public boolean onPushPublicMessages(Map<String, List<MessageItem>> conversations, String traceId, boolean dingdong) throws RemoteException {
        boolean taken = false;
        for (MessageQueryListener listener : queryListeners) {
            taken |= listener.hasQueryMap(entityMap(conversations), dingdong);
        }
        return taken;
    }

    @Override
    public void onFinishPushOfflineMsg() throws RemoteException {
        notifySessionListDone(this);
    }

    @Override
    public void onOfflineMessageMore(int leftCount, long lastMsgTime) throws RemoteException {
    }

    @Override
    public boolean onPushSyncContactMsg(String contactId, MessageItem message, boolean offline) throws RemoteException {
        for (MessageListener listener : messageListeners) {
            listener.onMessageItem(contactId, message, offline);
        }
        // Counts as taken whenever at least one listener is registered, whatever the listeners do
        // with it.
        return !messageListeners.isEmpty();
    }

    @Override
    public void onInputStatus(byte status, String sendId) throws RemoteException {
        for (MessageListener listener : messageListeners) {
            listener.onMessageByte(status, sendId);
        }
    }

    @Override
    public boolean onPushPlugin(NotifyPlugin plugin, int msgType, String traceId, boolean dingdong) throws RemoteException {
        boolean taken = false;
        for (NotifyPluginListener listener : pluginListeners) {
            taken |= listener.filterNotify(plugin, msgType, dingdong);
        }
        return taken;
    }

    @Override
    public boolean onPushPlugins(List<NotifyPlugin> plugins, int msgType, String traceId, boolean dingdong) throws RemoteException {
        boolean taken = false;
        for (NotifyPluginListener listener : pluginListeners) {
            taken |= listener.filterNotifyList(plugins, msgType, dingdong);
        }
        return taken;
    }

    @Override
    public void onOrderStatusChange(long orderId, String sellerId, int orderStatus) throws RemoteException {
    }

    @Override
    public boolean onContactNotify(int optype, String peerId, String peerName, String message, String traceId, boolean dingdong) throws RemoteException {
        for (FriendRecommendListener listener : friendListeners) {
            // The operation type is narrowed to a byte, so a value outside -128..127 wraps. For
            // example, 300 arrives as 44.
            listener.onFriendResult((byte) optype, peerId, peerName, message, dingdong);
        }
        return !friendListeners.isEmpty();
    }

    @Override
    public void onRecommendFriend(List<String> items, String traceId, boolean dingdong) throws RemoteException {
        // Each contact id becomes its own recommendation item, and the one list goes to every
        // listener.
        List<FriendRecommendItem> recommended = new ArrayList<FriendRecommendItem>();
        for (String contactId : items) {
            recommended.add(new FriendRecommendItem(contactId));
        }
        for (FriendRecommendListener listener : friendListeners) {
            listener.onRecommendList(recommended, dingdong);
        }
    }

    @Override
    public void onNtfGroupOperate(int optype, UserGroup group, int timestamp) throws RemoteException {
        // The single changed group is wrapped and passed as a one-element list that cannot be
        // changed.
        List<UserChggroup> groups = Collections.singletonList(new UserChggroup(group));
        for (FriendRecommendListener listener : friendListeners) {
            listener.onGroupList(optype, groups, timestamp);
        }
    }

    @Override
    public void onNtfEsSysMsg(int type, Bundle info) throws RemoteException {
    }

    @Override
    public void onMessageReadTime(String conversationId, int timestamp) throws RemoteException {
        for (MessageListener listener : messageListeners) {
            listener.onMessageTextInt(conversationId, timestamp);
        }
    }

    @Override
    public void onPubMessageReadTime(String conversationId, int timestamp) throws RemoteException {
        for (MessageQueryListener listener : queryListeners) {
            listener.onQueryState(conversationId, timestamp);
        }
    }

    @Override
    public void onTribeMessageReadTime(long tribeId, int timestamp) throws RemoteException {
    }

    @Override
    public void onMessageReadTimeNotify(ReadTimeItem item) throws RemoteException {
    }

    @Override
    public void onMessageReadTimeRsp(List<ReadTimeItem> items, int retcode) throws RemoteException {
    }

    @Override
    public void onMessageReadTimes(List<ReadTimeItem> items, boolean success) throws RemoteException {
        for (MessageListener listener : messageListeners) {
            // Each listener gets its own copy of the read times, widened to a list of Object.
            listener.onMessageObjects(new ArrayList<Object>(items), success);
        }
    }

    @Override
    public void onTribeMessageReadTimes(List<ReadTimeItem> items, boolean success) throws RemoteException {
        for (ITribeMessageCallback listener : tribeListeners) {
            listener.a(new ArrayList<Object>(items), success);
        }
    }

    @Override
    public void onPubMessageReadTimes(List<ReadTimeItem> items, boolean success) throws RemoteException {
        // As with one-to-one read times, each listener gets its own copy.
        for (MessageQueryListener listener : queryListeners) {
            listener.onQueryList(new ArrayList<Object>(items), success);
        }
    }

    @Override
    public void onMsgSecurity(long msgId, String userId, List<String> tips, int kind) throws RemoteException {
        for (MessageListener listener : messageListeners) {
            listener.onMessageList(msgId, userId, tips, kind);
        }
    }

    @Override
    public void onMsgFilter(long msgId, String userId) throws RemoteException {
        for (MessageListener listener : messageListeners) {
            listener.onMessageId(msgId, userId);
        }
    }

    @Override
    public void onNeedAuthCheck(long msgId, String toId, String sessionId) throws RemoteException {
        for (MessageListener listener : messageListeners) {
            listener.onMessageIdPair(msgId, toId, sessionId);
        }
    }

    @Override
    public boolean onVoipTransport(long msgId, String fromId, String content) throws RemoteException {
        // Voip and room pushes have no listener here. Returning false reports them as not taken.
        return false;
    }

    @Override
    public boolean onVoipChannel(long msgId, String fromId, String content, boolean offline, VoipMessage message) throws RemoteException {
        return false;
    }

    @Override
    public boolean onCreateRoom(String roomId, String creater, int memberTimes, long msgTimes, List<RoomUserInfo> members) throws RemoteException {
        return false;
    }

    @Override
    public void onRoomMessageNotify(String roomId, String traceId, boolean dingdong) throws RemoteException {
    }

    @Override
    public boolean onRoomsMessageNotify(List<String> roomIds, String traceId, boolean dingdong) throws RemoteException {
        return false;
    }

    @Override
    public void onRoomMemberChange(String roomId, String nickName, String fromId, String inviter, int type, int memberTimes, String traceId, boolean dingdong) throws RemoteException {
    }

    @Override
    public boolean onTribeInvite(long tid, String name, String manager, String recommender, String validatecode, String traceId, boolean dingdong) throws RemoteException {
        boolean taken = false;
        for (ITribeMessageCallback listener : tribeListeners) {
            taken |= listener.a(tid, name, 0, manager, recommender, validatecode, dingdong);
        }
        return taken;
    }

    @Override
    public boolean onTribeMessage(long tid, List<MessageItem> messages, String traceId, boolean dingdong) throws RemoteException {
        boolean taken = false;
        // The message list is copied once for each listener.
        for (ITribeMessageCallback listener : tribeListeners) {
            taken |= listener.a(tid, new ArrayList<IMsg>(messages), dingdong);
        }
        return taken;
    }

    @Override
    public boolean onTribeSysMessage(long tid, List<MessageItem> messages, String traceId, boolean dingdong) throws RemoteException {
        // Only messages that are also ITribeSysMsg are passed on. If none are, the listeners still
        // get an empty list.
        List<ITribeSysMsg> sysMessages = new ArrayList<ITribeSysMsg>();
        for (MessageItem message : messages) {
            if (message instanceof ITribeSysMsg) {
                sysMessages.add((ITribeSysMsg) message);
            }
        }
        boolean taken = false;
        for (ITribeMessageCallback listener : tribeListeners) {
            taken |= listener.b(tid, sysMessages, dingdong);
        }
        return taken;
    }
}
