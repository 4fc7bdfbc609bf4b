/*
 * Serves contact and account lookups through three tiers: an in-memory LRU cache, the local store,
 * and the remote service. fetchContacts answers cached ids at once and posts the rest to the
 * background thread. There handleMessage loads them from the store and sends any ids still missing
 * to the server, and fetchAccount follows the same local-then-server path for one account. Results
 * reach the caller through the param's finish, tagged LOCAL or SERVER, and partial local results
 * go to a copy so the original param can still be finished later.
 */
package com.alibaba.icbu.openatm.proxy;

import android.os.Message;
import android.support.v4.util.LruCache;

import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.OnlineStatusModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmAccountsDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmContactDataManager;
import unnamed.ResultCallback7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人相关的代理类
 * 联系人数据拉取、联系人信息、账号数据更新
 */
public class ContactProxy extends AbstractProxy {

    /**
     * Static, so every instance shares it. It holds at most 300 contacts keyed by login id and
     * evicts the least recently used entry first.
     */
    private static LruCache<String, ContactData> contactCache = new LruCache<String, ContactData>(300);
    /**
     * Holds up to 3 accounts, keyed by nickname as cacheAccount writes them.
     */
    private static LruCache<String, AtmAccountData> accountCache = new LruCache<String, AtmAccountData>(3);

    private static volatile ContactProxy instance;

    private ContactProxy() {

    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads. After release clears it, the next call builds a new proxy, which registers itself
     * again.
     */
    public static ContactProxy getInstance() {
        if (instance == null) {
            synchronized (ContactProxy.class) {
                if (instance == null) {
                    instance = new ContactProxy();
                }
            }
        }
        return instance;
    }

    @Override
    public void release() {
        // Empties both static caches before dropping the singleton, so a later instance starts
        // with no cached data.
        contactCache.evictAll();
        accountCache.evictAll();
        synchronized (ContactProxy.class) {
            instance = null;
        }
    }

    public AtmAccountData getCachedAccount(String nickname) {
        return accountCache.get(nickname);
    }

    public ContactData getCachedContact(String contactId) {
        return contactCache.get(contactId);
    }

    /**
     * Only contacts already in the cache are touched.
     */
    public void updateOnlineStatus(List<OnlineStatusModel> list) {
        // Changes the cached object in place, so every holder of that shared instance sees the new
        // online state.
        for (OnlineStatusModel status : list) {
            ContactData contactData = contactCache.get(status.getUserId());
            if (contactData != null) {
                contactData.setOnline(status.isOnline());
            }
        }
    }

    /**
     * Returns false when the map is null or any id is not cached. An empty id list with a non-null
     * map returns true, and found contacts are added under the requested id.
     */
    public boolean fillFromCache(ArrayList<String> contactIds, Map<String, ContactData> cachedContacts) {
        boolean allCached = false;
        if (cachedContacts != null) {
            allCached = true;
            for (String name : contactIds) {
                ContactData contact = contactCache.get(name);
                if (contact != null)
                    cachedContacts.put(name, contact);
                else {
                    allCached = false;
                }
            }
        }
        return allCached;
    }

    public int fetchContacts(ProxyParam.ContactParam contactParam) {
        // Cached hits are keyed by their login id, not by the requested id.
        Map<String, ContactData> cachedContacts = new HashMap<String, ContactData>();
        boolean expired = false;
        ArrayList<String> needtoGetContact = new ArrayList<>();
        for (String contactId : contactParam.contactIds) {
            ContactData contact = getCachedContact(contactId);
            if (contact == null) {
                expired = true;
                needtoGetContact.add(contactId);
            } else {
                cachedContacts.put(contact.getLoginId(), contact);
            }
        }

        if (expired) {
            if (!cachedContacts.isEmpty()) {
                // Gives the cached part to a copy, so the original param stays open for the
                // background result. Example: ids [a, b] with only a cached; the copy finishes
                // with {a} as LOCAL and the param is narrowed to [b].
                contactParam.copy().finish(cachedContacts, ProxyParam.RespType.LOCAL);
            }
            // Narrows the caller's own param to the missing ids and posts it as type 1; the
            // returned value can be passed to cancelMessages.
            contactParam.contactIds = needtoGetContact;
            // 类型 1：在后台线程加载联系人
            return send((byte) 1, contactParam);
        } else {
            // Every id was cached, or the list was empty: the param finishes synchronously, and 0
            // is returned because nothing was queued.
            contactParam.finish(cachedContacts, ProxyParam.RespType.LOCAL);
            return 0;
        }
    }

    public int fetchContactsFromServer(final ProxyParam.ContactParam param) {
        ResultCallback7 callback = new ResultCallback7() {
            @Override
            public void onResult(Object o) {
                // Ignores the callback argument and re-reads the requested ids from the local
                // store, merging them into the cache before finishing with SERVER.
                Map<String, ContactData> contacts = loadContacts(param.contactIds);
                param.finish(contacts, ProxyParam.RespType.SERVER);
            }
        };
        // Returns 0 at once; the result arrives later through the callback.
        AtmContext.getServiceManager().fetchContactProfilesBatch(new ArrayList<String>(param.contactIds), callback);
        return 0;
    }

    public int fetchAccount(ProxyParam.AccountParam accountParam) {
        // 类型 2：在后台线程加载账号
        return send((byte) 2, accountParam);
    }

    public int fetchAccountFromServer(final ProxyParam.AccountParam param) {
        ResultCallback7 callback = new ResultCallback7() {
            @Override
            public void onResult(Object data) {
                // Reads the account back from the local store by accountId. A null result is not
                // cached but is still passed to finish.
                AtmAccountData account = AtmAccountsDataManager.getAccounts(param.accountId);
                cacheAccount(account);
                param.finish(account, ProxyParam.RespType.SERVER);
            }
        };
        AtmContext.getServiceManager().fetchAccountProfile(null, callback);
        return 0;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Runs on the proxy's handler thread. Type 1 carries a ContactParam and type 2 an
        // AccountParam; any other type is ignored but still reported as handled.
        switch (extractType(message.what)) {
            case 1: {
                ProxyParam.ContactParam param = (ProxyParam.ContactParam) message.obj;
                // Loads only the ids left after the cache check and merges the results into the
                // cache.
                Map<String, ContactData> contacts = loadContacts(param.contactIds);

                param.setResult(contacts, ProxyParam.RespType.LOCAL);

                ArrayList<String> needtoGetContact = new ArrayList<>();
                // Example: ids [a, b, c] and the store returns {a}. Since 3 > 1, b and c are
                // collected; a copy finishes with {a} as LOCAL, the param is narrowed to [b, c]
                // and sent to the server. If the store returns at least as many entries as ids
                // were asked for, nothing is collected and the param finishes here.
                if (contacts.size() == 0) {
                    needtoGetContact.addAll(param.contactIds);
                } else if (param.getContactIds().size() > contacts.size()) {
                    for (String contactId : param.contactIds) {
                        if (!contacts.containsKey(contactId)) {
                            needtoGetContact.add(contactId);
                        }
                    }
                }

                if (needtoGetContact.isEmpty()) {
                    param.finish(contacts, ProxyParam.RespType.LOCAL);
                } else {
                    if (!contacts.isEmpty()) {
                        param.copy().finish(contacts, ProxyParam.RespType.LOCAL);
                    }
                    param.contactIds = needtoGetContact;
                    fetchContactsFromServer(param);
                }

                break;
            }
            case 2: {
                ProxyParam.AccountParam param = (ProxyParam.AccountParam) message.obj;
                AtmAccountData account = AtmAccountsDataManager.getAccounts(param.accountId);
                // A local hit is cached and finished as LOCAL; otherwise the server fetch finishes
                // the param later.
                if (account != null) {
                    cacheAccount(account);
                    param.finish(account, ProxyParam.RespType.LOCAL);
                } else {
                    fetchAccountFromServer(param);
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    private void mergeWithCache(Map<String, ContactData> contacts) {
        // Builds the merged map separately and then copies it back, so the caller's map object
        // keeps its keys but now holds the cached instances.
        Map<String, ContactData> results = new HashMap<>();
        for (Map.Entry<String, ContactData> contactEntry : contacts.entrySet()) {
            results.put(contactEntry.getKey(), mergeContact(contactEntry.getValue()));
        }

        contacts.clear();
        contacts.putAll(results);
    }

    private void mergeListWithCache(List<ContactData> contacts) {
        for (int i = 0; i < contacts.size(); i++) {
            contacts.set(i, mergeContact(contacts.get(i)));
        }
    }

    /**
     * If the login id is not cached, the new object is cached and returned. Otherwise its fields
     * are copied into the cached object, which is returned instead, so each login id keeps one
     * shared instance.
     */
    private ContactData mergeContact(ContactData contact) {
        ContactData tmp = contactCache.get(contact.getLoginId());
        if (tmp == null) {
            contactCache.put(contact.getLoginId(), contact);
        } else {
            tmp.copyFrom(contact);
            contact = tmp;
        }

        return contact;
    }

    public void cacheAccount(AtmAccountData account) {
        if (account != null) {
            // Uses the nickname as key, to match getCachedAccount; null accounts are skipped.
            accountCache.put(account.getNickName(), account);
        }
    }

    public Map<String, ContactData> loadContacts(List<String> contactIds) {
        Map<String, ContactData> contacts = AtmContactDataManager.queryContactsByUids(contactIds);
        mergeWithCache(contacts);
        return contacts;
    }

    public List<ContactData> loadContactList(boolean myFriend, boolean favorite) {
        // Passes the negation of myFriend as the first query flag. The returned list is then
        // updated in place with the cached instances.
        List<ContactData> accounts = AtmContactDataManager.queryAllContacts(!myFriend, favorite);
        mergeListWithCache(accounts);

        return accounts;
    }
}
