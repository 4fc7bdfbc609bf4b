/*
 * Keeps a local contacts table, reached through a ContentResolver at WXContacts.contentUri, in
 * step with contact lists, profiles and online flags that callers pass in. Each row has a type
 * column: 1 marks a contact and 0 a stranger; syncContacts, updateProfile with buildContact,
 * markContact and unmarkContact change it, and rows are demoted rather than deleted. Profile
 * writes stamp lastUpdateProfile with server time, and filterStaleUserIds reads that stamp to pick
 * ids whose profiles need fetching again. Reads turn cursor rows into ContactData keyed by the
 * user id after normalizeUserId, so lookups must use normalized ids to find anything.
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
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.OnlineStatusModel;
import com.alibaba.icbu.openatm.provider.table.AtmContactsContract;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.util.HGB2PINYIN;
import unnamed.ContactExtInfo;
import unnamed.ContactInfo2;
import com.alibaba.mobileim.channel.itf.mimsc.ContactInfo;
import unnamed.AccountUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static helpers; each call fetches the resolver from AppRuntime again.
 */
public class AtmContactDataManager {

    private static final String TAG = AtmContactDataManager.class.getSimpleName();

    /**
     * Reconciles the table with a full server contact list: rows found in the list are updated as
     * contacts, rows missing from it are demoted to strangers, and list entries with no row are
     * inserted. A null or empty list returns at once, so it never demotes every row.
     */
    public static void syncContacts(List<ContactInfo> contactInfoList) {
        if(contactInfoList == null || contactInfoList.size() <= 0) {
            return;
        }
        // Keyed by normalized id, so when the list holds one id twice the later entry wins.
        Map<String, ContactInfo> contactInfos = new HashMap<String, ContactInfo>();
        for(ContactInfo ci : contactInfoList) {
            if(ci != null) {
                String contactId = AtmConfigUtil.normalizeUserId(ci.getContactId());
                // The caller's ContactInfo objects are changed in place, so later steps here can
                // read the normalized id back from them.
                ci.setContactId(contactId);
                Logger.error("DEBUG", "put " + contactId + "##" + ci.getContactId());
                contactInfos.put(contactId, ci);
            }
        }
        ContentResolver ctntResovler = AppRuntime.getContentResolver2();
        // Strangers are included so a stranger row that reappears in the list is updated and
        // promoted to type 1 here, not inserted a second time.
        List<ContactData> contacts = queryAllContacts(true);
        for(ContactData c : contacts) {
            if(c != null) {
                ContactInfo ci = contactInfos.get(c.getUserId());
                Logger.error("DEBUG", "get " + c.getUserId());
                Uri uri = Uri.withAppendedPath(AtmContactsContract.WXContacts.contentUri, String.valueOf(c.getId()));
                if(ci == null) {
                    // no longer in the server list: keep the row, but as a stranger
                    ContentValues cv = new ContentValues();
                    cv.put("type", 0);
                    ctntResovler.update(uri, cv, null, null);
                } else {
                    ContentValues cv = buildContentValues(ci);
                    // The row is already addressed by its id path segment, so the key column is
                    // left as it is.
                    cv.remove("userId");
                    ctntResovler.update(uri, cv, null, null);
                }
                Logger.error("DEBUG", "remove " + c.getUserId());
                // After this loop the map holds only entries with no local row, which the next
                // loop inserts.
                contactInfos.remove(c.getUserId());
            }
        }
        List<ContactInfo> needUpdateList = new ArrayList<ContactInfo>();
        if (!contactInfos.isEmpty()) {
            Iterator contactIds = contactInfos.entrySet().iterator();
            while(contactIds.hasNext()) {
                Map.Entry ci = (Map.Entry)contactIds.next();
                ContactInfo info = (ContactInfo) ci.getValue();
                if(info != null) {
                    Logger.error("DEBUG", "more " + info.getContactId());
                    ContentValues cv = buildContentValues(info);
                    Uri uri = ctntResovler.insert(AtmContactsContract.WXContacts.contentUri, cv);
                    if(uri == null) {
                        needUpdateList.add(info);
                    }
                }
            }
        }

        // rows that could not be inserted already exist, so update them instead
        Iterator iterator = needUpdateList.iterator();
        while(iterator.hasNext()) {
            ContactInfo ci1 = (ContactInfo)iterator.next();
            String uid = ci1.getContactId();
            // The id was normalized at the top of this method, so it matches the stored userId
            // keys.
            ContactData ac = queryContactByUid(uid);
            Logger.info(TAG, "syncUsers need to updateAgain, uid="+uid);
            if(ac != null) {
                Uri uri1 = Uri.withAppendedPath(AtmContactsContract.WXContacts.contentUri, String.valueOf(ac.getId()));
                ContentValues cv1 = buildContentValues(ci1);
                cv1.remove("userId");
                ctntResovler.update(uri1, cv1, null, null);
            } else {
                // The entry is only logged here, so that contact stays out of the table until the
                // next sync.
                Logger.error(TAG, "syncUsers error,queryContactsByUid null,uid="+uid);
            }
        }
    }

    /**
     * Builds contact row values with type 1 and normalized userId; the search columns join the
     * nickname's pinyin with the short user id's pinyin, so fullName is nickname full pinyin
     * followed by id full pinyin, and shortName joins the two short forms the same way.
     */
    private static ContentValues buildContentValues(ContactInfo ci) {
        ContentValues cv = new ContentValues();
        cv.put("nickName", ci.getNickName());
        cv.put("groupId", Long.valueOf(ci.getGroupId()));
        cv.put("userId", AtmConfigUtil.normalizeUserId(ci.getContactId()));
        HGB2PINYIN.PyData nameData = HGB2PINYIN.toPinyin(ci.getNickName());
        HGB2PINYIN.PyData idData = HGB2PINYIN.toPinyin(AccountUtils.getShortUserId(ci.getContactId()));
        cv.put("fullName", nameData.fullPinyin + idData.fullPinyin);
        cv.put("shortName", nameData.shortPinyin + idData.shortPinyin);
        cv.put("type", 1);
        return cv;
    }

    /**
     * Builds profile column values and stamps lastUpdateProfile with the current server time,
     * which filterStaleUserIds later compares against.
     */
    private static ContentValues buildProfileValues(ContactInfo2 ac) {
        ContentValues cv = new ContentValues();
        cv.put("lastUpdateProfile", Long.valueOf(AtmModel.getAccountStatus().getServerTime()));
        cv.put("selfDesc", ac.getSignature());
        String ext = ac.getAvatar();
        cv.put("headPath", ext);
        // hadHead is 1 only when the avatar string is not blank.
        cv.put("hadHead", Integer.valueOf(StringUtil.isBlank(ext)?0:1));
        cv.put("sex", Integer.valueOf(ac.getGender()));
        cv.put("pcwwProfileName", ac.getName());
        // Extension items are name/content pairs; a name seen twice keeps its last content. With
        // no list the intl columns are not put at all, so an update leaves their stored values as
        // they were.
        List l = ac.getExtItems();
        if(l != null) {
            HashMap m = new HashMap();
            Iterator iterator = l.iterator();
            while (iterator.hasNext()) {
                ContactExtInfo contactExt = (ContactExtInfo)iterator.next();
                m.put(contactExt.getName(), contactExt.getContent());
            }

            cv.put("intlCompanyName", (String)m.get("companyName"));
            cv.put("intlLoginCountry", (String)m.get("loginCountry"));
            cv.put("intlRegisterCountry", (String)m.get("registerCountry"));
            cv.put("intlStoreUrl", (String)m.get("storeUrl"));
            // intlIsGs is 1 only when the content equals "true" exactly, so "TRUE" or "1" give 0.
            cv.put("intlIsGs", Integer.valueOf(Boolean.TRUE.toString().equals(m.get("isGs")) ? 1 : 0));
            cv.put("intlJoinedYears", (String)m.get("joinedYears"));
        }

        return cv;
    }

    /**
     * Builds stranger row values from a profile: groupId 0, type 0 and userId from getNick. Only a
     * null name pinyin is replaced by an empty string.
     */
    private static ContentValues buildContactValues(ContactInfo2 ac) {
        ContentValues cv = new ContentValues();
        cv.put("nickName", ac.getName());
        cv.put("groupId", 0);
        cv.put("userId", AtmConfigUtil.normalizeUserId(ac.getNick()));
        HGB2PINYIN.PyData nameData = HGB2PINYIN.toPinyin(ac.getName());
        HGB2PINYIN.PyData idData = HGB2PINYIN.toPinyin(AccountUtils.getShortUserId(ac.getNick()));
        String fullPy = (nameData.fullPinyin == null?"":nameData.fullPinyin) + idData.fullPinyin;
        String shortPy = (nameData.shortPinyin == null?"":nameData.shortPinyin) + idData.shortPinyin;
        cv.put("fullName", fullPy);
        cv.put("shortName", shortPy);
        cv.put("type", 0);
        return cv;
    }

    /**
     * Updates the profile columns only, without contact columns.
     */
    public static void updateProfile(String uid, ContactInfo2 ac) {
        updateProfile(uid, ac, false);
    }

    /**
     * Updates by userId selection, so a uid with no row changes nothing and nothing is inserted.
     * With buildContact the merged values also set type to 0, so a row that was a contact becomes
     * a stranger. Blank uid or null ac does nothing.
     */
    public static void updateProfile(String uid, ContactInfo2 ac, boolean buildContact) {
        if(ac != null && !StringUtil.isBlank(uid)) {
            uid = AtmConfigUtil.normalizeUserId(uid);
            ContentResolver ctntResovler = AppRuntime.getContentResolver2();
            ContentValues cv = buildProfileValues(ac);
            if (buildContact) {
                cv.putAll(buildContactValues(ac));
            }
            // Removed after the merge so the stored key is not rewritten.
            cv.remove("userId");
            ctntResovler.update(AtmContactsContract.WXContacts.contentUri, cv, "userId=?", new String[]{uid});
        }
    }

    /**
     * Inserts one stranger row with profile and contact columns together; the two builders use no
     * shared keys, and the insert result is not checked.
     */
    public static void insertContact(ContactInfo2 ac) {
        ContentResolver ctntResovler = AppRuntime.getContentResolver2();
        ContentValues cv1 = buildContactValues(ac);
        ContentValues cv = buildProfileValues(ac);
        cv.putAll(cv1);
        ctntResovler.insert(AtmContactsContract.WXContacts.contentUri, cv);
    }

    /**
     * Returns, in input order, the ids whose profile should be fetched: those with no row, and
     * those whose stamp is unset or too old. Blank ids are dropped and repeated ids are kept. Map
     * keys are normalized ids, so inputs must be normalized or they count as missing.
     */
    public static List<String> filterStaleUserIds(List<String> uids) {
        List<String> missUserIdList = new ArrayList<String>();
        Map<String, ContactData> contactData = queryContactsByUids(uids);
        long curTime = AtmModel.getAccountStatus().getServerTime();
        for (String uid : uids) {
            if(!StringUtil.isBlank(uid)) {
                ContactData ac = contactData.get(uid);
                if(ac == null) {
                    missUserIdList.add(uid);
                    continue;
                }
                long lastUpdateTime = ac.getLastUpdateProfile();
                // a profile stays fresh for 15 days
                if(lastUpdateTime > 0L && curTime - lastUpdateTime <= 1296000000L) {
                    continue;
                }
                missUserIdList.add(uid);
            }
        }
        return missUserIdList;
    }


    /**
     * Reads contacts in the provider's default order.
     */
    public static List<ContactData> queryAllContacts(boolean includeStranger) {
        return queryAllContacts(includeStranger, false);
    }

    /**
     * Without includeStranger only type 1 rows are selected; an empty selection string reads every
     * row. bOnlineFirst sorts online rows first. Any exception, including a null cursor, returns
     * an empty list, so callers cannot tell failure from an empty table.
     */
    public static List<ContactData> queryAllContacts(boolean includeStranger, boolean bOnlineFirst) {
        // A LinkedHashMap keeps cursor order; if two rows normalize to the same id, the later
        // row's data takes the first row's place.
        LinkedHashMap contactDataList = new LinkedHashMap();
        Cursor cursor = null;
        ContentResolver contentResolver = AppRuntime.getContentResolver2();
        StringBuilder selection = new StringBuilder();
        if(!includeStranger) {
            selection.append("type").append("=").append(1);
        }

        try {
            String sortOrder = null;
            if(bOnlineFirst) {
                sortOrder = "online desc";
            }
            cursor = contentResolver.query(AtmContactsContract.WXContacts.contentUri, null, selection.toString(), null, sortOrder);

            while(cursor.moveToNext()) {
                ContactData data = new ContactData();
                // Columns 0 to 6 are read by position, so they depend on the table's column order;
                // the rest are found by name.
                data.setId(cursor.getLong(0));
                data.setUserId(AtmConfigUtil.normalizeUserId(cursor.getString(1)));
                data.setLoginId(data.getUserId());
                data.setNickName(cursor.getString(2));
                data.setFullName(cursor.getString(5));
                data.setShortName(cursor.getString(6));
                data.setHeadPath(cursor.getString(3));
                data.setSelfDesc(cursor.getString(4));
                data.setOnline(cursor.getInt(cursor.getColumnIndex("online")) == 1);
                data.setGroupId(cursor.getLong(cursor.getColumnIndex("groupId")));
                data.setContact(cursor.getInt(cursor.getColumnIndex("type")) == 1);
                contactDataList.put(data.getUserId(), data);
            }
        } catch (Exception e) {
            Logger.verboseWithThrowable(TAG, "queryAllContacts exception", e);
            return new ArrayList();
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }
        return new ArrayList(contactDataList.values());
    }

    /**
     * Returns rows for the given ids keyed by normalized stored userId; ids with no row are
     * absent. For example, 250 ids run three queries with 100, 100 and 50 placeholders. An
     * exception in any batch discards earlier batches and returns an empty map. A null or empty
     * list returns an empty map.
     */
    public static Map<String, ContactData> queryContactsByUids(List<String> uids) {
        HashMap contactDataList = new HashMap();
        if(uids != null && uids.size() > 0) {
            ContentResolver ctntResovler = AppRuntime.getContentResolver2();
            int index = 0;
            // query in batches of at most 100 user ids
            while(index < uids.size()) {
                StringBuilder selection = new StringBuilder();
                List<String> selectionArgs = new ArrayList<String>();
                selection.append("userId").append(" in (");
                int count = 0;
                while (index < uids.size() && count < 100) {
                    if (count != 0) {
                        selection.append(',');
                    }
                    selection.append('?');
                    // Values go through bound arguments, not into the SQL text.
                    selectionArgs.add(String.valueOf(uids.get(index)));
                    ++index;
                    ++count;
                }

                selection.append(")");

                Cursor cursor = null;
                try {
                    cursor = ctntResovler.query(AtmContactsContract.WXContacts.contentUri, null, selection.toString(),
                            selectionArgs.toArray(new String[selectionArgs.size()]), null);

                    while(cursor.moveToNext()) {
                        ContactData data = new ContactData();
                        data.setId(cursor.getLong(0));
                        data.setUserId(AtmConfigUtil.normalizeUserId(cursor.getString(1)));
                        data.setLoginId(data.getUserId());
                        data.setNickName(cursor.getString(2));
                        data.setFullName(cursor.getString(5));
                        data.setShortName(cursor.getString(6));
                        data.setHeadPath(cursor.getString(3));
                        data.setSelfDesc(cursor.getString(4));
                        data.setContact(cursor.getInt(cursor.getColumnIndex("type")) == 1);
                        data.setOnline(cursor.getInt(cursor.getColumnIndex("online")) == 1);
                        data.setGroupId(cursor.getLong(cursor.getColumnIndex("groupId")));
                        data.setLastUpdateProfile(cursor.getLong(cursor.getColumnIndex("lastUpdateProfile")));
                        // These intl columns are read by fixed positions 32 to 37 and depend on
                        // the table layout.
                        data.setIntlCompanyName(cursor.getString(32));
                        data.setIntlLoginCountry(cursor.getString(33));
                        data.setIntlRegisterCountry(cursor.getString(34));
                        data.setIntlStoreUrl(cursor.getString(35));
                        data.setIntlIsGs(cursor.getInt(36) == 1);
                        data.setIntlJoinedYears(cursor.getString(37));
                        contactDataList.put(data.getUserId(), data);
                    }
                } catch (Exception e) {
                    Logger.verboseWithThrowable(TAG, "queryContactsByUid exception",e);
                    return new HashMap();
                } finally {
                    if(cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return contactDataList;
    }

    /**
     * Runs a one-element batch and looks the result up by uid as given, so a uid that is not
     * normalized is not found. A blank uid returns null without a query.
     */
    public static ContactData queryContactByUid(String uid) {
        if(StringUtil.isBlank(uid)) {
            return null;
        }
        List uids = Arrays.asList(new String[]{uid});
        Map result = queryContactsByUids(uids);
        ContactData acd = null;
        if(result != null) {
            acd = (ContactData)result.get(uid);
        }

        return acd;
    }

    /**
     * Issues one update per entry, matched by normalized userId; entries with no row change
     * nothing.
     */
    public static void updateOnlineStatus(List<OnlineStatusModel> osList) {
        if(osList != null && osList.size() > 0) {
            ContentResolver ctntResovler = AppRuntime.getContentResolver2();

            for(int i = 0; i < osList.size(); ++i) {
                OnlineStatusModel os = osList.get(i);
                ContentValues cv = new ContentValues();
                cv.put("online", (os.isOnline()?1:0));
                ctntResovler.update(AtmContactsContract.WXContacts.contentUri, cv,
                        "userId=?", new String[]{AtmConfigUtil.normalizeUserId(os.getUserId())});
            }

        }
    }

    /**
     * Sets type 1 on the row whose userId equals uid as given, without normalizing it; no row
     * means no change.
     */
    public static void markContact(String uid) {
        if(!StringUtil.isBlank(uid)) {
            ContentResolver ctntResovler = AppRuntime.getContentResolver2();
            ContentValues cv = new ContentValues();
            cv.put("type", 1);
            ctntResovler.update(AtmContactsContract.WXContacts.contentUri,
                    cv, "userId=?", new String[] {uid});
        }
    }
    /**
     * Demotes the row to a stranger with type 0 but keeps it; uid is matched as given, without
     * normalizing.
     */
    public static void unmarkContact(String uid) {
        if(!StringUtil.isBlank(uid)) {
            ContentResolver ctntResovler = AppRuntime.getContentResolver2();
            ContentValues cv = new ContentValues();
            cv.put("type", 0);
            ctntResovler.update(AtmContactsContract.WXContacts.contentUri,
                    cv, "userId=?", new String[] {uid});
        }
    }



}
