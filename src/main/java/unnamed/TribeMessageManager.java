/*
 * Keeps one message list per conversation id, where tribes have numeric ids and other ids are
 * single peers. It combines local pages, cloud-synced history and newly sent items, and reports
 * each change to registered handlers through numbered dispatch events. Managers live in a static
 * registry: the constructor registers itself and destroys any earlier manager for the same id, and
 * updateAll or destroyAll2 tear them down. Asynchronous replies come back through handleMessage
 * (codes 1 to 3), TribeMessageCallback (data-store events), TribeInitLoadCallback (first page) and
 * TribeRefreshCallback (cloud sync). That last callback loops back into loadWithRetry until local
 * data covers the range or ten rounds have passed. Static fields such as currentTribe, memberMap
 * and recentKeywords are shared by every manager.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.constant.AtmConstants.MessageActionType;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.proxy.ProxyParam;
import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;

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

public class TribeMessageManager extends HandlerBroadcaster {

    /**
     * One manager per conversation id; register replaces an existing entry only after destroying
     * it.
     */
    private static final Map<String, TribeMessageManager> instances2 = Collections.synchronizedMap(new HashMap());

    /**
     * These statics are shared by all managers and reset by clearStatic; currentTribe is filled by
     * reply code 2 and memberMap by reply code 3.
     */
    private static SearchCriteria currentTribe = null;
    private static HashMap<String, Song> memberMap = new HashMap();
    private static String currentUserId;
    /**
     * Cap on recentKeywords; a value of zero or less turns both adding and removing into no-ops.
     */
    private static int historyLimit = 5;
    private static ArrayList<String> recentKeywords = new ArrayList();


    /**
     * True when tribeId is numeric; it selects tribe-only paths such as the data store, timeline
     * resets and notify settings.
     */
    public boolean isTribe;
    public String tribeKey;
    public String tribeId;
    private final int pageSize;
    List<TradeItem> messages;
    /**
     * Holds the createTime of each merged message and serves as the duplicate check; recallMessage
     * drops an id here before the message itself leaves the list.
     */
    private Set<Long> messageIds;
    /**
     * Expire time of the last item in the latest appended batch, or of the list tail after
     * addNewMessage; -1 means nothing has been loaded yet, so loadWithRetry starts from the first
     * segment.
     */
    private volatile long lastTime;
    List<CloudSyncRequestTimeDuration> syncDurations;
    private Handler handler;
    private MessageDispatchHandler syncListener;
    /**
     * Guard for startLoad; it is cleared by appendMessages, addNewMessage, onEvent(1) and the
     * refresh callback's error and timeout paths.
     */
    volatile boolean loading;
    /**
     * Static, and assigned only when a tribe manager is constructed, so code that runs only for
     * tribes relies on it being set.
     */
    static TribeDataStore dataStore;
    public static HashMap<String, AtmTribeDataManager.TribeData> tribeDataMap = new HashMap();
    public HashMap<String, AtmTribeDataManager.MemberData> userMap = new HashMap();


    /**
     * The handler must exist before it is attached to the data store, and register runs last so
     * that an older manager with the same id is destroyed only after this one is fully wired. Each
     * construction also overwrites the shared currentUserId.
     */
    private TribeMessageManager(String accountId, String tribeId, String tribeKey) {
        this.pageSize = 20;
        this.messages = new ArrayList();
        this.messageIds = new HashSet();
        this.lastTime = -1L;
        this.syncDurations = new ArrayList();
        this.handler = new Handler(new TribeMessageCallback(this));
        currentUserId = accountId;
        this.tribeId = tribeId;
        this.tribeKey = tribeKey;
        this.isTribe = IdUtils.isNumeric(tribeId);
        this.syncListener = new MessageDispatchHandler(this);
        if (this.isTribe) {
            dataStore = TribeDataStore.getInstance();
            dataStore.addHandler(this.handler);
        }

        // The listener stays attached to the message center until onDestroy removes it.
        AtmContext2.getSessionContext().getMessageCenter().addListener(this.syncListener, 255);
        register(this);
    }

    public static SearchCriteria getCurrentTribe() {
        return currentTribe;
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    public static void setHistoryLimit(int limit) {
        historyLimit = limit;
    }

    /**
     * The keyword moves to the front and the list is trimmed from the end. With a limit of 5 and
     * [a,b,c,d,e], adding c gives [c,a,b,d,e]; adding f then gives [f,c,a,b,d] after e is dropped.
     */
    public static void addRecentKeyword(String keyword) {
        if (historyLimit > 0) {
            recentKeywords.remove(keyword);
            recentKeywords.add(0, keyword);

            while (recentKeywords.size() > historyLimit) {
                recentKeywords.remove(recentKeywords.size() - 1);
            }
        }

    }

    public static void removeRecentKeyword(String keyword) {
        if (historyLimit > 0) {
            recentKeywords.remove(keyword);
        }

    }

    /**
     * Returns the live list, so changes the caller makes affect the shared history.
     */
    public static ArrayList<String> getRecentKeywords() {
        return recentKeywords;
    }

    public static void register(TribeMessageManager adapter) {
        TribeMessageManager parent = instances2.get(adapter.tribeId);
        if (parent != null) {
            parent.onDestroy();
        }

        instances2.put(adapter.tribeId, adapter);
    }

    /**
     * isCreate must have at least one slot; slot 0 reports whether a new manager was built, and a
     * new one is already registered by its constructor.
     */
    public static TribeMessageManager getOrCreate(String accountId, String conversationId, String chatToken, boolean[] isCreate) {
        TribeMessageManager adpter = instances2.get(conversationId);
        isCreate[0] = (adpter == null);
        adpter = adpter == null ? new TribeMessageManager(accountId, conversationId, chatToken) : adpter;
        return adpter;
    }

    /**
     * Detaches the handler from every manager and destroys the managers left without handlers,
     * using the iterator's remove so the registry can shrink during the loop.
     */
    public static void updateAll(Handler handler) {
        Iterator it = instances2.entrySet().iterator();

        while (it.hasNext()) {
            TribeMessageManager adpter = (TribeMessageManager) ((Map.Entry) it.next()).getValue();
            adpter.removeHandler(handler);
            if (adpter.hasNoHandlers()) {
                adpter.onDestroy();
                it.remove();
            }
        }

    }

    /**
     * Unknown ids are ignored.
     */
    public static void dispatchEvent(String conversationId, int event) {
        TribeMessageManager adapter = instances2.get(conversationId);
        if (adapter != null) {
            adapter.onEvent(event, (Object) null);
        }

    }

    /**
     * Events 2 and 3 only add or remove a tag on the shared currentTribe and reach no manager;
     * every other event goes to each registered manager's onEvent.
     */
    public static void broadcast(int event, Object data) {
        if (event == 2) {
            if (currentTribe != null) {
                currentTribe.getTags().add((String) data);
            }
        } else if (event == 3) {
            if (currentTribe != null) {
                currentTribe.getTags().remove(data);
            }
        } else {
            Iterator it = instances2.values().iterator();

            while (it.hasNext()) {
                TribeMessageManager adapter = (TribeMessageManager) it.next();
                adapter.onEvent(event, data);
            }
        }

    }

    /**
     * Only event 1 does anything: it empties the list and, for tribes, resets the timeline to one
     * open range that starts now (end -1) and persists it. Handlers then get a DELETE notice.
     */
    public void onEvent(int event, Object data) {
        if (event == 1) {
            this.loading = false;
            this.messages.clear();
            this.messageIds.clear();
            if (this.isTribe) {
                // The current time is divided by 1000, so 5000 becomes 5; this is the same scale
                // that loadWithRetry uses for bTime.
                long bTime = AtmState.getInstance().getCurrentTime() / 1000L;
                this.lastTime = -1L;
                this.syncDurations.clear();
                this.syncDurations.add(new CloudSyncRequestTimeDuration(bTime, -1L));
                CloudTimelineDao.saveTimeline(this.tribeId, this.syncDurations);
            }

            this.dispatchToHandlers(1, MessageActionType.DELETE);
        }

    }

    /**
     * Codes 1 to 3 are replies to requests built with obtainMessage in recallMessage,
     * fetchTribeInfo and fetchUserInfo. Every message, whatever its code, still goes on to the
     * superclass.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ProxyParam.UserTokenParam param = (ProxyParam.UserTokenParam) msg.obj;
                // The id carried by the recall reply is passed to removeMessage, which deletes the
                // matching message and sends DELETE.
                this.removeMessage(param.getUserId());
                break;
            case 2:
                ProxyParam.AccountParam current = (ProxyParam.AccountParam) msg.obj;
                SearchCriteria conversation = current.getResult();
                // A null result keeps the previous currentTribe and sends no event.
                if (conversation != null) {
                    currentTribe = conversation;
                    this.dispatchToHandlers(3);
                }
                break;
            case 3:
                ProxyParam.UserListParam listParam = (ProxyParam.UserListParam) msg.obj;
                // Profiles merge into the shared memberMap, so every manager sees them; event 2
                // fires only when at least one profile came back.
                if (!listParam.getUserIds().isEmpty()) {
                    Map<String, Song> infoMap = (Map) listParam.getResult();
                    if (infoMap.size() > 0) {
                        memberMap.putAll(infoMap);
                        this.dispatchToHandlers(2);
                    }
                }
        }

        super.handleMessage(msg);
    }

    /**
     * The registry, tribeDataMap and historyLimit are left as they are.
     */
    public static void clearStatic() {
        currentUserId = null;
        currentTribe = null;
        memberMap.clear();
        recentKeywords.clear();
    }

    /**
     * The manager is not removed from the registry here; callers such as register, updateAll and
     * destroyAll2 handle that.
     */
    @Override
    protected void onDestroy() {
        if (dataStore != null) {
            dataStore.removeHandler(this.handler);
        }

        this.removeAll();
        AtmContext2.getSessionContext().getMessageCenter().removeListener(this.syncListener);
    }

    public static void destroyAll2() {
        Iterator it = instances2.values().iterator();

        while (it.hasNext()) {
            TribeMessageManager adpter = (TribeMessageManager) it.next();
            adpter.onDestroy();
        }

        instances2.clear();
    }

    public List<TradeItem> getMessages() {
        return this.messages;
    }

    /**
     * Despite the name, this initialises the conversation; its callback then loads the first
     * stored page and the cleaned timeline.
     */
    public void fetchMembers() {
        AtmContext2.getSessionContext().initConversation(this.tribeId, this.isTribe, new TribeInitLoadCallback(this));
    }

    /**
     * The loading flag stops overlapping chains; it is cleared only when a chain ends in an
     * append, an error or a timeout.
     */
    public void startLoad() {
        if (!this.loading) {
            this.loading = true;
            this.loadWithRetry(0);
        }
    }

    public void refresh() {
        // Reads the next local page using the current list size as the offset, and does not
        // consult the cloud.
        List items = MessageDao.queryRecentMsgs(this.tribeId, this.messages.size(), 20);
        this.appendMessages(items, MessageActionType.REFRESH);
    }

    /**
     * The counter is raised first and travels through TribeRefreshCallback, so calls 1 to 10 may
     * sync from the cloud and call 11 just appends the local page. If there is no user or
     * auto-sync is off, the local page is appended directly. Otherwise a segment is chosen: the
     * first one before anything has loaded, else the one at lastTime. Local data wins when the
     * segment begins at or before the account's cloud start time, or when a full page of 20
     * already reaches back to the segment's begin.
     */
    public synchronized void loadWithRetry(int retryCount) {
        ++retryCount;
        List items = MessageDao.queryRecentMsgs(this.tribeId, this.messages.size(), 20);
        int len = items.size();
        if (retryCount > 10) {
            this.appendMessages(items, MessageActionType.REFRESH);
        } else {
            AccountContext ashide = AtmState.getUser();
            boolean enable = AtmSettings.getInstance().isAutoSyncCloudMsg();
            if (ashide != null && enable) {
                CloudSyncRequestTimeDuration segment;
                if (this.syncDurations.size() > 1) {
                    TimeRangeManager.getInstance().mergeOverlaps(this.syncDurations);
                }

                if (this.lastTime < 0L) {
                    segment = TimeRangeManager.getInstance().getFirstSegment(this.syncDurations);
                } else {
                    segment = TimeRangeManager.getInstance().getSegmentAt(this.syncDurations, this.lastTime, false);
                }

                long bTime;
                long eTime;
                if (segment != null) {
                    if (segment.a() <= ashide.getCloudQStatBTime()) {
                        this.appendMessages(items, MessageActionType.REFRESH);
                        return;
                    }

                    // The len equality also guarantees that items is non-empty before the last
                    // element is read.
                    if (this.pageSize == len && segment.a() <= ((TradeItem) items.get(len - 1)).getExpireTime()) {
                        this.appendMessages(items, MessageActionType.REFRESH);
                        return;
                    }

                    bTime = segment.a();
                    eTime = segment.b();
                } else {
                    // With no segment, the sync runs from now (ms divided by 1000) back to the
                    // account's cloud start time.
                    bTime = AtmState.getInstance().getCurrentTime() / 1000L;
                    eTime = ashide.getCloudQStatBTime();
                }

                // The callback carries this page so that onFallback can append it without querying
                // again.
                AtmContext2.getSessionContext().syncCloudMessages(this.tribeId, this.isTribe, bTime, eTime, new TribeRefreshCallback(this, retryCount, items));
            } else {
                this.appendMessages(items, MessageActionType.REFRESH);
                // Event 6 is sent only when auto-sync is disabled, not when the user is missing.
                if (!enable && EnvironmentConfig.isIntBuyer()) {
                    this.dispatchToHandlers(6, 1, retryCount, (Object) null);
                }
            }

        }
    }

    /**
     * The item's data bytes are replaced by the text in the platform's default charset before the
     * sorted insert.
     */
    public void sendText(Entity item, String text) {
        TradeItem ss = this.toMessage(item, 2, true);
        ss.setJsonBytes(text.getBytes());
        this.addNewMessage(ss);
    }

    public void addMessage(Entity item, int index, boolean selected, MessageActionType actionType) {
        ArrayList list = new ArrayList();
        list.add(item);
        this.addMessages(list, index, selected, actionType);
    }

    /**
     * actionType decides, in mergeMessages, whether the converted items go to the head or the
     * tail.
     */
    public void addMessages(List<Entity> items, int index, boolean selected, MessageActionType actionType) {
        ArrayList list = new ArrayList();
        Iterator it = items.iterator();

        while (it.hasNext()) {
            Entity item = (Entity) it.next();
            list.add(this.toMessage(item, index, selected));
        }

        this.appendMessages(list, actionType);
    }

    public void addWxMessage(ItemBase item, int status, boolean selected, MessageActionType actionType) {
        ArrayList list = new ArrayList();
        list.add(item);
        this.addWxMessages(list, status, selected, actionType);
    }

    /**
     * Every element must be an ItemBase, or the cast throws ClassCastException.
     */
    public void addWxMessages(List<Entity> items, int status, boolean selected, MessageActionType actionType) {
        ArrayList list = new ArrayList();
        Iterator it = items.iterator();

        while (it.hasNext()) {
            Entity item = (Entity) it.next();
            list.add(this.toWxMessage((ItemBase) item, status, selected));
        }

        this.appendMessages(list, actionType);
    }

    public void addSystemMessage(RecordItem item, int status, boolean selected, MessageActionType actionType) {
        ArrayList list = new ArrayList();
        list.add(item);
        this.addSystemMessages(list, status, selected, actionType);
    }

    public void addSystemMessages(List<RecordItem> items, int status, boolean selected, MessageActionType actionType) {
        ArrayList list = new ArrayList();
        Iterator it = items.iterator();

        while (it.hasNext()) {
            RecordItem item = (RecordItem) it.next();
            list.add(this.toSystemMessage(item, status, selected));
        }

        this.appendMessages(list, actionType);
    }

    /**
     * Ids and items are paired by index; lists of different sizes are ignored entirely. SEND
     * appends the items at the tail.
     */
    public void sendBatch(long myId, List<Long> messageIds, List<ViewItem> items) {
        if (messageIds.size() == items.size()) {
            ArrayList trades = new ArrayList(messageIds.size());

            for (int i = 0; i < messageIds.size(); ++i) {
                TradeItem trade = this.toCloudMessage(myId, ((Long) messageIds.get(i)).longValue(), (ViewItem) items.get(i));
                trades.add(trade);
            }

            this.appendMessages(trades, MessageActionType.SEND);
        }

    }

    /**
     * Ignored for non-positive ids or an empty list. When the recalled message is the tail, info
     * describes the previous message as the new last one, or has empty content when there is none.
     * The message stays in the list until reply code 1 removes it.
     */
    public void recallMessage(long messageId) {
        int len = this.messages.size();
        if (messageId > 0L && len != 0) {
            TradeItem tailItem = (TradeItem) this.messages.get(len - 1);
            AccountInfo info = null;
            if (tailItem != null && tailItem.getCreateTime() == messageId) {
                info = new AccountInfo();
                if (len > 1) {
                    TradeItem item = (TradeItem) this.messages.get(len - 2);
                    if (item != null) {
                        info.setLastContent(item.getDetailUrl());
                        info.setLastType(item.getLevel());
                        info.setLastTime(item.getExpireTime());
                    } else {
                        info.setLastContent("");
                    }
                } else {
                    info.setLastContent("");
                }
            }

            this.messageIds.remove(messageId);
            Message msg = this.obtainMessage(1);
            ProxyParam.UserTokenParam param = new ProxyParam.UserTokenParam(messageId, this.tribeId, info, msg);
            MessageSender3.getInstance().sendProxyRequest(param);
        }
    }

    public void fetchTribeInfo() {
        // Skipped only when currentTribe exists and its title already equals currentUserId; the
        // reply arrives as code 2.
        if (currentTribe == null || !currentTribe.getTitle().equals(currentUserId)) {
            Message msg = this.obtainMessage(2);
            UserCacheManager.getInstance().loadConversation(new ProxyParam.AccountParam(currentUserId, msg));
        }

    }

    public void loadTribeData() {
        if (this.isTribe) {
            // The cached data is stored in tribeDataMap even when it is null, and members are
            // synced only when it is present; they arrive through TribeMessageCallback code 3.
            long tribeId = Long.parseLong(this.tribeId);
            AtmTribeDataManager.TribeData data = dataStore.getTribeData(tribeId);
            tribeDataMap.put(this.tribeId, data);
            if (data != null) {
                dataStore.syncMembers(tribeId);
            }
        } else {
            // For non-tribe chats tribeId is a peer user id, so its profile is fetched instead.
            fetchUserInfo(this.tribeId);
        }

    }

    public void fetchUserInfo(String uid) {
        // The reply comes back as code 3 with a null extra key.
        Message msg = this.obtainMessage(3);
        UserCacheManager.getInstance().loadUsers(new ExtraRequest(Arrays.asList(new String[]{uid}), (String) null, msg));
    }

    public void updateWxMessage(ItemBase wxitem, int index) {
        TradeItem item = this.findMessage(wxitem.getId());
        if (item != null) {
            // Status 2 also refreshes the content and tag; messages not in the list are ignored.
            if (index == 2) {
                item.setDetailUrl(wxitem.getTypeName());
                item.setTag(wxitem.getCode());
            }

            item.setIndex(index);
            this.dispatchToHandlers(1);
        }

    }

    public void updateSystemMessage(RecordItem record, int index) {
        TradeItem item = this.findMessage(record.getId());
        if (item != null) {
            if (index == 2) {
                item.setDetailUrl(record.getTypeName());
                item.setPage(record.getPriority());
            }

            item.setIndex(index);
            this.dispatchToHandlers(1);
        }

    }

    public void setMessageFlag(long messageId, boolean flag) {
        TradeItem item = this.findMessage(messageId);
        // The XOR passes only when the flag differs from the current visibility, so repeated calls
        // do not persist or notify twice.
        if (item != null && item.isVisible() ^ flag) {
            item.setVisible(flag);
            MessageSender3.getInstance().updateFlag(messageId, flag);
            this.dispatchToHandlers(1);
        }

    }

    /**
     * The data is persisted even when the message is not in memory, and no handler is notified.
     */
    public void updateMessageData(long messageId, byte[] data) {
        TradeItem item = this.findMessage(messageId);
        if (item != null) {
            item.setJsonBytes(data);
        }

        MessageSender3.getInstance().updateData(messageId, data);
    }

    public void updateMessageStatus(Entity entity, int index) {
        TradeItem item = this.findMessage(entity.getId());
        if (item != null) {
            item.setIndex(index);
            this.dispatchToHandlers(1);
        }

    }

    /**
     * Replaces an existing message with the same createTime. The reverse scan keeps overwriting
     * index, so it ends at the first match (matches at 2 and 5 give 2). The new message is
     * appended at the tail, not at the old position, and nobody is notified.
     */
    public void insertMessage(TradeItem message) {
        if (message != null) {
            if (this.messageIds.contains(Long.valueOf(message.getCreateTime()))) {
                int index = -1;

                for (int i = this.messages.size() - 1; i >= 0; --i) {
                    TradeItem other = (TradeItem) this.messages.get(i);
                    index = message.getCreateTime() == other.getCreateTime() ? i : index;
                }

                if (index != -1) {
                    this.messages.remove(index);
                }
            }

            this.messages.add(message);
            this.messageIds.add(Long.valueOf(message.getCreateTime()));
        }

    }

    public long queryAsync(String query) {
        long requestId = AtmContext2.getSessionContext().sendTextMessage(this.isTribe, this.tribeId, this.tribeKey, query, this.syncListener);
        return requestId;
    }

    public void uploadFile(File file, int fileType, int duration) {
        AtmContext2.getSessionContext().sendFileMessage(this.isTribe, this.tribeId, this.tribeKey, file, fileType, duration, this.syncListener);
    }

    public void uploadFileSimple(File file, int fileType) {
        AtmContext2.getSessionContext().sendFileMessage(this.isTribe, this.tribeId, this.tribeKey, file, fileType, this.syncListener);
    }

    /**
     * Only non-tribe chats can send custom bytes; tribes always get -1.
     */
    public long sendBytes(String access, byte[] data) {
        long requestId = -1L;
        if (!this.isTribe) {
            requestId = AtmContext2.getSessionContext().sendCustomMessage(this.tribeId, this.tribeKey, access, data, this.syncListener);
        }

        return requestId;
    }

    public void syncMessageStatus(TradeItem item) {
        if (item != null) {
            long itemId = item.getItemId();
            // A missing item id is looked up by createTime; if it is still not positive, the
            // resend is abandoned.
            if (itemId <= 0L) {
                itemId = MessageDao.getMsgTime(String.valueOf(item.getCreateTime()));
                if (itemId <= 0L) {
                    return;
                }
            }

            // Level 0 or 9 uses resendMessage, 1, 4 or 7 uses resendMediaMessage, 2 uses
            // resendCustomMessage, and any other level does nothing.
            int index = item.getLevel();
            if (index == 0 || index == 9) {
                AtmContext2.getSessionContext().resendMessage(this.isTribe, itemId, this.syncListener);
            } else if (index == 1 || index == 4 || index == 7) {
                AtmContext2.getSessionContext().resendMediaMessage(this.isTribe, itemId, this.syncListener);
            } else if (index == 2) {
                AtmContext2.getSessionContext().resendCustomMessage(this.isTribe, itemId, this.syncListener);
            }
        }

    }

    /**
     * Keeps the list ascending by expire time. With [10,20,30], 25 is placed after 20, giving
     * [10,20,25,30]; 5 is below the head and goes first; a value equal to the head, 10, finds
     * nothing smaller and also goes first. Duplicate createTimes are dropped without notifying
     * anyone.
     */
    private void addNewMessage(TradeItem newMessage) {
        if (newMessage != null) {
            long id = newMessage.getCreateTime();
            if (!this.messageIds.contains(Long.valueOf(id))) {
                this.messageIds.add(Long.valueOf(id));
                if (this.messages.size() == 0) {
                    this.messages.add(newMessage);
                } else if (newMessage.getExpireTime() >= ((TradeItem) this.messages.get(0)).getExpireTime()) {
                    boolean inserted = false;
                    for (int i = this.messages.size() - 1; i >= 0; --i) {
                        TradeItem item = (TradeItem) this.messages.get(i);
                        if (item.getExpireTime() < newMessage.getExpireTime()) {
                            this.messages.add(i + 1, newMessage);
                            inserted = true;
                            break;
                        }
                    }
                    // no older message found: keep the new one at the head
                    if (!inserted) {
                        this.messages.add(0, newMessage);
                    }
                } else {
                    this.messages.add(0, newMessage);
                }

                // lastTime follows the list tail here, not the new item.
                this.lastTime = ((TradeItem) this.messages.get(this.messages.size() - 1)).getExpireTime();
                this.dispatchToHandlers(1, 1, 1, MessageActionType.SEND);
                this.loading = false;
            }

        }
    }

    /**
     * The batch is copied because mergeMessages removes duplicates and nulls from it, which leaves
     * the caller's list intact. lastTime comes from the last item of the raw batch, duplicates
     * included, while the dispatched count is the number actually added.
     */
    void appendMessages(List<TradeItem> tmpList, MessageActionType mode) {
        List list;
        if (tmpList == null) {
            list = new ArrayList();
        } else {
            list = new ArrayList(tmpList);
        }

        if (!list.isEmpty()) {
            this.lastTime = ((TradeItem) ((List) list).get(((List) list).size() - 1)).getExpireTime();
        }

        this.mergeMessages(list, mode);
        this.dispatchToHandlers(1, 1, ((List) list).size(), mode);
        this.loading = false;
    }

    private void mergeMessages(List<TradeItem> list, MessageActionType actionType) {
        // An empty list or a null actionType adds nothing and leaves the list as it was, so the
        // caller dispatches a count of its original size.
        if (list != null && list.size() > 0 && actionType != null) {
            // REFRESH and INIT_LOAD carry older pages, so each item is pushed onto the head: a
            // batch [m1,m2,m3] ends up as [m3,m2,m1,...]. Other modes append at the tail.
            boolean reverse = !MessageActionType.REFRESH.equals(actionType) && !MessageActionType.INIT_LOAD.equals(actionType) ? false : true;
            Iterator it = list.listIterator();

            while (it.hasNext()) {
                TradeItem item = (TradeItem) it.next();
                if (item == null) {
                    it.remove();
                    continue;
                }

                long id = item.getCreateTime();
                if (this.messageIds.contains(Long.valueOf(id))) {
                    it.remove();
                } else {
                    if (reverse) {
                        this.messages.add(0, item);
                    } else {
                        this.messages.add(item);
                    }

                    this.messageIds.add(Long.valueOf(id));
                }
            }
        }

    }

    private void removeMessage(long query) {
        int len;
        // Removes only the first match, and DELETE is dispatched for any positive id even when
        // nothing matched.
        if (query > 0L) {
            len = this.messages.size();

            for (int i = 0; i < len; ++i) {
                TradeItem item = (TradeItem) this.messages.get(i);
                if (item != null && item.getCreateTime() == query) {
                    this.messages.remove(i);
                    this.messageIds.remove(Long.valueOf(item.getCreateTime()));
                    break;
                }
            }

            this.dispatchToHandlers(1, MessageActionType.DELETE);
        }

    }

    private TradeItem toMessage(Entity item, int status, boolean selected) {
        TradeItem ss = new TradeItem();
        ss.setCreateTime(item.getId());
        ss.setName(item.getName2());
        ss.setDetailUrl(item.getTypeName());
        ss.setLabel(this.tribeId);
        // Status is 1 for tribes and 0 for peer chats; the status argument is stored as the index.
        ss.setStatus(this.isTribe ? 1 : 0);
        ss.setLevel(item.getFlags());
        ss.setExpireTime(item.getTime());
        ss.setIndex(status);
        ss.setSelected(selected);
        ss.setJsonBytes(item.getData());
        return ss;
    }

    private TradeItem toWxMessage(ItemBase item, int status, boolean selected) {
        TradeItem ret = this.toMessage(item, status, selected);
        ret.setTag(item.getCode());
        ret.setIndex(status);
        return ret;
    }

    private TradeItem toSystemMessage(RecordItem item, int status, boolean selected) {
        TradeItem ret = this.toMessage(item, status, selected);
        ret.setPage(item.getPriority());
        // System messages also use selected as their visibility.
        ret.setVisible(selected);
        ret.setIndex(status);
        return ret;
    }

    /**
     * Cloud items are labelled with myId, use status 2 and index 2, and carry no data bytes.
     */
    private TradeItem toCloudMessage(long myId, long createTime, ViewItem item) {
        TradeItem ss = new TradeItem();
        ss.setCreateTime(createTime);
        ss.setLabel(String.valueOf(myId));
        ss.setStatus(2);
        ss.setName(item.getName());
        ss.setDetailUrl(item.getContent());
        ss.setLevel(item.getFlags());
        ss.setIndex(2);
        ss.setExpireTime(item.getTime());
        ss.setSelected(false);
        return ss;
    }

    /**
     * A linear scan that returns the first message with that createTime, or null.
     */
    private TradeItem findMessage(long createTime) {
        Iterator it = this.messages.iterator();

        TradeItem item;
        do {
            if (!it.hasNext()) {
                return null;
            }

            item = (TradeItem) it.next();
        } while (item.getCreateTime() != createTime);

        return item;
    }

    public Song getSelfMemberInfo() {
        // Looks up the shared memberMap by this conversation's tribeId, which for peer chats is
        // filled by loadTribeData's fetchUserInfo.
        return (Song) memberMap.get(this.tribeId);
    }

    public Song getMemberInfo(String userId) {
        if (userId == null) {
            return null;
        } else {
            // The shared memberMap is checked first, then this tribe's userMap profile.
            Song stateInfo = (Song) memberMap.get(userId);
            if (stateInfo == null) {
                AtmTribeDataManager.MemberData data = (AtmTribeDataManager.MemberData) this.userMap.get(userId);
                stateInfo = data != null ? data.getProfile() : null;
            }

            return stateInfo;
        }
    }

    public String getDisplayName(String userId) {
        if (userId == null) {
            return "";
        } else {
            // Tribe members prefer a non-blank nick, then their profile name; otherwise memberMap
            // is used, and "" is returned when nothing matches.
            if (this.isTribe) {
                AtmTribeDataManager.MemberData info = (AtmTribeDataManager.MemberData) this.userMap.get(userId);
                if (info != null) {
                    if (StringUtils3.hasText(info.getNick())) {
                        return info.getNick();
                    }

                    Song user = info.getProfile();
                    if (user != null) {
                        return user.getDisplayName();
                    }
                }
            }

            Song person = (Song) memberMap.get(userId);
            return person != null ? person.getDisplayName() : "";
        }
    }

    public boolean setMessageNotify(boolean enable) {
        // Returns false for peer chats or when loadTribeData has cached no data for this tribe.
        AtmTribeDataManager.TribeData data = (AtmTribeDataManager.TribeData) tribeDataMap.get(this.tribeId);
        return this.isTribe && data != null ? dataStore.setTribeNotify(data.getTid(), enable) : false;
    }

    static class ExtraRequest extends ProxyParam.UserListParam {
        String extraKey;

        public ExtraRequest(List<String> userIds, String extraKey, Message msg) {
            // The ids are copied into a new ArrayList, so the fixed-size list from Arrays.asList
            // is not handed on.
            super(new ArrayList(userIds), msg);
            this.extraKey = extraKey;
        }
    }

}
