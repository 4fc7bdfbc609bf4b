/*
 * Manages one chat account's session on top of IMChannel: login, logout and reconnect, contact and
 * group requests, cloud message sync, and message sending. Most public methods first ask
 * checkLoggedIn, which reads the connection state held by AccountManager, then send an
 * asynchronous request whose result comes back through a callback class built with this manager.
 * Results go back to callers through Android Handler messages, CloudCallback objects or ProxyParam
 * holders. A shared counter, CloudSyncManager.counter, ties each delayed login timeout to the
 * login that started it, so a later login or reconnect makes earlier timeouts do nothing. Two
 * pieces of state are shared by the sync methods and their callbacks: a set of history-synced keys
 * and a 20-entry token cache.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.proxy.ProxyParam;
import com.alibaba.icbu.openatm.wxsdk.callback.processor.MessageParam;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;
import com.alibaba.mobileim.channel.constant.WXType;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * 处理云端同步以及Account.
 * 
 */
public class ImSessionManager {

    private final static String TAG = ImSessionManager.class.getSimpleName();

    /**
     * Installs a fresh ConnectionState straight away so getChatService returns an object before
     * any login. The five listeners are created once here and later attached to the socket
     * controller by initSocket.
     */
    public ImSessionManager() {
        AccountManager.setChatService(new ConnectionState());
        presenceStore = ContactUtil.getInstance();
        dataListener = new DataListener();
        contactListener = new ContactListener();
        groupListener = new GroupListener();
        sessionListener = new SessionListener();
        statusListener = new StatusListener();
    }

    public MessageHub getMessageHub() {
        return MessageHub.getInstance();
    }

    public ContactListener getContactListener() {
        return contactListener;
    }

    public SessionListener getSessionListener() {
        return sessionListener;
    }

    /**
     * 已经登陆后，后台直接登陆
     * @param appKey
     * @param password
     */
	public void backstageLogin(final String appKey, final String password){
		if (CloudSyncManager.isReady()) {
			Logger2.logInfo(TAG, "backstageLogin:serviceIsReady,doLogin!");
			doLogin(appKey, password, null, true);
		} else {
			Logger2.logInfo(TAG,
					"backstageLogin:serviceIsNotReady,addServiceReadyCallback!");
			CloudSyncManager.getInstance().addListener(
					new ServiceReadyCallback() {

						@Override
						public void run() {
							doLogin(appKey, password, null, true);
						}
					});
		}
	}
    
    /**
     * 外部登录
     * @param appKey
     * @param password
     */
    public void login(String appKey, String password) {
        // Foreground login: no auth code and no timeout task, so the caller must track how the
        // login ends.
        doLogin(appKey, password, null, false);
    }

    /**
     * 内部登录
     * @param _uid
     * @param pwd
     */
    public synchronized void doLogin(final String _uid, final String pwd, final String authCode, // 临时授权
            final boolean isBackLogin) {
        if (!StringUtils4.isBlank(_uid)) {
            String uid = _uid.toLowerCase();
            // Returns quietly when offline; no callback or timeout is set up, so the caller gets
            // no signal.
            if (NetworkMonitor.getInstance().isNoNetwork()) {
                return;
            }
            uid = UserIdNormalizer.toAccountId(uid);
            AccountContext user = IMChannel.createEgoAccount(uid);

            AccountManager.setUser(user);
            if (user != null) {
                // A new ConnectionState per login replaces the old one, so checkLoggedIn reads the
                // new session's state from here on.
                ConnectionState cs = new ConnectionState();
                cs.setAccountId(uid);
                AccountManager.setChatService(cs);
                LoginInfo loginInfo = presenceStore.buildLoginInfo(uid);

                if (!StringUtils4.isBlank(authCode)) {//临时授权
                    user.getLoginParam().setPwdType(WXType.WXPwdType.a(WXType.WXPwdType.auth.a()));
                    user.getLoginParam().setAuthToken(authCode);
                    user.getLoginParam().setPassword(pwd);
                    user.getLoginParam().setAuthUrl(user.getAuthUrl());
                } else if(StringUtils4.hasText(pwd)){//密码登录
                    Logger2.logInfo(TAG, "密码登陆！");
                    user.getLoginParam().setPwdType(WXType.WXPwdType.a(WXType.WXPwdType.password.a()));
                    user.getLoginParam().setPassword(pwd);
                } else if (loginInfo.hasUrl() && StringUtils4.hasText(loginInfo.getUrl())) {
                	user.getLoginParam().setPwdType(WXType.WXPwdType.a(WXType.WXPwdType.trust_token.a()));
                	user.setId(uid);
                	user.getLoginParam().setTrustToken(loginInfo.getUrl());
                    
                } else if (loginInfo.isCached()) {//token登录
                    Logger2.logInfo(TAG, "token登陆");
                    user.getLoginParam().setPwdType(
                            WXType.WXPwdType.a(WXType.WXPwdType.token.a()));
                    // For a token login the account id and token come from the cached login info,
                    // not from the uid passed in.
                    user.setId(loginInfo.getNote());
                    user.getLoginParam().setToken(loginInfo.getName());
                } else {
                    Logger2.logError(TAG, "pwdType is password,pwd cannot be blank");
                    return;
                }
                Logger2.logInfo(TAG, "UUID="
                        + loginInfo.getPath());
                // Every login type shares this UUID from the cached login info.
                user.getLoginParam().setUuid(loginInfo.getPath());

                initSocket();
                if (isBackLogin) {
                    startLoginTimeout();// 15s后返回登陆超时
                }
            }
        }
    }

    /**
     * The SessionController is built only on the first call and keeps the listeners from the
     * constructor. Later logins reuse it and only run the socket call again, with the last login
     * IP stored in ContactUtil. That IP is null after logoutSocket.
     */
    private void initSocket() {
        if (socketListener == null) {
            socketListener = new SessionController(AccountManager.getUser(),
                    AppContext3.getApplication());
            socketListener.addListener(dataListener);
            socketListener.addListener(contactListener);
            socketListener.addListener(groupListener);
            socketListener.addListener(sessionListener);
            socketListener.addListener(statusListener);
        }
        IMChannel.getSocketApi().a(AccountManager.getUser(),
                socketListener, ContactUtil.getInstance().getLastLoginIp());
    }

    /**
     * Bumps the shared counter and hands the new value to the task. A later increment, from
     * another login or from reconnect, makes this task's check fail so it does nothing. The
     * handler uses the main looper, so the task can show a toast.
     */
    private void startLoginTimeout() {
        CloudSyncManager.counter++;
        mainHandler.postDelayed(
                new LoginTimeoutTask(CloudSyncManager.counter), 15000L);// 15s后返回登陆超时
    }

    public void logout() {
        // Same as reconnect(false): the socket call is made only when the current session reports
        // it is connected.
        reconnect(false);
    }

    /**
     * Bumps the login counter first, so any pending LoginTimeoutTask becomes stale whatever branch
     * runs. With force the socket call needs only a user; without force the session must also be
     * connected.
     */
    public void reconnect(boolean force) {
        CloudSyncManager.counter++;
        AccountContext user = AccountManager.getUser();
        if (force) {
            if (user != null) {
                IMChannel.getSocketApi().a(user);
            }
        } else {
            if (AccountManager.getChatService().isConnected() && user != null) {
                IMChannel.getSocketApi().a(user);
            }
        }
    }

    public void disconnect() {
        logoutSocket(false);
    }

    /**
     * With switchConfig the session context is marked cancelled before the socket call. The stored
     * last login IP is cleared, so the next initSocket passes null for it.
     */
    public void logoutSocket(boolean switchConfig) {
        AccountContext user = AccountManager.getUser();
        if (user != null) {
            if (switchConfig) {
                CloudSyncManager.getSessionContext().getSessionContext()
                        .cancelled = true;
            }
            IMChannel.getSocketApi().a(user);
            ContactUtil.getInstance().setLastLoginIp(null);
        }
    }

    /**
     * 刷新个人信息
     */
    public void refreshProfile() {
        AccountContext user = AccountManager.getUser();
        if (user != null) {
            AccountModel account = AccountStore.findAccountDetail(user
                    .getFormattedId());
            if (account != null) {
                user.setCloudInfoJson(account.getCloudInfoJson());
            }
        }
    }

    /**
     * Goes the other way from refreshProfile: writes the user's in-memory cloud info JSON to the
     * store with the stored record's update time. P2pSyncCallback calls it after each cloud sync.
     */
    public void refreshGroupInfo() {
        AccountContext user = AccountManager.getUser();
        if (user != null) {
            AccountModel account = AccountStore.findAccountDetail(user
                    .getFormattedId());
            if (account != null) {
                AccountStore.updateExtraInfo(account.getUpdateTime(),
                        user.getCloudInfoJson());
            }
        }
    }

    /**
     * Judges login only by the current ConnectionState's isConnected. The toast flag lets UI calls
     * warn the user while background calls stay silent.
     */
    public boolean checkLoggedIn(boolean toast) {
        if (!AccountManager.getChatService().isConnected()) {
            if (toast) {
                ToastUtil.showToast(AppContext3.getApplication(), AppContext3
                        .getApplication().getString(R.string.not_logon));
            }
            return false;
        }
        return true;
    }

    public void fetchGroupList() {
        // Queued form, with no handler: runs on the calling thread, and the result is not reported
        // back.
        fetchGroupsOrQueue(false, null, true);
    }

    public void fetchGroups(boolean isNew, Handler handler) {
        // Threaded form: the request is started from a ContactLoadThread3, and the handler hears
        // back through that thread's path.
        fetchGroupsOrQueue(isNew, handler, false);
    }

    /**
     * 获取群货列表
     * @param isNew 是否获取新的群货列表
     * @param handler 获取完成后执行的回调
     * @param isQuene 是否串行执行
     */
    public synchronized void fetchGroupsOrQueue(boolean isNew, Handler handler, boolean isQuene) {
        Message message = null;
        if (handler != null) {
            message = handler.obtainMessage(101);
        }
        if (!checkLoggedIn(false)) {
            if (message != null) {
                message.sendToTarget();
            }
            return;
        }
        if (isQuene) {
            try {
                requestGroupList(isNew, message, true);
            } catch (Exception e) {
                if (message != null) {
                    message.sendToTarget();
                }
                e.printStackTrace();
            }
        } else {
            new ContactLoadThread3(this, isNew, message).start();
        }
    }

    /**
     * With isNew the timestamp, position and count are all zero, asking for the whole list.
     * Otherwise they resume from values stored in the account record. A missing record sends the
     * reply message and stops.
     */
    private void requestGroupList(boolean isNew, Message message, boolean isSync) {
        AccountContext user = AccountManager.getUser();
        AccountModel account = AccountStore.findAccountDetail(user.getFormattedId());
        if (account == null) {
            Logger2.logError(TAG, "accountModel is null");
            if (message != null) {
                message.sendToTarget();
            }
            return;
        }

        int timestamp = 0;
        int pos = 0;
        int count = 0;
        if (!isNew) {
            timestamp = account.getGroupTimestamp();
            pos = account.getGroupPosition();
            count = account.getGroupCount();
        }
        Logger2.logInfo(TAG, "getGroupList!groupTimestamp="
                + timestamp);

        // The callback gets the starting timestamp, position and count with the account record so
        // it can continue paging and store new values. isSync tells it whether this was the queued
        // path.
        IMChannel
                .getSocketApi()
                .a(
                        user,
                        new ContactListCallback2(this, message, timestamp, pos,
                                user, account, count, isSync), timestamp,
                        10);
    }

    /**
     * Starts a BatchLoadThread for the given ids.
     */
    private void loadUsersAsync(List<String> accountIds) {
        new BatchLoadThread(this, accountIds).start();
    }

    /**
     * Takes at most 20 non-blank ids per call, from the end of the list toward the front. It
     * removes each taken id from the caller's list, which must therefore be mutable. Example: 45
     * non-blank ids gives one request for indices 44 to 25 and leaves 25 ids in the list. The
     * shortened list goes to ProfileBatchCallback. Blank entries are skipped and stay in the list.
     */
    public void fetchUserInfos(List<String> accountIds, CloudCallback callback) {
        if (accountIds.size() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        List<String> uids = new ArrayList<String>();
        for (int pos = accountIds.size() - 1; pos >= 0; pos--) {
            String uid = accountIds.get(pos);
            if (StringUtils4.hasText(uid)) {
                uids.add(uid);// 增加一个uid
                accountIds.remove(pos);// 从原队列中删除
            }

            // The limit is checked after each add, so a batch holds at most 20 ids.
            if (uids.size() >= 20) {// 一次最多请求20个
                break;
            }
        }

        if (uids.size() > 0) {
            CloudService.getInstance().asyncGetContactProfileList(AccountManager.getUser(), uids,
                    new ProfileBatchCallback(this, accountIds, callback));
        }
    }

    /**
     * Blank id or no login returns without calling the callback. Otherwise the reply is handled by
     * ContactProfileCallback2, which keeps the id and callback.
     */
    public void fetchUserInfo(String userId, CloudCallback callback) {
        if (StringUtils4.isBlank(userId)) {
            return;
        }
        if (!checkLoggedIn(false)) {
            return;
        }
        AccountContext user = AccountManager.getUser();
        CloudService.getInstance().asyncGetContactProfile(user, userId,
                new ContactProfileCallback2(this, userId, callback));
    }

    /**
     * 获取账号信息
     */
    public void fetchAccountProfile() {
        if (!checkLoggedIn(false)) {
            return;
        }
        AccountContext user = AccountManager.getUser();
        String formattedId = user.getFormattedId();
        AccountStore.saveAccount(formattedId, user.getAccountName(),
                user.getLoginToken());
        Uri uri = AccountStore.getUriIfProfileNeedUpdate(formattedId);
        if (uri == null) {
            Logger2.logInfo(TAG, "skip update accountProfile,userId="
                    + formattedId);
            return;
        }
        Logger2.logInfo(TAG,
                "getAccountProfile,userId=" + formattedId);
        fetchAvatar(uri, null);
    }

    /**
     * Fetches the logged-in user's own profile by account name. AccountProfileCallback gets the
     * target URI and user so it can write the result.
     */
    public void fetchAvatar(Uri uri, CloudCallback callback) {
        if (!checkLoggedIn(false)) {
            return;
        }

        final AccountContext user = AccountManager.getUser();
        CloudService.getInstance().asyncGetContactProfile(user,
                user.getAccountName(),
                new AccountProfileCallback(this, uri, user, callback));

    }

    /**
     * Blocking wrapper around the async online-info request: it waits up to 35 s on a private
     * lock. It returns whatever the callback has put in the map by then, possibly nothing. The map
     * is synchronized because the callback fills it from another thread.
     */
    public Map<String, UserInfo2> fetchUserInfoSync(List<String> uids) {
        final Object lock = new Object();

        Map<String, UserInfo2> resultMap = Collections.synchronizedMap(
                new HashMap<String, UserInfo2>()
                );
        // The request is started while holding the lock. If the callback notifies while
        // synchronized on the same lock, its notify cannot run until wait has released the
        // monitor, so the wake-up cannot be missed. An interrupt ends the wait early and the
        // current map is returned.
        synchronized (lock) {
            CloudService.getInstance().asyncGetContactOnlineInfo(
                    AccountManager.getUser(), uids,
                    new ContactMapCallback(this, resultMap, lock)
                    );
            try {
                lock.wait(35000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return resultMap;
        }
    }

    /**
     * Stores the status for the account before acting on it. "logout" runs logout. "online" and
     * "stealth" set the user's state and make the socket call. Any other non-blank string is only
     * stored.
     */
    public void setOnlineStatus(String status) {
        if (StringUtils4.isBlank(status)) {
            return;
        }
        if (!checkLoggedIn(false)){
            return;
        }
        
        AccountContext user = AccountManager.getUser();
        if (user == null || presenceStore == null) {
            return;
        }
        
        presenceStore.setOnlineStatus(user.getFormattedId(), status);
        if ("logout".equals(status)) {
            logout();
        } else {
        	Logger2.logDebug(TAG, "setAtmOnlineStatus:" + status);
            try {
                if ("online".equals(status)) {
                    user.setOnlineState(WXType.WXOnlineState.online);
                    IMChannel.getSocketApi().a(user, WXType.WXOnlineState.online, 10);
                } else if ("stealth".equals(status)) {
                    user.setOnlineState(WXType.WXOnlineState.stealth);
                    IMChannel.getSocketApi().a(user, WXType.WXOnlineState.stealth,
                            10);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新联系人列表
     */
    public void refreshContacts() {
        // Contact refresh runs on a ContactSyncThread; this method returns at once.
        new ContactSyncThread(this).start();
    }

    /**
     * 添加联系人
     * @param userId
     * @param handler
     */
    public void addContact(String userId, Handler handler) {
        // The three add-contact methods differ only in the add type and in what the text means:
        // none, a verify message, or an answer.
        sendAddContact(userId, null, WXType.WXAddContactType.normal, handler);
    }

    /**
     * 添加消息需要确认的联系人
     * @param userId
     * @param message
     * @param handler
     */
    public void addContactWithVerify(String userId, String message, Handler handler) {
        sendAddContact(userId, message, WXType.WXAddContactType.needVerify, handler);
    }

    /**
     * 添加有答案验证的联系人
     * @param userId
     * @param answer
     * @param handler
     */
    public void addContactWithAnswer(String userId, String answer, Handler handler) {
        sendAddContact(userId, answer, WXType.WXAddContactType.answerQuestion, handler);
    }

    /**
     * The handler must not be null, because every failure path sends an empty message with what 0
     * to it. Checks run in order: input, then network (which toasts when offline), then login.
     * AddContactCallback reports the outcome.
     */
    private void sendAddContact(String userId, String message, WXType.WXAddContactType type,
            Handler handler) {
        if (StringUtils4.isBlank(userId) || type == null) {
            handler.sendEmptyMessage(0);
            return;
        }
        if (!checkNetwork()) {
            handler.sendEmptyMessage(0);
            return;
        }
        if (!checkLoggedIn(false)) {
            handler.sendEmptyMessage(0);
            return;
        }

        IMChannel.getSocketApi().a(AccountManager.getUser(),
                new AddContactCallback(this, handler), userId, null, null, type, message,
                10);
    }

    /**
     * 查询联系人信息
     * @param userId
     * @param check 是否需要检查联系人，
     * @param handler
     */
    public void queryContact(String userId, boolean check,
            Handler handler) {
        if (StringUtils4.isBlank(userId)) {
            return;
        }

        if (!check) {
            new FriendRequestThread(this, userId).start();
        }
        if (check && !checkNetwork()) {
            return;
        }
        
        if (!checkLoggedIn(false)) {
            return;
        }
        IMChannel.getSocketApi().a(AccountManager.getUser(),
                new AddContactResultCallback(this,check,handler,userId), check, userId, null, "",
                10);
    }

    /**
     * Offline is reported by posting NoNetworkNotifier on the caller's handler. A blank id or no
     * login returns without telling the handler. The id is wrapped in a one-element list for the
     * request.
     */
    public void fetchContactInfo(String userId, final Handler handler) {
        if (StringUtils4.isBlank(userId)) {
            return ;
        }
        
        if (!checkNetwork()) {
            handler.post(new NoNetworkNotifier(this));
            return ;
        }
        
        if (!checkLoggedIn(false)) {
            return ;
        }
        
        final List<String> list = new ArrayList<String>();
        list.add(userId);
        IMChannel.getSocketApi().a(AccountManager.getUser(),
                new DeleteFriendCallback(this, handler, userId), list, 10);
    }

    public void removeContact(String userId) {
        List<String> uids = new ArrayList<String>();
        uids.add(userId);
        removeContacts(uids);
    }

    /**
     * Filters the caller's list in place: blank ids and the "sysfrdreq" entry are removed, walking
     * backward so removals do not shift indices not yet visited. Example: ["a", "", "sysfrdreq",
     * "b"] becomes ["a", "b"]. If nothing is left, no request is sent.
     */
    public void removeContacts(List<String> userIds) {
        if (userIds == null) {
            return;
        }
        if (!checkLoggedIn(false)) {
            return;
        }

        for (int pos = userIds.size() - 1; pos >= 0; pos--) {
            if (StringUtils4.isBlank(userIds.get(pos))
                    || "sysfrdreq".equals(userIds.get(pos))) {
                userIds.remove(pos);
            }
        }
        if (userIds.size() == 0) {
            return;
        }

        CloudService.getInstance().delLatestContact(AccountManager.getUser(),
                userIds, new LatestContactCallback(this));
    }

    /**
     * 代理服务接口调用：获取会话列表
     * @param paramG
     */
    public void dispatchProxyG(final ProxyParam.ConversationListParam paramG) {
        // checkProxyLogin finishes the param with ERROR when not logged in, so the proxy caller
        // gets an answer either way.
        if (checkProxyLogin(false, paramG)) {
            ProxyDispatcher.getInstance().fetchConversations(paramG);
        }
    }

    /**
     * 代理服务接口调用：删除会话
     * @param param 
     */
    public void dispatchProxyF(final ProxyParam.ConversationParam param) {
        if (checkProxyLogin(false, param)) {
            ProxyDispatcher.getInstance().requestRemoveConversation(param);
        }
    }

    /**
     * 清空之前的APP启动后缓存的已同步的会话
     */
    public synchronized void clearSyncedKeys() {
        pendingSyncKeys.clear();
    }

    /**
     * 首次同步消息
     * @param userId
     * @param isGroup
     * @param callback
     */
    public synchronized void syncP2pHistory(String userId, boolean isGroup, final CloudCallback callback) {
        if (StringUtils4.isBlank(userId)) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        if (!checkLoggedIn(false)) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        if (pendingSyncKeys.contains(buildSyncKey(userId, isGroup))) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        ConnectionState cs = AccountManager.getChatService();
        AccountContext user = AccountManager.getUser();
        // The server time is divided by 1000 with integer division. This value is passed as the
        // callback's start time and 0 as its end time, and it is also the request's time bound,
        // with 20 items per page.
        long endTime = cs.getServerTime() / 1000;
        if (isGroup) {
            CloudService.getInstance().syncTribeMessages(user,
                    Long.parseLong(userId),
                    endTime,
                    0,
                    20,
                    null,
                    false,
                    new ContactSyncCallback(userId, true, callback, endTime, 0));
        } else {
            CloudService.getInstance().syncP2PMessages(user,
                    userId,
                    endTime,
                    0,
                    20,
                    null,
                    false,
                    new ContactSyncCallback(userId, false, callback, endTime, 0));
        }
    }

    /**
     * 同步云端消息
     * @param userId
     * @param isGroup
     * @param latestSyncTime
     * @param deadline
     * @param callback
     */
    public synchronized void syncCloudMessages(String userId, boolean isGroup,
            long latestSyncTime, long deadline, final CloudMessageCallback callback) {
        if (callback == null) {
            throw new RuntimeException("SyncCloudMsgCallback is null!");
        }
        if (StringUtils4.isBlank(userId)) {
            callback.onSkip();
            return;
        }
        if (!checkLoggedIn(false)) {
            callback.onSkip();
            return;
        }

        if (latestSyncTime < 0) {
            callback.onSkip();
            return;
        }

        AccountContext user = AccountManager.getUser();
        long earliestTime = user.getCloudQStatBTime();
        if (deadline < earliestTime) {
            deadline = earliestTime;
        }

        if (latestSyncTime < deadline) {
            callback.onSkip();
            return;
        }
        String cid = null;
        // The cached cid is reused only if the token was stored for exactly this latestSyncTime.
        // Otherwise null is sent and the sync starts afresh. Pages here are 25 items.
        SyncToken token = syncTokenCache.get(buildSyncKey(userId, isGroup));
        if (token != null && token.getTime() == latestSyncTime) {
            cid = token.getLabel();
        }
        Logger2.logInfo(TAG, "syncP2PMessages valid!uid=" + userId);
    
        if (isGroup) {
            CloudService.getInstance().syncTribeMessages(user,
                    Long.parseLong(userId),
                    latestSyncTime,
                    deadline,
                    25,
                    cid,
                    true,
                    new P2pSyncCallback(userId, true, callback, latestSyncTime, deadline));
        } else {
            CloudService.getInstance().syncP2PMessages(user,
                    userId,
                    latestSyncTime,
                    deadline,
                    25,
                    cid,
                    true,
                    new P2pSyncCallback(userId, false, callback, latestSyncTime, deadline));
        }

    }

    /**
     * Enables cloud message sync for the current user; ClearSyncCallback passes the result to the
     * given callback.
     */
    public void fetchTribeList(CloudCallback callback) {
        CloudService.getInstance().enableMessageCloudSync(AccountManager.getUser(),
                new ClearSyncCallback(this, callback));
    }

    /**
     * Sends the id to the sync password check; ReloadSyncCallback reports the result.
     */
    public void fetchTribeInfo(String userId, CloudCallback callback) {
        CloudService.getInstance().verifyMessageSyncPwd(AccountManager.getUser(),
                userId, new ReloadSyncCallback(this, callback));
    }

    /**
     * With no login or a blank id, only the success message (if any) is sent and no request is
     * made. Otherwise the request carries byte 1 and AddBlackCallback chooses which message to
     * send.
     */
    public void joinTribe(String userId, Message success, Message fail) {
        if (!checkLoggedIn(false) || StringUtils4.isBlank(userId)) {
            if (success != null) {
                success.sendToTarget();
            }
            return;
        }

        IMChannel.getSocketApi().a(AccountManager.getUser(),
                new AddBlackCallback(this, success, fail), userId, (byte) 1, "",
                10);
    }

    /**
     * checked maps to byte 0 and unchecked to byte 1. The early-exit rule matches joinTribe: only
     * the success message goes out.
     */
    public void changeTribeStatus(String userId, boolean checked, Message success, Message fail) {
        if (!checkLoggedIn(false) || StringUtils4.isBlank(userId)) {
            if (success != null) {
                success.sendToTarget();
            }
            return;
        }

        IMChannel.getSocketApi().b(AccountManager.getUser(),
                new DeleteBlackCallback(this, success, fail), userId, checked ? (byte) 0 : (byte) 1,
                "", 10);
    }

    /**
     * arg1 0 marks the reply as not successful; a non-blank memo is added to the message bundle
     * under "memo". Null messages are ignored.
     */
    private void replyWithMemo(Message message, String memo) {
        if (message != null) {
            message.arg1 = 0;
            if (StringUtils4.hasText(memo)) {
                message.getData().putString("memo", memo);
            }
            message.sendToTarget();
        }
    }

    /**
     * arg1 1 marks success; callers use this when no request is needed.
     */
    private void replySuccess(Message messageAll) {
        if (messageAll != null) {
            messageAll.arg1 = 1;
            messageAll.sendToTarget();
        }
    }

    /**
     * Without a user or a stored record the caller gets a reply with arg1 0 and no memo. Otherwise
     * the timestamp is 0 for a full fetch, or the stored tribe timestamp to fetch only changes.
     */
    public void fetchAccountSettings(boolean isNew, Message message) {
        AccountContext user = AccountManager.getUser();
        AccountModel account = null;
        if (user != null) {
            account = AccountStore.findAccountDetail(user
                    .getFormattedId());
        }
        if (account == null) {
            replyWithMemo(message, "");
        } else {
            int timestamp = 0;
            if (!isNew) {
                timestamp = account.getTribeTimestamp();
            }
            IMChannel.getSocketApi().b(user,
                    new TribeListCallback(this, message, isNew, account),
                    timestamp, 10);
        }
    }

    /**
     * 代理服务接口调用：获取群货信息
     * @param param
     */
    public void dispatchProxyE(final ProxyParam.TribeInfoParam param) {
        if (checkProxyLogin(false, param)) {
            ProxyDispatcherE.getInstance().fetchTribeInfo(param);
        }
    }

    /**
     * 刷新群货成员信息
     * @param tid
     * @param isNew
     * @param message
     */
    public void fetchTribeMembers(long tid, boolean isNew, Message message) {
        AtmTribeDataManager.TribeData tribe = AtmTribeDataManager
                .getTribe(tid);
        if (tribe == null) {
            replyWithMemo(message, "");
        } else {
            IMChannel
                    .getSocketApi()
                    .c(AccountManager.getUser(),
                            new TribeMembersCallback(this, message, isNew, tid), tid,
                            isNew ? 0 : tribe.getSyncVersion(),
                            10);
        }
    }

    /**
     * A recvFlag of 0 is answered as success with no HTTP call. Any other value goes to the HTTP
     * API and TribeMessageFlagCallback, which gets the tribe id and message.
     */
    public void fetchTribeMessageFlag(final long tid, final Message message) {
        AtmTribeDataManager.TribeData tribe = AtmTribeDataManager
                .getTribe(tid);
        if (tribe == null) {
            replyWithMemo(message, "");
        } else {
            if (tribe.getRecvFlag() == 0) {
                replySuccess(message);
            } else {
                IMChannel.getHttpApi().a(
                        AccountManager.getUser(), tid,
                        new TribeMessageFlagCallback(this, tid, message));
            }
        }
    }

    /**
     * Here the short cut is a recvFlag of 1, which is answered as success. Other values make the
     * HTTP request.
     */
    public void setTribeRecvFlag(final long tid, final Message message) {
        AtmTribeDataManager.TribeData tribe = AtmTribeDataManager
                .getTribe(tid);
        if (tribe == null) {
            replyWithMemo(message, "");
        } else if (tribe.getRecvFlag() == 1) {
            replySuccess(message);
        } else {
            IMChannel.getHttpApi().b(
                    AccountManager.getUser(), tid,
                    new MessageFlagCallback(this, tid, message));
        }
    }

    /**
     * Returns -1 when the guard fails, including blank text. The not-logged-in case shows a toast.
     * Tribe ids are parsed as long, so a non-numeric id throws. Otherwise the value comes from
     * MessageSender.
     */
    public long sendTextMessage(boolean isTribe, String userId, String messageId, String message,
            Handler handler) {
        if (!checkLoggedIn(true) || StringUtils4.isBlank(userId)
                || StringUtils4.isBlank(message)) {
            return -1;
        }
        if (isTribe) {
            return MessageSender.getInstance().sendRequest(message, Long.parseLong(userId), messageId, handler);
        }
        return MessageSender.getInstance().sendMessage(message, userId, messageId, handler);
    }

    /**
     * 更新Message状态
     */
    public void updateMessageState(final boolean isDelivered, final long originId, final Handler sink) {
        if (checkLoggedIn(true)) {
            if (originId > 0) {
                if (isDelivered) {
                    MessageSender.getInstance().resendById(originId, sink);
                } else {
                    MessageSender.getInstance().sendById(originId, sink);
                }
            }
        }
    }

    /**
     * The file must exist when this is called, or nothing is sent and the handler is not told. The
     * tribe path parses the id as long.
     */
    public void sendFileMessage(boolean isTribe, String userId, String filePath, File file, int ratio,
            int chooseImageId, Handler handler) {
        if (!checkLoggedIn(true) || StringUtils4.isBlank(userId)
                || file == null || !file.exists()) {
            return;
        }
        if (isTribe) {
            MessageSender.getInstance().sendImageFile(Long.parseLong(userId), filePath, file, ratio,
                    chooseImageId, handler);
        } else {
            MessageSender.getInstance().sendImage(userId, filePath, file, ratio,
                    chooseImageId, handler);
        }
    }

    /**
     * Only one-to-one chats send audio. With isTribe true the call passes its checks and then does
     * nothing.
     */
    public void sendFileMessageSimple(boolean isTribe, String userId, String key, File audioFile, int audioLen,
            Handler handler) {
        if (!checkLoggedIn(true) || StringUtils4.isBlank(userId)
                || audioFile == null || !audioFile.exists()) {
            return;
        }
        if (!isTribe) {
            MessageSender.getInstance().sendAudio(userId, key, audioFile,
            		audioLen, handler);
        }
    }

    /**
     * Needs a login and a positive id. The flag picks between the two MessageSender calls on the
     * result handler.
     */
    public void deleteMessage(boolean isPube, long id, Handler result) {
        
        if (!checkLoggedIn(true)) {
            return;
        }
        if (id <= 0) {
            return;
        }
        if (isPube) {
            MessageSender.getInstance().resendFileById(id, result);
        } else {
            MessageSender.getInstance().sendFileById(id, result);
        }
    }

    /**
     * Acts only when isPube is false and the id is positive; otherwise it returns with no call on
     * the handler.
     */
    public void cancelMessage(boolean isPube, long id, Handler result) {
        if (!checkLoggedIn(true)) {
            return;
        }
        if (id <= 0) {
            return;
        }
        if (!isPube) {
            MessageSender.getInstance().resendAudioById(id, result);
        }
    }

    /**
     * 提供方法给应用层进行透传消息以及TESeq的发送
     * 
     * @param userId
     * @param message
     * @param data
     */
    public long sendBinaryMessage(String userId, String messageId, String message, byte[] data,
            Handler handler) {
        if (!checkLoggedIn(true) || StringUtils4.isBlank(userId)
                || StringUtils4.isBlank(message)) {
            return -1;
        }
        return MessageSender.getInstance().sendMessageBytes(message, userId, messageId, data, handler);
    }

    /**
     * 群受邀处理
     * @param tribeId
     * @param inviter
     * @param invitee
     * @param memo
     * @param accepet
     * @param handler
     */
    public void handleTribeInvite(long tribeId, String inviter, String invitee, String memo,
            boolean accepet, Message handler) {
        IMChannel.getSocketApi().a(AccountManager.getUser(),
                new InviteTribeCallback(this, handler), tribeId, inviter, invitee, memo,
                accepet ? 0 : 1, 10);
    }

    /**
     * Redirects are turned off so the 302 response itself can be read. Only a 302 with a non-blank
     * Location returns that URL. Any other code, an IO error or a malformed URL (a subclass of
     * IOException) returns the empty string. The connection is closed in finally on every path.
     */
    public String fetchRedirectUrl(String url) {
        // 不自动跟随跳转，只返回302响应的Location
        HttpURLConnection conn = null;
        try {
            URL inputURL = new URL(url);
            conn = (HttpURLConnection) inputURL.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(3000);
            conn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.3) Gecko/2008092510 Ubuntu/8.04 (hardy) Firefox/3.0.3");
            conn.setRequestProperty("Accept-Language", "en-us,en;q=0.7,zh-cn;q=0.3");
            conn.setRequestProperty("Accept-Encoding", "utf-8");
            conn.setInstanceFollowRedirects(false);
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == 302) {
                String redirectUrl = conn.getHeaderField("Location");
                if (StringUtils4.hasText(redirectUrl)) {
                    return redirectUrl;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return "";
    }

    /////////////////////////////////////////////// private
    private final Handler mainHandler = new Handler(AppContext3.getApplication()
            .getMainLooper());
    ContactUtil presenceStore;
    private DataListener dataListener;
    private ContactListener contactListener;
    private GroupListener groupListener;
    private SessionListener sessionListener;
    private StatusListener statusListener;
    /**
     * Keys of conversations whose first history sync succeeded, built by buildSyncKey. Reads and
     * writes happen under this manager's monitor: in synchronized methods or in a synchronized
     * block on it.
     */
    private Set<String> pendingSyncKeys = new HashSet<String>();
    /**
     * Keeps sync tokens for the 20 most recently used conversation keys; older ones are evicted,
     * so a long-unused conversation loses its cid.
     */
    private LruCache<String, SyncToken> syncTokenCache = new LruCache<String, SyncToken>(
            20);
    private SessionController socketListener;

    /**
     * Prefixes keep group and contact ids apart: "abc" becomes "_tribe_abc" for a group and
     * "_contact_abc" for a contact.
     */
    private static String buildSyncKey(String uid, boolean isGroup) {
        final String syncKey = (isGroup ? "_tribe_" : "_contact_") + uid;
        return syncKey;
    }

    /**
     * 检查代理服务登陆情况
     * @param showToast
     * @param param
     * @return
     */
    public boolean checkProxyLogin(boolean showToast, final ProxyParam.ResultHolder param) {
        boolean result = checkLoggedIn(showToast);
        if (result) {
            return true;
        }
        param.finish(null, ProxyParam.RespType.ERROR);
        return false;
    }

    /**
     * Shows the no-network toast when offline and returns false, so callers only return or send
     * their own failure reply.
     */
    public boolean checkNetwork() {
        if (NetworkMonitor.getInstance().isNoNetwork()) {
            ToastUtil.showToast(AppContext3.getApplication(), AppContext3.getApplication().getString(R.string.no_network));
            return false;
        }
        return true;
    }

    /**
     * Handles the reply to the first history sync. Every path ends by calling the listener with
     * null, so callers only learn that the sync ended.
     */
    class ContactSyncCallback implements ResultCallback {

        String userId;
        boolean isGroup;
        CloudCallback listener;
        long startTime;
        long endTime;

        ContactSyncCallback(String userId, boolean isGroup,
                CloudCallback extListener,
                long startTime, long endTime) {
            setParams(userId, isGroup, startTime, endTime);
            this.listener = extListener;
        }

        private void setParams(String userId, boolean isGroup,
                long startTime, long endTime) {
            this.userId = userId;
            this.isGroup = isGroup;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        /**
         * The reply must hold the message list at index 0 and the cid at index 1; fewer items
         * counts as a failed reply. The messages are stored through CloudSyncUtil, and the cid is
         * cached in a SyncToken when a duration comes back. A pending friend request's nickname,
         * avatar and signature are saved as the conversation's TribeConfig. The key is marked
         * synced under the manager's monitor, since this runs outside the synchronized methods.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object... args) {
            if (args == null || args.length < 2) {
                if (listener != null) {
                    listener.onResult(null);
                }
                return;
            }
            List<ChatMessage> chatList = (List<ChatMessage>) args[0];
            String cid = (String) args[1];

            CloudSyncRequestTimeDuration rsp = CloudSyncUtil.syncMessages(chatList, userId, cid,startTime,
                    endTime, isGroup);
            String syncKey = buildSyncKey(userId, isGroup);

            if (rsp != null) {
                syncTokenCache.put(syncKey,
                        new SyncToken(userId, cid, rsp.b()));
            }

            FriendRequest friendRequest = CloudSyncUtil.getFriendRequest(userId);
            if (friendRequest != null) {
                TribeConfig tribe = new TribeConfig();
                tribe.setNickname(friendRequest.getNickname());
                tribe.setAvatar(friendRequest.getAvatar());
                tribe.setSignature(friendRequest.getSignature());
                TribeStorage.saveTribeConfig(userId, tribe);
            }

            synchronized (ImSessionManager.this) {
                pendingSyncKeys.add(syncKey);
            }
            if (listener != null) {
                listener.onResult(null);
            }
        }

        @Override
        public void onCode(int code) {
        }

        /**
         * Failure does not add the key, so a later syncP2pHistory call will try again.
         */
        @Override
        public void onFailure(int code, String reason) {
            if (listener != null) {
                listener.onResult(null);
            }

        }

    };

    /**
     * Handles the reply to an incremental sync. It maps the outcome onto the CloudMessageCallback,
     * which is non-null because syncCloudMessages throws otherwise.
     */
    class P2pSyncCallback implements ResultCallback {
        String userId;
        boolean isGroup;
        CloudMessageCallback listener;
        long startTime;
        long endTime;

        P2pSyncCallback(String userId, boolean isGroup,
                CloudMessageCallback extListener,
                long startTime, long endTime) {
            this.userId = userId;
            this.isGroup = isGroup;
            this.startTime = startTime;
            this.endTime = endTime;
            this.listener = extListener;

        }

        /**
         * For one-to-one chats, each message with flags equal to 9 is sent through MessageHub as a
         * P2P rich payload and removed from the list with the iterator. That keeps it out of the
         * later CloudSyncUtil.syncMessages call. Group lists are left as they are.
         */
        private void handleP2pMessages(List<ChatMessage> chatMessages) {
            if (!isGroup) {
                ListIterator<ChatMessage> iterator = chatMessages
                        .listIterator();
                while (iterator.hasNext()) {
                    ChatMessage message = iterator.next();
                    if (message.getFlags() == 9) {
                        MessageParam.RichPayload richPayload = new MessageParam.RichPayload();
                        richPayload.setTypeAndText(MessageParam.Type.P2P, userId);
                        richPayload.setAttachment(message);
                        MessageHub.getInstance().dispatch(
                                new MessageParam(1, richPayload, false));
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * A short reply ends in onSkip. Otherwise the special messages are split off first, the
         * rest are stored, and a token is cached when a duration is returned. The user's cloud
         * info is written back, and the duration goes to onSuccess, possibly null.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object... results) {
            if (null == results || results.length < 2) {
                listener.onSkip();
                return;
            }

            List<ChatMessage> chatMessages = (List<ChatMessage>) results[0];
            handleP2pMessages(chatMessages);
            
            String cid = (String) results[1];
            CloudSyncRequestTimeDuration duration = CloudSyncUtil.syncMessages(chatMessages, userId,
                    cid, startTime, endTime, isGroup);

            if (duration != null) {
                String syncKey = buildSyncKey(userId, isGroup);
                syncTokenCache.put(syncKey, new SyncToken(userId, cid, duration.b()));
            }

            refreshGroupInfo();
            listener.onSuccess(duration);
        }

        @Override
        public void onCode(int code) {
            
        }

        /**
         * Failure code 4 asks the caller to retry and 5 to abort; every other code, and this
         * callback's other paths, end in skip or success.
         */
        @Override
        public void onFailure(int code, String info) {
            if (code == 4) {
                listener.onRetry();
            } else if (code == 5) {
                listener.onAbort();
            } else {
                listener.onSkip();
            }
        }
        
    }

    /**
     * Delayed check set up by startLoginTimeout. Example: a login raises the counter to 5 and the
     * task keeps 5. If reconnect raises it to 6 first, 6 > 5 and the task only logs.
     */
    class LoginTimeoutTask implements Runnable {

        private int loginSeq;

        LoginTimeoutTask(int loginSeq) {
            this.loginSeq = loginSeq;
        }

        @Override
        public void run() {
            AccountContext user = AccountManager.getUser();
            if (user != null) {
                if (CloudSyncManager.counter > loginSeq) {
                    Logger2.logInfo(TAG, "LoginTimeoutListener invalid!");
                    return;
                }

                // A login that has already left the logining state, by success or failure, is left
                // alone. Only one still logining after the delay is destroyed and reported with
                // the timeout toast.
                if (!user.getLoginState().equals(WXType.WXLoginState.logining)) {
                    Logger2.logInfo(TAG, "loginEnd!");
                    return;
                }

                Logger2.logError(TAG, "loginTimeout!");
                CloudSyncManager.getSessionContext().destroy(true);
                ToastUtil.showToast(AppContext3.getApplication(),
                        AppContext3.getApplication()
                                .getString(R.string.login_timeout));
            }
        }
    }
}
