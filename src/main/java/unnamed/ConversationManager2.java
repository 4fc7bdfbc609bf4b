/*
 * Builds the conversation list by combining stored conversations with user and tribe data, and
 * syncs that list from the server when needed. Public request methods post typed messages to the
 * shared proxy thread, where handleMessage dispatches on the type. Type 1 loads from the store,
 * type 2 deletes a conversation, type 3 follows a sync and then either loads locally or fetches
 * members, and type 4 loads after that fetch. One request object therefore travels
 * fetchConversations, ConversationSyncCallback, type 3, ConversationFetchCallback, type 4 and
 * finally loadConversations.
 */
package unnamed;

import android.os.Message;

import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.proxy.ProxyParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class ConversationManager2 extends ProxyWorker {
    /**
     * Passed unchanged to both cloud calls, getLatestContacts and getLatestContactMsgs.
     */
    private static final String[] accountIds = new String[] {
            "enaliint", "cnhhupan", "cnalichn"
    };
    /**
     * Lazy singleton guarded by double-checked locking; volatile makes the built instance visible
     * to other threads. onShutdown clears it, so the next getInstance builds a new worker, which
     * registers with ProxyWorker again.
     */
    private static volatile ConversationManager2 instance = null;

    public static ConversationManager2 getInstance() {
        if (instance == null) {
            synchronized (ConversationManager2.class) {
                if (instance == null) {
                    instance = new ConversationManager2();
                }
            }
        }
        return instance;
    }

    private ConversationManager2() {
    }

    @Override
    protected void onShutdown() {
        synchronized (ConversationManager2.class) {
            instance = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Only the low byte of what is the request type. The upper bits are the sequence number
        // added by sendRequestDelayed.
        switch (getMessageType(msg.what)) {
            case 1:
                ProxyParam.ConversationListParam param = (ProxyParam.ConversationListParam) msg.obj;
                loadConversations(param, ProxyParam.RespType.LOCAL);
                break;
            case 2:
                ProxyParam.ConversationParam param2 = (ProxyParam.ConversationParam) msg.obj;
                ConversationData conversation = param2.getConversation();
                if (conversation != null) {
                    // Messages are deleted before the conversation row. Only p2p conversations
                    // also drop the peer from the session contacts. The request finishes with TRUE
                    // even when it carried no conversation.
                    MessageDao.deleteConversationMsgs(String.valueOf(conversation.getPeerId()));
                    ConversationHelper.deleteConversation(conversation.getPeerId());
                    if (conversation.getType().equals(ConversationData.Type.p2p)) {
                        AtmContext2.getSessionContext().removeContact(conversation.getPeerId());
                    }
                }
                param2.finish(Boolean.TRUE, ProxyParam.RespType.LOCAL);
                break;
            case 3:
                param = (ProxyParam.ConversationListParam) msg.obj;
                // Null names or an ERROR response ends the request. An empty name list, which
                // includes the list cleared when the server returned members, goes straight to the
                // local load. Otherwise the named peers are fetched remotely.
                if (param.getNames() == null || param.getRespType() == ProxyParam.RespType.ERROR) {
                    param.finish(null, ProxyParam.RespType.ERROR);
                } else {
                    if (param.getNames().isEmpty()) {
                        loadConversations(param, ProxyParam.RespType.LOCAL);
                    } else {
                        fetchRemoteConversations(param);
                    }
                }
                break;
            case 4:
                param = (ProxyParam.ConversationListParam) msg.obj;
                loadConversations(param, ProxyParam.RespType.SERVER);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Reads every stored conversation and splits peer ids into supported p2p ids and tribe ids. It
     * then attaches user or tribe data to each entry, rewrites stale names in the store and
     * deletes tribes that no longer exist. p2p peers with no user record are saved on param, and
     * peers listed in the current account's tags are dropped before the request finishes with
     * respType.
     */
    private void loadConversations(ProxyParam.ConversationListParam param, ProxyParam.RespType respType) {
        Exist.mark(Exist.check() ? 1 : 0);
        ArrayList<ConversationData> conversations = ConversationHelper.queryAllConversations();
        if (conversations == null) {
            // A null query still finishes as LOCAL, with a null list rather than ERROR.
            param.finish(null, ProxyParam.RespType.LOCAL);
        } else {
            List<String> p2pConversationNames = new ArrayList();
            List<String> tribeConversationNames = new ArrayList();
            for (ConversationData conversation : conversations) {
                String accountId = conversation.getPeerId();
                if (conversation.getType().equals(ConversationData.Type.p2p)) {
                    if (AccountUtils.isSupportedP2pId(accountId)) {
                        p2pConversationNames.add(accountId);
                    }
                } else {
                    tribeConversationNames.add(accountId);
                }
            }

            Map<String, Song> users = UserCacheManager.getInstance().loadUsersByIds(p2pConversationNames);
            ArrayList<AtmTribeDataManager.TribeData> allTribes = AtmTribeDataManager.getAllTribes();
            Map<String, AtmTribeDataManager.TribeData> tribeMap = new HashMap();
            // Tribes are keyed by their id as a string so they can be matched against conversation
            // peer ids.
            Iterator<AtmTribeDataManager.TribeData> iter = allTribes.iterator();
            while (iter.hasNext()) {
                AtmTribeDataManager.TribeData tribe = iter.next();
                tribeMap.put(String.valueOf(tribe.getTid()), tribe);
            }

            ArrayList<String> missingConversations = new ArrayList<String>();
            // Walks backwards so that conversations.remove(i) does not shift entries still to be
            // visited.
            for (int i = conversations.size() - 1; i >= 0; i--) {
                ConversationData conversationInfo = conversations.get(i);
                String name = conversationInfo.getPeerId();
                if (conversationInfo.getType().equals(ConversationData.Type.p2p)) {
                    Song user = users.get(name);
                    if (user != null) {
                        conversationInfo.setSettings(user);
                        if (!StringUtils3.equalsSafe(conversationInfo.getConversationName(), user
                                .getDisplayTitle())) {
                            // The store is rewritten only when the stored name differs from the
                            // user's display title.
                            ConversationHelper.updateConversationName(name, user.getDisplayTitle());
                        }
                    } else if (AccountUtils.isSupportedP2pId(name)) {
                        missingConversations.add(name);
                    }
                } else {
                    AtmTribeDataManager.TribeData tribe = tribeMap.get(name);
                    if (tribe != null) {
                        conversationInfo.setTribeData(tribe);
                        if (!StringUtils3.equalsSafe(conversationInfo.getConversationName(), tribe
                                .getName())) {
                            ConversationHelper.updateConversationName(name, tribe.getName());
                            conversationInfo.setConversationName(tribe.getName());
                        }
                    } else {
                        // A tribe conversation with no matching tribe is removed from both the
                        // result and the store.
                        conversations.remove(i);
                        ConversationHelper.deleteConversation(name);
                    }
                }
            }
            // Replaces the request's names with the supported p2p peers that had no user record.
            // The list is empty when every one was found.
            param.setNames(missingConversations);
            String currentAccount = AtmState.getChatService().getCurrentAccountId();
            SearchCriteria currentAccountSettings = AccountDao.findAccountDetail(currentAccount);
            if (currentAccountSettings != null) {
                // The current account's tags act as a set of peer ids; matching conversations are
                // removed from the returned list only, not from the store.
                HashSet<String> ignoredAccounts = currentAccountSettings.getTags();
                for (int i = conversations.size() - 1; i >= 0; i--) {
                    ConversationData conversationInfo = conversations.get(i);
                    if (ignoredAccounts.contains(conversationInfo.getPeerId())) {
                        conversations.remove(i);
                    }
                }
            }
            param.finish(conversations, respType);
        }
    }

    public int requestConversations(ProxyParam.ConversationListParam param) {
        Exist.mark(Exist.check() ? 1 : 0);
        return sendRequest((byte) 1, param);
    }

    /**
     * Returns the queued message id when the list is served locally. Returns 0 when the request
     * finishes at once with ERROR or goes to the server. A full load, or a last sync end time
     * outside the window, asks the cloud for latest contacts with a count of 20 from the account's
     * stored start time, with the incremental flag set to the inverse of loadAll.
     */
    public int fetchConversations(ProxyParam.ConversationListParam param) {
        Exist.mark(Exist.check() ? 1 : 0);
        int messageType = 0;
        ChatService chatService = AtmState.getChatService();
        AccountContext user = AtmState.getUser();
        String currentAccount = chatService.getCurrentAccountId();
        boolean initLoad = param.loadAll;
        SearchCriteria currentAccountSettings = AccountDao.findAccountDetail(currentAccount);
        if (currentAccountSettings == null) {
            param.finish(null, ProxyParam.RespType.ERROR);
        } else if (!initLoad
                && chatService.getCurrentTime() - currentAccountSettings.getEndTime() < 36000000L) {
            // synced within the last ten hours: serve from the local store
            messageType = requestConversations(param);
        } else {
            CloudService api = CloudService.getInstance();
            ConversationSyncCallback callback = new ConversationSyncCallback(this, param,
                    currentAccountSettings);
            api.getLatestContacts(user, 20, !initLoad, currentAccountSettings.getStartTime(),
                    accountIds, callback);
        }
        return messageType;
    }

    private void fetchRemoteConversations(ProxyParam.ConversationListParam param) {
        Exist.mark(Exist.check() ? 1 : 0);
        AccountContext user = AtmState.getUser();
        CloudService api = CloudService.getInstance();
        ConversationFetchCallback callback = new ConversationFetchCallback(this, param);
        // Requests messages only for the peer ids that the earlier sync left in param.names.
        api.getLatestContactMsgs(user, param.names, !param.loadAll, accountIds, callback);
    }

    /**
     * Skips entries with a blank account id or a null member. Each remaining member is saved as a
     * conversation under the short form of its id.
     */
    void cacheMembers(HashMap<String, Entity> members) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (members != null) {
            Iterator<Map.Entry<String, Entity>> iter = members.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Entity> entry = iter.next();
                String accountId = entry.getKey();
                Entity member = entry.getValue();
                if (!StringUtils3.isBlank(accountId) && member != null) {
                    ConversationHelper.saveConversation(member, accountId, AccountUtils
                            .getShortUserId(accountId), false);
                }
            }
        }
    }

    /**
     * Queues type 2; the delete itself runs on the handler thread. The returned int is the message
     * id.
     */
    public int requestRemoveConversation(ProxyParam.ConversationParam param) {
        Exist.mark(Exist.check() ? 1 : 0);
        return sendRequest((byte) 2, param);
    }
}
