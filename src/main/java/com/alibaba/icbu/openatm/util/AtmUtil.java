package com.alibaba.icbu.openatm.util;

import android.text.TextUtils;

import com.alibaba.icbu.app.util.LocalAccessor;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.LoginModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmAccountsDataManager;

import java.util.UUID;

/**
 * Chat account helpers: comparing account ids, the saved online status of each account, whether
 * it was online when the app last ran, the last server address, and the login model.
 * Account ids carry an 8-letter site prefix before the user name (e.g. "cntaobao" + name).
 */
public class AtmUtil {

    private static final int PREFIX_LENGTH = 8;
    private static final AtmUtil INSTANCE = new AtmUtil();

    private boolean firstLoadOnlineStatusDone;

    public static AtmUtil getInstance() {
        return INSTANCE;
    }

    private static LocalAccessor store() {
        return LocalAccessor.getInstance("atm_util");
    }

    /** The same user: equal ids, or equal names after the site prefix, case ignored. */
    public static boolean isSameAccount(String id1, String id2) {
        if (id1 == null || id2 == null) {
            return false;
        }
        if (id1.equalsIgnoreCase(id2)) {
            return true;
        }
        return shortId(id1).equalsIgnoreCase(shortId(id2));
    }

    private static String shortId(String id) {
        return id.length() > PREFIX_LENGTH ? id.substring(PREFIX_LENGTH) : id;
    }

    /** Tribe ids are numbers; user ids are not. */
    public static boolean isNumeric(String s) {
        return !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s);
    }

    /** A blank id, or one that holds no user name after its site prefix. */
    public static boolean isInvalidUserId(String id) {
        return TextUtils.isEmpty(id) || id.trim().length() <= PREFIX_LENGTH;
    }

    /** The status the user chose for the account: "online" (the default), "stealth" or "logout". */
    public String getOnlineStatus(String accountId) {
        String status = store().getString("onlineStatus_" + accountId);
        return status == null ? "online" : status;
    }

    public void setOnlineStatus(String accountId, String status) {
        store().put("onlineStatus_" + accountId, status);
    }

    /** Whether the account was signed in to chat when the app last ran. */
    public boolean getOnlineLast(String accountId) {
        return store().getBoolean("onlineLast_" + accountId);
    }

    /** Keeps whether the signed-in account is online in chat, read back by getOnlineLast. */
    public void saveAtmOnlineState(boolean online) {
        store().put("onlineLast_" + AtmModel.getAccountId(), online);
    }

    public String getLastLoginIp() {
        return store().getString("lastLoginIp");
    }

    /** Keeps the server address of the last sign-in; null forgets it. */
    public void saveLastLoginIp(String ip) {
        store().put("lastLoginIp", ip);
    }

    public boolean isFirstLoadOnlineStatus() {
        return firstLoadOnlineStatusDone;
    }

    public void markFirstLoadOnlineStatus() {
        firstLoadOnlineStatusDone = true;
    }

    /**
     * The login model of an account: its session token from the accounts table (kept by the
     * last sign-in) and this installation's id.
     */
    public LoginModel buildLoginModel(String accountId) {
        String token = null;
        AtmAccountData account = AtmAccountsDataManager.getAccountByWwAccountId(accountId);
        if (account != null) {
            token = account.getHeadUrl();
        }
        return new LoginModel(accountId, installationId(), token);
    }

    private static String installationId() {
        String id = store().getString("installationId");
        if (id == null) {
            id = UUID.randomUUID().toString();
            store().put("installationId", id);
        }
        return id;
    }
}
