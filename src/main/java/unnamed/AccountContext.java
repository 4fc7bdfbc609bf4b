/*
 * Wraps a remote IEgoAccount and exposes its account state to the rest of the channel. Most
 * getters ask the remote interface again on every call and keep the last good value in a field, so
 * a RemoteException, which is logged as a warning, returns the previous value. Cloud settings
 * travel as one JSON string: getCloudInfoJson reads seven remote values into it, and
 * setCloudInfoJson writes back whichever keys are present. setId and getFormattedId keep currentId
 * and check it against the account name and the remote id. When IMChannel.DEBUG is set, a mismatch
 * throws WXRuntimeException; otherwise setId reports it through CrashReporter.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.LoginParam;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.exception.WXRuntimeException;
import com.alibaba.mobileim.channel.service.IEgoAccount;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class AccountContext {
    private static final String LOG_TAG = AccountContext.class.getSimpleName();
    private static final String API_LOG_TAG = LOG_TAG + ".api";
    /**
     * These cache fields hold the last value read from the remote account, and a getter returns
     * that value unchanged when a later remote read fails. authUrl stays null until the first read
     * succeeds.
     */
    private String authUrl;
    private IEgoAccount account;
    private String accountName;
    /**
     * The formatted id known to this context. The first setId call made while it is empty sets it,
     * and each successful getFormattedId read overwrites it. While it is empty, the mismatch
     * checks in both methods are skipped.
     */
    private String currentId;
    private long cloudQStatBTime;
    private boolean enabled = true;
    /**
     * Counts mismatches seen by getFormattedId. Only the first ten (count 0 to 9) can throw in
     * debug builds; after that, mismatches just replace currentId.
     */
    private int idMismatchCount;
    private boolean loggedIn;
    /**
     * Purely local and never synced with the remote account. getLoginParam hands out this same
     * instance.
     */
    private LoginParam loginParam = new LoginParam();
    private String loginToken;
    private WXType.WXOnlineState onlineState = WXType.WXOnlineState.online;

    /**
     * A RemoteException from this first name read propagates to the caller, unlike in the getters,
     * which swallow it.
     */
    AccountContext(IEgoAccount account) throws RemoteException {
        if (account == null)
            throw new WXRuntimeException("IWXContext object is null.");
        this.account = account;
        this.accountName = account.getAccount(IMChannel.sAppId);
    }

    public IEgoAccount getAccount() {
        return this.account;
    }

    public String getAccountName() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        try {
            // Re-read on every call so a name changed in the remote service is picked up. On
            // failure, the name from the previous read or from the constructor is used.
            this.accountName = this.account.getAccount(IMChannel.sAppId);
        } catch (RemoteException e) {
            CrashReporter.logWarnException(LOG_TAG, e);
        }
        CrashReporter.logDebug(API_LOG_TAG, "getAccount:" + this.accountName + " appId:" + IMChannel.sAppId);
        // Only the returned value is converted for the current app id; the field keeps the raw
        // remote name.
        return AccountUtils.getLAccountOrId(this.accountName, IMChannel.sAppId);
    }

    public String getAuthUrl() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        try {
            this.authUrl = this.account.getAuthUrl();
        } catch (RemoteException e) {
            CrashReporter.logWarnException(LOG_TAG, e);
        }
        CrashReporter.logDebug(API_LOG_TAG, "getAuthUrl:" + this.authUrl);
        return this.authUrl;
    }

    public long getCloudQStatBTime() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        try {
            this.cloudQStatBTime = this.account.getCloudGetQStatBTime();
        } catch (RemoteException e) {
            CrashReporter.logWarnException(LOG_TAG, e);
        }
        return this.cloudQStatBTime;
    }

    public String getCloudInfoJson() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The keys match the ones setCloudInfoJson parses, so this output can be fed back to it.
        // If any remote read fails, filling stops there and the partial object is still returned.
        // For example, a failure in getCloudQToken leaves only the first two keys, and a failure
        // on the first read returns "{}".
        JSONObject json = new JSONObject();
        try {
            json.put("CloudExpire", this.account.getCloudExpire());
            json.put("CloudGetQStatBtime", this.account.getCloudGetQStatBTime());
            json.put("CloudQToken", this.account.getCloudQToken());
            json.put("CloudState", this.account.isCloudOpened());
            json.put("CloudToken", this.account.getCloudToken());
            json.put("CloudTokenTime", this.account.getCloudTokenTime());
            json.put("CloudUniqKey", this.account.getCloudUniqKey());
        } catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        } catch (JSONException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
        return json.toString();
    }

    public LoginParam getLoginParam() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        CrashReporter.logVerbose(API_LOG_TAG, "getLoginParam");
        // Returns the shared instance, so changes one caller makes to it are seen by every later
        // caller.
        return this.loginParam;
    }

    public String getLoginToken() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        try {
            this.loginToken = this.account.getLoginToken();
        } catch (RemoteException e) {
            CrashReporter.logWarnException(LOG_TAG, e);
        }
        return this.loginToken;
    }

    public WXType.WXLoginState getLoginState() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Starts as idle, so a failed remote read reports idle. Unlike the other getters, this
        // state is not cached in a field.
        WXType.WXLoginState loginState = WXType.WXLoginState.idle;
        try {
            loginState = WXType.WXLoginState.fromValue(this.account.getLoginState());
        } catch (RemoteException e) {
            CrashReporter.logWarnException(LOG_TAG, e);
        }
        CrashReporter.logInfo(API_LOG_TAG, "getLoginState:" + loginState.getValue());
        return loginState;
    }

    public WXType.WXOnlineState getOnlineState() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        try {
            // If the read fails, the last known state is returned; before any successful read or
            // set, that is online.
            this.onlineState = WXType.WXOnlineState.fromValue(this.account.getOnlineState());
        } catch (RemoteException e) {
            CrashReporter.logWarnException(LOG_TAG, e);
        }
        CrashReporter.logInfo(API_LOG_TAG, "getOnlineState:" + this.onlineState);
        return this.onlineState;
    }

    public void setOnlineState(WXType.WXOnlineState onlineState) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        CrashReporter.logInfo(API_LOG_TAG, "setOnlineState:" + onlineState);
        try {
            this.account.setOnlineState(onlineState.getValue());
        } catch (RemoteException e) {
            CrashReporter.logWarnException(LOG_TAG, e);
        }
        // Assigned even when the remote set failed. A later getOnlineState whose remote read also
        // fails therefore returns this requested state.
        this.onlineState = onlineState;
    }

    public long getServerTime() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        try {
            long l = this.account.getServerTime();
            return l;
        } catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            // The fallback is the local device clock, not server time.
            return System.currentTimeMillis();
        }
    }

    public String getUserId() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        try {
            // Asks for the id with app id 0 rather than IMChannel.sAppId. A RemoteException is
            // turned into an unchecked WXRuntimeException instead of a fallback value.
            String _id = account.getId(0);
            return _id;
        } catch (RemoteException e) {
            throw new WXRuntimeException("RemoteException");
        }
    }

    public String getFormattedId() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        try {
            String tempId = this.account.getId(IMChannel.sAppId);
            // A mismatch counts only when an id is already known; the first read just stores it.
            // Example: currentId "a", remote "b", count 0 gives idMismatchCount 1. A debug build
            // throws here, so currentId stays "a"; otherwise currentId becomes "b".
            if ((!TextUtils.isEmpty(this.currentId)) && (!TextUtils.equals(tempId, this.currentId))) {
                // Only the first few mismatches are reported
                int count = this.idMismatchCount;
                this.idMismatchCount = (count + 1);
                if (count < 10) {
                    String str = "tempID=" + tempId + " mId=" + this.currentId;
                    if (IMChannel.DEBUG)
                        throw new WXRuntimeException(str);
                }
            }
            // Stores the raw remote id. Formatting is applied only to the returned value.
            this.currentId = tempId;
        } catch (RemoteException e) {
            CrashReporter.logWarnException(LOG_TAG, e);
        }
        CrashReporter.logVerbose(API_LOG_TAG, "getID(), id=" + this.currentId);
        return AccountUtils.getLAccountOrId(this.currentId, IMChannel.sAppId);
    }

    public boolean isEnabled() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.enabled;
    }

    public boolean isLoggedIn() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return this.loggedIn;
    }

    protected void setLoggedIn(boolean loggedIn) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        this.loggedIn = loggedIn;
    }

    public void setCloudInfoJson(String cloudInfo) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Null or empty input does nothing. Each key is optional and is written on its own, in the
        // order shown. A parse or type error, or a RemoteException, stops at that key, and the
        // keys before it have already been written to the remote account.
        if (!TextUtils.isEmpty(cloudInfo))
            try {
                JSONObject json = new JSONObject(cloudInfo);
                if (json.has("CloudExpire"))
                    this.account.setCloudExpire(json.getLong("CloudExpire"));
                if (json.has("CloudGetQStatBtime"))
                    this.account.setCloudGetQStatBTime(json.getLong("CloudGetQStatBtime"));
                if (json.has("CloudQToken"))
                    this.account.setCloudQToken(json.getString("CloudQToken"));
                if (json.has("CloudState"))
                    this.account.setCloudIsOpened(json.getBoolean("CloudState"));
                if (json.has("CloudToken"))
                    this.account.setCloudToken(json.getString("CloudToken"));
                if (json.has("CloudTokenTime"))
                    this.account.setCloudTokenTime(json.getLong("CloudTokenTime"));
                if (json.has("CloudUniqKey"))
                    this.account.setCloudUniqKey(json.getString("CloudUniqKey"));
            } catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            } catch (RemoteException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
    }

    public void setId(String id) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        CrashReporter.logDebug(API_LOG_TAG, "setID, id=" + id + " appid:" + IMChannel.sAppId);
        // By default the id is stored under the current app id. When the WX service is bound and
        // the id is a cntaobao id, it is converted with tbIdToHupanId and stored under app id 2
        // instead.
        int appId = IMChannel.sAppId;
        String targetId;
        if ((IMChannel.isBoundWXService()) && (AccountUtils.isCntaobaoId(id))) {
            targetId = AccountUtils.tbIdToHupanId(id);
            appId = 2;
        } else {
            targetId = id;
        }
        // Collects every problem found below, and a non-empty value is reported once at the end.
        // In debug builds each check throws instead, so the later checks and the remote setId do
        // not run.
        String errStr = "";
        if (!TextUtils.isEmpty(id)) {
            String shortId = AccountUtils.getShortUserId(id);
            // Outside debug, an id whose short form is a mail or phone account is only noted here
            // and is still passed to the remote account.
            if (AccountUtils.isMailOrTelAccount(shortId)) {
                errStr = " id is illegal = " + shortId;
                if (IMChannel.DEBUG)
                    throw new WXRuntimeException(errStr);
            }
        }
        try {
            // A remote failure is added to errStr, and the local checks below still run.
            this.account.setId(targetId, appId);
        } catch (RemoteException e) {
            errStr = errStr + "  RemoteException=" + e.getMessage();
            CrashReporter.logWarnException(LOG_TAG, e);
        }
        // The formatted id uses IMChannel.sAppId even when targetId was stored under app id 2.
        String formattedId = AccountUtils.getLAccountOrId(targetId, IMChannel.sAppId);
        // Flags an id that differs from the one already held. currentId is not replaced in that
        // case.
        if ((!TextUtils.isEmpty(this.currentId)) && (!TextUtils.equals(this.currentId, formattedId))) {
            errStr = errStr + " mid=" + this.currentId + " newId=" + formattedId + " account=" + this.accountName;
            if (IMChannel.DEBUG)
                throw new WXRuntimeException(errStr);
        }

        // Compares the short forms of accountName and the new id. The check is skipped for an
        // empty name, a mail or phone name, or app id 64.
        if ((!TextUtils.isEmpty(this.accountName)) &&
                (!AccountUtils.isMailOrTelAccount(AccountUtils.getShortUserId(this.accountName))) &&
                (IMChannel.sAppId != 64) &&
                (!TextUtils.equals(AccountUtils.getShortUserId(this.accountName), AccountUtils.getShortUserId(formattedId)))) {
            errStr = errStr + " err shortid=" + AccountUtils.getShortUserId(this.accountName) + " newShortId=" + AccountUtils.getShortUserId(formattedId);
            if (IMChannel.DEBUG)
                throw new WXRuntimeException(errStr);
        }
        // currentId is set only while it is empty, so the first setId wins and later calls can
        // only report differences.
        if (TextUtils.isEmpty(this.currentId)) {
            this.currentId = formattedId;
            if ((!TextUtils.isEmpty(this.accountName)) && (!AccountUtils.isMailOrTelAccount(AccountUtils.getShortUserId(this.accountName))) && (IMChannel.sAppId != 64)) {
                String shortMyAccount = AccountUtils.getShortUserId(this.accountName);
                String shortCurrentId = AccountUtils.getShortUserId(this.currentId);
                if (!TextUtils.equals(shortMyAccount, shortCurrentId)) {
                    errStr = errStr + " err accountid=" + shortMyAccount + " mid=" + shortCurrentId;
                    if (IMChannel.DEBUG)
                        throw new WXRuntimeException(errStr);
                }
            }
        }
        // One error report carries every collected message plus MsgUtils debug info, logged with a
        // fresh WXRuntimeException as its throwable.
        if (!TextUtils.isEmpty(errStr)) {
            String report = errStr + "-------" + MsgUtils.getDebugInfo();
            CrashReporter.logErrorWithThrowable(LOG_TAG, report, new WXRuntimeException(report));
        }
    }

}
