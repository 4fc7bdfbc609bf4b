/*
 * Reads and writes rows of the accounts content provider through the resolver from AppRuntime, and
 * finds rows by the ww_account column. A lookup returns an AtmAccountData whose timestamp holds
 * column 0 of the row. The id-based update methods address one row by appending a positive id,
 * either from a lookup or passed by the caller, to the content URI, and write nothing when the id
 * is not positive. saveAccount uses the lookup to choose between inserting a row and refreshing
 * the token of an existing one. updateProfile writes the last_update_time that
 * getAccountUriIfProfileNeedUpdate checks. Lookups and saveAccount log exceptions, while the other
 * update methods let them propagate.
 */
package com.alibaba.icbu.openatm.provider.datamanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.table.AtmAccountsContract;
import com.alibaba.icbu.openatm.util.AtmUtil;
import unnamed.ContactExtInfo;
import unnamed.ContactInfo2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtmAccountsDataManager {
    private static final String TAG = AtmAccountsDataManager.class.getSimpleName();

    /**
     * Does nothing unless all three arguments are non-blank. It looks up a row by wwAccount. If
     * none exists, it inserts a new row with the token and user id; otherwise it replaces only the
     * token of the row it found.
     */
    public static void saveAccount(String accountId, String wwAccount, String sessionToken) {
        if (!StringUtil.isBlank(accountId) && !StringUtil.isBlank(sessionToken) && !StringUtil.isBlank(wwAccount)) {
            AtmAccountData accountData = getAccountByWwAccountId(wwAccount);
            if (accountData == null) {
                ContentResolver cr = AppRuntime.getContentResolver2();
                ContentValues accounts = new ContentValues();
                accounts.put("token", sessionToken);
                accounts.put("user_id", accountId);
                // The ww_account column gets wwAccount only when AtmUtil.isSameAccount holds for
                // the pair; otherwise it gets accountId.
                if(AtmUtil.isSameAccount(accountId, wwAccount)){
                    accounts.put("ww_account", wwAccount);
                }else{
                    accounts.put("ww_account", accountId);
                }
                try {
                    // An insert failure is logged but swallowed, so the caller gets no signal that the
                    // account was not stored.
                    cr.insert(AtmAccountsContract.Accounts.contentUri, accounts);
                } catch (Exception e) {
                    Logger.verboseWithThrowable(TAG, "saveAccount insert exception", e);
                }
            } else {
                long existTimestamp = accountData.getTimestamp();
                // If the found row's id is not positive, no token update is made.
                if (existTimestamp > 0) {
                    Uri accountUri = Uri.withAppendedPath(AtmAccountsContract.Accounts.contentUri, String.valueOf(existTimestamp));
                    ContentResolver cr = AppRuntime.getContentResolver2();
                    ContentValues updateValue = new ContentValues();
                    updateValue.put("token", sessionToken);
                    try {
                        cr.update(accountUri, updateValue, null, null);
                    } catch (Exception e) {
                        Logger.verboseWithThrowable(TAG, "saveAccount update exception", e);
                    }
                }
            }
        }
    }

    /**
     * Returns the first row whose ww_account equals the argument, filling only the id, column 1
     * and column 6. It returns null when the argument is blank, no row matches, or the query
     * throws, which includes a null cursor failing on moveToNext.
     */
    public static AtmAccountData getAccountByWwAccountId(String wwAccountId) {
        AtmAccountData data = null;
        if (!StringUtil.isBlank(wwAccountId)) {
            ContentResolver cr = AppRuntime.getContentResolver2();
            StringBuilder where = new StringBuilder();
            where.append("ww_account").append("=?");
            Cursor cursor = null;
            try {
                cursor = cr.query(AtmAccountsContract.Accounts.contentUri, null, where.toString(), new String[]{wwAccountId}, null);
                if (cursor.moveToNext()) {
                    data = new AtmAccountData();
                    data.setTimestamp(cursor.getLong(0));
                    data.setNickName(cursor.getString(1));
                    data.setHeadUrl(cursor.getString(6));
                }
            } catch (Exception e) {
                Logger.verboseWithThrowable(TAG, "getAccountByWwAccountId exception", e);
                data = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * Runs the same lookup as getAccountByWwAccountId but copies many more columns by fixed
     * position, so these indexes must match the table's column order. Any exception while reading
     * makes the result null, even after some fields were filled.
     */
    public static AtmAccountData getAccounts(String wwAccountId) {
        AtmAccountData data = null;

        if (!StringUtil.isBlank(wwAccountId)) {
            ContentResolver cr = AppRuntime.getContentResolver2();
            StringBuilder where = new StringBuilder();
            where.append("ww_account").append("=?");
            Cursor cursor = null;
            try {
                cursor = cr.query(AtmAccountsContract.Accounts.contentUri, null, where.toString(), new String[]{wwAccountId}, null);
                if (cursor.moveToNext()) {
                    data = new AtmAccountData();
                    data.setTimestamp(cursor.getLong(0));
                    data.setNickName(cursor.getString(1));
                    // The setters' names aren't the columns': email takes user_name, phone avatar,
                    // realName signature, signature intlCompanyName, city intlRegisterCountry,
                    // country intlStoreUrl, company intlJoinedYears; nickName above takes user_id.
                    data.setEmail(cursor.getString(3));
                    data.setPhone(cursor.getString(4));
                    data.setRealName(cursor.getString(5));
                    data.setLevel(cursor.getInt(7));
                    data.setGender(cursor.getInt(22));
                    data.setRole(cursor.getInt(23));
                    data.setSignature(cursor.getString(24));
                    data.setAddress(cursor.getString(25));
                    data.setCity(cursor.getString(26));
                    data.setCountry(cursor.getString(27));
                    // Column 28 counts as VIP only when it holds exactly 1. A 0 or any other value
                    // gives false.
                    data.setVip(cursor.getInt(28) == 1);
                    data.setCompany(cursor.getString(29));
                    data.setLoginTime(cursor.getLong(30));
                    data.setExtra(cursor.getString(31));
                    data.setTagsString(cursor.getString(32));
                    data.setType(cursor.getInt(33));
                    data.setFlag(cursor.getInt(34));
                    data.setCreateTime(cursor.getLong(35));
                }
            } catch (Exception e) {
                Logger.verboseWithThrowable(TAG, "getAccounts exception", e);
                data = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * Writes both timestamps onto the row with id localId. A localId of zero or below is ignored,
     * and a failing update reaches the caller because nothing is caught.
     */
    public static void updateGroupAndContactTimestamps(long localId, int groupTimestamp, int contactTimestamp) {
        if (localId > 0) {
            Uri accountUri = Uri.withAppendedPath(AtmAccountsContract.Accounts.contentUri, String.valueOf(localId));
            ContentResolver cr = AppRuntime.getContentResolver2();
            ContentValues updateValue = new ContentValues();
            updateValue.put("group_timestamp", groupTimestamp);
            updateValue.put("contact_timestamp", contactTimestamp);
            cr.update(accountUri, updateValue, null, null);
        }
    }


    /**
     * Stores the data's tags string as the blacklist and its type as blacklist_timestamp on the
     * row named by its id. A null tags string is written as an empty string.
     */
    public static void updateBlacklist(AtmAccountData data) {
        if (data != null) {
            long timestamp = data.getTimestamp();
            if (timestamp > 0) {
                String blacklist = data.getTagsString();
                if (blacklist == null) {
                    blacklist = "";
                }

                Uri accountUri = Uri.withAppendedPath(AtmAccountsContract.Accounts.contentUri, String.valueOf(timestamp));
                ContentResolver cr = AppRuntime.getContentResolver2();
                ContentValues updateValue = new ContentValues();
                updateValue.put("blacklist", blacklist);
                updateValue.put("blacklist_timestamp", data.getType());
                cr.update(accountUri, updateValue, null, null);
            }
        }
    }


    /**
     * Writes the data's flag value into tribe_timestamp for the row named by its id. Null data or
     * an id of zero or below writes nothing.
     */
    public static void updateTribeTimestamp(AtmAccountData data) {
        if (data != null) {
            long timestamp = data.getTimestamp();
            if (timestamp > 0) {
                int tribeTimestamp = data.getFlag();
                Uri accountUri = Uri.withAppendedPath(AtmAccountsContract.Accounts.contentUri, String.valueOf(timestamp));
                ContentResolver cr = AppRuntime.getContentResolver2();
                ContentValues updateValue = new ContentValues();
                updateValue.put("tribe_timestamp", tribeTimestamp);
                cr.update(accountUri, updateValue, null, null);
            }
        }
    }

    /**
     * Checks every row whose ww_account equals accountId and returns the URI of a row whose
     * profile is stale. If several rows qualify, the last one in cursor order wins. Null means the
     * id is blank, no row qualifies, or the query failed.
     */
    public static Uri getAccountUriIfProfileNeedUpdate(String accountId) {
        Uri accountUri = null;
        if (!StringUtil.isBlank(accountId)) {
            ContentResolver cr = AppRuntime.getContentResolver2();
            StringBuilder where = new StringBuilder();
            where.append("ww_account").append("=?");
            Cursor cursor = null;
            try {
                cursor = cr.query(AtmAccountsContract.Accounts.contentUri, null, where.toString(), new String[]{String.valueOf(accountId)}, null);
                while (cursor.moveToNext()) {
                    long timestamp = cursor.getLong(0);
                    // A value of 0 or less counts as never updated. The limit 1000*60*60*24*3 is
                    // 259,200,000 ms, which still fits in an int. With a current time of
                    // 300,000,000 and a lastUpdateTime of 40,000,000, the gap is 260,000,000, so
                    // the row qualifies. A gap of exactly 259,200,000 does not qualify because the
                    // test is strict.
                    long lastUpdateTime = cursor.getLong(cursor.getColumnIndex("last_update_time"));

                    // profile never updated or older than three days
                    if (lastUpdateTime <= 0 || (AtmModel.getAccountStatus().getCurrentTime() - lastUpdateTime) > 1000 * 60 * 60 * 24 * 3) {
                        Uri tmpAccountUri = Uri.withAppendedPath(AtmAccountsContract.Accounts.contentUri, String.valueOf(timestamp));
                        accountUri = tmpAccountUri;
                    }
                }
            } catch (Exception e) {
                Logger.verboseWithThrowable(TAG, "getAccountUriIfProfileNeedUpdate exception", e);
                accountUri = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return accountUri;
    }


    /**
     * Sets last_update_time to the current time along with the basic profile fields, which keeps
     * getAccountUriIfProfileNeedUpdate from returning this row for the next three days. Both
     * arguments must be non-null, or nothing is written.
     */
    public static void updateProfile(Uri accountUri, ContactInfo2 profileContact) {
        if (profileContact != null && accountUri != null) {
            ContentResolver cr = AppRuntime.getContentResolver2();
            ContentValues updateValue = new ContentValues();
            updateValue.put("last_update_time", AtmModel.getAccountStatus().getCurrentTime());
            updateValue.put("signature", profileContact.getSignature());
            updateValue.put("avatar", profileContact.getAvatar());
            updateValue.put("gender", profileContact.getGender());
            updateValue.put("user_name", profileContact.getName());
            List<ContactExtInfo> contactExtList = profileContact.getExtItems();
            // The extension items are flattened into a name-to-content map, so a repeated name
            // keeps its last content. A key absent from the list is written as null. When the list
            // itself is null, the intl columns keep their old values.
            if (contactExtList != null) {
                Map extMap = new HashMap<String, String>();
                for (ContactExtInfo ext : contactExtList) {
                    extMap.put(ext.getName(), ext.getContent());
                }
                updateValue.put("intlCompanyName", (String) extMap.get("companyName"));
                updateValue.put("intlLoginCountry", (String) extMap.get("loginCountry"));
                updateValue.put("intlRegisterCountry", (String) extMap.get("registerCountry"));
                updateValue.put("intlStoreUrl", (String) extMap.get("storeUrl"));
                // Stored as 1 only when isGs is exactly the string "true". A missing value or any
                // other text, including a different case, gives 0.
                updateValue.put("intlIsGs", Boolean.TRUE.toString().equals(extMap.get("isGs")) ? 1 : 0);
                updateValue.put("intlJoinedYears", (String) extMap.get("joinedYears"));
            }
            cr.update(accountUri, updateValue, null, null);
        }
    }

    /**
     * Records the account status's current time as the last sync time and the caller's timestamp
     * as the conversation timestamp. A localId of zero or below skips the write.
     */
    public static void updateConversationSyncTime(long localId, long timestamp) {
        if (localId > 0) {
            Uri accountUri = Uri.withAppendedPath(AtmAccountsContract.Accounts.contentUri, String.valueOf(localId));
            ContentResolver cr = AppRuntime.getContentResolver2();
            ContentValues updateValue = new ContentValues();
            updateValue.put("last_sync_lc_time", AtmModel.getAccountStatus().getCurrentTime());
            updateValue.put("conversation_timestamp", timestamp);
            cr.update(accountUri, updateValue, null, null);
        }
    }

    /**
     * Replaces extra_info on the row with id localId, and a null info is stored as null. A localId
     * of zero or below skips the write.
     */
    public static void updateExtraInfo(long localId, String info) {
        if (localId > 0) {
            Uri accountUri = Uri.withAppendedPath(AtmAccountsContract.Accounts.contentUri, String.valueOf(localId));
            ContentResolver cr = AppRuntime.getContentResolver2();
            ContentValues updateValue = new ContentValues();
            updateValue.put("extra_info", info);
            cr.update(accountUri, updateValue, null, null);
        }
    }
}
