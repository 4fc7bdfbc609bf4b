/*
 * Keeps one in-memory chat timeline per target (a contact or, when the target id is numeric, a
 * group) and registers each live model in a static map keyed by target id, so a repeated request
 * reuses the same model. Messages come from local storage queries, cloud sync callbacks, send and
 * update results, and group system events. They all pass through setMessages, appendMessage or
 * insertMessage, which keep the message list and the messageIds key set in step, and then
 * dispatchEvent notifies attached handlers. Owner id, account data, the contact cache and recent
 * keys are static and shared by every model; reset clears them, while onDestroy detaches one model
 * from the message center and the group model. Group timelines record synced cloud intervals in
 * syncDurations, and syncFromCloud walks them one gap at a time.
 */
package com.alibaba.icbu.openatm.model;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmConfig;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.constant.AtmConstants;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.data.WxMessageModel;
import com.alibaba.icbu.openatm.provider.datamanager.AtmMessagesDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTimelineDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.proxy.MessageProxy;
import com.alibaba.icbu.openatm.proxy.ProxyParam;
import com.alibaba.icbu.openatm.util.AtmCloudTimeLineManager;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.util.AtmUtil;
import unnamed.ResultCallback7;
import com.alibaba.icbu.openatm.wxsdk.callback.SyncCloudMsgCallback;
import unnamed.AccountContext;
import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;
import com.alibaba.mobileim.channel.message.IAudioMsg;
import com.alibaba.mobileim.channel.message.IImageMsg;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TalkingModel extends BaseModel {

    /**
     * Live models by targetId. register destroys and replaces an older model with the same key,
     * while detachHandler and destroyAll2 remove entries.
     */
    private static final Map<String, TalkingModel> modelsByKey = Collections.synchronizedMap(new HashMap<String, TalkingModel>());

    /**
     * Rows read per local query. queryRecentMsgs is offset by messages.size(), so each call reads
     * past what is already loaded. syncFromCloud compares this value with the row count to tell
     * whether the local page came back full.
     */
    final private int pageSize = 20;// 每页加载消息数

    /**
     * Static, so the most recently constructed model sets the owner id for all models;
     * fetchAccount compares it with the account's nick name.
     */
    private static String ownerId;

    /**
     * Assigned only when a group model is constructed and shared by all models; each model's
     * onDestroy removes only its own handler from it.
     */
    private static TribesModel tribesModel;

    /**
     * Filled by the reply to fetchAccount (handleMessage case 2); broadcastEvent 2 and 3 add and
     * remove entries in its tags.
     */
    private static AtmAccountData accountData = null;

    /**
     * Guard for startSync: a sync starts only while this is false. setMessages, appendMessage and
     * the sync completion and failure callbacks set it back to false.
     */
    private volatile boolean loading;

    /**
     * Registered with the message center in the constructor and unregistered in onDestroy; every
     * send, delete, retract and resend call is given this handler.
     */
    private MessageHandler messageHandler;

    /**
     * Contacts by id, shared by all models; filled from contact fetch replies in handleMessage
     * case 3 and emptied by reset.
     */
    private static HashMap<String, ContactData> contactCache = new HashMap<String, ContactData>();

    /**
     * Group members by uid, rebuilt from tribesModel whenever it reports members with a non-zero
     * arg1.
     */
    public HashMap<String, AtmTribeDataManager.TribeMemberData> memberDataMap = new HashMap<String, AtmTribeDataManager.TribeMemberData>();

    /**
     * Group data by target id, shared by all models; fetchTribeData can store null here when the
     * group is not found.
     */
    public static HashMap<String, AtmTribeDataManager.TribeData> tribeDataMap = new HashMap<String, AtmTribeDataManager.TribeData>();

    /**
     * Maximum length of recentKeys; zero or less turns addRecent and removeRecent into no-ops.
     */
    private static int recentLimit = 5;

    /**
     * Keys ordered most recent first; for a one-to-one model, fetchTribeData requests contacts for
     * all of them.
     */
    private static ArrayList<String> recentKeys = new ArrayList<String>();

    private List<TalkingMessage> messages = new ArrayList<TalkingMessage>();

    /**
     * Timestamp keys of the entries in messages (buildMessage stores the message id there); every
     * add path checks this set to reject duplicates.
     */
    private Set<Long> messageIds = new HashSet<Long>();

    public String targetId;

    public String sessionId;

    public boolean tribe;

    /**
     * Read time of the last message in the latest batch or of the list tail after appendMessage.
     * -1 means no position yet, so syncFromCloud starts from the first gap instead of the interval
     * after this time.
     */
    private volatile long lastMessageTime = -1;

    /**
     * Cloud intervals already synced for this timeline. loadInitial loads it from storage,
     * onSyncDuration extends it, and onEvent 1 resets it.
     */
    private List<CloudSyncRequestTimeDuration> syncDurations = new ArrayList<CloudSyncRequestTimeDuration>();

    /**
     * Receives notifications from tribesModel. It is added only for group models, so targetId
     * parses as a number here. what 2 is relayed as event 8 with both args, what 5 and 6 both
     * become event 7, and what 3 reports members.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    dispatchEvent(8, msg.arg1, msg.arg2, msg.obj);
                    break;
                case 3:

                    // arg1 0 only dispatches event 2 with 0. Any other value refreshes
                    // memberDataMap, but only arg1 1 also dispatches event 2.
                    if (msg.arg1 == 0) {
                        dispatchEvent(2, 0);
                    } else {
                        ArrayList<AtmTribeDataManager.TribeMemberData> list = tribesModel.getTribeMembers(Long.parseLong(targetId));
                        if (list != null) {
                            for (AtmTribeDataManager.TribeMemberData data : list) {
                                memberDataMap.put(data.getUid(), data);
                            }
                        }
                        if (msg.arg1 == 1) {
                            dispatchEvent(2);
                        }
                    }
                    break;
                case 5:
                case 6:
                    dispatchEvent(7, msg.obj);
                    break;

                default:
                    break;
            }
            return true;
        }
    });

    /**
     * Private: getOrCreate is the only caller. register(this) at the end puts the model in the map
     * and destroys any model already held for the same target.
     */
    private TalkingModel(String ownerId, String targetId, String sessionId) {
        TalkingModel.ownerId = ownerId;
        this.targetId = targetId;
        this.sessionId = sessionId;
        // A numeric target id marks a group chat; this flag selects the group paths throughout the
        // class, including the group-member handler registered just below.
        tribe = AtmUtil.isNumeric(this.targetId);

        messageHandler = new MessageHandler(this);
        if (tribe) {
            tribesModel = TribesModel.getInstance();
            tribesModel.addHandler(handler);
        }
        AtmContext.getServiceManager().getMessageCenter().registerHandler(messageHandler, 0xFF);
        register(this);
    }

    /**
     * The account's data, whose blocked ids are the one-to-one sessions that are closed: blocking
     * a contact (broadcastEvent 2, from its profile) closes its talk when the talk shows again.
     */
    public static AtmAccountData getClosedSessions() {
        return accountData;
    }

    public static AtmAccountData getAccountData() {
        return accountData;
    }

    public static String getOwnerId() {
        return ownerId;
    }

    public static void setRecentLimit(int limit) {
        recentLimit = limit;
    }

    /**
     * Moves the key to the front, then trims from the tail. Example: limit 2 and [a, b];
     * addRecent(c) gives [c, a, b], which is trimmed to [c, a]. Adding a key already present only
     * moves it.
     */
    public static void addRecent(String key) {
        if (recentLimit > 0) {
            recentKeys.remove(key);
            recentKeys.add(0, key);
            while (recentKeys.size() > recentLimit) {
                recentKeys.remove(recentKeys.size() - 1);
            }
        }
    }

    public static void removeRecent(String key) {
        if (recentLimit > 0) {
            recentKeys.remove(key);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public static ArrayList<String> getRecentKeys() {
        return recentKeys;
    }

    /**
     * Destroys an older model for the same target before replacing it, so its handlers and
     * message-center registration are released.
     */
    public static void register(TalkingModel model) {
        TalkingModel prevModel = modelsByKey.get(model.targetId);
        if (prevModel != null) {
            prevModel.onDestroy();
        }
        modelsByKey.put(model.targetId, model);
    }

    /**
     * isCreate must have at least one slot; it reports whether a new model was built. When a model
     * already exists, the given ownerId and sessionId are ignored.
     */
    public static TalkingModel getOrCreate(String ownerId, String targetId, String sessionId, boolean[] isCreate) {
        TalkingModel model = modelsByKey.get(targetId);
        isCreate[0] = model == null;
        return model == null ? new TalkingModel(ownerId, targetId, sessionId) : model;
    }

    /**
     * Removes the handler from every model. Models left with no handlers are destroyed and dropped
     * through iterator.remove, which allows removal during the loop.
     */
    public static void detachHandler(Handler handler) {
        Iterator<Map.Entry<String, TalkingModel>> iterator = modelsByKey.entrySet().iterator();
        while (iterator.hasNext()) {
            TalkingModel model = iterator.next().getValue();
            model.removeHandler(handler);
            if (model.hasNoHandlers()) {
                model.onDestroy();
                iterator.remove();
            }
        }
    }

    /**
     * Does nothing when no live model has this target id.
     */
    public static void notifyModel(String targetId, int contactSpaceUnreadMessageStatus) {
        TalkingModel model = modelsByKey.get(targetId);
        if (model != null) {
            model.onEvent(contactSpaceUnreadMessageStatus, null);
        }
    }

    /**
     * Event 2 adds the object, cast to String, to the account tags and event 3 removes it; both
     * are skipped before the account is loaded. Any other event goes to every live model's
     * onEvent, where only 1 has an effect.
     */
    public static void broadcastEvent(int event, Object object) {
        if (event == 2) {
            if (accountData != null) {
                accountData.getTags().add((String) object);
            }
        } else if (event == 3) {
            if (accountData != null) {
                accountData.getTags().remove(object);
            }
        } else {
            for (TalkingModel model : modelsByKey.values()) {
                model.onEvent(event, object);
            }
        }
    }

    /**
     * Event 1 empties the timeline. For a group it also replaces the stored intervals with one
     * interval that starts at the current server time in seconds and has end -1, and persists it,
     * before the list reports a DELETE.
     */
    public void onEvent(int eventId, Object eventData) {

        switch (eventId) {
            case 1:
                loading = false;
                messages.clear();
                messageIds.clear();
                if (tribe) {
                    long tm = AtmModel.getAccountStatus().getServerTime() / 1000;
                    lastMessageTime = -1;
                    syncDurations.clear();
                    CloudSyncRequestTimeDuration duration = new CloudSyncRequestTimeDuration(tm, -1);
                    syncDurations.add(duration);// 添加最新消息时间
                    AtmTimelineDataManager.saveTimeline(targetId, syncDurations);
                }
                dispatchEvent(1, AtmConstants.MessageActionType.DELETE);
                break;
            default:
                break;
        }
    }

    /**
     * Replies to requests made with obtainMessage: 1 is a delete result, 2 account data, 3
     * contacts. Every reply is then passed on to super.handleMessage.
     */
    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                // The value returned by getTribeId is what removeMessage compares against each
                // message's timestamp key.
                removeMessage(((ProxyParam.DeleteMessageParam) msg.obj).getTribeId());
                break;
            case 2:
                AtmAccountData data = ((ProxyParam.AccountParam)msg.obj).getData();
                if (data != null) {
                    accountData = data;
                    dispatchEvent(3);
                }
                break;
            case 3:
                ProxyParam.ContactParam param = (ProxyParam.ContactParam) msg.obj;
                // An empty request or an empty result leaves the cache unchanged and dispatches
                // nothing.
                if (!param.getContactIds().isEmpty()) {
                    Map<String,ContactData> contactMap = (Map<String,ContactData>) param.getData();
                    if (contactMap.size() > 0) {
                        contactCache.putAll(contactMap);
                        dispatchEvent(2);
                    }
                }
                break;
        }
        super.handleMessage(msg);
    }

    /**
     * Clears only the shared account state; live models, tribeDataMap and recentLimit are kept.
     */
    public static void reset() {
        ownerId = null;
        accountData = null;
        contactCache.clear();
        recentKeys.clear();
    }

    /**
     * Destroys every model first and then empties the map, so no model is destroyed twice through
     * register.
     */
    public static void destroyAll2() {
        for (TalkingModel model : modelsByKey.values()) {
            model.onDestroy();
        }
        modelsByKey.clear();
    }

    @Override
    protected void onDestroy() {
        if (tribesModel != null) {
            tribesModel.removeHandler(handler);
        }

        clearHandlers();

        AtmContext.getServiceManager().getMessageCenter().unregisterHandler(messageHandler);
    }

    public List<TalkingMessage> getMessages() {
        return messages;
    }

    /**
     * Waits for syncMessages and ignores its status code. It then reads one local page, loads the
     * stored cloud intervals, merges overlaps and drops intervals older than the account's
     * getCloudQStatBTime, saving only if either step changed them. The page is then added as
     * INIT_LOAD, which puts it at the front.
     */
    public void loadInitial() {
        AtmContext.getServiceManager().syncMessages(targetId, tribe,
                new ResultCallback7() {
                    @Override
                    public void onResult(Object statusCode) {
                        List<TalkingMessage> historyMessages = AtmMessagesDataManager.queryRecentMsgs(targetId, messages.size(),
                                pageSize);

                        List<CloudSyncRequestTimeDuration> timelineList = AtmTimelineDataManager.getTimelineList(targetId);
                        boolean isMerge = AtmCloudTimeLineManager.getInstance().mergeDurations(timelineList);
                        AccountContext egoAccount = AtmModel.getAccount();
                        // Expiry pruning runs only when an account exists and its
                        // getCloudQStatBTime is positive.
                        boolean isRemove = egoAccount != null && egoAccount.getCloudQStatBTime() > 0 ? AtmCloudTimeLineManager.getInstance()
                                .removeExpired(timelineList, egoAccount.getCloudQStatBTime()) : false;
                        if (isMerge || isRemove) {
                            AtmTimelineDataManager.saveTimeline(targetId, timelineList);
                        }
                        syncDurations = timelineList;// 区间集合
                        setMessages(historyMessages, AtmConstants.MessageActionType.INIT_LOAD);
                    }
                });
    }

    /**
     * Only one sync chain runs at a time; while loading is true, a later call is ignored.
     */
    public void startSync() {
        if (!loading) {
            loading = true;
            syncFromCloud(0);
        }
    }

    public void refresh() {
        List<TalkingMessage> historyMessages = AtmMessagesDataManager.queryRecentMsgs(targetId, messages.size(), pageSize);
        setMessages(historyMessages, AtmConstants.MessageActionType.REFRESH);
    }

    /**
     * Runs in rounds. Each round reads a local page and requests the next cloud gap, and
     * onSyncDuration starts the next round. Example: startSync passes 0, which becomes 1; the
     * callback passes 1, which becomes 2; the round that receives 10 becomes 11 and only shows the
     * local page. This allows at most 10 cloud requests.
     */
    public void syncFromCloud(int syncTimes) {
        synchronized (this) {
            syncTimes++;
            // 先返回本地消息
            final List<TalkingMessage> historyMessages = AtmMessagesDataManager.queryRecentMsgs(targetId, messages.size(), pageSize);
            int msgCount = historyMessages.size();
            if (syncTimes > 10) {
                setMessages(historyMessages, AtmConstants.MessageActionType.REFRESH);
                return;
            }

            AccountContext egoAccount = AtmModel.getAccount();
            boolean autoSync = AtmConfig.getInstance().isAutoSyncCloudMsg();
            // With no account or with auto-sync off, only the local page is shown. Event 6 is
            // dispatched when auto-sync is off and AtmConfigUtil.isIntBuyer() holds.
            if (egoAccount != null && autoSync) {
                long beginTime = 0;
                long endTime = 0;
                // sync缓存
                CloudSyncRequestTimeDuration gap = null;
                // Intervals are merged first when there are at least two, so that finding a gap
                // sees non-overlapping ranges.
                if (syncDurations.size() > 1)
                    AtmCloudTimeLineManager.getInstance().mergeDurations(syncDurations);
                if (lastMessageTime < 0) {
                    gap = AtmCloudTimeLineManager.getInstance().getFirstGap(syncDurations);
                } else {
                    // 找到lastMessageTime所在区间
                    gap = AtmCloudTimeLineManager.getInstance().getNextRange(syncDurations, lastMessageTime, false);
                }
                // With no gap left, the request runs from the current server time in seconds down
                // to egoAccount.getCloudQStatBTime().
                if (gap == null) {
                    beginTime = AtmModel.getAccountStatus().getServerTime() / 1000;
                    endTime = egoAccount.getCloudQStatBTime();
                } else {
                    // A gap that starts at or before getCloudQStatBTime ends the chain with the
                    // local page.
                    if (gap.a() <= egoAccount.getCloudQStatBTime()) {
                        // 从用户上线时间开始记录，此处判别开始时间小于上线时间则不同步云端消息
                        setMessages(historyMessages, AtmConstants.MessageActionType.REFRESH);
                        return;
                    }
                    // When the local page is full and the gap starts at or before the read time of
                    // the page's last row, the chain also stops with the local page.
                    if (pageSize == msgCount) {
                        // 如果本地消息已满则判断消息列表url接口当前同步最老消息时间是否小于同步区间起始时间
                        if (gap.a() <= historyMessages.get(msgCount - 1).getReadTime()) {
                            setMessages(historyMessages, AtmConstants.MessageActionType.REFRESH);
                            return;
                        }
                    }
                    beginTime = gap.a();
                    endTime = gap.b();
                }
                // Carried into the callback so that the next round and the completion events see
                // this round's count.
                final int finalSyncTimes = syncTimes;
                AtmContext.getServiceManager().syncP2PMessages(targetId, tribe, beginTime, endTime, new SyncCloudMsgCallback() {
                    @Override
                    public void onSyncDuration(CloudSyncRequestTimeDuration duration) {
                        // A null duration still starts the next round; only non-null durations are
                        // recorded in syncDurations.
                        if (duration != null) {
                            AtmCloudTimeLineManager.getInstance().addDuration(syncDurations, duration.a(), duration.b());
                        }
                        syncFromCloud(finalSyncTimes);
                    }

                    @Override
                    public void onSyncStart() {
                        setMessages(historyMessages, AtmConstants.MessageActionType.REFRESH);
                    }

                    @Override
                    public void onSyncComplete() {
                        dispatchEvent(4, 1, finalSyncTimes, null);
                        loading = false;
                    }

                    @Override
                    public void onSyncFailed() {
                        dispatchEvent(5, 1, finalSyncTimes, null);
                        loading = false;
                    }
                });
            } else {
                setMessages(historyMessages, AtmConstants.MessageActionType.REFRESH);
                if (!autoSync && AtmConfigUtil.isIntBuyer()) {
                    dispatchEvent(6, 1, syncTimes, null);
                }
            }
        }
    }

    /**
     * Builds the message as sent with sync status 2, replaces its payload with the body encoded in
     * the platform default charset, and inserts it by read time.
     */
    public void addMessageWithBody(IMsg message, String body) {
        TalkingMessage chattingMessage =
                buildMessage(message, 2, true);
        chattingMessage.setPayloadBytes(body.getBytes());
        appendMessage(chattingMessage);
    }

    public void addMessage(IMsg message, int syncStatus, boolean sent, AtmConstants.MessageActionType actionType) {
        List<IMsg> msgs = new ArrayList<IMsg>();
        msgs.add(message);
        addMessages(msgs, syncStatus, sent, actionType);
    }

    /**
     * The action type decides placement: REFRESH and INIT_LOAD put messages at the front, and any
     * other non-null type appends them. A null type adds nothing but still dispatches event 1.
     */
    public void addMessages(List<IMsg> messages, int syncStatus, boolean sent, AtmConstants.MessageActionType actionType) {
        List<TalkingMessage> chattingMessages = new ArrayList<TalkingMessage>();

        for (IMsg message : messages) {
            TalkingMessage msg = buildMessage(message, syncStatus, sent);
            chattingMessages.add(msg);
        }

        setMessages(chattingMessages, actionType);
    }

    public void addImageMessage(IImageMsg message, int syncStatus, boolean sent, AtmConstants.MessageActionType actionType) {
        List<IMsg> msgs = new ArrayList<IMsg>();
        msgs.add(message);
        addImageMessages(msgs, syncStatus, sent, actionType);
    }

    /**
     * Each item is cast to IImageMsg, so any other message type in the list throws
     * ClassCastException.
     */
    public void addImageMessages(List<IMsg> messages, int syncStatus, boolean sent, AtmConstants.MessageActionType actionType) {
        List<TalkingMessage> chattingMessages = new ArrayList<TalkingMessage>();

        for (IMsg message : messages) {
            TalkingMessage msg = buildImageMessage((IImageMsg) message, syncStatus, sent);
            chattingMessages.add(msg);
        }

        setMessages(chattingMessages, actionType);
    }

    public void addAudioMessage(IAudioMsg message, int syncStatus, boolean sent, AtmConstants.MessageActionType actionType) {
        List<IAudioMsg> msgs = new ArrayList<IAudioMsg>();
        msgs.add(message);
        addAudioMessages(msgs, syncStatus, sent, actionType);
    }

    public void addAudioMessages(List<IAudioMsg> messages, int syncStatus, boolean sent, AtmConstants.MessageActionType actionType) {
        List<TalkingMessage> chattingMessages = new ArrayList<TalkingMessage>();

        for (IAudioMsg message : messages) {
            TalkingMessage msg = buildAudioMessage(message, syncStatus, sent);
            chattingMessages.add(msg);
        }

        setMessages(chattingMessages, actionType);
    }

    /**
     * The id list and the message list are paired by position; when their sizes differ, nothing is
     * added. The parameter named messageIds hides the field of the same name.
     */
    public void addTribeSysMessages(long tribeId, List<Long> messageIds, List<ITribeSysMsg> messages) {
        if (messageIds.size() == messages.size()) {
            List<TalkingMessage> msgs = new ArrayList<TalkingMessage>(messageIds.size());
            for (int i = 0; i < messageIds.size(); i++) {
                TalkingMessage talkingMessage =
                        buildTribeSysMessage(tribeId, messageIds.get(i), messages.get(i));
                msgs.add(talkingMessage);
            }
            // SEND places the system messages at the end of the list.
            setMessages(msgs, AtmConstants.MessageActionType.SEND);
        }
    }

    /**
     * When the deleted message is the last in the list, a WxMessageModel describing the one before
     * it (url as content, status as subtype, read time as time) goes with the request, or one with
     * empty content when there is none. The key leaves messageIds now, but the list entry is
     * removed only when the reply arrives as what 1.
     */
    public void deleteMessage(long msgId) {
        int size = messages.size();
        if (msgId > 0 && size != 0) {
            TalkingMessage lastChattingMessage = messages.get(size - 1);
            WxMessageModel charRecord = null;
            if (lastChattingMessage != null && lastChattingMessage.getTimestamp() == msgId) {
                charRecord = new WxMessageModel();
                if (size > 1) {
                    TalkingMessage secondChattingMessage = messages.get(size - 2);
                    if (secondChattingMessage != null) {
                        charRecord.setContent(secondChattingMessage.getUrl());
                        charRecord.setSubType(secondChattingMessage.getStatus());
                        charRecord.setTime(secondChattingMessage.getReadTime());
                    } else {
                        charRecord.setContent("");
                    }
                } else {
                    charRecord.setContent("");
                }
            }
            messageIds.remove(msgId);
            android.os.Message message = obtainMessage(1);
            ProxyParam.DeleteMessageParam param = new ProxyParam.DeleteMessageParam(msgId, targetId, charRecord, message);
            MessageProxy.getInstance().deleteMessage(param);
        }
    }

    /**
     * Requests the account only when none is loaded or its nick name differs from ownerId; the
     * reply arrives as what 2.
     */
    public void fetchAccount() {
        if (accountData == null || !accountData.getNickName().equals(ownerId)) {
            android.os.Message msg = obtainMessage(2);
            ContactProxy.getInstance().fetchAccount(new ProxyParam.AccountParam(ownerId, msg));
        }
    }

    /**
     * For a group, stores what tribesModel knows about it, possibly null, and loads members only
     * when the group is found; the members arrive through the handler as what 3. For a one-to-one
     * model, it fetches contacts for every recent key.
     */
    public void fetchTribeData() {
        if (tribe) {
            long tid = Long.parseLong(targetId);
            AtmTribeDataManager.TribeData data = tribesModel.findTribeById(tid);
            tribeDataMap.put(targetId, data);
            if (data != null) {
                tribesModel.loadMembers(tid);
            }
        } else {
            android.os.Message msg = obtainMessage(3);
            ContactProxy.getInstance().fetchContacts(new ContactParam(getRecentKeys(), null, msg));
        }
    }

    public void fetchContact(String key) {
        android.os.Message msg = obtainMessage(3);
        ContactProxy.getInstance().fetchContacts(new ContactParam(Arrays.asList(key), null, msg));
    }

    /**
     * Sync status 2 also copies the content url and preview url into the message. Other statuses
     * update only the sync status, and ids not in the list are ignored.
     */
    public void updateImageMessage(IImageMsg messageInfo, int syncStatus) {
        TalkingMessage chattingMessage = findMessage(messageInfo.getMsgId());
        if (chattingMessage != null) {
            if (syncStatus == 2) {
                chattingMessage.setUrl(messageInfo.getContent());
                chattingMessage.setMessageText(messageInfo.getImagePreUrl());
            }
            chattingMessage.setSyncStatus(syncStatus);
            dispatchEvent(1);
        }
    }

    public void updateAudioMessage(IAudioMsg messageInfo, int syncStatus) {
        TalkingMessage chattingMessage = findMessage(messageInfo.getMsgId());
        if (chattingMessage != null) {
            // The audio play time is stored in the direction field, as buildAudioMessage also
            // does.
            if (syncStatus == 2) {
                chattingMessage.setUrl(messageInfo.getContent());
                chattingMessage.setDirection(messageInfo.getPlayTime());
            }
            chattingMessage.setSyncStatus(syncStatus);
            dispatchEvent(1);
        }
    }

    /**
     * 本地标记msgId消息是否被删除
     *
     * @param msgId
     * @param deleted
     */
    public void setMessageFlag(long msgId, boolean deleted) {
        TalkingMessage chattingMessage = findMessage(msgId);
        if (chattingMessage != null) {
            // xor
            if (chattingMessage.isDeleted() ^ deleted) {
                chattingMessage.setDeleted(deleted);
                MessageProxy.getInstance().updateRead(msgId, deleted);
                dispatchEvent(1);
            }
        }
    }

    /**
     * 更新msgId消息blob内容
     *
     * @param msgId
     * @param blob
     */
    public void setMessageBlob(long msgId, byte[] blob) {
        TalkingMessage chattingMessage = findMessage(msgId);
        if (chattingMessage != null) {
            chattingMessage.setPayloadBytes(blob);
        }
        // Storage is updated even when the message is not in the loaded list.
        MessageProxy.getInstance().updateBlob(msgId, blob);
    }

    public void updateMessageStatus(IMsg messageInfo, int syncStatus) {
        TalkingMessage chattingMessage = findMessage(messageInfo.getMsgId());
        if (chattingMessage != null) {
            chattingMessage.setSyncStatus(syncStatus);
            dispatchEvent(1);
        }
    }

    /**
     * Replaces any entry with the same timestamp key, keeping the lowest matching index, and
     * appends the message at the end. It dispatches no event and leaves lastMessageTime unchanged.
     */
    public void insertMessage(TalkingMessage msg) {
        if (msg != null) {
            if (messageIds.contains(msg.getTimestamp())) {
                int count = messages.size();
                int index = -1;
                for (int i = count - 1; i >= 0; i--) {
                    TalkingMessage m = messages.get(i);
                    if (msg.getTimestamp() == m.getTimestamp())
                    {
                        index = i;
                    }
                }
                if (index != -1) {
                    messages.remove(index);
                }
            }
            messages.add(msg);
            messageIds.add(msg.getTimestamp());
        }
    }

    /**
     * 发送文本消息
     *
     * @param textMessage
     * @return
     */
    public long sendTextMessage(String textMessage) {
        return AtmContext.getServiceManager().sendTextMessage(tribe, targetId, sessionId, textMessage, messageHandler);
    }

    /**
     * 发送图片消息
     *
     * @param path
     */
    public void sendImageMessage(File path, int w, int h) {
        AtmContext.getServiceManager().sendFileMessage(tribe, targetId, sessionId, path, w, h, messageHandler);
    }

    /**
     * 发送音频消息
     *
     * @param path
     */
    public void sendAudioMessage(File path, int playTime) {
        AtmContext.getServiceManager().sendFileMessageSimple(tribe, targetId, sessionId, path, playTime, messageHandler);
    }

    /**
     * 发送自定义消息
     *
     * @param content
     * @param extra
     * @return
     */
    public long sendCustomMessage(String content, byte[] extra) {
        // Groups get -1 and nothing is sent.
        return tribe ? -1 : AtmContext.getServiceManager().sendCustomMessage(targetId, sessionId, content, extra, messageHandler);
    }

    /**
     * When the message id is missing, it is looked up by timestamp, and the call gives up if that
     * fails too. The status is the message's type: 0 or 9 (text) is sent again as text, 1, 4 or 7
     * (picture) as a picture, 2 (voice) as voice, and any other status does nothing.
     */
    public void operateMessage(TalkingMessage chattingMessage) {
        if (chattingMessage == null)
            return;
        long msgId = chattingMessage.getMessageId();
        if (msgId <= 0) {
            msgId = AtmMessagesDataManager.getMsgTime(String.valueOf(chattingMessage.getTimestamp()));
            if (msgId <= 0) {
                return;
            }
        }
        // The status selects the service call: 0 or 9 calls deleteMessage, 1, 4 or 7 calls
        // retractMessage, 2 calls resendMessage, and any other status does nothing.
        int messageStatus = chattingMessage.getStatus();
        if (messageStatus == 0 || messageStatus == 9) {
            AtmContext.getServiceManager().deleteMessage(tribe, msgId, messageHandler);
        } else if (messageStatus == 1
                || messageStatus == 4 || messageStatus == 7) {
            AtmContext.getServiceManager().retractMessage(tribe, msgId, messageHandler);
        } else if (messageStatus == 2) {
            AtmContext.getServiceManager().resendMessage(tribe, msgId, messageHandler);
        }
    }

    /**
     * Inserts in read-time order. Example: times [10, 20, 30] and a new 25 scan from the tail,
     * stop at 20 and give [10, 20, 25, 30]. A time of 10 or below goes to the front. The scan
     * always ends because the first element is below the new time. Duplicate keys are ignored
     * without an event.
     */
    private void appendMessage(TalkingMessage chattingMessage) {
        if (chattingMessage != null) {
            long msgId = chattingMessage.getTimestamp();
            if (!messageIds.contains(msgId)) {
                messageIds.add(msgId);
                if (messages.size() == 0) {
                    messages.add(chattingMessage);
                } else {
                    long nextId = chattingMessage.getReadTime();
                    long prevId = messages.get(0).getReadTime();
                    if (nextId > prevId) {
                        int idx = messages.size() - 1;
                        while (idx >= 0) {
                            prevId = messages.get(idx).getReadTime();
                            if (prevId < nextId) {
                                messages.add(idx + 1, chattingMessage);
                                break;
                            } else {
                                idx--;
                            }
                        }
                    } else {
                        messages.add(0, chattingMessage);
                    }
                }
                lastMessageTime = messages.get(messages.size() - 1).getReadTime();
                dispatchEvent(1,
                        1,
                        1,
                        AtmConstants.MessageActionType.SEND);
                loading = false;
            }
        }
    }

    /**
     * Works on a copy, so the caller's list is not changed when duplicates are removed.
     * lastMessageTime is taken from the batch before duplicates are dropped, and arg2 of event 1
     * counts only the messages actually added, except with a null type, where it is the batch
     * size.
     */
    private void setMessages(List<TalkingMessage> newMessages, AtmConstants.MessageActionType actionType) {
        List<TalkingMessage> sortedHistoryMessage;

        if (newMessages == null) {
            sortedHistoryMessage = new ArrayList<TalkingMessage>();
        } else {
            sortedHistoryMessage = new ArrayList<TalkingMessage>(newMessages);
        }

        if (!sortedHistoryMessage.isEmpty()) {
            lastMessageTime = sortedHistoryMessage.get(sortedHistoryMessage.size() - 1).getReadTime();
        }
        addLoadedMessages(sortedHistoryMessage, actionType);
        dispatchEvent(1,
                1,
                sortedHistoryMessage.size(),
                actionType);

        loading = false;
    }

    private void addLoadedMessages(List<TalkingMessage> chattingMessages, AtmConstants.MessageActionType actionType) {
        if ((chattingMessages == null || chattingMessages.size() <= 0) || actionType == null) {
            return;
        }
        // Prepending one message at a time reverses the batch: [a, b, c] is placed in front as c,
        // b, a. Appending keeps the batch order.
        boolean isInsertFirst =
                AtmConstants.MessageActionType.REFRESH.equals(actionType)
                        || AtmConstants.MessageActionType.INIT_LOAD.equals(actionType);
        List<TalkingMessage> tribeMessageObjects = chattingMessages;
        for (Iterator<TalkingMessage> iterator = tribeMessageObjects.listIterator(); iterator.hasNext(); ) {
            TalkingMessage message = iterator.next();
            if (message == null) {
                iterator.remove();
            } else {
                long msgId = message.getTimestamp();
                // Duplicates and nulls are removed from the batch itself, so the caller's count
                // reflects only new messages.
                if (messageIds.contains(msgId)) {
                    iterator.remove();
                } else {
                    if (isInsertFirst)
                        messages.add(0, message);
                    else
                        messages.add(message);
                    messageIds.add(msgId);
                }
            }
        }
    }

    /**
     * Removes the first matching entry. For a positive id, DELETE is dispatched even when nothing
     * matched.
     */
    private void removeMessage(long msgId) {
        if (msgId > 0) {
            int count = messages.size();
            for (int i = 0; i < count; i++) {
                TalkingMessage msg = messages.get(i);
                if (msg != null) {
                    if (msg.getTimestamp() == msgId) {
                        messages.remove(i);
                        messageIds.remove(msg.getTimestamp());
                        break;
                    }
                }
            }
            dispatchEvent(1, AtmConstants.MessageActionType.DELETE);
        }
    }

    /**
     * Maps IMsg fields onto TalkingMessage setters with different names: message id into
     * timestamp, author into content, content into url, target into sender name, subtype into
     * status and time into read time. Type is 1 for groups and 0 otherwise. findMessage and the
     * key set rely on the timestamp holding the id.
     */
    private TalkingMessage buildMessage(IMsg messageInfo, int syncStatus, boolean sent) {

        TalkingMessage chattingMessage = new TalkingMessage();
        chattingMessage.setTimestamp(messageInfo.getMsgId());
        chattingMessage.setContent(messageInfo.getAuthorId());
        chattingMessage.setUrl(messageInfo.getContent());
        chattingMessage.setSenderName(targetId);
        chattingMessage.setType((tribe ? 1 : 0));
        chattingMessage.setStatus(messageInfo.getSubType());
        chattingMessage.setReadTime(messageInfo.getTime());
        chattingMessage.setSyncStatus(syncStatus);

        byte[] blob = messageInfo.getBlob();
        chattingMessage.setSent(sent);
        chattingMessage.setPayloadBytes(blob);
        return chattingMessage;
    }

    private TalkingMessage buildImageMessage(IImageMsg messageInfo, int syncStatus, boolean sent) {
        TalkingMessage chattingMessage = buildMessage(messageInfo, syncStatus, sent);
        chattingMessage.setMessageText(messageInfo.getImagePreUrl());
        chattingMessage.setSyncStatus(syncStatus);
        return chattingMessage;
    }

    private TalkingMessage buildAudioMessage(IAudioMsg messageInfo, int syncStatus, boolean sent) {
        TalkingMessage chattingMessage = buildMessage(messageInfo, syncStatus, sent);
        chattingMessage.setDirection(messageInfo.getPlayTime());
        // For audio, the deleted flag starts out equal to sent.
        chattingMessage.setDeleted(sent);
        chattingMessage.setSyncStatus(syncStatus);
        return chattingMessage;
    }

    /**
     * System messages use type 2, sync status 2 and sent false; the changer's name goes into the
     * url field.
     */
    private TalkingMessage buildTribeSysMessage(long tribeId, long msgId, ITribeSysMsg message) {
        TalkingMessage chattingMessage = new TalkingMessage();
        chattingMessage.setTimestamp(msgId);
        chattingMessage.setSenderName(String.valueOf(tribeId));
        chattingMessage.setType(2);
        chattingMessage.setContent(message.getAuthorId());
        chattingMessage.setUrl(message.getChangerName());
        chattingMessage.setStatus(message.getSubType());
        chattingMessage.setSyncStatus(2);
        chattingMessage.setReadTime(message.getTime());
        chattingMessage.setSent(false);
        return chattingMessage;
    }

    /**
     * Linear search by timestamp key that returns the first match, or null when none matches.
     */
    private TalkingMessage findMessage(long msgId) {
        TalkingMessage chattingMessage = null;
        for (TalkingMessage message : messages) {
            if (message.getTimestamp() == msgId) {
                chattingMessage = message;
                break;
            }
        }
        return chattingMessage;
    }

    public ContactData getContact() {
        return contactCache.get(targetId);
    }

    /**
     * The shared contact cache is checked first; group members are used only for uids it lacks.
     */
    public ContactData getContactOrMember(String uid) {
        if (uid == null)
            return null;
        ContactData data = contactCache.get(uid);
        if (data == null) {
            AtmTribeDataManager.TribeMemberData tribeMemberData = memberDataMap.get(uid);
            data = (tribeMemberData != null) ? tribeMemberData.getContact() : null;
        }
        return data;
    }

    /**
     * For groups the order is the member's non-blank nick, then the member's contact name, then
     * the contact cache. An unknown or null account gives an empty string.
     */
    public String getDisplayName(String accountId) {
        if (accountId == null) {
            return "";
        }
        if (tribe) {
            AtmTribeDataManager.TribeMemberData memberData = memberDataMap.get(accountId);
            if (memberData != null) {
                if (StringUtil.isNotBlank(memberData.getNick())) {
                    return memberData.getNick();
                }
                ContactData contactData = memberData.getContact();
                if (contactData != null) {
                    return contactData.getDisplayName();
                }
            }
        }
        ContactData account = contactCache.get(accountId);
        return account != null ? account.getDisplayName() : "";
    }

    public boolean setTribeMessageNotify(boolean notify) {
        AtmTribeDataManager.TribeData tribeData = tribeDataMap.get(targetId);
        // Returns false for one-to-one models and for groups whose data was not found.
        return tribe && tribeData != null ? tribesModel.setMessageRecvFlag(tribeData.getTid(), notify) : false;
    }

    static class ContactParam extends ProxyParam.ContactParam {
        String extraKey;

        public ContactParam(List<String> contactIds, String extraKey, android.os.Message msg) {
            // Copies the ids so that later changes to recentKeys do not affect a request already
            // made.
            super(new ArrayList<String>(contactIds), msg);
            this.extraKey = extraKey;
        }
    }

    public static class OtherMessgage {
        public String firstValue;
        public String secondValue;
    }

}
