/*
 * Caches users and account details in memory and resolves user lists from the cache, then the
 * contact store, then the server. loadUsers answers from the user cache and queues type 1 for the
 * rest. The handler loads those from the contact store and asks the server for any still missing,
 * and UserLoadCallback re-reads the store when the server replies. Account details go the same way
 * through loadConversation, type 2 and ConversationLoadCallback. cacheUser keeps one object per
 * user, so changes made through the cache reach every holder.
 */
package unnamed;

import android.net.Uri;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.alibaba.icbu.openatm.proxy.ProxyParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class UserCacheManager extends ProxyWorker {
    private static volatile UserCacheManager instance = null;
    /**
     * Keyed by getFileName. Static, so it is shared by every instance and cleared only in
     * onShutdown.
     */
    private static LruCache<String, Song> userCache = new LruCache<String, Song>(300);
    /**
     * Holds at most three account details, keyed by getTitle.
     */
    private static LruCache<String, SearchCriteria> conversationCache = new LruCache<String, SearchCriteria>(3);

    /**
     * Reads the volatile field once into a local, so the common path costs a single volatile read.
     */
    public static UserCacheManager getInstance() {
        UserCacheManager result = instance;
        if (result == null) {
            synchronized (UserCacheManager.class) {
                result = instance;
                if (result == null) {
                    result = new UserCacheManager();
                    instance = result;
                }
            }
        }
        return result;
    }

    private UserCacheManager() {
    }

    @Override
    public void onShutdown() {
        userCache.evictAll();
        conversationCache.evictAll();

        synchronized (UserCacheManager.class) {
            instance = null;
        }
    }

    public SearchCriteria getCachedConversation(String conversationName) {
        Exist.mark(Exist.check() ? 1 : 0);
        return conversationCache.get(conversationName);
    }

    public Song getUserFromCache(String accountId) {
        Exist.mark(Exist.check() ? 1 : 0);
        return userCache.get(accountId);
    }

    /**
     * Only users already in the cache get their favorite flag changed; options for ids not in the
     * cache are ignored.
     */
    public void updateUsers(List<Option> result) {
        Exist.mark(Exist.check() ? 1 : 0);
        Iterator<Option> iter = result.iterator();
        while (iter.hasNext()) {
            Option option = iter.next();
            Song user = userCache.get(option.getKey());
            if (user != null) {
                user.setFavorite(option.isEnabled());
            }
        }
    }

    /**
     * Returns false when result is null or any id is not cached. Users that were found are still
     * put into result, so a false return can come with a partly filled map.
     */
    public boolean fillFromCache(ArrayList<String> accountIds,
            Map<String, Song> result) {
        Exist.mark(Exist.check() ? 1 : 0);
        boolean success = false;
        if (result != null) {
            success = true;
            Iterator<String> iter = accountIds.iterator();
            while (iter.hasNext()) {
                String name = iter.next();
                Song user = userCache.get(name);
                if (user != null) {
                    result.put(name, user);
                } else {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * Returns 0 when every id was cached and the request finished at once; otherwise returns the
     * queued message id. Partial hits are delivered first through a copy of param, then param's
     * ids are narrowed to the misses before type 1 is queued. For example, ids a, b and c with
     * only b cached finish a copy with {b} and queue a request for a and c.
     */
    public int loadUsers(ProxyParam.UserListParam param) {
        Exist.mark(Exist.check() ? 1 : 0);
        int message = 0;
        HashMap<String, Song> result = new HashMap<String, Song>();
        ArrayList<String> remaining = new ArrayList<String>();
        Iterator<String> iter = param.userIds.iterator();
        while (iter.hasNext()) {
            String name = iter.next();
            Song user = getUserFromCache(name);
            if (user != null) {
                // Keyed by the user's getFileName value rather than by the requested id.
                result.put(user.getFileName(), user);
            } else {
                remaining.add(name);
            }
        }

        if (remaining.isEmpty()) {
            param.finish(result, ProxyParam.RespType.LOCAL);
        } else {
            if (!result.isEmpty()) {
                param.copy().finish(result, ProxyParam.RespType.LOCAL);
            }
            param.userIds = remaining;
            message = sendRequest((byte) 1, param);
        }
        return message;
    }

    public int fetchUsersFromServer(ProxyParam.UserListParam param) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Returns 0 because no message is queued; the server reply arrives through
        // UserLoadCallback.
        AtmContext2.getSessionContext().requestUsers(param.userIds, new UserLoadCallback(this, param));
        return 0;
    }

    public int loadConversation(ProxyParam.AccountParam param) {
        Exist.mark(Exist.check() ? 1 : 0);
        return sendRequest((byte) 2, param);
    }

    public int loadConversationFromServer(ProxyParam.AccountParam param) {
        Exist.mark(Exist.check() ? 1 : 0);
        AtmContext2.getSessionContext().syncAccountDetail((Uri) null, (ResultCallback7) new ConversationLoadCallback(this, param));
        return 0;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.mark(Exist.check() ? 1 : 0);
        switch (getMessageType(msg.what)) {
            case 2:
                ProxyParam.AccountParam param = (ProxyParam.AccountParam) msg.obj;
                // A stored detail is answered locally; only a missing one starts a server sync.
                SearchCriteria conversation = AccountDao.findAccountDetail(param.accountId);
                if (conversation != null) {
                    cacheConversation(conversation);
                    param.finish(conversation, ProxyParam.RespType.LOCAL);
                } else {
                    loadConversationFromServer(param);
                }
                break;
            case 1:
                ProxyParam.UserListParam userParam = (ProxyParam.UserListParam) msg.obj;
                Map<String, Song> usersFromContact = loadUsersByIds(userParam.userIds);
                userParam.setResult(usersFromContact, ProxyParam.RespType.LOCAL);

                ArrayList<String> toQuery = new ArrayList<String>();
                // toQuery holds the requested ids not found in the contact store. That is all of
                // them when nothing was found, only the missing keys when fewer were found than
                // requested, and none when the counts match.
                if (usersFromContact.size() == 0) {
                    toQuery.addAll(userParam.userIds);
                } else if (userParam.getUserIds().size() > usersFromContact.size()) {
                    Iterator<String> iter = userParam.userIds.iterator();
                    while (iter.hasNext()) {
                        String accountId = iter.next();
                        if (!usersFromContact.containsKey(accountId)) {
                            toQuery.add(accountId);
                        }
                    }
                }

                if (toQuery.isEmpty()) {
                    userParam.finish(usersFromContact, ProxyParam.RespType.LOCAL);
                } else {
                    if (!usersFromContact.isEmpty()) {
                        userParam.copy().finish(usersFromContact, ProxyParam.RespType.LOCAL);
                    }
                    // Narrows the request to the missing ids before the server call, so
                    // UserLoadCallback re-reads only those.
                    userParam.userIds = toQuery;
                    fetchUsersFromServer(userParam);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Builds a separate map first, so values can be swapped for cached objects without changing
     * the map while it is being iterated.
     */
    private void replaceWithCached(Map<String, Song> users) {
        Exist.mark(Exist.check() ? 1 : 0);
        Map<String, Song> replacement = new HashMap<String, Song>();
        for (Iterator<Map.Entry<String, Song>> iter = users.entrySet().iterator(); iter
                .hasNext();) {
            Map.Entry<String, Song> entry = iter.next();
            Song user = cacheUser(entry.getValue());
            replacement.put(entry.getKey(), user);
        }
        users.clear();
        users.putAll(replacement);
    }

    private void replaceListWithCached(List<Song> items) {
        Exist.mark(Exist.check() ? 1 : 0);
        for (int i = 0; i < items.size(); i++) {
            Song user = items.get(i);
            user = cacheUser(user);
            items.set(i, user);
        }
    }

    /**
     * The first time a user is seen, the given object is stored. Later calls copy the new fields
     * into the cached object and return that object, so callers share a single instance per file
     * name.
     */
    private Song cacheUser(Song user) {
        Exist.mark(Exist.check() ? 1 : 0);
        Song cachedUser = userCache.get(user.getFileName());
        if (cachedUser == null) {
            userCache.put(user.getFileName(), user);
            cachedUser = user;
        } else {
            cachedUser.copyFrom(user);
        }
        return cachedUser;
    }

    public void cacheConversation(SearchCriteria conversation) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (conversation != null) {
            // A null conversation is ignored. An existing entry with the same title is replaced.
            conversationCache.put(conversation.getTitle(), conversation);
        }
    }

    public Map<String, Song> loadUsersByIds(List<String> accountIds) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Results from the contact store are merged into the user cache before they are returned.
        Map<String, Song> result = ContactSyncHelper.queryContactsByUids(accountIds);
        replaceWithCached(result);
        return result;
    }

    public List<Song> listUsers(boolean onlyCached, boolean onlyFavorite) {
        Exist.mark(Exist.check() ? 1 : 0);
        List<Song> result = ContactSyncHelper.queryContacts(onlyCached, onlyFavorite);
        replaceListWithCached(result);
        return result;
    }
}
