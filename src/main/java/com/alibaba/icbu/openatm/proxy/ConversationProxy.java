/*
 * Keeps the local conversation list in step with the server and reports results through ProxyParam
 * callbacks, from a lazily created singleton. Public calls post typed events through send, and
 * handleMessage picks the work from the type that extractType takes out of msg.what. A server sync
 * first pulls the latest contacts over HTTP and stores a placeholder message for each one. It then
 * posts a remote-load event, which either loads locally or fetches the latest messages for the
 * collected ids and then posts an integrity check. The load paths end in loadConversations, which
 * merges contact and tribe data, drops blocked peers and finishes the param.
 */
package com.alibaba.icbu.openatm.proxy;

import android.os.Message;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.provider.data.AccountStatus;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmAccountsDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmMessagesDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.util.AtmCommenDateUtil;
import unnamed.AccountContext;
import com.alibaba.mobileim.channel.IMChannel;
import unnamed.TokenInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.message.IMsg;
import unnamed.AccountUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationProxy extends AbstractProxy {

    /**
     * Double-checked locking: volatile makes the instance written inside the synchronized block
     * visible to threads that read it outside the lock.
     */
    private static volatile ConversationProxy instance;
    /**
     * The same key array goes to both getLatestContacts and getLatestContactMsgs.
     */
    private static final String[] fetchKeys = {"enaliint", "cnhhupan", "cnalichn"};

    /**
     * These codes are passed to send and recovered by extractType in handleMessage; LOAD_REMOTE
     * and CHECK_INTEGRITY are only posted from the HTTP callbacks in this class.
     */
    private static final byte EVENT_TYPE_LOAD_LOCAL = 1;
    private static final byte EVENT_TYPE_REMOVE = 2;
    private static final byte EVENT_TYPE_LOAD_REMOTE = 3;
    private static final byte EVENT_TYPE_CHECK_INTEGRITY = 4;

    public static ConversationProxy getInstance() {
        if (instance == null) {
            synchronized (ConversationProxy.class) {
                if (instance == null) {
                    instance = new ConversationProxy();
                }
            }
        }
        return instance;
    }

    private ConversationProxy() {
    }

    /**
     * Clears the singleton under the same class lock getInstance uses, so the next getInstance
     * call builds a fresh proxy.
     */
    @Override
    protected void release() {
        synchronized (ConversationProxy.class) {
            instance = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message; an unknown type matches no case and finishes no param.
        int eventType = extractType(msg.what);
        switch (eventType) {
            case EVENT_TYPE_LOAD_LOCAL:
                loadConversations((ProxyParam.SyncConversationParam) msg.obj, ProxyParam.RespType.LOCAL);
                break;
            case EVENT_TYPE_REMOVE:
                ProxyParam.RemoveConversationParam removeParam = (ProxyParam.RemoveConversationParam) msg.obj;
                ConversationData conversation = removeParam.getConversation();
                if (conversation != null) {
                    // Messages are deleted before the conversation row, and a p2p conversation is
                    // also dropped from the service manager's latest contacts; a null conversation
                    // skips all three steps but still reaches finish.
                    AtmMessagesDataManager.deleteConversationMsgs(String.valueOf(conversation.getPeerId()));
                    AtmConversationDataManager.deleteConversation(conversation.getPeerId());
                    if (conversation.getType().equals(ConversationData.Type.p2p)) {
                        AtmContext.getServiceManager().deleteLatestContact(conversation.getPeerId());
                    }
                }
                removeParam.finish(Boolean.TRUE, ProxyParam.RespType.LOCAL);
                break;
            case EVENT_TYPE_LOAD_REMOTE: {
                ProxyParam.SyncConversationParam syncParam = (ProxyParam.SyncConversationParam) msg.obj;
                // A null id list or a param already marked ERROR ends the chain with ERROR; an
                // empty list means there is nothing to fetch, so the list is rebuilt locally and
                // reported as LOCAL.
                if (syncParam.getTribeIds() == null || syncParam.getRespType() == ProxyParam.RespType.ERROR) {
                    syncParam.finish(null, ProxyParam.RespType.ERROR);
                    break;
                }
                if (syncParam.getTribeIds().isEmpty()) {
                    loadConversations(syncParam, ProxyParam.RespType.LOCAL);
                } else {
                    fetchRemote(syncParam);
                }
                break;
            }
            case EVENT_TYPE_CHECK_INTEGRITY:
                // Reached after fetchRemote has stored the fetched messages; the list is rebuilt
                // from local storage but reported with SERVER.
                loadConversations((ProxyParam.SyncConversationParam) msg.obj, ProxyParam.RespType.SERVER);
                break;
        }
        return true;
    }

    /**
     * Builds the result from stored conversations in three passes: collect ids by type, attach
     * contact or tribe data while removing conversations whose tribe is not stored, then remove
     * blocked peers.
     */
    private void loadConversations(ProxyParam.SyncConversationParam param, ProxyParam.RespType type) {

        ArrayList<ConversationData> conversations = AtmConversationDataManager.getAllConversations();
        if (conversations == null) {
            // A null store result finishes with LOCAL even when the caller asked for SERVER.
            param.finish(null, ProxyParam.RespType.LOCAL);
            return;
        }
        List<String> needFetchP2pUserAccounts = new ArrayList<>();
        List<String> needFetchTribeIds = new ArrayList<>();
        for (ConversationData conversation : conversations) {
            if (conversation.getType().equals(ConversationData.Type.p2p)) {
                // Only p2p ids that AccountUtils accepts are looked up, so unsupported peers get
                // no contact settings.
                if (AccountUtils.isSupportedP2pId(conversation.getPeerId())) {
                    needFetchP2pUserAccounts.add(conversation.getPeerId());
                }
            } else {
                needFetchTribeIds.add(conversation.getPeerId());
            }
        }

        // One batch lookup; the loop below reads the result by peer id.
        Map<String, ContactData> p2pAccounts = ContactProxy.getInstance().loadContacts(needFetchP2pUserAccounts);

        ArrayList<AtmTribeDataManager.TribeData> tribes = AtmTribeDataManager.queryAllTribes();
        Map<String, AtmTribeDataManager.TribeData> tribeMap = new HashMap<>();
        for (AtmTribeDataManager.TribeData tribe : tribes) {
            // Tribe ids are turned into strings so they can be matched against the string peerId
            // of each conversation.
            tribeMap.put(String.valueOf(tribe.getTid()), tribe);
        }

        ArrayList<String> missingAccountUserIds = new ArrayList<>();
        // Walking from the end keeps the indices not yet visited valid after remove(i); with three
        // items, removing index 2 leaves indices 1 and 0 pointing at the same elements.
        for (int i = conversations.size() - 1; i >= 0; i--) {
            ConversationData conversation = conversations.get(i);
            String peerId = conversation.getPeerId();
            if (conversation.getType().equals(ConversationData.Type.p2p)) {
                ContactData contact = p2pAccounts.get(peerId);
                if (contact != null) {  //从contact中获取昵称
                    conversation.setSettings(contact);
                    // The store is written only when the name differs, compared null-safely, so
                    // unchanged names cause no update.
                    if (!StringUtil.equalsNullSafe(conversation.getConversationName(), contact.getRemarkName())) {
                        AtmConversationDataManager.updateConversationName(peerId, contact.getRemarkName());
                    }
                } else if (AccountUtils.isSupportedP2pId(peerId)) {  //从账号中获取昵称
                    // Supported peers with no loaded contact are collected here.
                    missingAccountUserIds.add(peerId);
                }
            } else {
                AtmTribeDataManager.TribeData tribe = tribeMap.get(peerId);
                if (tribe != null) {
                    conversation.setTribeData(tribe);
                    if (!StringUtil.equalsNullSafe(conversation.getConversationName(), tribe.getName())) {
                        AtmConversationDataManager.updateConversationName(peerId, tribe.getName());
                        conversation.setConversationName(tribe.getName());
                    }
                } else { //本地没有该群，删除会话
                    conversations.remove(i);
                    AtmConversationDataManager.deleteConversation(peerId);
                }
            }
        }
        // The collected missing ids replace the param's tribeIds, so a later step reading the
        // param sees them.
        param.setTribeIds(missingAccountUserIds);

        //去掉标为黑名单的账号
        AtmAccountData accountData = AtmAccountsDataManager.getAccounts(AtmModel.getAccountStatus().getAccountId());
        // Blocked peers come from the account's tags; with no account data nothing is filtered.
        if (accountData != null) {
            HashSet<String> blockAccounts = accountData.getTags();
            for (int i = conversations.size() - 1; i >= 0; i--) {
                String peerId = conversations.get(i).getPeerId();
                if (blockAccounts.contains(peerId)) {//黑名单用户
                    conversations.remove(i);
                }
            }
        }
        param.finish(conversations, type);
    }

    public int syncLocal(ProxyParam.SyncConversationParam param) {
        return send(EVENT_TYPE_LOAD_LOCAL, param);
    }

    /**
     * Returns 0 on the error path and when the HTTP request is started; only the recent-login
     * shortcut returns syncLocal's value.
     */
    public int syncFromServer(final ProxyParam.SyncConversationParam param) {
        final AccountStatus accountStatus = AtmModel.getAccountStatus();
        final AccountContext ego = AtmModel.getAccount();
        final String accountId = accountStatus.getAccountId();
        final boolean force = param.force;

        final AtmAccountData accountData = AtmAccountsDataManager.getAccounts(accountId);
        if (accountData == null) {
            param.finish(null, ProxyParam.RespType.ERROR);
            return 0;
        }
        // For example, with force false, a server time of 50,000,000 and a login time of
        // 20,000,000 give 30,000,000, which is below 36,000,000, so the stored list is used.
        if (!force && accountStatus.getServerTime() - accountData.getLoginTime() < 36000000L) {
            //不强制刷新，且10小时内登录过
            return syncLocal(param);
        }
        // Requests up to 20 latest contacts; the account's creation time and the inverted force
        // flag are passed with the keys.
        IMChannel.getHttpApi().getLatestContacts(ego, 20, !force, accountData.getCreateTime(), fetchKeys, new IWxCallback() {
            @Override
            public void onError(int i, String s) {
                param.fail(s);
            }

            @Override
            public void onSuccess(Object... objects) {
                // A missing or empty result finishes with ERROR instead of calling fail.
                if (objects == null || objects.length == 0) {//失败时返回null
                    param.finish(null, ProxyParam.RespType.ERROR);
                    return;
                }
                String lastAccountId = "";
                long lastestTime = 0;
                ArrayList<String> tribeIds = new ArrayList<String>();
                // objects[0] is cast to a list of TokenInfo without a check.
                for (TokenInfo cloudContact : (List<TokenInfo>) objects[0]) {
                    String userAccount = cloudContact.getKey();
                    long time = cloudContact.getTimestamp();

                    // Blank keys are skipped; every other key is collected, and a text message is
                    // saved for it from a string resource plus its timestamp multiplied by 1000
                    // and formatted.
                    if (!StringUtil.isBlank(userAccount)) {
                        tribeIds.add(userAccount);
                        String content = AppRuntime.getApplication().getString(R.string.atm_latest_contact_time) + AtmCommenDateUtil.formatTime(time * 1000);
                        AtmConversationDataManager.saveConversationMessage(content, -1, time, userAccount, AccountUtils.getShortUserId(userAccount));
                        // Only a strictly later time replaces the newest key, so on ties the first
                        // one seen wins; if no timestamp is above 0, lastAccountId stays empty.
                        if (time > lastestTime) {
                            lastestTime = time;
                            lastAccountId = userAccount;
                        }
                    }
                }
                //读取会话列表成功后，更新会话同步时间
                long tribeTime = 0;
                // The second result element is optional, and tribeTime stays 0 without it.
                if (objects.length > 1) {
                    tribeTime = ((Long) objects[1]).longValue();
                }
                // The account's stored timestamp is passed together with tribeTime.
                AtmAccountsDataManager.updateConversationSyncTime(accountData.getTimestamp(), tribeTime);
                if (objects.length > 2) {
                    HashMap<String, IMsg> messageMap = (HashMap<String, IMsg>) objects[2];
                    // The newest contact's message, if present in the map, becomes the model's
                    // last message.
                    if (StringUtil.isNotBlank(lastAccountId)) {
                        IMsg msg = messageMap.get(lastAccountId);
                        if (msg != null) {
                            AtmModel.setLastMessage(msg);
                        }
                    }
                    saveLatestMessages(messageMap);
                    // With messages already returned, the id list is emptied, so LOAD_REMOTE
                    // rebuilds locally instead of fetching again.
                    tribeIds.clear();
                }
                param.setTribeIds(tribeIds);
                // The next step is posted as an event instead of finishing the param inside the
                // callback.
                send(EVENT_TYPE_LOAD_REMOTE, param);
            }

            @Override
            public void onProgress(int i) {
            }
        });
        return 0;
    }

    /**
     * Requests the latest messages for the ids in param.tribeIds; on success it stores them and
     * posts CHECK_INTEGRITY, and on failure it ends the param.
     */
    private void fetchRemote(final ProxyParam.SyncConversationParam param) {
        final AccountContext ego = AtmModel.getAccount();

        IMChannel.getHttpApi().getLatestContactMsgs(ego, param.tribeIds, !param.force, fetchKeys, new IWxCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String info) {
                param.fail(info);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object... objects) {
                // Exactly one result element is expected; any other count finishes with ERROR.
                if (objects == null || objects.length != 1) {
                    param.finish(null, ProxyParam.RespType.ERROR);
                    return;
                }
                HashMap<String, IMsg> messageMap = (HashMap<String, IMsg>) objects[0];
                if (messageMap == null) {
                    param.finish(null, ProxyParam.RespType.ERROR);
                    return;
                }
                saveLatestMessages(messageMap);
                // The integrity check reloads from storage, so the conversations just saved are
                // included.
                send(EVENT_TYPE_CHECK_INTEGRITY, param);
            }
        });
    }

    /**
     * Saves each entry as a p2p message keyed by the account and its short id; entries with a
     * blank key or a null message are skipped, and a null map does nothing.
     */
    private void saveLatestMessages(HashMap<String, IMsg> messageMap) {
        if (messageMap != null) {
            Set<Map.Entry<String, IMsg>> entries = messageMap.entrySet();
            for (Map.Entry<String, IMsg> entry : entries) {
                String accountId = entry.getKey();
                IMsg msg = entry.getValue();
                if (StringUtil.isBlank(accountId) || msg == null) {
                    continue;
                }
                AtmConversationDataManager.saveP2pMessage(msg, accountId, AccountUtils.getShortUserId(accountId), false);
            }
        }
    }

    /**
     * Removal runs through the same event dispatch as loading, and the param is finished with TRUE
     * once the REMOVE case has run.
     */
    public int removeConversation(ProxyParam.RemoveConversationParam param) {
        return send(EVENT_TYPE_REMOVE, param);
    }
}
