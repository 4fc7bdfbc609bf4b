package unnamed;

import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.DegradeStrategyMgr;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.itf.mimsc.CardMsg;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.itf.mimsc.CntReqAddblack;
import com.alibaba.mobileim.channel.itf.mimsc.CntReqDelblack;
import com.alibaba.mobileim.channel.itf.mimsc.CntReqGetblack;
import com.alibaba.mobileim.channel.itf.mimsc.CntRspAddblack;
import com.alibaba.mobileim.channel.itf.mimsc.CntRspDelblack;
import com.alibaba.mobileim.channel.itf.mimsc.CntRspGetblack;
import com.alibaba.mobileim.channel.itf.mimsc.ContactInfo;
import com.alibaba.mobileim.channel.itf.mimsc.ImReportNetworkStatus;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqAddcntackNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqAddcontactNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqChgstatus;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqCommoncmd;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqDelcontact;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqEhelpGetSrvMode;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqGetLogonInfo;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqGetToken;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqGetUnionContact;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqGetWwGroup;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqOfflinemsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqReadTimes;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqTribe;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcntackNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcontactNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspCommoncmd;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspDelcontact;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspEhelpGetSrvMode;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetLogonInfo;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetToken;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetUnionContact;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetWwGroup;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspOfflinemsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspReadTimes;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspTribe;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.itf.mimsc.MsgItem;
import com.alibaba.mobileim.channel.itf.tribe.OnInviteTribePacker;
import com.alibaba.mobileim.channel.itf.tribe.SendTribeMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.Tribe;
import com.alibaba.mobileim.channel.itf.tribe.TribeInfoPacker;
import com.alibaba.mobileim.channel.itf.tribe.TribeListPacker;
import com.alibaba.mobileim.channel.itf.tribe.TribeMembersPacker;
import com.alibaba.mobileim.channel.service.ChannelStrategy;
import com.alibaba.mobileim.channel.service.IIChannelListener;
import com.alibaba.mobileim.channel.service.WXServiceCallbackDefault;
import com.taobao.securityjni.DynamicDataStore;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class WxChannelManager {
    private static final String TAG = WxChannelManager.class.getSimpleName();
    /**
     * Set by init. It is forwarded with every dispatch and login, and it picks the online server
     * host in setEnvironment (value 2), the support flag in addContact, the contact flag in
     * getContacts and the session store used for token logins.
     */
    private static int clientType;
    private static byte devType;
    /**
     * Read by the sendMessage overload that takes no collection type. setDefaultTimeout and init
     * both write it.
     */
    private static int defaultTimeout;
    private static String appKey;
    /**
     * Primary address chosen by setEnvironment. login copies it into the login parameters for
     * every password type except the two freeopenim types.
     */
    private static String serverHost;
    /**
     * Address login uses when the password type is freeopenim or freeopenimtoken.
     */
    private static String secondaryServerHost;
    /**
     * Environment code that login narrows to a byte. For the two reallot environments it holds the
     * code of the base environment, not the reallot one.
     */
    private static int envCode;
    /**
     * Created lazily by getInstance. All configuration is static, so it is shared no matter which
     * instance is used.
     */
    private static WxChannelManager instance = null;

    private WxChannelManager() {
    }

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists, and
     * the inner test under the class lock stops two threads that both passed the outer test from
     * creating separate instances.
     */
    public static WxChannelManager getInstance() {
        if (instance == null) {
            synchronized (WxChannelManager.class) {
                if (instance == null) {
                    instance = new WxChannelManager();
                }
            }
        }
        return instance;
    }

    /**
     * Overrides the value that the sendMessage(ego, cb, entity, entityId, timeOut) overload
     * forwards to sendMessageWithType.
     */
    public static void setDefaultTimeout(int defaultTimeout_) {
        Exist.b(Exist.a() ? 1 : 0);
        WxChannelManager.defaultTimeout = defaultTimeout_;
    }

    public static void init(String appKey_, WXType.WXEnvType envType,
                            byte devType_, int clientType_) {
        Exist.b(Exist.a() ? 1 : 0);
        // TextUtils.isEmpty treats null and "" alike. The early return happens before any field is
        // written, so an empty key leaves the app key, device type, client type and hosts from any
        // earlier call in place, and only a logged RuntimeException records the failure.
        if (TextUtils.isEmpty(appKey_)) {
            CrashReporter.logErrorWithThrowable(TAG, "initApp fail.",
                    new RuntimeException());
            return;
        }
        appKey = appKey_;
        devType = devType_;

        // clientType must be assigned before setEnvironment runs, because the default branch there
        // picks the primary host from it.
        clientType = clientType_;
        defaultTimeout = clientType;
        setEnvironment(envType);
    }

    /**
     * Picks the primary and secondary server hosts and the environment code for a given
     * environment. Any type not matched by the explicit branches, such as online, falls into the
     * final else, where the host depends on clientType. A later clientType change therefore needs
     * setEnvironment to run again for the host to follow it.
     */
    public static void setEnvironment(WXType.WXEnvType type) {
        Exist.b(Exist.a() ? 1 : 0);
        // 设置allot的服务器host
        if (type == WXType.WXEnvType.daily) {
            serverHost = "allot.daily.example:8081";

        } else if (type == WXType.WXEnvType.pre) {
            serverHost = "allot.pre.example";
        } else if (type == WXType.WXEnvType.test) {
            serverHost = "10.125.5.127:8081";
        } else if (type == WXType.WXEnvType.onlineReallot) {
            serverHost = "10.232.129.213:8082";
        } else if (type == WXType.WXEnvType.dailyReallot) {
            serverHost = "10.232.136.85:8082";
        } else {
            // Client type 2 gets one online host and every other client type gets the other.
            if (clientType == 2) {
                serverHost = "allot.example";
            } else {
                serverHost = "sdkallot.example";
            }
        }
        if (type == WXType.WXEnvType.daily) {
            secondaryServerHost = "10.125.55.30:8084";

        } else if (type == WXType.WXEnvType.test) {
            secondaryServerHost = "10.125.55.30:8084";
        } else if (type == WXType.WXEnvType.pre) {
            secondaryServerHost = "10.125.55.30:8084";
        } else {

            secondaryServerHost = "10.125.55.30:8084";
        }

        // envCode is first taken from the requested type. The two reallot types are then remapped
        // to their base type, so serverHost keeps the reallot address chosen above while envCode
        // reports the base environment. For example, onlineReallot ends with the onlineReallot
        // host and the online code. Reassigning the local type variable has no effect on the
        // caller.
        envCode = type.a();

        if (type == WXType.WXEnvType.onlineReallot) {
            type = WXType.WXEnvType.online;
            envCode = type.a();
        }

        if (type == WXType.WXEnvType.dailyReallot) {
            type = WXType.WXEnvType.daily;
            envCode = type.a();
        }

    }

    /**
     * Validates the account and the credentials that its password type requires, and reports
     * failures through notifyLoginFail. For token logins it restores any saved session data. It
     * then fills the login parameters from the static configuration, registers the listener and
     * starts the login through ChannelCallbackManager.dispatchLogin. After dispatch it schedules
     * the degrade check and starts timeout negotiation.
     */
    public void login(final AccountContext ego,
                      final MessageDispatcher listener, String reqData) {
        Exist.b(Exist.a() ? 1 : 0);

        // Two statistics events record the start of every login attempt, including attempts that
        // fail validation below.
        StatUtils.commitChatEvent("WxLogin_INFO", "start SocketChannel login");

        StatUtils.commitEvent(24215, "WxLogin_INFO", "start SocketChannel login");

        if (ego == null) {
            notifyLoginFail("ego = null", listener);
            return;
        }

        if (ego.getAccountName() == null) {
            notifyLoginFail("ego.account = null",
                    listener);
            return;
        }

        // In debug builds a missing listener is a programming error and throws. In release builds
        // the login continues with a null listener, and notifyLoginFail ignores null listeners.
        if (listener == null && IMChannel.DEBUG) {
            throw new IllegalArgumentException("listener = null");
        }

        // The password type decides which fields must be non-empty. Password logins need account
        // and password; auth logins also need code and URL; token and openimToken logins need
        // formatted id and token; ssoToken and trust_token logins need formatted id and SSO
        // parameter. Types not listed, such as the freeopenim types, are not checked here.
        WXType.WXPwdType loginType = ego.getLoginParam().getPwdType();
        if (loginType == WXType.WXPwdType.password) {
            if (TextUtils.isEmpty(ego.getAccountName())
                    || TextUtils.isEmpty(ego.getLoginParam().getPassword())) {
                // Secrets pass through maskSecret before logging, so the log only shows whether
                // each one was present.
                CrashReporter.logDebug(TAG,
                        "account:" + ego.getAccountName() + " password:"
                                + maskSecret(ego.getLoginParam().getPassword()));
                notifyLoginFail("pwdtype password with empty account or password", listener);
                return;
            }
        } else if (loginType == WXType.WXPwdType.auth) {
            if (TextUtils.isEmpty(ego.getAccountName())
                    || TextUtils.isEmpty(ego.getLoginParam().getPassword())
                    || TextUtils.isEmpty(ego.getLoginParam().getAuthCode())
                    || TextUtils.isEmpty(ego.getLoginParam().getAuthUrl())) {
                // The auth URL is logged as is. Only the password and auth code are masked.
                CrashReporter.logDebug(TAG,
                        "account:" + ego.getAccountName() + " password:"
                                + maskSecret(ego.getLoginParam().getPassword()) + " authCode:"
                                + maskSecret(ego.getLoginParam().getAuthCode()) + " authUrl:"
                                + ego.getLoginParam().getAuthUrl());

                notifyLoginFail("pwdtype auth with empty account or password or auth code or auth url", listener);
                return;
            }
        } else if (loginType == WXType.WXPwdType.token || loginType == WXType.WXPwdType.openimToken) {
            if (TextUtils.isEmpty(ego.getFormattedId())
                    || TextUtils.isEmpty(ego.getLoginParam().getToken())) {
                CrashReporter.logDebug(TAG,
                        "id:" + ego.getFormattedId() + " token:"
                                + maskSecret(ego.getLoginParam().getToken()));
                notifyLoginFail("pwdtype token with empty id or token", listener);
                return;
            }
        } else if (loginType == WXType.WXPwdType.ssoToken) {
            if (TextUtils.isEmpty(ego.getFormattedId())
                    || TextUtils.isEmpty(ego.getLoginParam().getSsoParam())) {
                CrashReporter.logDebug(TAG,
                        "id:" + ego.getFormattedId() + " sso Param:"
                                + maskSecret(ego.getLoginParam().getSsoParam()));
                notifyLoginFail("pwdtype ssoToken with empty id or ssoParam", listener);
                return;
            }
        } else if (loginType == WXType.WXPwdType.openimToken) {
            if (TextUtils.isEmpty(ego.getAccountName())
                    || TextUtils.isEmpty(ego.getLoginParam().getPassword())
            ) {
                CrashReporter.logDebug(TAG,
                        "account:" + ego.getAccountName() + " password:"
                                + maskSecret(ego.getLoginParam().getPassword()));
                notifyLoginFail("pwdtype openimToken with empty account or password", listener);
                return;
            }
        } else if (loginType == WXType.WXPwdType.trust_token) {
            if (TextUtils.isEmpty(ego.getFormattedId())
                    || TextUtils.isEmpty(ego.getLoginParam().getSsoParam())) {
                CrashReporter.logDebug(TAG,
                        "id:" + ego.getFormattedId() + " sso Param:"
                                + maskSecret(ego.getLoginParam().getSsoParam()));
                notifyLoginFail("pwdtype trustToken with empty id or ssoParam", listener);
                return;
            }
        }


        // For token logins, restores the session id and secret saved under
        // "<formattedId>_sessionId" and "<formattedId>_secret". For example, id "abc" reads
        // "abc_sessionId" and "abc_secret". Client types in IdLists.primaryIds use the
        // SecurityGuardManager dynamic store, types in secondaryIds use DynamicDataStore, and any
        // other type skips this step. A stored value that is empty leaves the current login
        // parameter unchanged.
        if (loginType == WXType.WXPwdType.token) {
            if (IdLists.primaryIds.contains(clientType)) {
                SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(IMChannel.getApplication());
                // If the security manager or its store component is unavailable, the session data
                // is silently not restored and the login continues with whatever the caller
                // supplied.
                if (null != securityGuardManager) {
                    IDynamicDataStoreComponent dynamicDataStoreComponent = securityGuardManager.getDynamicDataStoreComp();
                    if (null != dynamicDataStoreComponent) {
                        String sessionId = dynamicDataStoreComponent.getString(ego.getFormattedId() + "_sessionId");
                        if (!TextUtils.isEmpty(sessionId)) {
                            ego.getLoginParam().setSessionId(sessionId);
                        }
                        String sessionSecret = dynamicDataStoreComponent.getString(ego.getFormattedId() + "_secret");
                        if (!TextUtils.isEmpty(sessionSecret)) {
                            ego.getLoginParam().setSecret(sessionSecret);
                        }
                    }
                }

            } else if (IdLists.secondaryIds.contains(clientType)) {
                DynamicDataStore dynamicDataStore = new DynamicDataStore(IMChannel.getApplication());
                String sessionId = dynamicDataStore.getString(ego.getFormattedId() + "_sessionId");
                if (!TextUtils.isEmpty(sessionId)) {
                    ego.getLoginParam().setSessionId(sessionId);
                }
                String sessionSecret = dynamicDataStore.getString(ego.getFormattedId() + "_secret");
                if (!TextUtils.isEmpty(sessionSecret)) {
                    ego.getLoginParam().setSecret(sessionSecret);
                }
            }
        }


        // 生成uuid保存在pref中
        if (TextUtils.isEmpty(ego.getLoginParam().getUuid())) {
            String uuidInfo = ChannelPrefs.getString("login_uuid");
            if (TextUtils.isEmpty(uuidInfo)) {
                uuidInfo = UUID.randomUUID().toString().toLowerCase()
                        .replace("-", "");
                ChannelPrefs.putString("login_uuid", uuidInfo);
            }
            ego.getLoginParam().setUuid(uuidInfo);
        }

        ego.getLoginParam().setClientType(clientType);

        // 客户端在sdk侧的相关配置
        ego.getLoginParam().setAppKey(appKey);

        // Only the two freeopenim password types are routed to the secondary host. All other types
        // use the primary host from setEnvironment.
        if (loginType == WXType.WXPwdType.freeopenim || loginType == WXType.WXPwdType.freeopenimtoken) {
            ego.getLoginParam().setServerHost(secondaryServerHost);
        } else {
            ego.getLoginParam().setServerHost(serverHost);
        }

        // envCode is narrowed to a byte to fit the login parameter.
        ego.getLoginParam().setEnvCode((byte) envCode);

        ego.getLoginParam().setOsType("android");

        // Build.VERSION.SDK is the platform API level as a string.
        ego.getLoginParam().setOsVersion(Build.VERSION.SDK);

        ego.getLoginParam().setDevType(devType);

        ego.getLoginParam().setReqData(reqData);

        // Debug-only override. When the application's domain is a reallot environment, the reqData
        // set just above is cleared, so this step must stay after setReqData.
        if (IMChannel.DEBUG) {
            WXType.WXEnvType type = IMChannel.getDomain(
                    IMChannel.getApplication());
            if (type == WXType.WXEnvType.dailyReallot || type == WXType.WXEnvType.onlineReallot) {
                ego.getLoginParam().setReqData((String) null);
            }
        }

        ego.getLoginParam().setListener(listener);

        ego.getLoginParam().setPwdType(loginType);

        // The listener is stored under the account name before the login is dispatched. logout
        // removes it under the same name.
        LoginSessionManager.getInstance().addListener(ego.getAccountName(), listener);

        ChannelCallbackManager.getInstance().dispatchLogin(ego.getAccount(),
                ego.getLoginParam());

        DegradeStrategyMgr.getInstance().scheduleCheck();

        // 初始化协商缓存
        TimeOutNegotiator.getInstance().init(clientType, IMChannel.getApplication());
        // init has to run before startNegotiation, because it receives the client type and
        // application. logout and sendImMessage later feed new values to the same negotiator
        // through updateTimeout.
        TimeOutNegotiator.getInstance().startNegotiation(IMChannel.getApplication());

        CrashReporter.logInfo(TAG + ".api", "start_login");
    }

    // Hides secret values in log output
    private static String maskSecret(String value) {
        // Returns "***" for any non-empty value. Otherwise String.valueOf yields "null" for null
        // and "" for an empty string, so the log shows absence without ever showing a secret.
        return TextUtils.isEmpty(value) ? String.valueOf(value) : "***";
    }

    /**
     * In debug builds the reason is raised as an IllegalArgumentException. In release builds the
     * reason is dropped, and a non-null listener gets loginFail with code -6 and null arguments. A
     * RemoteException from the listener is logged rather than propagated.
     */
    private void notifyLoginFail(String info, final IIChannelListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (IMChannel.DEBUG) {
            throw new IllegalArgumentException(info);
        }
        if (listener != null) {
            try {
                listener.loginFail(null, -6, null, null, null);
            } catch (RemoteException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }
    }

    /**
     * Sends a status change and expects no reply: no result callback exists and null is passed as
     * the dispatch callback. A logged-out or null account only produces a warning.
     */
    public void changeOnlineStatus(final AccountContext ego,
                                   final WXType.WXOnlineState ststus, int timeOut) {
        Exist.b(Exist.a() ? 1 : 0);
        // 检查登录态
        if (!isLoginValid(ego)) {
            CrashReporter.logWarn(TAG, "ego null");
            return;
        }

        ImReqChgstatus req = new ImReqChgstatus();
        // The requested state supplies the basic status, and the predefined status is always 2.
        req.setBasicStatus(ststus.a());
        req.setPredefStatus((byte) 2);
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    16777244, req.packData(),
                    timeOut, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, null);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logInfo(TAG + ".api", "reqChgStatus");
    }


    /**
     * Sends a friend request with the contact's id, nickname, hashed phone, add type and message,
     * and the response goes to cb. onCode(0) fires before the login check, so on a logged-out
     * account the caller sees onCode(0) followed by onFailure(2, "").
     */
    public void addContact(final AccountContext ego, final ResultCallback cb,
                           String entityId, String nickName, String md5Phone,
                           WXType.WXAddContactType addType, String message, int timeOut) {

        if (null != cb) {
            cb.onCode(0);
        }

        // form the message body
        ImReqAddcontactNew req = new ImReqAddcontactNew();

        ContactInfo contact = new ContactInfo();
        contact.setContactId(entityId);
        contact.setNickName(nickName);
        contact.setMd5Phone(md5Phone);

        req.setContact(contact);
        req.setType(addType.a());
        req.setMessage(message);
        // The support flag depends on the client type: 9 for client type 2, 1 for all others.
        if (clientType == 2) {
            req.setSupportFlag(9);
        } else {
            req.setSupportFlag(1);
        }

        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqAddContactNew invalid");
            return;
        }

        // 生成回调
        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                33554434, ImRspAddcontactNew.class);
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    33554434, req.packData(),
                    timeOut, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logInfo(TAG + ".api", "reqAddContactNew");
    }

    /**
     * Requests an application token of the given type and forwards clientusedata unchanged. The
     * reply is paired with ImRspGetToken through the callback wrapper.
     */
    public void getToken(final AccountContext ego, final ResultCallback cb,
                         WXType.WXAppTokenType type, int timeOut, String clientusedata) {
        if (null != cb) {
            cb.onCode(0);
        }

        // form the message body
        ImReqGetToken req = new ImReqGetToken();

        req.setType(type.a());
        req.setClientusedata(clientusedata);

        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqGetToken invalid");
            return;
        }

        // 生成回调
        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                16777222, ImRspGetToken.class);
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    16777222, req.packData(),
                    timeOut, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logInfo(TAG + ".api", "reqGetToken");
    }

    public void ackContact(final AccountContext ego, final ResultCallback cb,
                           boolean accept, String entityId, String nickName, String message,
                           int timeOut) {
        if (null != cb) {
            cb.onCode(0);
        }

        // form the message body
        ImReqAddcntackNew req = new ImReqAddcntackNew();

        // accept maps to opcode 0 and reject maps to opcode 1.
        req.setOpcode(accept ? (byte) 0 : (byte) 1);
        req.setContactId(entityId);
        req.setNickName(nickName);
        req.setMessage(message);

        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqAckContacts invalid");
            return;
        }

        // 生成回调
        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                33554437, ImRspAddcntackNew.class);
        // dispatch request

        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    33554437, req.packData(),
                    timeOut, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logInfo(TAG + ".api", "reqAckContacts");
    }

    /**
     * Deletes the listed contact ids in one request. The list goes into the request as is, and an
     * empty list is not rejected here.
     */
    public void deleteContacts(final AccountContext ego,
                               final ResultCallback cb, ArrayList<String> entities,
                               int timeOut) {
        Exist.b(Exist.a() ? 1 : 0);
        if (null != cb) {
            cb.onCode(0);
        }

        ImReqDelcontact req = new ImReqDelcontact();

        req.setContactList(entities);

        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqDelContact invalid");
            return;
        }

        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                33554436, ImRspDelcontact.class);
        // dispatch request
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    33554436, req.packData(),
                    timeOut, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logInfo(TAG + ".api", "reqDelContact");
    }

    /**
     * Routes through sendMessageWithType, which works out the message collection from the entity's
     * flags instead of taking one from the caller.
     */
    public void sendMessage(AccountContext ego, ResultCallback cb,
                            Entity entity, String entityId, int timeOut) {
        Exist.b(Exist.a() ? 1 : 0);
        sendMessageWithType(ego, cb, entity, entityId, defaultTimeout,
                timeOut);
    }

    /**
     * Maps the entity's flags to a collection type. ChannelStrategy.isBiz_WW_P2P is tested first,
     * so flags that satisfy both predicates go to Biz_WW_P2P, and flags that satisfy neither go to
     * Biz_WX_OTHER. The clientType parameter shadows the static field; the value passed in is what
     * sendImMessage receives.
     */
    private void sendMessageWithType(AccountContext ego,
                                     ResultCallback cb, Entity entity, String entityId,
                                     int clientType, int timeOut) {
        // determine the type;
        WXType.MsgCollectionType cType = WXType.MsgCollectionType.Biz_WX_OTHER;
        int subType = entity.getFlags();
        if (ChannelStrategy.isBiz_WW_P2P(subType)) {
            cType = WXType.MsgCollectionType.Biz_WW_P2P;
        }
        else if (ChannelStrategy.isBiz_WX_P2P(subType)) {
            cType = WXType.MsgCollectionType.Biz_WX_P2P;
        }

        sendImMessage(ego, cb, entity, entityId, cType, clientType, timeOut);
    }

    /**
     * Serializes an entity into the binary body of a direct message: a MessageBody holding a
     * single MsgItem whose sub-type is the entity's flags. Subtypes 53 and 32 bypass this and
     * return the raw content bytes, with no MsgItem wrapper and no ext data.
     */
    private byte[] buildMessageBody(Entity entity) {
        Exist.b(Exist.a() ? 1 : 0);
        // 一条子消息
        MsgItem item = new MsgItem();
        // The flags value is cast to a byte, so only flags in byte range can match the numeric
        // branches below. For example, flags 200 becomes -56 and falls into the final else.
        item.setSubType((byte) entity.getFlags());

        if (item.getSubType() == 8) {
            // Location subtype 8 packs "longitude,latitude,content" as text. For example, 120.5,
            // 30.25 and "Home" give "120.5,30.25,Home".
            GeoItem geoItem = (GeoItem) entity;
            String geo = "" + geoItem.getLongitude() + "," + geoItem.getLatitude() + "," + geoItem.getContent();
            item.setData(geo.getBytes());
        }
        else if (item.getSubType() == 1
                || item.getSubType() == 4) {
            // Image subtypes 1 and 4 need content. The exception thrown here is not caught in
            // sendImMessage, because the body is built outside that method's try block, so it
            // reaches the caller.
            if (TextUtils.isEmpty(entity.getContent())) {
                throw new IllegalArgumentException(
                        "图片消息应该包含图片的url: IMsg#getContent()");
            }
            ItemBase iBase = (ItemBase) entity;
            item.setUrl(iBase.getPreviewUrl());
            item.setFileSize(iBase.getFileSize());
            item.setData(entity.getContent().getBytes());
        }
        else if (item.getSubType() == 2) {
            // Voice subtype 2 also requires content and adds the play time and file size from the
            // RecordItem.
            if (TextUtils.isEmpty(entity.getContent())) {
                throw new IllegalArgumentException(
                        "语音消息应该包含语音的url:IMsg#getContent()");
            }
            RecordItem record = (RecordItem) entity;
            item.setPlayTime(record.getPlayTime());
            item.setFileSize(record.getFileSize());
            item.setData(entity.getContent().getBytes());
        }
        else if (item.getSubType() == 20) {
            // Card subtype 20 copies the card fields into a CardMsg and uses its packed bytes as
            // the item data.
            CardData data = (CardData) entity;
            CardMsg cardMsg = new CardMsg();
            cardMsg.setCardId(data.getCardId());
            cardMsg.setHeadUrl(data.getHeadUrl());
            cardMsg.setAudioTime(data.getAudioTime());
            cardMsg.setAudioUrl(data.getAudioUrl());
            cardMsg.setMessage(data.getMessage());
            cardMsg.setImageUrl(data.getImageUrl2());
            item.setData(cardMsg.packData());
        }
        else if (item.getSubType() == 53) {
            // Subtype 53 returns the content bytes directly, skipping the MsgItem, the ext data
            // and the MessageBody wrapper. sendImMessage also gives these messages msgType 19.
            return entity.getContent().getBytes();
        }
        else if (item.getSubType() == 55) {
            ShareMsgSetter msgItem = (ShareMsgSetter) entity;
            ShareMsgPacker packer = new ShareMsgPacker(msgItem);
            String orgData = packer.packData();
            // If the share packer returns null, the item keeps no data but is still wrapped and
            // sent.
            if (orgData != null) {
                item.setData(orgData.getBytes());
            }
        }
        else if (item.getSubType() == 52) {
            ShopDataEditor editor = (ShopDataEditor) entity;
            ShopCardPacker packer = new ShopCardPacker(editor);
            String orgData = packer.packData();
            if (orgData != null) {
                item.setData(orgData.getBytes());
            }
        }
        else if (item.getSubType() == 32) {
            // Subtype 32 also returns the raw content bytes, and sendImMessage gives it msgType
            // 32.
            return entity.getContent().getBytes();
        }
        else {
            // For any other subtype, non-empty text content wins and the entity's raw data is used
            // only when there is no text.
            if (!TextUtils.isEmpty(entity.getContent())) {
                item.setData(entity.getContent().getBytes());
            }
            else {
                byte[] aa = entity.getData();
                item.setData(aa);
            }
        }

        // ext data
        String extString = buildExtData(entity);
        if (!TextUtils.isEmpty(extString)) {
            item.setCliExtData(extString);
        }

        ArrayList<MsgItem> msgList = new ArrayList<MsgItem>();
        msgList.add(item);

        MessageBody body = new MessageBody();
        body.setMessageList(msgList);

        return body.packData();
    }

    /**
     * Builds the client ext data as JSON holding only the sender. For example, from "abc" gives
     * {"from":"abc"}. An empty sender, or a JSON failure (which is logged), returns null.
     */
    private String buildExtData(Entity entity) {
        Exist.b(Exist.a() ? 1 : 0);
        String extString = null;
        if (!TextUtils.isEmpty(entity.getFrom())) {
            try {
                JSONObject object = new JSONObject();
                object.put("from", entity.getFrom());
                extString = object.toString();
            }
            catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }
        return extString;
    }

    /**
     * Hands the account to ChannelCallbackManager with the client type, drops the listener
     * registered by login under the same account name, and sets the negotiated timeout to
     * Integer.MAX_VALUE.
     */
    public void logout(final AccountContext ego) {
        Exist.b(Exist.a() ? 1 : 0);
        CrashReporter.logInfo(TAG + ".api", "socketmanagerLogout");

        ChannelCallbackManager.getInstance().dispatchAccount(ego, clientType);
        LoginSessionManager.getInstance().removeListener(ego.getAccountName());

        TimeOutNegotiator.getInstance().updateTimeout(Integer.MAX_VALUE);
    }

    /**
     * Chooses the contact flag from the client type (3 for client type 1, 1 otherwise) and
     * delegates to getUnionContacts.
     */
    public void getContacts(AccountContext ego, ResultCallback cb,
                            int localLastUp, int localDelUp, int timeOut) {
        Exist.b(Exist.a() ? 1 : 0);

        int localflag = 1;

        if (clientType == 1) {
            localflag = 3;
        }

        getUnionContacts(ego, cb, localLastUp, localDelUp, localflag, timeOut);

    }

    private void getUnionContacts(final AccountContext ego,
                                  final ResultCallback cb, int localLastUp, int localDelUp,
                                  int localflag, int timeOut) {
        if (null != cb) {
            cb.onCode(0);
        }
        // form the message body
        ImReqGetUnionContact req = new ImReqGetUnionContact();

        // The last-update time becomes the request timestamp, and the delete-update value is sent
        // as the count field.
        req.setTimestamp(localLastUp);
        req.setCount(localDelUp);
        req.setFlag(localflag);

        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqGetContact invalid");
            return;
        }

        // 生成回调
        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                33554433,
                ImRspGetUnionContact.class);
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    33554433, req.packData(),
                    timeOut, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logInfo(TAG + ".api", "reqGetContact");
    }

    /**
     * Fetches contact groups changed since localLastUp. It follows the same order as the other
     * requests: onCode, login check, then dispatch.
     */
    public void getGroups(AccountContext ego, ResultCallback cb,
                          int localLastUp, int timeOut) {
        Exist.b(Exist.a() ? 1 : 0);
        if (null != cb) {
            cb.onCode(0);
        }

        // form the message body
        ImReqGetWwGroup req = new ImReqGetWwGroup();

        req.setTimestamp(localLastUp);
        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqGetGroup invalid");
            return;
        }

        // 生成回调
        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                33554438, ImRspGetWwGroup.class);
        // dispatch request
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    33554438, req.packData(),
                    timeOut, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logInfo(TAG + ".api", "reqGetGroup");
    }

    /**
     * Shortcut for the "get" operation with no collection type. bizIds is therefore left out of
     * the JSON, and the request goes out under Biz_WX_OTHER.
     */
    protected void getOfflineMessages(AccountContext ego,
                                      ResultCallback cb, long time, int limit, int timeOut) {
        requestOfflineMessages(ego, cb, "get", time,
                limit, null, timeOut);
    }

    /**
     * Builds a JSON request whose values are all strings, then checks the operation and the JSON
     * before any callback is called. For example, time 1234, limit 20 and no collection type give
     * lastMsgTime "1234", count "20" and domain "tb,cn,en". An empty operation returns with only a
     * warning logged; cb is never called.
     */
    private void requestOfflineMessages(AccountContext ego,
                                        final ResultCallback cb, String moment, long time, int limit,
                                        WXType.MsgCollectionType cType, int timeOut) {

        String reqData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lastMsgTime",
                    String.valueOf(time));

            jsonObject.put("count",
                    String.valueOf(limit));
            if (cType != null) {
                jsonObject.put("bizIds", String.valueOf(cType.a()));
            }

            jsonObject.put("domain",
                    "tb,cn,en");
            reqData = jsonObject.toString();
        }
        catch (Exception e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        // reqData stays "" only when building the JSON threw, because any successful build
        // produces at least the object braces.
        if (TextUtils.isEmpty(moment) || TextUtils.isEmpty(reqData)) {
            CrashReporter.logWarnWithThrowable(TAG,
                    "reqOfflineMsg oprete or reqdata invalid",
                    new RuntimeException());
            return;
        }

        if (null != cb) {
            cb.onCode(0);
        }

        ImReqOfflinemsg req = new ImReqOfflinemsg();

        req.setReqData(reqData);
        req.setOperation(moment);

        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqOfflineMsg invalid");
            return;
        }

        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                16777245, ImRspOfflinemsg.class);

        // The default collection is applied after the JSON is built, so bizIds appears only when
        // the caller gave a type, while the dispatch always carries a collection id.
        if (null == cType) {
            cType = WXType.MsgCollectionType.Biz_WX_OTHER;
        }

        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    16777245, req.packData(),
                    timeOut, clientType, cType.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logInfo(TAG + ".api", "reqOfflineMsg");
    }

    /**
     * True only for a non-null account whose login state equals success. Every other state,
     * including logins still in progress, fails the check.
     */
    private boolean isLoginValid(AccountContext ego) {
        Exist.b(Exist.a() ? 1 : 0);
        if (ego == null || !WXType.WXLoginState.success.equals(ego.getLoginState())) {
            CrashReporter.logInfo(TAG, "valid req fail");
            return false;
        }
        return true;
    }

    /**
     * 获取群列表
     *
     * @param ego
     * @param cb
     * @param lastUpdateTime 上次更新时间
     * @param timeout
     */
    public void getTribeList(AccountContext ego, ResultCallback cb,
                             int lastUpdateTime, int timeout) {
        // Unlike the contact requests, the group requests do not call onCode(0). The only callback
        // on the failure path is onFailure(2, "").
        Exist.b(Exist.a() ? 1 : 0);
        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "getTribeList invalid");
            return;
        }
        // The packer carries only the last-modified time. The server side decides what changed
        // since then.
        TribeListPacker packer = new TribeListPacker();
        packer.setLastModified(lastUpdateTime);
        requestTribe(ego, cb, WXType.WXTribeOperation.getTribeList,
                packer.packData(), timeout);
        CrashReporter.logInfo(TAG + ".api", "reqGetTribeList");
    }

    /**
     * 获取群信息
     *
     * @param ego
     * @param cb
     * @param tribeId              群ID
     * @param tribeInfoLastUpdated 上次更新时间
     * @param timeout
     */
    public void getTribeInfo(AccountContext ego, ResultCallback cb,
                             long tribeId, int tribeInfoLastUpdated, int timeout) {
        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "getTribeInfo invalid");
            return;
        }

        TribeInfoPacker packer = new TribeInfoPacker();
        // A Tribe is built only to carry the id and the info timestamp into the packer.
        Tribe tribe = new Tribe();
        tribe.setTid(tribeId);
        tribe.setInfolastModified(tribeInfoLastUpdated);
        packer.setTribe(tribe);
        requestTribe(ego, cb, WXType.WXTribeOperation.getTribeInfo,
                packer.packData(), timeout);
        CrashReporter.logInfo(TAG + ".api", "reqGetTribeInfo");
    }

    /**
     * 获取群成员
     *
     * @param ego
     * @param cb
     * @param tribeId
     * @param memberLastUpdated
     * @param timeout
     */
    public void getTribeMembers(AccountContext ego, ResultCallback cb,
                                long tribeId, int memberLastUpdated, int timeout) {
        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "getTribeMemberList invalid");
            return;
        }

        // Members are requested per group id, together with the time of the caller's last member
        // update.
        TribeMembersPacker packer = new TribeMembersPacker();
        packer.setLastModified(memberLastUpdated);
        packer.setTid(tribeId);

        requestTribe(ego, cb, WXType.WXTribeOperation.getMembers,
                packer.packData(), timeout);
        CrashReporter.logInfo(TAG + ".api", "reqGetTribeMemberList");
    }

    /**
     * sendTribeMsg
     *
     * @param ego
     * @param cb
     * @param timeout
     */
    public void sendTribeMessage(AccountContext ego, ResultCallback cb,
                                 long tribeId, Entity entity, int timeout) {

        SendTribeMsgPacker packer = new SendTribeMsgPacker();
        packer.setTid(tribeId);
        packer.setMsgid(entity.getMsgId());
        packer.setMsgType(entity.getFlags());
        packer.setMsgTime(entity.getTime());
        // The ext data has the same {"from": ...} form used for direct messages and is set only
        // when the sender is non-empty.
        String extString = buildExtData(entity);
        if (!TextUtils.isEmpty(extString)) {
            packer.setExtData(extString);
        }

        String content = buildMessageContent(entity);

        packer.setMsgContent(content);

        requestTribe(ego, cb, WXType.WXTribeOperation.sendTribeMsg,
                packer.packData(), timeout);
        CrashReporter.logInfo(TAG + ".api", "reqSendTribeMsg");
    }

    /**
     * Converts an entity into the text content of a group message, chosen by flags. Flags 6 gives
     * a nested array, for example "hi" becomes [["P","hi"]]. Image flags 1 and 4 give file
     * metadata JSON, location flag 8 gives "longitude,latitude,content", and share 55 or shop 52
     * give {"type": flags, "content": packed data}. Any other flag returns the plain content.
     */
    private String buildMessageContent(Entity entity) {
        Exist.b(Exist.a() ? 1 : 0);
        String content = entity.getContent();
        if (entity.getFlags() == 6) {
            JSONArray aa = new JSONArray();
            JSONArray subArray = new JSONArray();
            subArray.put("P");
            subArray.put(entity.getContent());
            aa.put(subArray);
            content = aa.toString();
        } else if ((entity.getFlags() == 1)
                || (entity.getFlags() == 4)
                ) {
            // This branch requires the entity to be a MessageItem; any other type throws
            // ClassCastException.
            MessageItem item = (MessageItem) entity;
            JSONObject object = new JSONObject();
            try {
                object.put("filelen", item.getFileSize());
                String fileExt = item.getFileExtension();
                // A missing extension defaults by flag, jpg for 1 and gif for 4, and a dot is
                // always prefixed. For example, flags 4 with no extension gives ".gif".
                if (TextUtils.isEmpty(fileExt)) {
                    if (entity.getFlags() == 1) {
                        fileExt = "jpg";
                    } else if (entity.getFlags() == 4) {
                        fileExt = "gif";
                    }
                }
                object.put("fileextend", "." + fileExt);
                object.put("ssession", item.getServerSession());
                // The client session field is the message id written as a string.
                object.put("csession", String.valueOf(item.getMsgId()));
                object.put("ftsip", item.getFtsIp());
                object.put("filehash", item.getFileHash());
                object.put("ftsport", item.getFtsPort());
                object.put("width", item.getWidth());
                object.put("height", item.getHeight());
            }
            catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }

            // If a put failed, the object is still serialized with the keys added before the
            // failure.
            content = object.toString();
        } else if (entity.getFlags() == 8) {
            GeoItem item = (GeoItem) entity;
            String geo = "" + item.getLongitude() + "," + item.getLatitude() + "," + entity.getContent();
            content = geo;
        } else if (entity.getFlags() == 55) {
            ShareMsgSetter msgItem = (ShareMsgSetter) entity;
            ShareMsgPacker packer = new ShareMsgPacker(msgItem);
            JSONObject object = new JSONObject();
            try {
                // If the JSON build fails, content keeps the plain entity content assigned at the
                // start of the method.
                object.put("type", entity.getFlags());
                object.put("content", packer.packData());
                content = object.toString();
            }
            catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        } else if (entity.getFlags() == 52) {
            ShopDataEditor editor = (ShopDataEditor) entity;
            ShopCardSubtypePacker packer = new ShopCardSubtypePacker(editor);
            JSONObject object = new JSONObject();
            try {
                object.put("type", entity.getFlags());
                object.put("content", packer.packData());
                content = object.toString();
            }
            catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }

        return content;
    }

    /**
     * Answers a group invitation with a result code. The manager and invitee ids are converted
     * with AccountUtils.hupanIdToTbId before packing.
     */
    public void inviteToTribe(AccountContext ego, ResultCallback cb,
                              long tribeId, String manager, String invitee,
                              String validateCode, int result, int timeOut) {

        OnInviteTribePacker packer = new OnInviteTribePacker();
        packer.setTid(tribeId);
        packer.setManager(AccountUtils.hupanIdToTbId(manager));
        packer.setRecommender(AccountUtils.hupanIdToTbId(invitee));
        packer.setValidatecode(validateCode);
        packer.setResult(result);
        requestTribe(ego, cb, WXType.WXTribeOperation.onInviteTribe,
                packer.packData(), timeOut);
        CrashReporter.logInfo(TAG + ".api", "reqOnInviteTribe");
    }

    /**
     * Common sender for all group operations. The operation is sent as the enum constant's name,
     * and every operation shares one protocol code and the ImRspTribe response class. Without a
     * callback, the request is dispatched with a null callback and outside any try block, so
     * exceptions from that path reach the caller.
     */
    private void requestTribe(final AccountContext ego, ResultCallback cb,
                              WXType.WXTribeOperation moment, String reqData, int timeOut) {
        ImReqTribe req = new ImReqTribe();
        // name() gives the Java identifier of the constant, so renaming a WXTribeOperation
        // constant changes what is sent.
        req.setOperation(moment.name());
        req.setReqData(reqData);

        if (null == cb) {
            CrashReporter.logDebug(TAG, "internalReqTribe cb null");
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    16777473, req.packData(),
                    timeOut, clientType, WXType.MsgCollectionType.Biz_WX_OTHER.a(),
                    0, null);
        } else {
            CrashReporter.logDebug(TAG, "internalReqTribe cb unnull");
            WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                    16777473, ImRspTribe.class);
            try {
                ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                        16777473, req.packData(),
                        timeOut, clientType,
                        WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0,
                        callback);
            }
            catch (Exception e) {
                CrashReporter.logWarnException(TAG, e);
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }
        CrashReporter.logInfo(TAG + ".api", "internalReqTribe");
    }

    /**
     * Sends the address, the device type and a network type string without any callback. It has no
     * login check and no exception handling, so a null account or a dispatch failure reaches the
     * caller.
     */
    protected void reportNetworkStatus(AccountContext ego, String address,
                                       String type, int timeout) {
        Exist.b(Exist.a() ? 1 : 0);
        ImReportNetworkStatus reportStatus = new ImReportNetworkStatus(address,
                devType, type);
        int protoType = 16777360;
        ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                protoType, reportStatus.packData(),
                timeout, clientType,
                WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, null);
    }

    /**
     * The arguments are mapped onto the request fields: localUpdown to count, localtime to
     * timestamp, and count to the request count.
     */
    public void getBlackList(AccountContext account, ResultCallback cb,
                             int localtime, int localUpdown, int count, int timeout) {

        if (cb != null) {
            cb.onCode(0);
        }

        if (!isLoginValid(account)) {
            if (cb != null) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqGetContact invalid");
            return;
        }

        CntReqGetblack getBlackReq = new CntReqGetblack();
        getBlackReq.setCount(localUpdown);
        getBlackReq.setTimestamp(localtime);
        getBlackReq.setReqCount(count);

        WXServiceCallbackDefault blackCallback = new WXServiceCallbackDefault(cb,
                33554440, CntRspGetblack.class);
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(account.getAccount(),
                    33554440,
                    getBlackReq.packData(), timeout, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0,
                    blackCallback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logDebug(TAG + ".api", "getBlackList valid");
    }

    /**
     * Adds a contact to the blacklist. The flag and message are passed through unchanged, and the
     * response class is CntRspAddblack.
     */
    public void addBlack(AccountContext account, ResultCallback cb,
                         String contactId, byte flag, String msg, int timeout) {
        if (cb != null) {
            cb.onCode(0);
        }

        if (!isLoginValid(account)) {
            if (cb != null) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqGetContact invalid");
            return;
        }

        CntReqAddblack req = new CntReqAddblack();

        req.setBlackId(contactId);
        req.setFlag(flag);
        req.setMsg(msg);

        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                33554441, CntRspAddblack.class);
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(account.getAccount(),
                    33554441, req.packData(),
                    timeout, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logDebug(TAG + ".api", "reqAddBlack invalid");
    }

    /**
     * Removes a contact from the blacklist. It mirrors addBlack, but uses its own protocol code
     * and the CntRspDelblack response.
     */
    public void deleteBlack(AccountContext account, ResultCallback cb,
                            String contactId, byte flag, String msg, int timeout) {
        if (cb != null) {
            cb.onCode(0);
        }

        if (!isLoginValid(account)) {
            if (cb != null) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqGetContact invalid");
            return;
        }

        CntReqDelblack req = new CntReqDelblack();

        req.setBlackId(contactId);
        req.setFlag(flag);
        req.setMsg(msg);

        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                33554442, CntRspDelblack.class);
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(account.getAccount(),
                    33554442, req.packData(),
                    timeout, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        CrashReporter.logInfo(TAG + ".api", "reqAddBlack invalid");
    }

    /**
     * Sends a read-times request with its flag always set to 2, and answers through
     * ImRspReadTimes. No final API log line is written.
     */
    protected void confirmMessage(AccountContext account,
                                  ResultCallback cb, int timeout) {
        Exist.b(Exist.a() ? 1 : 0);
        if (cb != null) {
            cb.onCode(0);
        }
        if (!isLoginValid(account)) {
            if (cb != null) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqConfirmMessage invalid");
            return;
        }
        ImReqReadTimes req = new ImReqReadTimes();
        req.setFlag(2);
        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                16777745, ImRspReadTimes.class);
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(account.getAccount(),
                    16777745, req.packData(),
                    timeout, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
    }

    /**
     * The logon-info request has no fields to set. Its reply is paired with ImRspGetLogonInfo.
     */
    protected void getLogonInfo(AccountContext account,
                                ResultCallback cb, int timeout) {
        Exist.b(Exist.a() ? 1 : 0);
        if (cb != null) {
            cb.onCode(0);
        }
        if (!isLoginValid(account)) {
            if (cb != null) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqConfirmMessage invalid");
            return;
        }
        ImReqGetLogonInfo req = new ImReqGetLogonInfo();
        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                67108865, ImRspGetLogonInfo.class);
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(account.getAccount(),
                    67108865, req.packData(),
                    timeout, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
    }

    /**
     * Uses the caller's collection type and the static client type, whereas the other overload
     * picks the collection from the entity's flags.
     */
    public void sendMessage(AccountContext ego, ResultCallback cb,
                            Entity entity, String entityId,
                            WXType.MsgCollectionType cType, int timeOut) {
        sendImMessage(ego, cb, entity, entityId, cType, clientType, timeOut);

    }

    /**
     * Builds and sends a direct message. The target id is converted with hupanIdToTbId, and the
     * body comes from buildMessageBody. Flags 53 and 32 override the default msgType 0 with 19 and
     * 32. The body is built before the account null check, so an invalid image or voice entity
     * throws even when ego is null. cType must be non-null, because its value is read at dispatch.
     */
    private void sendImMessage(AccountContext ego,
                               ResultCallback cb, Entity entity, String entityId,
                               WXType.MsgCollectionType cType, int clientType, int timeOut) {
        if (cb != null) {
            cb.onCode(0);
        }

        String eid = AccountUtils.hupanIdToTbId(entityId);
        ImReqSendimmessage req = new ImReqSendimmessage(clientType);
        req.setMsgId(entity.getMsgId());

        req.setTargetId(eid);
        req.setNickName(entity.getNickName());
        req.setType((byte) 1);
        req.setMsgType((byte) 0);

        byte[] messageBody = buildMessageBody(entity);
        req.setMessage(messageBody);
        req.setDevtype(devType);
        if (entity.getFlags() == 53) {
            req.setMsgType((byte) 19);
        }
        if (entity.getFlags() == 32) {
            req.setMsgType((byte) 32);
        }
        // The account is only tested for null here, after onCode(0) has already been sent and the
        // request has been built.
        if (ego == null) {
            if (cb != null) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqSendMessage invalid");
            return;
        }

        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                16777249,
                ImRspSendimmessage.class);
        // dispatch request
        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    16777249, req.packData(),
                    timeOut, clientType, cType.a(), 0, callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        // Runs after every send, including one whose dispatch threw and was caught, and resets the
        // negotiated timeout to 0.
        TimeOutNegotiator.getInstance().updateTimeout(0);

        CrashReporter.logInfo(TAG + ".api", "reqSendMessage");
    }

    /**
     * Sends a generic service command: the service code, the command number and apiName as the
     * request text. The dispatch always uses a timeout of 10, because the method has no timeout
     * parameter.
     */
    public void sendCommonCmd(AccountContext ego, ResultCallback cb, int servicecode, int command, String apiName) {
        if (cb != null) {
            cb.onCode(0);
        }

        // form the message body
        ImReqCommoncmd req = new ImReqCommoncmd();

        req.setServiceCode(servicecode);
        req.setCmd(command);
        req.setReq(apiName);

        if (!isLoginValid(ego)) {
            if (null != cb) {
                cb.onFailure(2, "");
            }
            CrashReporter.logDebug(TAG, "reqCommonCmd invalid");
            return;
        }

        // 生成回调
        WXServiceCallbackDefault callback = new WXServiceCallbackDefault(cb,
                16778240, ImRspCommoncmd.class);

        try {
            ChannelCallbackManager.getInstance().dispatchResponse(ego.getAccount(),
                    16778240, req.packData(),
                    10, clientType,
                    WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0,
                    callback);
        }
        catch (Exception e) {
            CrashReporter.logWarnException(TAG, e);
            e.printStackTrace();
        }

        CrashReporter.logInfo(TAG + ".api", "reqCommonCmd");
    }

    /**
     * Queries the service mode without a caller callback, passing null into
     * WXServiceCallbackDefault. A logged-out account only produces a debug log, and a valid one is
     * dispatched with a fixed timeout of 10.
     */
    public void getEServiceMode(AccountContext account) {
        Exist.b(Exist.a() ? 1 : 0);

        ImReqEhelpGetSrvMode reqEservice = new ImReqEhelpGetSrvMode();

        int protocoltype = 16777345;

        if (!isLoginValid(account)) {
            CrashReporter.logDebug(TAG, "updateEServiceStatus ego is invalid");
        } else {
            WXServiceCallbackDefault callback = new WXServiceCallbackDefault(null,
                    protocoltype, ImRspEhelpGetSrvMode.class);

            try {
                ChannelCallbackManager.getInstance().dispatchResponse(
                        account.getAccount(), protocoltype,
                        reqEservice.packData(), 10, clientType,
                        WXType.MsgCollectionType.Biz_WX_OTHER.a(), 0,
                        callback);
            }
            catch (Exception e) {
                CrashReporter.logWarnException(TAG, e);
                e.printStackTrace();
            }

        }
    }

}
