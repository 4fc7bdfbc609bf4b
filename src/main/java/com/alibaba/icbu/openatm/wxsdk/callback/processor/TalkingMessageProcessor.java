/*
 * Handles one pushed chat message: it stores the message by subtype, updates the conversation
 * record, and sets fields on the MessageParam (what, pageShowing, silent, vibrate) for the caller.
 * An image can arrive as two separate messages in either order: an md5 message (subtype 6) and an
 * image-content message (subtype 7). Whichever comes first waits in a small in-memory cache until
 * its partner arrives. A trade-focus message (subtype 9) passes through process twice. On the
 * first pass an HTTP request is sent, and its callback stores the response as the payload and
 * re-enqueues the same MessageParam; on the second pass that payload is parsed and stored. Per-key
 * request times in lastRequestTimes throttle those requests.
 */
package com.alibaba.icbu.openatm.wxsdk.callback.processor;

import android.net.Uri;
import android.os.SystemClock;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.chat.task.AudioDownloader;
import com.alibaba.icbu.openatm.chat.task.TradeFocusProcessor;
import com.alibaba.icbu.openatm.model.TribesModel;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.datamanager.AtmAccountsDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmMessagesDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.proxy.ProxyParam;
import com.alibaba.icbu.openatm.proxy.RequestProxy;
import com.alibaba.icbu.openatm.util.AtmUtil;
import com.alibaba.mobileim.channel.message.IAudioMsg;
import com.alibaba.mobileim.channel.message.IImageContentMsg;
import com.alibaba.mobileim.channel.message.IImageMsg;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.MessageItem;
import unnamed.AccountUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkingMessageProcessor implements IMessageProcessor {

    /**
     * Subtype-6 md5 messages waiting for their image content. The set is a LinkedHashSet, so
     * iteration starts at the oldest entry, which is what cacheMsg evicts.
     */
    private HashSet<IMsg> recentMsgs = new LinkedHashSet<IMsg>(cacheSize);
    /**
     * Image-content messages kept for md5 messages that arrive later. This is a plain HashSet, so
     * the entry cacheImageMsg evicts is whichever iterates first, not necessarily the oldest.
     */
    private HashSet<IImageContentMsg> recentImageMsgs = new HashSet<IImageContentMsg>(cacheSize);
    private static final int cacheSize = 40; // 缓存最近 40 条消息
    /**
     * 6 h = 21,600,000 ms, compared against SystemClock.uptimeMillis differences.
     */
    private static final long updateInterval = 6 * 60 * 60 * 1000; // 更新交易焦点的时间间隔
    /**
     * Maps makeKey(sender, item) to the uptime of the last allowed trade-focus request. Insertion
     * order decides which entries isRequestAllowed trims beyond 100.
     */
    private LinkedHashMap<String, Long> lastRequestTimes = new LinkedHashMap<String, Long>();

    @Override
    public boolean process(MessageParam msgParam) {
        MessageParam.PushMessageData data = (MessageParam.PushMessageData) msgParam.data;
        IMsg msg = data.getMsg();
        String convId = data.getSourceId();
        String fromId = msg.getAuthorId();

        // Vibration is decided before any subtype filtering, so it is set even for messages that
        // are later dropped.
        applyVibration(data.getSourceId(), msgParam);

        String myId = AtmModel.getAccountId();
        AtmPageType.ITalkingPage talkingPage = AtmContext.getInstance().getTalkingPage();
        boolean isForTalkingPageL = false;
        boolean isTribe = data.getType().equals(MessageParam.Type.TRIBE);
        // The message counts as shown only when a talking page exists, is not paused and targets
        // this source. The cast assumes the page is an AtmBaseActivity.
        if (talkingPage != null && !((AtmBaseActivity) talkingPage).isPaused()
                && AtmUtil.isSameAccount(talkingPage.getCurrentTargetId(), data.getSourceId())) {
            isForTalkingPageL = true;
        }
        boolean isMyOwnMsg = AtmUtil.isSameAccount(myId, fromId);
        boolean needUnread = !isForTalkingPageL && !isMyOwnMsg; // 是否要计算未读数
        String senderName = "";
        if (isTribe) { // 群聊
            // For tribes, convId must parse as a long; a NumberFormatException is not caught here.
            // The sender name is the tribe name, or empty if the tribe is unknown.
            AtmTribeDataManager.TribeData tribe = TribesModel.getInstance().getTribeById(Long.parseLong(convId));
            if (tribe != null) {
                senderName = tribe.getName();
            } else {
                senderName = "";
            }
        } else {
            // For a P2P message sent by this account, the short id of the conversation partner is
            // shown instead of the author name.
            senderName = isMyOwnMsg ? AccountUtils.getShortUserId(convId)
                    : msg.getAuthorName();
        }
        msgParam.pageShowing = isForTalkingPageL;
        switch (msg.getSubType()) {
            case 0:
                // 普通文本消息
                msgParam.what = 200;
                // A null Uri means the insert failed; returning before saveConversation leaves the
                // conversation untouched.
                Uri uri = AtmMessagesDataManager.insertUnreadMsg(msg, convId, isTribe);
                if (uri == null) {
                    return false;
                }
                saveConversation(data, senderName, needUnread);

                break;

            case 1:
            case 4:
                // 图片按照ICONTMESSAGE格式存储
                msgParam.what = 210;
                uri = AtmMessagesDataManager.insertUnreadImageMsg((IImageMsg) msg, convId, isTribe);
                if (uri == null) {
                    return false;
                }
                saveConversation(data, senderName, needUnread);

                break;

            case 2:
                // 音频消息的处理
                msgParam.what = 220;
                uri = AtmMessagesDataManager.insertAudioMsgWithType((IAudioMsg) msg, convId, false,
                        isTribe);
                // The audio download starts before the insert result is checked, so it runs even
                // when the insert failed.
                AudioDownloader.getInstance().download(msg.getContent());
                if (uri == null) {
                    return false;
                }
                saveConversation(data, senderName, needUnread);
                break;

            case 6: // 消息的先后到达顺序不定，需要缓存先到的一方
                // 消息内容为图片的md5，先查找已缓存的图片内容消息
                if (StringUtil.isBlank(msg.getContent())) {
                    return false;
                }
                // 找到图片内容消息，则直接将当前消息转换成图片消息
                IImageContentMsg imageMsg = findImageByMd5(msg.getContent());
                if (imageMsg != null) {
                    // The cached image-content message takes the md5 message's id, author and
                    // time, then replaces it in data so that saveConversation and the caller see
                    // an image. It stays in recentImageMsgs afterwards.
                    copyMsgFields((MessageItem) imageMsg, msg);
                    data.setMsg((IMsg) imageMsg);
                    msgParam.what = 210;
                    uri = AtmMessagesDataManager.insertUnreadImageMsg((IImageMsg) imageMsg, convId, isTribe);
                    if (uri == null) {
                        return false;
                    }
                    saveConversation(data, senderName, needUnread);
                } else {
                    // 没有找到图片内容消息，缓存当前消息
                    cacheMsg(msg);
                    // Nothing is stored yet; the message is stored when the matching subtype-7
                    // message arrives and finds it in recentMsgs.
                    return false;
                }
                break;

            case 7:
                IImageContentMsg cntMsg = (IImageContentMsg) msg;
                if (StringUtil.isBlank(cntMsg.getMd5())) {
                    return false;
                }
                // 缓存图片内容消息，供之后到达的md5消息查找
                cacheImageMsg(cntMsg);
                List<IMsg> textMsgs = findMsgsByContent(cntMsg.getMd5());
                if (textMsgs != null) {
                    msgParam.what = 211;
                    List<IMsg> astParamChattings = new ArrayList<IMsg>();
                    Iterator<IMsg> i = textMsgs.iterator();
                    while (i.hasNext()) {
                        IMsg textMsg = i.next();
                        // msg is overwritten on every pass, so copyParcelable snapshots it. With
                        // waiting messages A and B, the list receives one copy carrying A's id and
                        // time and one carrying B's, and msg ends up holding B's fields.
                        copyMsgFields((MessageItem) msg, textMsg);
                        IMsg msgData = MessageParam.BaseMessageData
                                .copyParcelable((MessageItem) msg);
                        astParamChattings.add(msgData);
                        // Removing from the set while iterating the separate textMsgs list avoids
                        // a ConcurrentModificationException.
                        recentMsgs.remove(textMsg); // 从缓存中删除
                        uri = AtmMessagesDataManager.insertUnreadImageMsg((IImageMsg) msg, convId,
                                isTribe);
                        if (uri == null) {
                            return false;
                        }
                        saveConversation(data, senderName, needUnread); // 更新会话
                    }
                    // Every paired copy is handed to the caller together under what 211.
                    data.setMsgs(astParamChattings);
                } else {
                    return false;
                }
                break;
            case 9: // 交易焦点标签
                String content = msg.getContent();
                long itemId = 0;
                try {
                    // Content must be a decimal item id, e.g. " 123 " becomes 123. Null or
                    // non-numeric content throws, which is caught and drops the message.
                    itemId = Long.parseLong(content.trim());
                } catch (Exception e) {
                    return false;
                }
                if (!StringUtil.isBlank(content)) {
                    // Example: sender "u1" and content "123" give the key "u1_123".
                    String key = makeKey(fromId, content);
                    // A null payload marks the first pass; TradeFocusCallback fills the payload
                    // before re-enqueueing.
                    if (data.getPayload() == null) { // 第一次进入
                        if (!isRequestAllowed(key)) {
                            return false; // 过于频繁的请求，屏蔽掉
                        }
                        String url = TradeFocusProcessor.getInstance().buildProductUrl(itemId);
                        ProxyParam.HttpRequestParam httpParam = new ProxyParam.HttpRequestParam(url, null);
                        httpParam.setCallback(new TradeFocusCallback(msgParam));
                        RequestProxy.getInstance().request(httpParam);
                        // The first pass ends at the common tail and returns true with nothing
                        // stored. The message is stored only when the callback re-enqueues it.
                        break;
                    } else { // 第二次进入，便可以直接拿到交易焦点的信息
                        // The payload is either the server response or the "requested" marker set
                        // by the callback. When parsing fails, the request time is forgotten so a
                        // later identical message can request again.
                        TalkingMessage.TradeFocus tf = TradeFocusProcessor.getInstance().parseTradeFocus(itemId,
                                data.getPayload());
                        if (tf == null) {
                            removeRequestTime(key);
                            return false;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("trade_focus", tf.toJson());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            removeRequestTime(key);
                            return false;
                        }
                        // 面向前台将要显示的数据写入到消息体中去
                        byte[] contentData = json.toString().getBytes();
                        data.setPayload(contentData);
                        msgParam.what = 201;
                        // Trade-focus messages are stored with their block data but do not update
                        // the conversation through saveConversation.
                        uri = AtmMessagesDataManager.insertMsgWithBlock(msg, convId, contentData);
                        if (uri == null) {
                            return false;
                        }
                        break;
                    }
                } else {
                    return false;
                }

            case 64:
                // PUSH忽略此类消息
                return false;
            default:
                return false;
        }

        if (isMyOwnMsg) {
            msgParam.silent = true;
        }
        // Only text (200) and image (210) messages in P2P chats remove the sender from the cached
        // own-account tags and rewrite the blacklist; paired images (211) and trade focus (201)
        // are skipped.
        if (msgParam.what == 200 || msgParam.what == 210) {
            if (MessageParam.Type.P2P.equals(data.getType())) {
                AtmAccountData contactData = ContactProxy.getInstance().getCachedAccount(
                        AtmModel.getAccountId());
                if (contactData != null) {
                    contactData.removeTag(fromId);
                    AtmAccountsDataManager.updateBlacklist(contactData);
                }
            } else if (MessageParam.Type.TRIBE.equals(data.getType())) {
            }
        }

        return true;
    }

    /**
     * The trim runs only when size exceeds cacheSize, so the set can hold cacheSize + 1 entries.
     */
    private void cacheImageMsg(IImageContentMsg msg) {
        // 由于有消息先后到达的可能性，所以此处需要缓存两者中的先到的一方
        if (recentImageMsgs.size() > cacheSize) {
            Iterator<IImageContentMsg> i = recentImageMsgs.iterator();
            i.next();
            i.remove();
        }
        recentImageMsgs.add(msg);
    }

    /**
     * The >= check keeps at most cacheSize entries by dropping the oldest before adding.
     */
    private void cacheMsg(IMsg msg) {
        // 由于有消息先后到达的可能性，所以此处需要缓存两者中的先到的一方
        if (recentMsgs.size() >= cacheSize) {
            Iterator<IMsg> i = recentMsgs.iterator();
            i.next();
            i.remove();
        }
        recentMsgs.add(msg);
    }

    /**
     * Linear scan for every cached md5 message whose content equals the hash. It returns null
     * rather than an empty list when none match.
     */
    private List<IMsg> findMsgsByContent(String md5) {
        // 根据md5查找文本消息
        if (StringUtil.isBlank(md5))
            return null;
        List<IMsg> msgs = new ArrayList<IMsg>();
        Iterator<IMsg> i = recentMsgs.iterator();
        while (i.hasNext()) {
            IMsg msg = i.next();
            if (md5.equals(msg.getContent())) {
                msgs.add(msg);
            }
        }
        if (msgs.size() > 0) {
            return msgs;
        } else {
            return null;
        }
    }

    /**
     * Returns the first cached image-content message with this md5, or null.
     */
    private IImageContentMsg findImageByMd5(String md5) {
        // 根据md5查找图片消息
        if (StringUtil.isBlank(md5))
            return null;
        Iterator<IImageContentMsg> i = recentImageMsgs.iterator();
        while (i.hasNext()) {
            IImageContentMsg msgImage = i.next();
            if (md5.equals(msgImage.getMd5())) {
                return msgImage;
            }
        }
        return null;
    }

    /**
     * Copies only id, author id, author name and time; content and md5 of msgTo are kept.
     */
    private void copyMsgFields(MessageItem msgTo, IMsg msgFrom) {
        if (msgTo == null || msgFrom == null)
            return;
        msgTo.setMsgId(msgFrom.getMsgId());
        msgTo.setAuthorId(msgFrom.getAuthorId());
        msgTo.setAuthorName(msgFrom.getAuthorName());
        msgTo.setTime(msgFrom.getTime());
    }

    /**
     * Only P2P messages update AtmModel's last message; tribe messages update only the
     * conversation table.
     */
    private void saveConversation(MessageParam.PushMessageData param, String senderName, boolean needUnread) {

        if (param.getType().equals(MessageParam.Type.P2P)) {
            AtmConversationDataManager.saveP2pMessage(param.getMsg(), param.getSourceId(), senderName, needUnread);
            AtmModel.setLastMessage(param.getMsg());
        } else {
            AtmConversationDataManager
                    .saveTribeMessage(param.getMsg(), param.getSourceId(), senderName, needUnread);
        }
    }

    /**
     * 是否振动
     */
    private void applyVibration(String param, MessageParam msgParam) {
        // The default is to vibrate. Only when category is 4 does a known tribe's setting override
        // it. A parse error or unknown tribe leaves vibration on.
        msgParam.vibrate = true;
        if (msgParam.category == 4) { // 非群消息一律开启振动
            try {
                // param is the source id; if it does not parse as a long, the empty catch leaves
                // vibration on.
                AtmTribeDataManager.TribeData tribeData = TribesModel.getInstance().findTribeById(
                        Long.parseLong(param));
                if (tribeData == null) {
                    return;
                }
                msgParam.vibrate = tribeData.isVibration();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Receives the trade-focus HTTP result for one MessageParam and feeds the message back into
     * MessageCenter for its second pass through process.
     */
    class TradeFocusCallback implements ProxyParam.HttpRequestParam.ICallback {

        private MessageParam messageParam;
        private boolean finished = false;

        TradeFocusCallback(MessageParam msgParam) {
            messageParam = msgParam;
        }

        @Override
        public void onStatusChanged(ProxyParam.HttpRequestParam.Status status, ProxyParam.HttpRequestParam target) {
            MessageParam.PushMessageData msgData = (MessageParam.PushMessageData) messageParam.data;
            // The prepare status is ignored; only over triggers any action.
            if (ProxyParam.HttpRequestParam.Status.prepare.equals(status)) {

            } else if (ProxyParam.HttpRequestParam.Status.over.equals(status)) {
                // A server response with data becomes the payload, so the re-enqueued message
                // takes the second-pass branch of process.
                if (ProxyParam.RespType.SERVER.equals(target.getRespType()) && target.getData() != null) {
                    // 服务器结果回来立刻优先显示
                    msgData.setPayload(target.getData());
                    // 再次进入队列处理
                    MessageCenter.getInstance().enqueueParam(messageParam);
                } else {
                    // On any other outcome, the first time round the "requested" marker is set and
                    // the request is retried after 20,000 ms. Because the payload is now non-null,
                    // the next non-server outcome re-enqueues the message, and process parses
                    // whatever payload is there.
                    if (msgData.getPayload() == null) { // 尚未请求过，先做标记再延迟重试
                        msgData.setPayload("requested".getBytes());
                        RequestProxy.getInstance().requestDelayed(target,
                                20000L);
                    } else {
                        MessageCenter.getInstance().enqueueParam(messageParam);
                    }
                }
            }
        }

        @Override
        public boolean shouldStop() {
            return this.finished;
        }

    }

    // 同一key在间隔时间内只允许请求一次，并限制记录的数量
    private boolean isRequestAllowed(String key) {
        // Example: the first call for a key records now and allows it; calls within 6 h are
        // refused without refreshing the time; after 6 h the call is allowed and the time
        // refreshed. Uptime resets on reboot.
        Long reqAt = lastRequestTimes.get(key);
        boolean allowed = true;
        if (reqAt != null) {
            long now = SystemClock.uptimeMillis();
            if (now - reqAt <= updateInterval) {
                allowed = false;
            } else {
                lastRequestTimes.put(key, SystemClock.uptimeMillis());
            }
        } else {
            lastRequestTimes.put(key, SystemClock.uptimeMillis());
        }
        // put on an existing key keeps its insertion position, so trimming drops the keys first
        // inserted longest ago until at most 100 remain.
        while (lastRequestTimes.size() > 100) {
            Iterator<Map.Entry<String, Long>> i = lastRequestTimes.entrySet().iterator();
            while (lastRequestTimes.size() > 100 && i.hasNext()) {
                i.next();
                i.remove();
            }
        }
        return allowed;
    }

    /**
     * Lets the next request for this key pass isRequestAllowed immediately.
     */
    private void removeRequestTime(String key) {
        lastRequestTimes.remove(key);
    }

    private String makeKey(String accountId, String itemId) {
        return accountId + "_" + itemId;
    }
}
