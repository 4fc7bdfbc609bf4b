/*
 * Decodes packets the server pushes over the IM channel, hands their contents to an
 * IIChannelListener and sends acknowledgements back through the InetIO singleton. doAction
 * switches on the command id, unpacks the matching packet and turns it into message items,
 * read-time items, plugin notifications or Bundles. For many kinds, the boolean the listener
 * returns picks the ack result (0 when accepted, 1 otherwise) or decides whether an ack is sent at
 * all. Offline batches go from handleOfflineMsg to unpackOfflineMsg, which groups entries per
 * conversation and kind, delivers them in one round of callbacks and then picks one of two offline
 * ack operations. The context, the optional image packer and the open conversation id are set
 * through setters and read by these handlers, so the context must be set before any push arrives.
 */
package com.alibaba.mobileim.channel.service;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.itf.PackData;
import com.alibaba.mobileim.channel.itf.PackException;
import com.alibaba.mobileim.channel.itf.mimsc.FriendRecommendList;
import com.alibaba.mobileim.channel.itf.mimsc.ImDeviceMsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfCommon;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfEsSysMsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfForcedisconnect;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfFwdMsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfImmessage;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfMessageRead;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfOperationtip;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfTribe;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqFwdMsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqOfflinemsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqTribe;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspEhelpChgSrvMode;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspEhelpGetSrvMode;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetLogonInfo;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspOfflinemsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspReadTimes;
import com.alibaba.mobileim.channel.itf.mimsc.Inputstatus;
import com.alibaba.mobileim.channel.itf.mimsc.LogonSessionInfo;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.itf.mimsc.MsgAck;
import com.alibaba.mobileim.channel.itf.mimsc.MsgItem;
import com.alibaba.mobileim.channel.itf.mimsc.MsgStatus;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyContactOperate;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyGroupOperate;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyMessage;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyPlugin;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyPluginAck;
import com.alibaba.mobileim.channel.itf.mimsc.ReadTimes;
import com.alibaba.mobileim.channel.itf.mpcsc.MpcsMessage;
import com.alibaba.mobileim.channel.itf.mpcsc.MpcsNtfCreateroom;
import com.alibaba.mobileim.channel.itf.mpcsc.MpcsNtfMessage;
import com.alibaba.mobileim.channel.itf.mpcsc.MpcsNtfUsersts;
import com.alibaba.mobileim.channel.itf.mpcsc.RoomInfo;
import com.alibaba.mobileim.channel.itf.mpcsc.RoomUserInfo;
import com.alibaba.mobileim.channel.itf.subscribemsg.NotifyMsg;
import com.alibaba.mobileim.channel.itf.subscribemsg.SubscribeMsg;
import com.alibaba.mobileim.channel.itf.tribe.PushInviteTribePacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeImageMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeNormalMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeShareMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeSysMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.TribeAckPacker;
import com.alibaba.mobileim.channel.itf.voip.VoipMessage;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.message.ReadTimeItem;
import com.alibaba.mobileim.channel.message.card.CardMessageItem;
import com.alibaba.mobileim.channel.message.profilecard.ProfileMessageItem;
import com.alibaba.mobileim.channel.message.pub.PublicPlatMsg;
import com.alibaba.mobileim.channel.message.share.ShareMsg;
import com.alibaba.mobileim.channel.message.template.TemplateMsg;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import unnamed.AppDefs;
import unnamed.Entity;
import unnamed.CardPacker;
import unnamed.CardEditor;
import unnamed.ShopDataEditor;
import unnamed.ShopCardPacker;
import unnamed.MutableRecord;
import unnamed.PubMessagePacker;
import unnamed.ShareMsgSetter;
import unnamed.ShareMsgPacker;
import unnamed.TemplateMsgListener;
import unnamed.TemplateMsgPacker;
import unnamed.AccountUtils;
import unnamed.Base64Util;
import unnamed.StatUtils;
import unnamed.MsgUtils;
import unnamed.CrashReporter;

/**
 * Holds the state the push handlers read: the context that supplies own account ids and receives
 * login-state changes, an optional image packer used for preview sizes, and the id of the
 * conversation currently open. No method is synchronized, so setter calls and doAction share these
 * fields without locking, and a value set from another thread is read as the platform's memory
 * model allows.
 */
public class InetPush {
    /**
     * Prefix that marks a conversation id as a tribe. The text after it is treated as the tribe
     * id, e.g. "chntribe12345" yields "12345" wherever read times are converted.
     */
    private static final String TRIBE_ID_PREFIX = "chntribe";
    private static final String TAG=InetPush.class.getSimpleName();
    /**
     * Source of own ids through getId(appId) for acks, for the sender of type-16 items and for the
     * self check before @-expansion, and the target of setLoginState on forced disconnects.
     * doAction and the unpack helpers dereference it directly, so setWXConetxt has to run before
     * pushes are processed.
     */
    private WXContextDefault wxContext;
    /**
     * May stay null. generateImagePreViewUrl then leaves preview sizes and URLs untouched, while
     * the tribe image, public and template packers are handed whatever value it holds.
     */
    private IImageMsgPacker imageService;
    /**
     * Compared with the sender in the text/file branch of doAction to decide the reminder flag for
     * the chat being viewed; it is not read anywhere else.
     */
    private String mConversationId;
    
    /**
     * Must be called before doAction, because id lookups, acks and login-state updates all go
     * through this context.
     */
    public void setWXConetxt(WXContextDefault wxContext) {
        Exist.b(Exist.a() ? 1 : 0);
        this.wxContext = wxContext;
    }
    /**
     * 设置用来获取预览图大小的服务
     */
    public void setImagePacker(IImageMsgPacker imageService) {
        Exist.b(Exist.a() ? 1 : 0);
    	CrashReporter.logDebug(TAG, "setImagePacker "+imageService);
        // Only messages unpacked after this assignment use the new packer; items already built
        // keep the sizes and URLs computed earlier.
        this.imageService = imageService;
    }
    
    public void setCurrentConversationId(String currentConversationId) {
        Exist.b(Exist.a() ? 1 : 0);
        // An id that matches no sender leaves the reminder flag as it was passed into doAction.
        this.mConversationId = currentConversationId;
    }

    /**
     * 服务器通知用户进行断线操作
     */
    void forceDisconnect(IIChannelListener mIChannelListener, byte[] data, int appId) {
        Exist.b(Exist.a() ? 1 : 0);
        CrashReporter.logDebug(TAG, "force disconnect");
        // A non-zero unpack result means the packet could not be parsed. In that case only a
        // warning is logged, and neither the connection nor the login state is touched.
        ImNtfForcedisconnect imDis = new ImNtfForcedisconnect();
        if (imDis.unpackData(data) != 0) {
            CrashReporter.logWarnWithThrowable(TAG, "unpack offline fail", new RuntimeException());
        } else {
            // The IO singleton is reset ahead of the login-state change and the listener call, so
            // a RemoteException from the listener cannot skip the reset.
            InetIO.getInstance().reset();
            try {
                // 根据断线类型设置登录状态
                if (imDis.getType() == 0) {
                    wxContext.setLoginState(WXType.WXLoginState.disconnect_user.getValue());
                } else {
                    wxContext.setLoginState(WXType.WXLoginState.disconnect_sys.getValue());
                }
                // The listener gets the raw kick type plus the ip and remark from the packet. A
                // RemoteException is logged with the appId and does not undo the state change
                // already made.
                if (mIChannelListener != null) {
                    mIChannelListener.logonKickedOff(imDis.getType(), imDis.getIp(),
                            imDis.getRemark());
                }
            } catch (RemoteException e) {
                CrashReporter.logWarnWithThrowable(TAG, appId + " is not notifyed forceDisconnect.", e);
            }
        }
    }

 
    /**
     * Description：异步事件的处理，按命令号分发服务器推送过来的数据
     */
    void doAction(IIChannelListener mIChannelListener, final int appId, int bizId, int cmdId, byte[] data, long timestamps,boolean dingdong) {
        // The command id and the timestamp are joined as decimal strings, e.g. cmdId 16908310 with
        // timestamps 42 gives "1690831042". The result is passed unchanged to every listener
        // callback of this push.
        String traceId = ""+cmdId+timestamps;
        CrashReporter.logDebug(TAG, "InetPush:doAction, cmdid"  + cmdId +"appId+"+ appId+" bizId:"+bizId+"dingdong:"+dingdong+ " uuid" + traceId);
        try {
            // Each case unpacks its own packet type from data. In most cases an unpack failure
            // returns at once without any acknowledgement, and unknown command ids are only
            // logged.
            switch (cmdId) {
                case 16777245: {// 离线消息
                    CrashReporter.logInfo(TAG, "ImReqOfflinemsg coming");
                    // A null buffer is counted through StatUtils and jumps to the break, so
                    // onFinishPushOfflineMsg is not called for it.
                    if(data == null) {
                        StatUtils.commitEvent(24215, "unpackData", "ImRspOfflinemsg");
                        break;
                    }
                    // ChannelStrategy first decides whether the offline batch may ring.
                    // handleOfflineMsg returns true only when some listener callback accepted part
                    // of the batch.
                    boolean offlineDingdong = ChannelStrategy.ifDingdongOfOfflineMsg(data, appId, bizId, dingdong);
                    // When nothing was accepted, the raw buffer is also unpacked as a NotifyPlugin
                    // just to read its flags. Extra flag 2 with plugin id 1 silences the reminder,
                    // and the listener then receives empty p2p and public maps, so it still sees a
                    // finished push.
                    if (!handleOfflineMsg(mIChannelListener, data, appId, bizId, traceId, offlineDingdong)
                            && mIChannelListener != null) {
                        NotifyPlugin notifyPlugin = new NotifyPlugin();
                        notifyPlugin.unpackData(data);
                        int eFlag = notifyPlugin.getExtraFlag();
                        CrashReporter.logDebug(TAG, "ImReqOfflinemsg flag:" + eFlag + ",dingdong:" + offlineDingdong);
                        if(eFlag == 2 && notifyPlugin.getPluginid() == 1){
                            offlineDingdong = false;
                        }
                        mIChannelListener.onPushMessages(new HashMap<>(), bizId, traceId, offlineDingdong);
                        mIChannelListener.onPushPublicMessages(new HashMap<>(), traceId, offlineDingdong);
                    }
                    // Reached on both paths, so the listener learns the offline response was
                    // processed whether or not any message was delivered.
                    if (mIChannelListener != null) {
                        mIChannelListener.onFinishPushOfflineMsg();
                    }
                    break;
                }
                // Instant-message pushes branch again on the inner message type. A failed unpack
                // or an empty sender returns without callback or ack.
                case 16908310: {// 消息通知 (ImNtfImmessage)
                    CrashReporter.logInfo(TAG, "msg coming!");
                    ImNtfImmessage immessage = new ImNtfImmessage();
                    if (immessage.unpackData(data) != 0) {
                        CrashReporter.logWarnWithThrowable(TAG, "unpack msg fail", new RuntimeException());
                        return;
                    } else {
                        CrashReporter.logInfo(TAG, "msg coming! msg type" + immessage.getMsgType());
                        
                        // The original sender id stays in sendId and is used for acks and for the
                        // fixed-id and public-id checks, while the packet's own sender field may
                        // be rewritten below.
                        String sendId = immessage.getSendId();
                        if (TextUtils.isEmpty(sendId)) {
                            return;
                        }
                        // Every message type except 21 has its sender rewritten through
                        // tbIdToHupanId. Type 21 keeps the raw id because its plugin id is later
                        // extracted from it with getSubMsgId.
                        if (immessage.getMsgType() != 21) {
                            String newSendId = AccountUtils.tbIdToHupanId(sendId);
                            immessage.setSendId(newSendId);
                        }
                        switch (immessage.getMsgType()) {
                            case 0:
                            case 16: {// 文本/文件消息
                                // Type-16 items are built with the own id for appId as sender, and
                                // other types with the packet's sender. The list is null when the
                                // packet has no body, and then no ack is sent either.
                                List<MessageItem> messages = unpackMessage(immessage, appId);
                                boolean handled = false;
                                if (messages != null && messages.size() > 0) {
                                    MessageItem item = messages.get(0);
                                    // Subtype 49 from the one fixed sender id goes to
                                    // onVoipTransport instead of the chat path. Only the first
                                    // item decides the route, although the whole list was built.
                                    if (item.getSubType() == 49 && sendId.equals("cntaobaowangxinsipprx")) {
                                        if (mIChannelListener != null) {
                                            handled = mIChannelListener.onVoipTransport(item.getMessageId(), item.getSenderId(), item.getTargetId());
                                        }
                                    } else if (AccountUtils.isCnPublicId(sendId)) {
                                        if (mIChannelListener != null) {
                                            handled = mIChannelListener.onPushPublicMessage(immessage.getSendId(), messages, traceId, dingdong);
                                        }
                                    } else {
                                        if (mIChannelListener != null) {
                                            // When InetIOService.isWxService() is true and the
                                            // sender, stripped after a colon, is the open
                                            // conversation, dingdong becomes appId == 2. The flag
                                            // is then true only for app id 2, whatever
                                            // ChannelStrategy passed in.
                                            if(InetIOService.isWxService()){
                                                if(AccountUtils.isSameUser(mConversationId, AccountUtils.stripAfterColon(immessage.getSendId()))){
                                                    CrashReporter.logInfo("ChannelStrategy", "在线分发策略校正:收到旺信正在聊天好友的消息，则始终让旺信提醒. appId="+appId);
                                                    dingdong =  appId == 2;
                                                }
                                            }
                                            handled = mIChannelListener
                                                    .onPushMessage(immessage.getSendId(), messages, bizId, traceId, dingdong);
                                        }
                                    }
                                    
                                    // A listener that accepted the messages yields ack result 0,
                                    // and anything else, including a null listener, yields 1. The
                                    // ack carries the first item's message id and the original
                                    // sender id.
                                    int ackResult = handled ? 0 : 1;
                                    ackP2PMessage(messages.get(0).getMessageId(), sendId, appId, bizId, (byte) ackResult);
                                }
                                break;
                            }
                            case 1: {
                                // Type 1 carries an input-status payload. Its unpack result is not
                                // checked and no ack is sent.
                                byte[] msg = immessage.getMessage();
                                Inputstatus inputStatus = new Inputstatus();
                                inputStatus.unpackData(msg);
                                CrashReporter.logDebug(TAG, "doaction inputStatus" + inputStatus.getInputStatus());
                                if (mIChannelListener != null) {
                                    mIChannelListener.onInputStatus(inputStatus.getInputStatus(),
                                            immessage.getSendId());
                                }
                                break;
                            }
                            // Type 3 is accepted without any callback or ack.
                            case 3: 
                                break;
                            case 4: {
                                byte[] msg = immessage.getMessage();
                                NotifyPlugin notifyPlugin = new NotifyPlugin();
                                notifyPlugin.unpackData(msg);

                                boolean handled = false;
                                // Extra flag 2 on plugin id 1 turns the reminder off for this push
                                // only. The same rule appears in the subscribe and operation-tip
                                // branches and in the offline fallback above.
                                int eFlag =notifyPlugin.getExtraFlag();
                                CrashReporter.logDebug(TAG, "ImNtfImmessage flag:" + eFlag+",dingdong:"+dingdong+" eFlag="+eFlag);
                                if(eFlag == 2 && notifyPlugin.getPluginid() == 1){
                                    dingdong = false;
                                }
                                if (mIChannelListener != null) {
                                    handled = mIChannelListener.onPushPlugin(notifyPlugin,
                                            WXType.WXPluginMsgType.plugin_msg.getValue(), traceId, dingdong);
                                }
                                int ackResult = handled ? 0 : 1;
                                // The plugin ack uses plugin_msg as its type and carries the
                                // push's message id, the plugin and item ids from the payload, the
                                // original sender and the own id for appId.
                                ackPluginMessage(WXType.WXPluginMsgType.plugin_msg,
                                        immessage.getMsgId(), notifyPlugin.getPluginid(),
                                        notifyPlugin.getItemid(), sendId,
                                        wxContext.getId(appId), appId, bizId, (byte) ackResult);
                                break;
                            }
                            // Types 5 and 8 take the same path: they are reported and acked as
                            // operation_msg, and neither applies the flag-2 reminder rule.
                            case 5: {
                                byte[] msg = immessage.getMessage();
                                NotifyPlugin notifyPlugin = new NotifyPlugin();
                                notifyPlugin.unpackData(msg);
                                
                                boolean handled = false;
                                if (mIChannelListener != null) {
                                    handled = mIChannelListener.onPushPlugin(notifyPlugin,
                                            WXType.WXPluginMsgType.operation_msg.getValue(), traceId, dingdong);
                                }
                                int ackResult = handled ? 0 : 1;
                                ackPluginMessage(WXType.WXPluginMsgType.operation_msg,
                                        immessage.getMsgId(), notifyPlugin.getPluginid(),
                                        notifyPlugin.getItemid(), sendId,
                                        wxContext.getId(appId), appId, bizId, (byte) ackResult);
                                break;
                            }
                            case 6: {
                                // Only notify type 1 is handled. Its JSON must hold a
                                // message_content object with order_id, seller_nick and
                                // order_status; a missing key raises JSONException, which is
                                // logged, and no callback runs. This type never sends an ack.
                                NotifyMessage notifyMessage = new NotifyMessage();
                                if (notifyMessage.unpackData(immessage.getMessage()) == 0) {
                                    String message = notifyMessage.getMessage();
                                    if (notifyMessage.getType() == 1) {
                                        try {
                                            JSONObject messageJson = new JSONObject(message);
                                            JSONObject messageContent = messageJson
                                                    .getJSONObject("message_content");
                                            long orderId = messageContent.getLong("order_id");
                                            String cntaoId = messageContent.getString("seller_nick");
                                            String sellerId = AccountUtils.toCnHupanId(cntaoId);
                                            int orderStatus = messageContent.getInt("order_status");
                                            if (mIChannelListener != null) {
                                                mIChannelListener.onOrderStatusChange(orderId,
                                                        sellerId, orderStatus);
                                            }
                                        } catch (JSONException e) {
                                            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                                        }

                                    }
                                }
                                break;
                            }
                            case 8: {
                                byte[] msg = immessage.getMessage();
                                NotifyPlugin notifyPlugin = new NotifyPlugin();
                                notifyPlugin.unpackData(msg);
                                boolean handled = false;
                                if (mIChannelListener != null) {
                                    handled = mIChannelListener.onPushPlugin(notifyPlugin,
                                            WXType.WXPluginMsgType.operation_msg.getValue(), traceId, dingdong);
                                }
                                int ackResult = handled ? 0 : 1;
                                ackPluginMessage(WXType.WXPluginMsgType.operation_msg,
                                        immessage.getMsgId(), notifyPlugin.getPluginid(),
                                        notifyPlugin.getItemid(), sendId,
                                        wxContext.getId(appId), appId, bizId, (byte) ackResult);
                                break;
                            }
                            case 17: {
                                // The contact-sync item carries only the message id and send time.
                                // false marks it as an online push, whereas the offline path
                                // passes true.
                                String cid = immessage.getSendId();
                                if(cid != null){
                                    MessageItem item = new MessageItem(immessage.getMsgId());
                                    item.setSendTime(immessage.getSendTime());
                                    mIChannelListener.onPushSyncContactMsg(cid, item, false);
                                }
                                break;
                            }
                            case 19: {
                                byte[] msg = immessage.getMessage();
                                // The payload bytes become a String with the platform default
                                // charset before parsing. If parsing yields null, neither the
                                // callback nor the precall ack happens.
                                String voipStr = new String(msg);
                                VoipMessage voipMessage = VoipMessage.parserVoipMessae(voipStr);
                                if (voipMessage != null && mIChannelListener != null) {
                                    mIChannelListener.onVoipChannel(immessage.getMsgId(),
                                            immessage.getSendId(), voipMessage.getContent(), false,
                                            voipMessage);
                                    // The precall ack is addressed to the VoIP message's from id,
                                    // not to the packet sender.
                                    ackPrecallMessage(immessage.getMsgId(), voipMessage.getFrom(),
                                            voipMessage.getTo(), appId, bizId);
                                }
                                break;
                                
                            }
                            case 21:{
                                byte[] msg = immessage.getMessage();
                                // Subscribe payloads are converted from text, and the plugin id is
                                // the number getSubMsgId extracts from the raw sender. A
                                // non-numeric value breaks out of the case with no callback and no
                                // ack.
                                NotifyPlugin notifyPlugin = SubscribeMsg.toNotifyPlugin(new String(msg));
                                int eFlag = 0;
                                String pluginId = AccountUtils.getSubMsgId(immessage.getSendId());
                                int pid = 0;
                                try {
                                    pid = Integer.parseInt(pluginId);
                                } catch (NumberFormatException e) {
                                    CrashReporter.logError(TAG, "received a bad format submsg.");
                                    break;
                                }
                                boolean handled = false;
                                int msgType = WXType.WXPluginMsgType.plugin_msg.getValue();
                                // Plugin id 0 is delivered as an operation message with id 0. Any
                                // other id is mapped through getLocalSubmsgId and delivered as a
                                // plugin message. The ack type is plugin_msg in both cases,
                                // carrying the mapped id.
                                if(pid == 0) {
                                    msgType = WXType.WXPluginMsgType.operation_msg.getValue();
                                    notifyPlugin.setPluginid(pid);
                                } else {
                                    notifyPlugin.setPluginid(SubscribeMsg.getLocalSubmsgId(pid));
                                }
                                // The push's send time becomes the plugin's notify time before the
                                // flag-2 reminder check reads the plugin.
                                notifyPlugin.setNotifyTime(immessage.getSendTime());
                                eFlag =notifyPlugin.getExtraFlag();
                                CrashReporter.logDebug(TAG, "ImNtfImmessage flag:" + eFlag+",dingdong:"+dingdong+" eFlag="+eFlag);
                                if(eFlag == 2 && notifyPlugin.getPluginid() == 1){
                                    dingdong = false;
                                }
                                if (mIChannelListener != null) {
                                    handled = mIChannelListener.onPushPlugin(notifyPlugin, msgType, traceId,
                                            dingdong);
                                }
                                int ackResult = handled ? 0 : 1;
                                ackPluginMessage(WXType.WXPluginMsgType.plugin_msg, 
                                        immessage.getMsgId(), notifyPlugin.getPluginid(), 
                                        notifyPlugin.getItemid(), sendId, 
                                        wxContext.getId(appId), appId, bizId, (byte) ackResult);
                            }break;
                            case 24:{
                                byte[] msg = immessage.getMessage();
                                String str = new String(msg);
                                CrashReporter.logDebug(TAG, str);
                                // A system notification is delivered only when the text parses and
                                // the suffix that getSysMsgSuffix takes from the sender equals the
                                // fixed value; otherwise nothing is called and nothing is acked.
                                // The ack uses plugin id -1 and item id "0".
                                NotifyPlugin notifyPlugin = NotifyMsg.toSystemNotifyPlugin(str);
                                boolean handled = false;
                                if (notifyPlugin != null && AccountUtils.getSysMsgSuffix(immessage.getSendId()).equals("wxdese")) {
                                    int msgType = WXType.WXPluginMsgType.system_msg.getValue();
                                    if (mIChannelListener != null) {
                                        handled = mIChannelListener.onPushPlugin(notifyPlugin, msgType, traceId, dingdong);
                                    }
                                    int ackResult = handled ? 0 : 1;
                                    ackPluginMessage(WXType.WXPluginMsgType.system_msg,
                                            immessage.getMsgId(), -1, "0", sendId,
                                            wxContext.getId(appId), appId, bizId, (byte) ackResult);
                                }
                                break;
                            }
                            case 25: {
                                byte[] msg = immessage.getMessage();
                                // A template push keeps its plugin only when the plugin type is 3
                                // or 4. Other types, e.g. 2 or 5, are logged and dropped with
                                // handled set to false.
                                NotifyPlugin notifyPlugin = TemplateMsgPacker.parseNotifyPlugin(new String(msg),immessage.getMsgId());
                                boolean handled = notifyPlugin == null ? false : true;
    							int isSubMsg = 0;
                                if(notifyPlugin!=null){
    								isSubMsg  = notifyPlugin.getPluginType();
    							}
                                if(handled   
                                		&& (isSubMsg<3||isSubMsg>4)){
                                	handled = false;
                                	CrashReporter.logError(TAG, "biztype="+isSubMsg+"的消息已被丢掉");
                                }
                                if (handled) {
                                	  // The plugin id comes from the sender through getPluginId,
                                	  // and a non-numeric value breaks out with no ack. Type 4
                                	  // maps the id through getLocalSubmsgId and reports
                                	  // plugin_msg; type 3 keeps the raw id and reports
                                	  // operation_msg.
                                	  String templateId = AccountUtils.getPluginId(immessage.getSendId());
                                      int pid = 0;
                                      try {
                                          pid = Integer.parseInt(templateId);
                                      } catch (NumberFormatException e) {
                                          CrashReporter.logError(TAG, "received a bad format submsg.");
                                          break;
                                      }
                                      notifyPlugin .setPluginid(pid);
                                      int pluginType = WXType.WXPluginMsgType.plugin_msg.getValue();
                                      if(isSubMsg == 4){
                                    	  notifyPlugin.setPluginid(SubscribeMsg.getLocalSubmsgId(pid));
                                      }else if(isSubMsg == 3){
                                    	  pluginType = WXType.WXPluginMsgType.operation_msg.getValue();
                                    	  notifyPlugin.setPluginid(pid);
                                      }
                                    notifyPlugin.setNotifyTime(immessage.getSendTime());
                                    if (mIChannelListener != null) {
                                        handled = mIChannelListener.onPushPlugin(notifyPlugin,
                                        		pluginType,
                                                traceId, dingdong);
                                    }
                                }
                                // A template plugin that parsed but was dropped is still acked
                                // with result 1. Only a null parse result sends no ack.
                                int ackResult = handled ? 0 : 1;
                                if (notifyPlugin != null) {
                                    ackPluginMessage(WXType.WXPluginMsgType.plugin_msg,
                                            immessage.getMsgId(), notifyPlugin.getPluginid(),
                                            notifyPlugin.getItemid(), sendId,
                                            wxContext.getId(appId), appId, bizId, (byte) ackResult);
                                }
                                break;
                            }
                            case 32:{
                                // Device messages are delivered only for service type 10001. The
                                // subtype goes into count, the device data into content, the
                                // nickname into the target id and the service type into the sort
                                // order, and the item is pushed with dingdong forced to false.
                                byte data_[] = immessage.getMessage();
                                long msgid = immessage.getMsgId();//是聊天消息id
                                ImDeviceMsg deviceMsg = new ImDeviceMsg();
                                if (deviceMsg.unpackData(data_) != 0) {
                                    CrashReporter.logError(TAG, "deviceMessage unpackData fails:" + msgid);
                                } else {

                                    int serviceType = deviceMsg.getServiceType();
                                    if (serviceType == 10001) {
                                        int subtype = deviceMsg.getSubType();
                                        MessageItem item = new MessageItem(msgid);
                                        item.setCount(subtype);
                                        item.setContent(deviceMsg.getData());
                                        item.setSenderId(immessage.getSendId());
                                        item.setTargetId(immessage.getNickName());
                                        item.setSendTime(immessage.getSendTime());
                                        item.setSortOrder(serviceType);
                                        List<MessageItem> msglist = new ArrayList<MessageItem>();
                                        msglist.add(item);
                                        boolean handled = mIChannelListener.onPushMessage(immessage.getSendId(), msglist, bizId, traceId,false);
                                        // As in the text path, acceptance gives ack result 0 and
                                        // refusal 1, sent to the original sender with the push's
                                        // message id.
                                        int ackResult = (handled ? 0 : 1);
                                        ackP2PMessage(immessage.getMsgId(),sendId, appId,bizId,(byte)ackResult);
                                    }
                                }
                                break;
                            }
                            default: {
                                CrashReporter.logWarnWithThrowable(TAG, "ImNtfImmessage type unknown" + immessage.getMsgType(),
                                        new RuntimeException());
                                break;
                            }
                        }
                    }
                }
                    break;
                // Operation tips are unpacked here; an unpack failure returns without callbacks.
                case android.R.id.custom: {
                    CrashReporter.logInfo(TAG, "ImNtfOperationtip msg coming!");
                    ImNtfOperationtip sysMsg = new ImNtfOperationtip();
                    if (sysMsg.unpackData(data) != 0) {
                        CrashReporter.logWarnWithThrowable(TAG, "ImNtfOperationtip unpack fail", new RuntimeException());
                        return;
                    } else {
                        // Inner type 2 behaves like a plugin push, 1 is a contact operation, 3 is
                        // a recommendation list and 4 is a group operation. None of these sends an
                        // ack, and listener results are ignored.
                        byte msgType = sysMsg.getMsgType();
                        byte[] msg = sysMsg.getMessage();
                        CrashReporter.logInfo(TAG, "ImNtfOperationtip msg type" + msgType);
                        switch (msgType) {
                            case 0: {
                                break;
                            }
                            case 2: {
                                NotifyPlugin notifyPlugin = new NotifyPlugin();
                                notifyPlugin.unpackData(msg);
                                int eFlag =notifyPlugin.getExtraFlag();
                                CrashReporter.logDebug(TAG, "ImNtfOperationtip flag:" + eFlag+",dingdong:"+dingdong+" eFlag="+eFlag);
                                if(eFlag == 2 && notifyPlugin.getPluginid() == 1){
                                    dingdong = false;
                                }
                                if (mIChannelListener != null) {
                                    mIChannelListener.onPushPlugin(notifyPlugin,
                                            WXType.WXPluginMsgType.plugin_msg.getValue(), traceId, dingdong);
                                }
                                break;
                            }
                            case 1: {
                                NotifyContactOperate contactMsg = new NotifyContactOperate();
                                contactMsg.unpackData(msg);
                                if (mIChannelListener != null) {
                                    mIChannelListener.onContactNotify(contactMsg.getOptype(),
                                            contactMsg.getPeerId(), contactMsg.getPeerName(),
                                            contactMsg.getMessage(), traceId, dingdong);
                                }
                                break;
                            }
                                // 推荐好友通知
                            case 3: {
                                FriendRecommendList data2 = new FriendRecommendList();
                                data2.unpackData(msg);
                                if (mIChannelListener != null) {
                                    mIChannelListener.onRecommendFriend(data2.getItems(), traceId,dingdong);
                                }
                                break;
                            }
                            case 4:// 群操作通知
                            {
                                NotifyGroupOperate groupOperate = new NotifyGroupOperate();
                                // Group operations are read from a PackData stream rather than
                                // straight from the byte array. A PackException is logged and the
                                // callback is skipped.
                                PackData pd = new PackData();
                                pd.resetInBuff(msg);
                                try {
                                    groupOperate.unpackData(pd);
                                    if (mIChannelListener != null) {
                                        mIChannelListener.onNtfGroupOperate(
                                                groupOperate.getOptype(), groupOperate.getGroupInfo(), groupOperate.getTimestamp());
                                    }
                                } catch (PackException e) {
                                    CrashReporter.logErrorWithThrowable(TAG, "", e);
                                }
                                break;
                            }
                            default: {
                                CrashReporter.logWarnWithThrowable(TAG, "ImNtfOperationtip type unknown" + msgType, new RuntimeException());
                                break;
                            }
                        }
                    }
                }break;
                // Tribe notifications pass their operation name and data string to notifyTribeMsg,
                // which handles callbacks and the tribe ack; its result is not used here.
                case 16908545: {
                    CrashReporter.logInfo(TAG, "ImNtfTribe coming!");
                    ImNtfTribe imnrtTribe = new ImNtfTribe();
                    if (imnrtTribe.unpackData(data) != 0) {
                        CrashReporter.logWarnWithThrowable(TAG, "ImNtfTribe unpack fail", new RuntimeException());
                        return;
                    } else {
                        notifyTribeMsg(mIChannelListener, imnrtTribe.getOperation(),
                                imnrtTribe.getData(), appId, bizId, traceId,dingdong);
                    }
                }
                    break;
                case 16777345:
                case 16777332: {
                    // Both service-mode responses end in one onNtfEsSysMsg call with type 0 and a
                    // Bundle holding timestamp and onService as decimal strings.
                    long timestamp = 0;
                    long OnServer = 0;
                    if (cmdId == 16777345) {
                        ImRspEhelpGetSrvMode eHelpGetSrvMode = new ImRspEhelpGetSrvMode();
                        if (eHelpGetSrvMode.unpackData(data) != 0) {
                            CrashReporter.logError(TAG, "ImRspEhelpGetSrvMode unpackData err");
                            return;
                        }
                        // For the get response, a failed unpack or a non-zero retcode returns
                        // without telling the listener.
                        if (eHelpGetSrvMode.getRetcode() != 0) {
                            CrashReporter.logError(TAG, "ImRspEhelpGetSrvMode retcode err="
                                    + eHelpGetSrvMode.getRetcode());
                            return;
                        }

                        timestamp = eHelpGetSrvMode.getTimestamp();
                        OnServer = eHelpGetSrvMode.getOnServer();
                    } else if (cmdId == 16777332) {
                        ImRspEhelpChgSrvMode eHelpChgSrvMode = new ImRspEhelpChgSrvMode();
                        if (eHelpChgSrvMode.unpackData(data) != 0) {
                            CrashReporter.logError(TAG, "ImRspEhelpChgSrvMode unpackData err");
                            return;
                        }
                        // For the change response, a non-zero retcode still notifies, with
                        // timestamp 0 and onService set to AppDefs.ByteFlags.mask. ResponseFail
                        // sends the same Bundle shape for this command.
                        if (eHelpChgSrvMode.getRetcode() != 0) {
                            CrashReporter.logError(TAG, "ImRspEhelpChgSrvMode retcode err="
                                    + eHelpChgSrvMode.getRetcode());
                            OnServer = AppDefs.ByteFlags.mask;
                        } else {
                            timestamp = eHelpChgSrvMode.getTimestamp();
                            OnServer = eHelpChgSrvMode.getOnServer();
                        }
                    }

                    Bundle info = new Bundle();
                    info.putString("timestamp", "" + timestamp);
                    info.putString("onService", "" + OnServer);
                    try {
                        // A RemoteException from the listener is swallowed here, unlike most other
                        // callbacks, which fall through to the outer catch.
                        mIChannelListener.onNtfEsSysMsg(0, info);
                    } catch (RemoteException e) {
                    }
                    break;
                }
                case android.R.id.autofill: {
                    ImNtfEsSysMsg imNtfEsSysMsg = new ImNtfEsSysMsg();
                    if (imNtfEsSysMsg.unpackData(data) != 0) {
                        CrashReporter.logError(TAG, "ImNtfEsSysMsg unpackData err");
                        return;
                    }
                    // A missing or empty info map returns without a callback. Otherwise every
                    // key/value pair is copied into a Bundle of strings and sent with the packet's
                    // own type.
                    Map<String, String> map = imNtfEsSysMsg.getInfo();
                    if (map == null || map.isEmpty()) {
                        CrashReporter.logError(TAG, "ImNtfEsSysMsg getInfo is err");
                        return;
                    }

                    Iterator<Map.Entry<String, String>> iterator = map.entrySet()
                            .iterator();

                    Bundle info = new Bundle();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        info.putString(entry.getKey(), entry.getValue());
                    }

                    try {
                        mIChannelListener.onNtfEsSysMsg(imNtfEsSysMsg.getType(), info);
                    } catch (RemoteException e) {
                    }
                    break;
                }
                case 16777745: {
                    CrashReporter.logInfo(TAG, "ImReqReadTimes coming!");
                    // For read-time responses, a null buffer is counted and ignored, and a failed
                    // unpack or a null list delivers nothing.
                    if(data == null) {
                        StatUtils.commitEvent(24215, "unpackData", "ImRspReadTimes");
                        break;  // error 
                    }
                    ImRspReadTimes imRspReadTimes = new ImRspReadTimes();
                    if (imRspReadTimes.unpackData(data) == 0) {
                        List<ReadTimes> readTimesList = imRspReadTimes.getReadTimesList();
                        if (readTimesList == null) {
                            break;
                        }
                        List<ReadTimeItem> tribeReadTimeItemList = new ArrayList<ReadTimeItem>();  // 群消息已读时间戳
                        List<ReadTimeItem> p2pReadTimeItemList = new ArrayList<ReadTimeItem>();     // p2p消息已读时间戳
                        List<ReadTimeItem> publicReadTimeItemList = new ArrayList<ReadTimeItem>();  // 公共账号消息已读时间戳
                        // Each entry is sorted by its contact: ids with the tribe prefix go to the
                        // tribe list, public ids to the public list and all others to the p2p
                        // list. Null entries are skipped.
                        for(ReadTimes readTimes : readTimesList) {
                            if(readTimes == null)
                                continue;
                            String conversationId = readTimes.getContact();
                            if(conversationId.startsWith(TRIBE_ID_PREFIX)) { // 群消息
                                ReadTimeItem item = getReadTimeItem(readTimes, appId);
                                if(item != null) {
                                    tribeReadTimeItemList.add(item);
                                    // For tribe entries, the message id of the unpacked last
                                    // message is written back into the ReadTimes object, so the
                                    // full list built next for onMessageReadTimeRsp sees that id.
                                    if(item.getMessage() != null) {
                                        readTimes.setMsgId(item.getMessage().getMessageId());
                                    }
                                }
                            } else if(AccountUtils.isCnPublicId(conversationId)) {
                                // 获取公共账号平台已读时间戳
                                ReadTimeItem item = getReadTimeItem(readTimes, appId);
                                if(item != null) {
                                    publicReadTimeItemList.add(item);
                                }
                            } else {
                                ReadTimeItem item = getReadTimeItem(readTimes, appId);
                                if(item != null) {
                                    p2pReadTimeItemList.add(item);
                                }
                            }
                        }
                        //抛出已读时间戳数组，一个数组只有一个retcode
                        if(mIChannelListener != null) {
                            // getReadTimeItemList converts the whole response again, so each entry
                            // is unpacked a second time. The retcode is passed raw here and as
                            // retcode == 0 to the three split callbacks.
                            mIChannelListener.onMessageReadTimeRsp(getReadTimeItemList(imRspReadTimes.getReadTimesList(),appId), imRspReadTimes.getRetcode());
                        }
                        if (mIChannelListener != null) {
                            mIChannelListener.onMessageReadTimes(p2pReadTimeItemList, imRspReadTimes.getRetcode() == 0); 
                            mIChannelListener.onTribeMessageReadTimes(tribeReadTimeItemList, imRspReadTimes.getRetcode() == 0 ); 
                            mIChannelListener.onPubMessageReadTimes(publicReadTimeItemList, imRspReadTimes.getRetcode() == 0);
                        }
                    }
                }
                    break;
                case android.R.id.textAssist: {
                    CrashReporter.logInfo(TAG, "ImNtfCommon coming!");
                    if(data != null) {
                        try {
                            ImNtfCommon common = new ImNtfCommon();
                            // Common notifications are told apart by operation name, compared
                            // without case. The data must be JSON, and any JSONException or other
                            // exception in this case is only logged.
                            if (common.unpackData(data) == 0) {
                                // 拦截
                                if (common.getOperation().equalsIgnoreCase("message_filter")
                                        || common.getOperation().equalsIgnoreCase("message_security")) {
                                    JSONObject jsonObj = new JSONObject(common.getData());
                                    // message_filter with at least one tip becomes onMsgSecurity
                                    // level 1, and without tips onMsgFilter. message_security
                                    // becomes level 2 whether or not tips exist. All three calls
                                    // pass the own id for app 0, not for appId.
                                    if (jsonObj != null && jsonObj.has("msgid")) {
                                        long msgid = jsonObj.optLong("msgid");
                                        List<String> tips = parseSecurityTips(jsonObj);
                                        if (mIChannelListener != null) {
                                            if (common.getOperation().equalsIgnoreCase("message_filter")) {
                                                if(tips.size() > 0)
                                                    mIChannelListener.onMsgSecurity(msgid, wxContext.getId(0), tips, 1);
                                                else
                                                    mIChannelListener.onMsgFilter(msgid, wxContext.getId(0));
                                            } else {
                                                mIChannelListener.onMsgSecurity(msgid, wxContext.getId(0), tips, 2);
                                            }
                                        }
                                    }
                                }
                                if (common.getOperation().equalsIgnoreCase("need_auth_check")) {
                                    JSONObject jsonObj = new JSONObject(common.getData());
                                    // need_auth_check fires only when sessionid, msgid and toid
                                    // are all present. toid is rewritten through tbIdToHupanId
                                    // before the callback.
                                    if (jsonObj != null && jsonObj.has("sessionid") && jsonObj.has("msgid") && jsonObj.has("toid")) {
                                        String sessionid = jsonObj.optString("sessionid");
                                        long msgid = jsonObj.optLong("msgid");
                                        String toid = AccountUtils.tbIdToHupanId(jsonObj.optString("toid"));
                                        if (mIChannelListener != null && toid != null && sessionid != null) {
                                            mIChannelListener.onNeedAuthCheck(msgid, toid, sessionid);
                                        }
                                    }
                                }
                            } else {
                                CrashReporter.logError(TAG, "unpackData ImNtfCommon error");
                            }
                        } catch (JSONException e) {
                            CrashReporter.logWarnException(TAG, e);
                        } catch (Exception e) {
                            CrashReporter.logError(TAG, e.toString());
                        }
                    }
                    break;
                }
                case 16908433: {
                    //voip媒体流数据处理
                    ImNtfFwdMsg voipFwdMsg = new ImNtfFwdMsg();
                    // Forwarded VoIP data needs a successful unpack and a non-null message. The
                    // forward ack is sent only after onVoipTransport returns, so a RemoteException
                    // from the listener skips the ack.
                    if (voipFwdMsg.unpackData(data) != 0 || voipFwdMsg.getMessage() == null) {
                        CrashReporter.logWarnWithThrowable(TAG, "unpack offline fail", new RuntimeException());
                    }else{
                        if(mIChannelListener!=null){
                            try {
                                mIChannelListener.onVoipTransport(voipFwdMsg.getMsgId(), voipFwdMsg.getFromId(), voipFwdMsg.getMessage());
                                ackFwdMessage(voipFwdMsg.getMsgId(), voipFwdMsg.getFromId(), voipFwdMsg.getToId(), appId, bizId);
                            } catch (RemoteException e) {
                                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                            }    
                        }
                    }
                    break;
                }
                case 16908818: {
                    CrashReporter.logInfo(TAG, "ImNtfMessageRead coming!");
                    ImNtfMessageRead messageRead = new ImNtfMessageRead();
                    if (messageRead.unpackData(data) == 0) {
                        // A single read notification is first delivered as a full ReadTimeItem,
                        // then again through at most one narrower callback chosen from its
                        // contact.
                        ReadTimeItem readTimeItem = getReadTimeItem(messageRead.getReadTimes(), appId);
                        if (readTimeItem != null && mIChannelListener != null) {
                            mIChannelListener.onMessageReadTimeNotify(readTimeItem);
                        }
                        ReadTimes readTimes = messageRead.getReadTimes();
                        if (readTimes != null) {
                            String conversationId = readTimes.getContact();
                            int timestamp = readTimes.getTimestamp();
                            if (!TextUtils.isEmpty(conversationId)) {
                                // The break statements here leave the outer switch. A tribe id
                                // that is not all digits, e.g. "chntribeab", produces no tribe
                                // callback.
                                if (conversationId.startsWith(TRIBE_ID_PREFIX)) { // 群消息
                                    String tribeId = conversationId.replaceFirst(TRIBE_ID_PREFIX, "");
                                    if (TextUtils.isDigitsOnly(tribeId) && mIChannelListener != null) {
                                        mIChannelListener.onTribeMessageReadTime(Long.valueOf(tribeId), timestamp);
                                    }
                                    break;
                                }
                                if (AccountUtils.isCnPublicId(conversationId)) {
                                    if (mIChannelListener != null) {
                                        mIChannelListener.onPubMessageReadTime(conversationId, timestamp);
                                    }
                                    break;
                                }
                                // Ids matching isCntaobaoId are converted before
                                // onMessageReadTime. An empty contact skips the conversion and
                                // reaches onMessageReadTime as it is.
                                if (AccountUtils.isCntaobaoId(conversationId)) {
                                    conversationId = AccountUtils.tbIdToHupanId(conversationId);
                                }
                                if (mIChannelListener != null) {
                                    mIChannelListener.onMessageReadTime(conversationId, timestamp);
                                }
                                break;
                            }
                            if (mIChannelListener != null) {
                                mIChannelListener.onMessageReadTime(conversationId, timestamp);
                            }
                        }
                    }
                    break;
                }
                case 218234881: {
                    CrashReporter.logInfo(TAG, "MpcsNtfCreateroom msg coming!");
                    MpcsNtfCreateroom notifyCreateRoom = new MpcsNtfCreateroom();
                    if (notifyCreateRoom.unpackData(data) != 0) {
                        CrashReporter.logWarnWithThrowable(TAG, "MpcsNtfCreateroom unpack fail", new RuntimeException());
                        return;
                    } else {
                        // Member times, message times and the member list come from the nested
                        // RoomInfo, while room id and creator come from the packet itself.
                        RoomInfo info = notifyCreateRoom.getInfo();
                        if (mIChannelListener != null) {
                            mIChannelListener.onCreateRoom(notifyCreateRoom.getRoomId(),
                                    notifyCreateRoom.getCreater(), info.getMemberTimes(),
                                    info.getMsgTimes(), info.getMemberList());
                        }
                    }
                    break;
                }
                case 218234885: {
                    CrashReporter.logInfo(TAG, "MpcsNtfMessage coming!");
                    MpcsNtfMessage notifyRoomMessage = new MpcsNtfMessage();
                    if (notifyRoomMessage.unpackData(data) != 0) {
                        CrashReporter.logWarnWithThrowable(TAG, "MpcsNtfMessage unpack fail", new RuntimeException());
                        return;
                    } else {
                        int type = notifyRoomMessage.getMsgType();
                        // Only room message type 0 notifies the listener, and only the room id is
                        // passed on; the payload itself is not forwarded.
                        if(type == 0 && mIChannelListener != null) {
                            mIChannelListener.onRoomMessageNotify(notifyRoomMessage.getRoomId(), traceId, dingdong);
                        }
                    }
                    break;
                }
                case 218235137: {
                    CrashReporter.logInfo(TAG, "MpcsNtfUsersts coming!");
                    MpcsNtfUsersts notifyRoomUsersts = new MpcsNtfUsersts();
                    if (notifyRoomUsersts.unpackData(data) != 0) {
                        CrashReporter.logWarnWithThrowable(TAG, "MpcsNtfUsersts unpack fail", new RuntimeException());
                        return;
                    } else {
                        if (mIChannelListener != null) {
                            mIChannelListener.onRoomMemberChange(notifyRoomUsersts.getRoomId(),
                                    notifyRoomUsersts.getNickName(), notifyRoomUsersts.getFromId(),
                                    notifyRoomUsersts.getInviter(), notifyRoomUsersts.getType(),
                                    notifyRoomUsersts.getMemberTimes(), traceId, dingdong);
                        }
                    }
                    break;
                }
                // Logon-info responses report other platforms' sessions. A null buffer is counted
                // and ignored, and a failed unpack is only logged.
                case 67108865: {
                    CrashReporter.logInfo(TAG, "ImReqGetLogonInfo coming!");
                    if(data == null) {
                        StatUtils.commitEvent(24215, "unpackData", "ImRspGetLogonInfo");
                        break;  // error
                    }
                    ImRspGetLogonInfo imRspGetLogonInfo = new ImRspGetLogonInfo();
                    // 检查其他平台登录信息(其他平台的登录/登出)
                    if (imRspGetLogonInfo.unpackData(data) == 0) {
                        List<LogonSessionInfo> sessionList = imRspGetLogonInfo.getSessionList();
                        // Each session goes to handleLogonSessionInfo, which forwards its app id,
                        // device type and status.
                        for(LogonSessionInfo sessionInfo : sessionList) {
                            handleLogonSessionInfo(mIChannelListener, sessionInfo);
                        }
                    } else {
                        CrashReporter.logError(TAG, "unpackData ImRspGetLogonInfo error");
                        
                    }
                break;
                }
                default: {
                    CrashReporter.logWarn(TAG, "doAction cmd unknown" + cmdId);
                    break;
                }
            }
        } catch (DeadObjectException e) {
            CrashReporter.logWarnException(TAG, e);
        } catch (RemoteException e) {
            CrashReporter.logWarnException(TAG, e);
        }
     
    }
    
    /**
     * Acknowledges a forwarded message with type SIP_CMD_ACK, echoing its id, from id and to id
     * with an empty body.
     */
    private void ackFwdMessage(long msgId, String formId, String toId, int appId, int bizId) {
        ImReqFwdMsg imReqFwdMsg = new ImReqFwdMsg();
        imReqFwdMsg.setFormId(formId);
        imReqFwdMsg.setMsgId(msgId);
        imReqFwdMsg.setToId(toId);
        imReqFwdMsg.setType(ImReqFwdMsg.SIP_CMD_ACK);
        imReqFwdMsg.setMessage("");
        InetIO.getInstance().asyncCall(ImReqFwdMsg.CMD_ID, imReqFwdMsg.packData(),
                10, appId, bizId, 1, null);
    }

    
    /**
     * Collects the ntf_msg strings from the objects in the tips array, skipping elements that are
     * not objects, lack the key or are blank per MsgUtils.isBlank. A missing tips key gives an
     * empty list, which callers treat as no tips.
     */
    private List<String> parseSecurityTips(JSONObject jsonObj) {
        Exist.b(Exist.a() ? 1 : 0);
        List<String> tips = new ArrayList<String>();
        if(jsonObj.has("tips")) {
            JSONArray tipsArray = jsonObj.optJSONArray("tips");
            for(int i = 0; i < tipsArray.length(); i++) {
                JSONObject tipsJsonObj = tipsArray.optJSONObject(i);
                if(tipsJsonObj != null && tipsJsonObj.has("ntf_msg")) {
                    String tip = tipsJsonObj.optString("ntf_msg");
                    if(!MsgUtils.isBlank(tip)) {
                        tips.add(tip);
                    }
                }
            }
        }
        return tips;
    }
    
    /**
     * Returns true when an operation was handled and, where one applies, acked. The offline path
     * ORs this result into its own acceptance flag.
     */
    private boolean notifyTribeMsg(IIChannelListener mIChannelListener, String opString,
            String data, int appId, int bizId, String traceId,boolean dingdong) throws RemoteException {

        // Enum.valueOf needs the exact constant name, so an unknown or null operation string
        // returns false before any parsing.
        WXType.WXTribeOperation op = null;
        try {
            op = Enum.valueOf(WXType.WXTribeOperation.class, opString);
        } catch (IllegalArgumentException ex) {
            return false;
        } catch (NullPointerException ex2) {
            return false;
        }
        if(IMChannel.DEBUG)
            CrashReporter.logDebug(TAG, "notifyTribeMsg:"+data);

        // An invite is acked only when the listener accepts it. A refused invite, or one with no
        // listener, falls through to return false.
        if (WXType.WXTribeOperation.inviteTribe.equals(op)) {
            PushInviteTribePacker pushInviteTribePacker = new PushInviteTribePacker();
            pushInviteTribePacker.unpackData(data);
            boolean handled = false;
            if (mIChannelListener != null) {
                handled = mIChannelListener.onTribeInvite(pushInviteTribePacker.getTid(),
                        pushInviteTribePacker.getName(), pushInviteTribePacker.getManager(),
                        pushInviteTribePacker.getRecommender(),
                        pushInviteTribePacker.getValidatecode(), traceId, dingdong);
            }
            if (handled) {
                ackTribeMessage(WXType.WXTribeOperation.inviteTribe, pushInviteTribePacker.getAckId(), appId, bizId);
                return true;
            }
            CrashReporter.logWarn(TAG, "listener is null");

        } else if (WXType.WXTribeOperation.tribeMsg.equals(op)) {
            // This first parse reads only the tribe id and ack id. unpackTribeMessages parses the
            // same data again to build the item lists.
            PushTribeMsgPacker pushTribeMsgPacker = new PushTribeMsgPacker();
            pushTribeMsgPacker.unpackData(data);
            long tid = pushTribeMsgPacker.getTid();
            final String ackId = pushTribeMsgPacker.getAckId();

            List<MessageItem> msgList = new ArrayList<MessageItem>();
            List<MessageItem> sysMsgList = new ArrayList<MessageItem>();
            unpackTribeMessages(op, data, msgList, sysMsgList, appId);
            boolean handled = false;
            // Both callbacks run in order, normal messages first and then system messages, even if
            // the first returned true. The ack is sent when either one returned true.
            if (mIChannelListener != null) {
                boolean handledMsg = mIChannelListener.onTribeMessage(tid, msgList, traceId, dingdong);
                handled = mIChannelListener.onTribeSysMessage(tid, sysMsgList, traceId,dingdong);
                if (handledMsg) {
                    handled = true;
                }
            }
            if (handled) {
                ackTribeMessage(WXType.WXTribeOperation.tribeMsg, ackId, appId, bizId);
                return true;
            }
        } else if (WXType.WXTribeOperation.PCOnlineStatusNotify.equals(op)) {
            // The data must be exactly "0" or "1"; anything else returns false. The state is
            // reported as a synthetic logon session with devtype 0 and app id 6, and true is
            // returned even when the listener is null.
            WXType.WXOnlineState pcState = WXType.WXOnlineState.online;
            if ("0".equals(data)) {
                pcState = WXType.WXOnlineState.offline;
            } else if ("1".equals(data)) {
                pcState = WXType.WXOnlineState.online;
            } else {
                return false;
            }
            LogonSessionInfo sessionInfo = new LogonSessionInfo();
            sessionInfo.setDevtype((byte) 0);
            sessionInfo.setAppId((byte) 6);
            sessionInfo.setStatus(pcState.getValue());
            handleLogonSessionInfo(mIChannelListener, sessionInfo);
            return true;
        }
        return false;
    }
    
    /**
     * Fills the given lists from a tribeMsg payload. Either list may be null, and items of that
     * kind are then discarded. Empty data, a null op or any other operation leave both lists
     * untouched.
     */
    private void unpackTribeMessages(final WXType.WXTribeOperation op, final String data,
            final List<MessageItem> msgItemList, final List<MessageItem> sysMsgList, int appId) {
        if (TextUtils.isEmpty(data) || op == null) {
            return;
        }
        if (!WXType.WXTribeOperation.tribeMsg.equals(op)) {
            CrashReporter.logError(TAG, "unpackTribeMessages illegal operations");
            return;
        }
        PushTribeMsgPacker tribeMsgPacker = new PushTribeMsgPacker();
        tribeMsgPacker.unpackData(data);

        final long tid = tribeMsgPacker.getTid();
        // Each array element is routed by its msgType. A JSONException in one element is logged
        // and the loop goes on with the next.
        JSONArray msgArray = tribeMsgPacker.getMsgArray();
        if (msgArray != null) {

            final int length = msgArray.length();
            for (int i = 0; i < length; ++i) {
                JSONObject msgJSON = null;
                try {
                    msgJSON = msgArray.getJSONObject(i);

                    final int msgType = msgJSON.getInt("msgType");
                    final String clientExtData = msgJSON.optString("extData");
                    if (msgType == WXType.WXTribeMsgType.image.getValue()) {
                        // Image messages get the image packer, the own id for appId and the tribe
                        // id. A non-zero unpack result skips the element.
                        PushTribeImageMsgPacker pushTribeImageMsgPacker = new PushTribeImageMsgPacker(
                                imageService, wxContext.getId(appId), tid);
                        if (pushTribeImageMsgPacker.unpackData(msgJSON.toString()) != 0) {
                            continue;
                        }
                        MessageItem item = pushTribeImageMsgPacker.getMsgItem();
                        // Each item's read flag copies the packet's offline flag, and the
                        // element's client extData may set the item's extra.
                        item.setRead(tribeMsgPacker.getIsOfflineMsg());
                        unpackClientDate(item, clientExtData);
                        if (msgItemList != null) {
                            msgItemList.add(item);
                        }
                    } else if (msgType == WXType.WXTribeMsgType.sysAdd2Tribe.getValue()
                            || msgType == WXType.WXTribeMsgType.sysCloseTribe.getValue()
                            || msgType == WXType.WXTribeMsgType.sysDelMember.getValue()
                            || msgType == WXType.WXTribeMsgType.sysQuitTribe.getValue()) {
                        // The four system message types go to the system list without any extData
                        // handling; a non-zero unpack skips them.
                        PushTribeSysMsgPacker pushTribeSysMsgPacker = new PushTribeSysMsgPacker(
                                msgType);
                        if (pushTribeSysMsgPacker.unpackData(msgJSON.toString()) != 0) {
                            continue;
                        }
                        MessageItem item = pushTribeSysMsgPacker.getMsgItem();
                        item.setRead(tribeMsgPacker.getIsOfflineMsg());
                        if (sysMsgList != null) {
                            sysMsgList.add(item);
                        }
                    } else if (msgType == WXType.WXTribeMsgType.shareTransparent.getValue()) {
                        // Shared content may yield several items, each given the read flag and
                        // extData of its element.
                        CrashReporter.logDebug(TAG, "tribe shareTransparent");
                        PushTribeShareMsgPacker pushTribeShareMsgPacker = new PushTribeShareMsgPacker();
                        pushTribeShareMsgPacker.unpackData(msgJSON.toString());
                        List<MessageItem> messages = pushTribeShareMsgPacker.getMsgItems();
                        for (MessageItem msgItem : messages) {
                            msgItem.setRead(tribeMsgPacker.getIsOfflineMsg());
                            unpackClientDate(msgItem, clientExtData);
                        }
                        if (msgItemList != null) {
                            msgItemList.addAll(messages);
                        }
                    } else {
                        // Every remaining type is parsed as a normal message, which may also yield
                        // several items.
                        PushTribeNormalMsgPacker pushTribePacker = new PushTribeNormalMsgPacker();
                        pushTribePacker.unpackData(msgJSON.toString());
                        //增加是否是@消息的判断
                        List<MessageItem> msginfos = pushTribePacker.getMsgItems();
                        List<MessageItem> attaches = new ArrayList<MessageItem>();
                        for (MessageItem msgItem : msginfos) {
                            msgItem.setRead(tribeMsgPacker.getIsOfflineMsg());
                            unpackClientDate(msgItem, clientExtData);
                            // A subtype-0 message with attachments from anyone but the own id for
                            // app 0 gets one extra item per attachment, with count -3 and the
                            // attachment text as content. Their ids follow the source id, e.g.
                            // source 500 with two attachments gives 501 and 502, and they are
                            // appended after all items of the element.
                            if (!msgItem.getSenderId().equals(wxContext.getId(0))
                                    && msgItem.getSubType() == 0
                                    && msgItem.getAttachments() != null
                                    && msgItem.getAttachments().size() > 0) { // 手动添加@消息标签，来区分解析不同的消息条目
                            	List<String> attachments = msgItem.getAttachments();
                                for(int j = 0; j < attachments.size();j++){
                                	long messageId = msgItem.getMessageId()+j+1;
                                	MessageItem textItem = new MessageItem(messageId);
                                	textItem.setSendTime(msgItem.getSendTime());
                                	textItem.setSenderId(msgItem.getSenderId());
                                	textItem.setTargetId(msgItem.getNickname());
                                	textItem.setCount(-3);
                                    textItem.setContent(attachments.get(j));
                                    attaches.add(textItem);
                                }
                                
                            }
                        }
                        if (attaches != null && attaches.size() > 0) {
                            msginfos.addAll(attaches);
                        }
                        if (msgItemList != null) {
                            msgItemList.addAll(msginfos);
                        }
                    }
                } catch (JSONException e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                }
            }
        }
    }
    /**
     * Copies the "from" field of the client extData JSON into the item's extra. Empty input does
     * nothing, and invalid JSON is logged with the item unchanged.
     */
    private void unpackClientDate(MessageItem item , String extData){
        Exist.b(Exist.a() ? 1 : 0);
    	if (TextUtils.isEmpty(extData)) {
			return;
		}
		try {
			JSONObject extDataObj = new JSONObject(extData);
	        if (extDataObj.has("from")) {
	            String from = extDataObj.optString("from");
	            item.setExtra(from);
	        }
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
		}
    }
    /**
     * Reads server extData, which callers pass only for subtype 0: "security" becomes the item's
     * position and the parsed tips replace its attachments. getMessageFromMsgItemList later
     * expands those attachments into notice items. JSON without tips leaves an empty attachment
     * list.
     */
    private void unpackServerData(MessageItem item , String extData){
        Exist.b(Exist.a() ? 1 : 0);
    	if (TextUtils.isEmpty(extData)) {
			return;
		}
		try {
			JSONObject extDataObj = new JSONObject(extData);
		if (extDataObj != null) {
            if (extDataObj.has("security")) {
                int position = extDataObj.optInt("security");
                item.setPosition(position);
            }
            List<String> tips = parseSecurityTips(extDataObj);
            item.setAttachments(tips);
        }
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
		}
    }
    /**
     * Null input or a null listener is ignored. A RemoteException from the listener is logged and
     * not passed on.
     */
    private void handleLogonSessionInfo(IIChannelListener mIChannelListener, LogonSessionInfo sessionInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if(sessionInfo == null || mIChannelListener == null) {
            return;
        }
        try{
            mIChannelListener.onOtherPlatformLoginStateChange(sessionInfo.getAppId(), sessionInfo.getDevtype(), sessionInfo.getStatus());
        }catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
    }
    
    /**
     * Converts room messages into chat items, keeping only type 0. Each uses the room message id
     * as its first item id, plus its send time and from id, with no nickname and the offline-sync
     * rules off. msgs must not be null.
     */
    public List<Entity> unpackRoomMessage(List<MpcsMessage> msgs) {
        List<Entity> messages = new ArrayList<Entity>();
        int size = msgs.size();
        for (int i = 0; i < size; i++) {
            MpcsMessage roomMsg = msgs.get(i);
            if(roomMsg == null)
                continue;
            final int msgType = roomMsg.getType();
            if(msgType != 0) { // 只处理普通的消息
                continue;
            }
            MessageBody msgBody = new MessageBody();
            msgBody.unpackData(roomMsg.getMessage());
            List<MessageItem> msgList = getMessageFromMsgItemList(roomMsg.getMsgId(), roomMsg.getSendTime(), roomMsg.getFromId(), null, msgBody.getMessageList(), false);
            messages.addAll(msgList);
        }
        return messages;
    }
  
    /**
     * Turns the parts of one message body into items. Each created item and each generated
     * attachment item takes the next id from msgId, e.g. msgId 100 with a text part and an image
     * part gives 100 and 101; parts skipped before an item is created take no id.
     */
    private List<MessageItem> getMessageFromMsgItemList(long msgId, long sendTime, String senderId, String nickName, List<MsgItem> msgLists, boolean isWwOfflineSync) {
        List<MessageItem> msgResults = new ArrayList<MessageItem>();
        MsgItem msgItem = null;
        if (msgLists != null) {
        	// compatible is true when any non-null part has a non-zero subtype. Only then are
        	// whitespace-only parts dropped, so a body made solely of subtype-0 parts keeps blank
        	// text.
        	boolean compatible = false;
        	for (MsgItem atMsgItem : msgLists) {
        		if(atMsgItem != null && atMsgItem.getSubType() != 0) {
        			compatible = true;
        			break;
        		}
        	}
            for (MsgItem item : msgLists) {
                msgItem = item;
                if(msgItem == null || msgItem.getData() == null) {
                    continue;
                }
                // Parts whose receiver flag has bit 0 clear are skipped without using an id, e.g.
                // flag 2 is skipped and flag 3 is kept.
                if ((msgItem.getReceiverFlag() & 1) != 1) {
                    continue;
                }
                String content = new String(msgItem.getData());
                //deny empty content
                if (compatible && isEmptyContent(content)) {
                    CrashReporter.logDebug(TAG, "content trim");
                    continue;
                }
				byte subType = msgItem.getSubType();
				MessageItem messageItem = null;
				// The subtype picks the item class that the casts in the switch below rely on: 20
				// CardMessageItem, 13 PublicPlatMsg, 65 TemplateMsg, 52 ProfileMessageItem, 55
				// ShareMsg, and MessageItem for all others.
				if (subType == 20) {
					messageItem = new CardMessageItem(msgId++);
				} else if (subType == 13) {
					messageItem = new PublicPlatMsg(msgId++);
				} else if (subType == 65) {
					messageItem = new TemplateMsg(msgId++);
				} else if (subType == 52) {
					messageItem = new ProfileMessageItem(msgId++);
				} else if (subType == 55) {
					messageItem = new ShareMsg(msgId++);
				} else {
					messageItem = new MessageItem(msgId++);
				}
				messageItem.setSendTime(sendTime);
				messageItem.setSenderId(senderId);
				messageItem.setTargetId(nickName);
				// Generic fields are reused: count holds the subtype, description the URL, status
				// the play time and total the file size. Content and payload both start as the raw
				// data.
				messageItem.setCount(msgItem.getSubType());
				messageItem.setDescription(msgItem.getUrl());
				messageItem.setStatus(msgItem.getPlayTime());
				messageItem.setTotal(msgItem.getFileSize());
				messageItem.setContent(content);
				messageItem.setPayload(msgItem.getData());
				unpackClientDate(messageItem, msgItem.getCliExtData());
				// Server extData is read only for subtype 0, so only those items can gain tips as
				// attachments.
				if (subType == 0) {
					unpackServerData(messageItem, msgItem.getSrvExtData());
				}

				switch (subType) {
				case 1: {
					messageItem.setContent(content);
					generateImagePreViewUrl(messageItem, content,false);
					break;
				}
				case 4: {
					generateImagePreViewUrl(messageItem, content,false);
					break;
				}
				// Subtype 6 sizes its preview from the part's URL, and only when that URL starts
				// with "http"; it is treated as a thumbnail.
				case 6: {
					String thumbUrl = msgItem.getUrl();
					if(!TextUtils.isEmpty(thumbUrl) && thumbUrl.startsWith("http"))
						generateImagePreViewUrl(messageItem, thumbUrl,true);
					break;
				}
					// Subtype 7 carries JSON with md5 and origfile. The URL-decoded origfile
					// becomes the content and md5 the subtitle. A JSON error drops the part after
					// its id was already taken.
					case 7: {
						String md5;
						String realUrl;
						try {
							JSONObject jobTmp = new JSONObject(content);
							md5 = jobTmp.getString("md5");
							String origFile = jobTmp.getString("origfile");
							realUrl = URLDecoder.decode(origFile);
						} catch (JSONException e) {
							CrashReporter.logWarnWithThrowable(TAG,
									"ww image json", e);
							CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
							continue;
						}
						if (md5 == null || realUrl == null)
							break;
						messageItem.setContent(realUrl);
						generateImagePreViewUrl(messageItem, realUrl,false);
						messageItem.setSubtitle(md5);
						break;
					}
				case 8: {
					MsgUtils.unpackContent(content, messageItem);
					break;
				}
					// For subtypes 13, 20, 52, 55 and 65, a successful specialised unpack (return
					// 0) clears the raw payload. On failure the payload stays, except for 65,
					// whose item is discarded below.
					case 13: {
						if (new PubMessagePacker((MutableRecord) messageItem,imageService).unpackData(content) == 0)
							messageItem.setPayload((byte[]) null);
						break;
					}
					case 20: {
						byte[] payload = msgItem.getData();
						CardPacker cardPacker = new CardPacker(
								((CardEditor) messageItem));
						if (cardPacker.unpackCard(payload) == 0)
							messageItem.setPayload((byte[]) null);
						break;
					}
				// Subtype 49 is dropped during offline sync, after its id was already taken.
				case 49: {
					// 旺旺离线同步时不返回该类型
					if (isWwOfflineSync) {
						continue;
					}
					break;
				}
				case 52: {
					ShopCardPacker packer = new ShopCardPacker((ShopDataEditor) messageItem);
					if (packer.unpackData(content) == 0)
						messageItem.setPayload((byte[]) null);
					break;
				}
				case 55: {
					ShareMsgSetter msgSetter = (ShareMsgSetter) messageItem;
					ShareMsgPacker packer = new ShareMsgPacker(msgSetter);
					if (packer.unpackData(content) == 0)
						messageItem.setPayload((byte[]) null);
					break;
				}
				case 65: {
					TemplateMsgListener templateMsgListener = (TemplateMsgListener) messageItem;
					TemplateMsgPacker packer = new TemplateMsgPacker(templateMsgListener,imageService);
					if (packer.unpackData(content) == 0)
						messageItem.setPayload((byte[]) null);
					else
						messageItem = null;
					break;
				}
				default:
					break;
				}
                // 模板消息解析失败时丢弃
                if(subType == 65 && messageItem == null) {
                    continue;
                }
                msgResults.add(messageItem);
                try {
                    // Attachment items are added right after their source item; messages sent by
                    // the own id for app 0 are not expanded. Example: source id 100 with two tips
                    // gives items 100, 101 and 102, and the next part starts at 103.
                    if (!(senderId.equals(wxContext.getId(0)))
                            && subType == 0
                            && messageItem.getAttachments() != null
                            && messageItem.getAttachments().size() > 0) {
                        final List<String> attachments = messageItem.getAttachments();
                        for(int i = 0; i < attachments.size(); i++) {
                            MessageItem textItem = new MessageItem(msgId++);
                            textItem.setSendTime(sendTime);
                            textItem.setSenderId(senderId);
                            textItem.setTargetId(nickName);
                            textItem.setCount(-3); // 重用sub type这个字段
                            textItem.setContent(attachments.get(i));
                            msgResults.add(textItem); // 作为一条通知显示
                        }
                        
                    }
                } catch (Exception e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                }
            }
        }
        return msgResults;
    }
    
    /**
     * Returns null when the push has no body. The unpack result of the body is not checked, so a
     * broken body gives whatever part list it produced.
     */
    private List<MessageItem> unpackMessage(ImNtfImmessage imNtfImmessage, int appId) {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] msg = imNtfImmessage.getMessage();
        if (msg == null) {
            return null;
        }
        MessageBody msgBody = new MessageBody();
        msgBody.unpackData(msg);
        List<MessageItem> msgResults = null;
        
        long time = imNtfImmessage.getSendTime();
        // Type 16 uses the own id for appId as sender, and other types use the packet's sender,
        // which doAction may already have rewritten.
        if(imNtfImmessage.getMsgType() == 16) {
            msgResults = getMessageFromMsgItemList(imNtfImmessage.getMsgId(), time, wxContext.getId(appId),
                    imNtfImmessage.getNickName(), msgBody.getMessageList(), false);
        } else {
            msgResults = getMessageFromMsgItemList(imNtfImmessage.getMsgId(), time, imNtfImmessage.getSendId(),
                    imNtfImmessage.getNickName(), msgBody.getMessageList(), false);
        }
        return msgResults;       
    }
    /**
     * Description：重新生成图片预览URL，附带预览图的宽高
     */
    private void generateImagePreViewUrl(MessageItem item, String payload, boolean isThumb) {
        Exist.b(Exist.a() ? 1 : 0);
        CrashReporter.logDebug(TAG, "generateImagePreViewUrl "+imageService);

        // Without an image packer nothing changes. Otherwise the width and height in the payload's
        // query give the source size, the packer returns the preview size stored in level and
        // rank, and the description is rebuilt from the priority URL plus thumb_width and
        // thumb_height.
        if (imageService != null) {
            Rect src = generateImageSize(payload);
            try {
                Rect dest = imageService.getPreImageSize(src);
                item.setLevel(dest.width());
                item.setRank(dest.height());
                String priorityUrl = item.getPriority();
                // A payload that is an http URL containing the specific download path replaces the
                // item's priority URL. For thumbnails, MsgUtils.appendImageSize then adds the
                // preview size to a non-empty URL.
                if(payload.startsWith("http") && payload.contains("mobileimweb/fileupload/downloadPriFile.do")) {
                    priorityUrl = payload;
                }
                // 控制从preview下载的图片尺寸大小和当前需要预览的尺寸大小一致
                if(isThumb) {
                    if(!TextUtils.isEmpty(priorityUrl)) {
                        priorityUrl = MsgUtils.appendImageSize(priorityUrl, dest.width(), dest.height());
                    }
                }
                // With no '?' in the URL the suffix starts with '?' and then '&', e.g. width 120
                // and height 90 give "?&thumb_width=120&thumb_height=90". Otherwise only
                // "&thumb_width=120&thumb_height=90" is appended.
                String suffix = "";
                if(priorityUrl.indexOf("?") == -1) {
                    suffix += "?"; 
                } 
                suffix += "&thumb_width=" + dest.width();
                suffix += "&thumb_height=" + dest.height();
                String url = priorityUrl + suffix;
                item.setDescription(url);
                
            } catch (RemoteException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }
    }
    
    /**
     * Parses one offline batch, delivers it in grouped callbacks and may send an offline ack.
     * Returns true when any listener callback except the background one accepted something, or a
     * tribe entry or VoIP entry was handled.
     */
    private boolean unpackOfflineMsg(IIChannelListener mIChannelListener, JSONObject offLineJson,
                long lastMsgTime,int appId,int bizId,String traceId, boolean dingdong) {
        
        if(IMChannel.DEBUG)
            CrashReporter.logDebug(TAG, "unpackOfflineMsg" + offLineJson);
        try {
            // keepDingdong stays true only while no entry of type 19, 4, 8, 2, 5, 1 or 6 appears
            // and every chat item's subtype passes ChannelStrategy.isBiz_WW_P2P.
            boolean keepDingdong = true;
            // A non-zero retcode or a missing rsp_data returns false with no callbacks and no ack.
            int retCode = offLineJson.getInt("retcode");//返回码0为成功
            if (retCode != 0) {
                CrashReporter.logWarn(TAG, "offline json ret=" + retCode);
                return false;
            }
            if (!offLineJson.has("rsp_data")) {
                return false;
            }  
            JSONArray data = offLineJson.getJSONArray("rsp_data");//消息内容
            if (data != null) {
                // Insertion-ordered maps keep conversations in the order their senders are first
                // met while the array is walked backwards.
                Map<String, List<MessageItem>> p2pConversations = new LinkedHashMap<String, List<MessageItem>>();
                Map<String, List<MessageItem>> bgConversations = new LinkedHashMap<String, List<MessageItem>>();
                Map<String, List<MessageItem>> publicConversations = new LinkedHashMap<String, List<MessageItem>>();
                //msgItems 以sender作为key id,为了去除重复的消息
                Map<String, List<MessageItem>> contactSyncMsgs = new LinkedHashMap<String,List<MessageItem>>();
                List<NotifyPlugin> pluginLists = new ArrayList<NotifyPlugin>();//plugin消息
                List<NotifyPlugin> operateLists = new ArrayList<NotifyPlugin>();//操作消息
                List<NotifyPlugin> systemLists = new ArrayList<NotifyPlugin>();//系统消息
                Set<String> mpcsNotifyLists = new HashSet<String>();//多人消息
                List<Object> recommendLists = new ArrayList<Object>();//好友推荐
                Map<String, NotifyContactOperate> notifyContacts = new HashMap<String, NotifyContactOperate>();
                // unmatchedOne collects listener acceptance. unmatched becomes true once any entry
                // carries a bizId other than Biz_PAMSG_P2P, and it decides which ack operation may
                // be sent.
                boolean unmatchedOne = false;
                boolean unmatched = false;
                // The array is walked from its last element to its first, so later entries are
                // processed first.
                for (int i = data.length() - 1; i >= 0; i--) {
                    JSONObject offLineData = data.optJSONObject(i);
                    if (offLineData != null) {
                        String strContent = offLineData.getString("data");
                        String nick = null;
                        // Nickname and loginId are Base64-decoded into strings with the default
                        // charset before use.
                        if (offLineData.has("nickname")) {
                            nick = offLineData.getString("nickname");
                        }
                        byte[] nickBuff = null;
                        if (nick != null) {
                            nickBuff = Base64Util.decode(nick, 0);
                            nick = new String(nickBuff);
                        }

                        // A per-entry bizId overwrites the method's bizId. The last value read
                        // stays in use for grouping later entries, for the final onPushMessages
                        // calls and for the acks.
                        if (offLineData.has("bizId")) {
                            bizId = offLineData.getInt("bizId");
                            if(bizId != WXType.MsgCollectionType.Biz_PAMSG_P2P.getValue()) {
                                unmatched = true;
                            }
                        }
                        
                        String fromId = offLineData.getString("loginId");
                        if (fromId != null) {
                            byte[] fromIdBuff = Base64Util.decode(fromId, 0);
                            fromId = new String(fromIdBuff);
                        }
                        // gmtSend is divided by 1000 wherever a send time is stored, e.g. 1500000
                        // becomes 1500.
                        long sendTime = offLineData.getLong("gmtSend");
                        int msgType = offLineData.getInt("msgType");
                        long messageId = offLineData.getLong("msgId");
                        // Type-17 entries only record a sync item under the converted sender. They
                        // skip content decoding and take no part in the reminder decision.
                        if(msgType == 17) {
                            String id = AccountUtils.tbIdToHupanId(fromId);
                            List<MessageItem> conversationMsgs = contactSyncMsgs.get(id);
                            List<MessageItem> newConversationMsgs = new ArrayList<MessageItem>();
                            MessageItem messageItem = new MessageItem(messageId);
                            messageItem.setSendTime(sendTime / 1000);
                            newConversationMsgs.add(messageItem);
                            if (conversationMsgs != null) {
                                conversationMsgs.addAll(newConversationMsgs);
                            } else {
                                contactSyncMsgs.put(id, newConversationMsgs);
                            }
                            continue;
                        }                            
                        final byte[] msg;
                        try {
                            // An entry whose data field is not valid Base64 is skipped.
                            msg = Base64Util.decode(strContent, 0);
                        } catch (IllegalArgumentException e) {
                            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                            continue;
                        }
                        
                        CrashReporter.logDebug(TAG, "msgType"+ msgType);
                        // VoIP entries go to the listener at once with the offline flag true, and
                        // acceptance counts toward unmatchedOne.
                        if(msgType == 19) {
                            String voipStr = new String(msg);
                            VoipMessage voipMessage = VoipMessage.parserVoipMessae(voipStr);
                            if (voipMessage != null && mIChannelListener != null) {
                                boolean handled = mIChannelListener.onVoipChannel(messageId, fromId, voipMessage.getContent(), true, voipMessage);
                                if(handled) {
                                    unmatchedOne = true;
                                }
                            }
                            keepDingdong = false;
                        }else if ((msgType == 0) || (msgType == 16)) {
                        	// 收到消息，将消息按照消息发送者分组
                            String id = AccountUtils.tbIdToHupanId(fromId);
                            MessageBody msgBody = new MessageBody();
                            msgBody.unpackData(msg);
                            List<MessageItem> msgItemList;
                            
                            // Chat parts are built with the offline-sync rules on and marked read,
                            // then grouped per converted sender: public ids go to the public map,
                            // and others to the background or p2p map depending on the current
                            // bizId.
                            msgItemList = getMessageFromMsgItemList(messageId, sendTime / 1000, id, nick, msgBody.getMessageList(), true);
                            for(MessageItem msgItem : msgItemList) {
                                msgItem.setRead(true);
                                keepDingdong = keepDingdong && ChannelStrategy.isBiz_WW_P2P(msgItem.getSubType());
                            }
                                
                            if(AccountUtils.isCnPublicId(id)) {
                                List<MessageItem> conversationMsgs = publicConversations.get(id);
                                if (conversationMsgs != null) {
                                    conversationMsgs.addAll(msgItemList);
                                } else {
                                    publicConversations.put(id, msgItemList);
                                }
                            } else {
                                Map<String, List<MessageItem>> items = null;
                                if(bizId == WXType.MsgCollectionType.Biz_BG_P2P.getValue()) {
                                    items = bgConversations;
                                } else {
                                    items = p2pConversations;
                                }
                                List<MessageItem> conversationMsgs = items.get(id);
                                if (conversationMsgs != null) {
                                    conversationMsgs.addAll(msgItemList);
                                } else {
                                    items.put(id, msgItemList);
                                }
                            }
                            
                        } else if (msgType == 21) {
                            // Subscribe entries follow the online rules: plugin id 0 goes to the
                            // operation list, and other ids are mapped through getLocalSubmsgId
                            // into the plugin list. A non-numeric id skips the entry.
                            NotifyPlugin mInfo = SubscribeMsg.toNotifyPlugin(new String(msg));
                            String pluginId = AccountUtils.getSubMsgId(fromId);
                            int pid = 0;
                            try {
                                pid = Integer.parseInt(pluginId);
                            } catch (NumberFormatException e) {
                                CrashReporter.logError(TAG, "received a bad format submsg.");
                                continue;
                            }
                            mInfo.setNotifyTime((int) (sendTime / 1000));
                            if(pid == 0) {
                                mInfo.setPluginid(pid);
                                if(operateLists != null) {
                                    operateLists.add(mInfo);
                                }
                            } else {
                                mInfo.setPluginid(SubscribeMsg.getLocalSubmsgId(pid));
                                if(pluginLists != null) {
                                    pluginLists.add(mInfo);
                                }
                            }
                        }else if(msgType == 25){
                            // Template entries keep only plugin types 3 and 4, as in the online
                            // path. Type 4 joins the plugin list with a mapped id, and type 3
                            // joins the operation list with the raw id.
                            NotifyPlugin notifyPlugin = TemplateMsgPacker.parseNotifyPlugin(new String(msg),messageId);
                            boolean handled = notifyPlugin == null ? false : true;
        					int isSubNotify = 0; 
                            if(notifyPlugin!=null){
        						isSubNotify  = notifyPlugin.getPluginType();
        					}
                            if(handled   
                            		&& (isSubNotify<3||isSubNotify>4)){
                            	handled = false;
                            	CrashReporter.logError(TAG, "biztype="+isSubNotify+"的消息已被丢掉");
                            }
                            if(handled){
                                String templateId = AccountUtils.getPluginId(fromId);
                                int pid = 0;
                                try {
                                    pid = Integer.parseInt(templateId);
                                } catch (NumberFormatException e) {
                                    CrashReporter.logError(TAG, "received a bad format submsg.");
                                    continue;
                                }
                              //组装notifplugin
                                notifyPlugin .setPluginid(pid);
                                notifyPlugin.setNotifyTime((int) (sendTime / 1000));
    	                        if(isSubNotify == 4){
    	                      	  notifyPlugin.setPluginid(SubscribeMsg.getLocalSubmsgId(pid));
                                   if(pluginLists != null) {
                                       pluginLists.add(notifyPlugin);
                                   }
    	                        }else if(isSubNotify == 3){
    	                      	  notifyPlugin.setPluginid(pid);
                                   if(operateLists != null) {
                                       operateLists.add(notifyPlugin);
                                   }
    	                        }
                            }
                            
                        } else if (msgType == 4) {
                            keepDingdong = false;
                            NotifyPlugin mInfo = new NotifyPlugin();
                            mInfo.unpackData(msg);
                            if(pluginLists != null) {
                                pluginLists.add(mInfo);
                            }
                        } else if(msgType == 8) {
                            keepDingdong = false;
                            NotifyPlugin mInfo = new NotifyPlugin();
                            mInfo.unpackData(msg);
                            if(operateLists != null) {
                                operateLists.add(mInfo);
                            }
                        } else if (msgType == 2) {// 多人消息
                            keepDingdong = false;
                            // Room entries add the room id to a set, so a room repeated in the
                            // batch is notified once. Type 1 also announces room creation with its
                            // member list and message times 0.
                            JSONObject roomBody = new JSONObject(new String(msg));
                            int type = roomBody.getInt("type");
                            mpcsNotifyLists.add(fromId);
                            if (type == 1) {
                                String creater = roomBody.getString("creater");
                                int memberTimes = roomBody.getInt("memberTimes");
                                JSONArray memberArray = roomBody.getJSONArray("memberList");
                                ArrayList<RoomUserInfo> members = new ArrayList<RoomUserInfo>();
                                if (memberArray != null) {
                                    int memberCount = memberArray.length();
                                    for (int j = 0; j < memberCount; j++) {
                                        JSONObject memberJson = memberArray.optJSONObject(j);
                                        if (memberJson != null) {
                                            String userId = memberJson.getString("userid");
                                            String nickName = memberJson.getString("nickname");
                                            RoomUserInfo userInfo = new RoomUserInfo();
                                            userInfo.setUserId(userId);
                                            userInfo.setNickName(nickName);
                                            members.add(userInfo);
                                        }
                                    }
                                }
                                if (mIChannelListener != null && mIChannelListener.onCreateRoom(fromId, creater, memberTimes, 0L, members)) {
                                    unmatchedOne = true;
                                }
                            }
                        } else if (msgType == 5) {
                            //好友推荐
                            keepDingdong = false;
                            FriendRecommendList recommendList = new FriendRecommendList();
                            recommendList.unpackData(msg);
                            recommendLists.addAll(recommendList.getItems());
                        } else if (msgType == 1) {// 离线联系人关系操作通知
                            keepDingdong = false;
                            NotifyContactOperate notifyObj = new NotifyContactOperate();
                            notifyObj.unpackData(msg);
                            // Contact operations are keyed by sender, so for a repeated sender the
                            // entry nearest the start of the array wins. For example, entries at
                            // positions 3 and 1 are read in that order, and position 1 overwrites.
                            notifyContacts.put(fromId, notifyObj);
                        } else if (msgType == 6) { // 群消息
                            JSONObject tribeMsgBody = new JSONObject(new String(msg));
                            String operation = tribeMsgBody.getString("operation");
                            String opData = tribeMsgBody.getString("opData");

                            // Tribe entries are handled at once by notifyTribeMsg, with the
                            // reminder flag set to appId == 2 regardless of the batch flag.
                            unmatchedOne = notifyTribeMsg(mIChannelListener, operation, opData, appId, bizId,traceId,appId == 2) || unmatchedOne;
                            keepDingdong = false;
                        } else if (msgType == 24) {
                            NotifyPlugin mInfo = NotifyMsg.toSystemNotifyPlugin(new String(msg));
                            if (mInfo == null) {
                                continue;
                            }
                            mInfo.setNotifyTime((int) (sendTime / 1000));
                            // System entries are kept only when the sender's suffix equals the
                            // fixed value.
                            if(AccountUtils.getSysMsgSuffix(fromId).equals("wxdese") && systemLists != null) {
                                systemLists.add(mInfo);
                            }
                        }
                        
                    }
                }
                boolean handleBg;
                if (mIChannelListener != null) {
                    // Once keepDingdong is false, the batch reminder becomes appId == 2,
                    // overriding the value passed in.
                    if(!keepDingdong) {
                        if(appId != 2){
                            dingdong = false;
                        } else {
                            dingdong = true;
                        }
                    }
                    
                    // The background result goes into handleBg rather than unmatchedOne. The
                    // acceptance of each later callback sets unmatchedOne.
                    handleBg = mIChannelListener.onPushMessages(bgConversations, bizId, traceId,
                            dingdong);
                    if (mIChannelListener.onPushMessages(p2pConversations, bizId, traceId, dingdong)) {
                        unmatchedOne = true;
                    }
                    if (mIChannelListener.onPushPublicMessages(publicConversations,
                            traceId, dingdong)) {
                        unmatchedOne = true;
                    }
                    if (mIChannelListener.onPushPlugins(pluginLists, WXType.WXPluginMsgType.plugin_msg.getValue(), traceId, dingdong)) {
                        unmatchedOne = true;
                    }
                    if (mIChannelListener.onPushPlugins(operateLists, WXType.WXPluginMsgType.operation_off_msg.getValue(), traceId, dingdong)) {
                        unmatchedOne = true;
                    }
                    if (mIChannelListener.onPushPlugins(systemLists, WXType.WXPluginMsgType.system_msg.getValue(), traceId, dingdong)) {
                        unmatchedOne = true;
                    }
                    if (mIChannelListener.onRoomsMessageNotify(new ArrayList<String>(mpcsNotifyLists),
                            traceId, dingdong)) {
                        unmatchedOne = true;
                    }
                    // Of all contact-sync items, only the newest is delivered, under the sender
                    // key that removeContactSyncMsgs returns.
                    final String key = removeContactSyncMsgs(contactSyncMsgs);

                    if(key != null){
                        List<MessageItem> messageItems = contactSyncMsgs.get(key);
                        if(messageItems!=null&&!messageItems.isEmpty()
                                && mIChannelListener.onPushSyncContactMsg(key, messageItems.get(0), true)){
                            unmatchedOne = true;
                        }
                    }
                    
                    // Each stored contact operation gets its own callback, in HashMap order, with
                    // acceptance ORed into unmatchedOne.
                    for(Map.Entry<String,NotifyContactOperate> entry : notifyContacts.entrySet()) {
                        NotifyContactOperate notifyContact = entry.getValue();
                        boolean handleNotifyContact = mIChannelListener.onContactNotify(notifyContact.getOptype(),
                                notifyContact.getPeerId(), notifyContact.getPeerName(), notifyContact.getMessage(), traceId, dingdong);
                        unmatchedOne = handleNotifyContact || unmatchedOne;
                    }
                } else {
                    handleBg = false;
                    unmatchedOne = false;
                }
                // "ackGet" goes out when something was accepted and every entry had the matching
                // bizId. "ackGet2" goes out when the background callback accepted and some entry
                // did not. The two conditions exclude each other, so at most one ack is sent.
                if(unmatchedOne && !unmatched) {
                    ackOfflineMsg(lastMsgTime,appId,bizId, "ackGet");
                }
                if(handleBg && unmatched) {
                    ackOfflineMsg(lastMsgTime, appId, bizId, "ackGet2");
                }
                return unmatchedOne;
            }
        } catch (JSONException e) {
            // A JSON or remote error anywhere in the batch stops processing, sends no ack and
            // returns false.
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        } catch (RemoteException e) {
            CrashReporter.logWarnException(TAG, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
        return false;
    }
    //同步多条消息过来只展示此联系人的最新一条消息
    private String removeContactSyncMsgs(Map<String, List<MessageItem>> msgs){
        Exist.b(Exist.a() ? 1 : 0);
        CrashReporter.logDebug(TAG, "sam.lee removeContactSyncMsgs");
        // Finds the item with the largest send time across all senders; only a strictly larger
        // time replaces it, so the first one seen wins ties. Every other item is removed, senders
        // with emptied lists are dropped, and the winner's key is returned, or null for an empty
        // map. Example: {A:[5], B:[9,3]} becomes {B:[9]} and returns "B".
        String key = null;
        if(msgs == null || msgs.isEmpty()){
            return key;
        }
        long time = 0;
        MessageItem lastItem = null;
        Map<String, List<MessageItem>> needRemoves = new HashMap<String,List<MessageItem>>();
        for(Map.Entry<String, List<MessageItem>> entry : msgs.entrySet()){
            List<MessageItem> removeItems = new ArrayList<MessageItem>();
            for(MessageItem msgItem : entry.getValue()){
                removeItems.add(msgItem);
                if(time < msgItem.getSendTime()){
                    time = msgItem.getSendTime();
                    lastItem = msgItem;
                    key = entry.getKey();
                }
            }
            if(removeItems.isEmpty()){
                continue;
            }
            needRemoves.put(entry.getKey(), removeItems);
        }
        if(needRemoves.isEmpty()){
            return key;
        }
        
        for(Map.Entry<String, List<MessageItem>> entry : needRemoves.entrySet()){
        	List<MessageItem> messageItems = entry.getValue();
        	String cid = entry.getKey();
        	for(MessageItem messageItem : messageItems){
        		List<MessageItem> msgItems = msgs.get(cid);
        		if(messageItem != lastItem){
        			msgItems.remove(messageItem);
        			CrashReporter.logDebug(TAG, "sam.lee remove "+messageItem.getTargetId()+" "+messageItem.getSenderId());
        		}
        		if(msgItems.isEmpty()){
        			msgs.remove(cid);
        			break;
        		}
        	}
        }
        CrashReporter.logDebug(TAG, "sam.lee lastMessage"+lastItem.getTargetId()+" "+lastItem.getSenderId());
        CrashReporter.logDebug(TAG, "sam.lee removeContactSyncMsgs over");
        return key;
    }
    /**
     * True for null or for text made only of spaces, newlines, carriage returns and tabs. Other
     * whitespace, such as a non-breaking space, counts as content.
     */
    private boolean isEmptyContent(String content) {
        Exist.b(Exist.a() ? 1 : 0);
    	if(content == null){
    		return true;
    	}
        return (content.replace(" ","").replace("\n","").replace("\r", "").replace("\t","").length() == 0);
    }

    /**
     * Returns null only for a null entry. Tribe contacts lose the prefix and are marked synced,
     * isCntaobaoId contacts are converted, and others are kept. An empty contact leaves the
     * conversation id unset.
     */
    private ReadTimeItem getReadTimeItem(ReadTimes times, int appId) {
        Exist.b(Exist.a() ? 1 : 0);
        if(times == null) {
            return null;
        }
        ReadTimeItem readTimeItem = new ReadTimeItem();
        
        String conversationId = times.getContact();
        if(!TextUtils.isEmpty(conversationId)) {
            if(conversationId.startsWith(TRIBE_ID_PREFIX)) {    // 如果是群消息，需要去掉前缀
                readTimeItem.setConversationId(conversationId.replaceFirst(TRIBE_ID_PREFIX, ""));
                readTimeItem.setSynced(true);
            } else if(AccountUtils.isCntaobaoId(conversationId)) {    // 淘宝id需要转换
                String tbId = AccountUtils.tbIdToHupanId(conversationId);
                readTimeItem.setConversationId(tbId);
            } else {
                readTimeItem.setConversationId(conversationId);
            }
        } 
        // Field mapping: the read time comes from lastmsgTime, the max seq from msgCount and the
        // read seq from timestamp.
        readTimeItem.setReadTime(times.getLastmsgTime());
        readTimeItem.setMaxSeq(times.getMsgCount());
        readTimeItem.setReadSeq(times.getTimestamp());
        // Synced tribe items with a last message are parsed as tribe JSON. Supported p2p and
        // public ids are parsed as a chat body, and other ids get no message.
        if(readTimeItem.isSynced()
                && times.getLastMessage() != null) {
            readTimeItem.setMessage(unpackTribeReadTimeMessage(times, appId));
        } else if(AccountUtils.isSupportedP2pId(readTimeItem.getConversationId())
                || (AccountUtils.isCnPublicId(readTimeItem.getConversationId()))) {
            readTimeItem.setMessage(unpackReadTimeMessage(times,appId));
        }
        return readTimeItem;
    }
    
    /**
     * Wraps the last-message bytes in a synthetic push with the converted contact as sender, the
     * last message time cast to int and the entry's message id. It then reuses unpackMessage and
     * returns the first item, or null.
     */
    private MessageItem unpackReadTimeMessage(ReadTimes readTimes, int appId) {
        Exist.b(Exist.a() ? 1 : 0);
        ImNtfImmessage immessage = new ImNtfImmessage();
        String id = readTimes.getContact();
        if(!TextUtils.isEmpty(id)) {
            if(id.startsWith(TRIBE_ID_PREFIX)) {
                id = id.replaceFirst(TRIBE_ID_PREFIX, "");
            } else if(AccountUtils.isCntaobaoId(id)) {
                String tbId = AccountUtils.tbIdToHupanId(id);
                id = tbId;
            }
        }
        immessage.setMessage(readTimes.getLastMessage());
        immessage.setSendTime((int)readTimes.getLastmsgTime());
        immessage.setSendId(id);
        immessage.setMsgId(readTimes.getMsgId());
        List<MessageItem> items = unpackMessage(immessage, appId);
        if(items != null && items.size() > 0) {
            return items.get(0);
        } else {
            return null;
        }
    }
    
    /**
     * Converts every entry; null entries are skipped because getReadTimeItem returns null for
     * them. A null list gives an empty list.
     */
    private List<ReadTimeItem> getReadTimeItemList(List<ReadTimes> readTimesList, int appId) {
        Exist.b(Exist.a() ? 1 : 0);
        List<ReadTimeItem> items = new ArrayList<ReadTimeItem>(); 
        if(readTimesList != null) {
            for(ReadTimes readTimes : readTimesList) {
                ReadTimeItem item = getReadTimeItem(readTimes, appId);
                if(item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }
    
    /**
     * Decodes the last-message bytes as a tribe JSON payload and returns the first normal item.
     * System items are discarded through the null list.
     */
    private MessageItem unpackTribeReadTimeMessage(ReadTimes readTimes, int appId) {
        Exist.b(Exist.a() ? 1 : 0);
        List<MessageItem> msgItemList = new ArrayList<MessageItem>();
        unpackTribeMessages(WXType.WXTribeOperation.tribeMsg, new String(readTimes.getLastMessage()), msgItemList, null, appId);
        if(msgItemList.size() > 0) {
            return msgItemList.get(0);
        } 
        return null;
    }
    
    /**
     * Description：请求失败时的处理
     */
    public void ResponseFail(IIChannelListener mIChannelListener, int cmd,int bizId,byte[] data){
        
        // Only failures of command 16777332 are reported, with the same Bundle shape as a failed
        // change response in doAction; other commands are ignored. The listener must not be null
        // for that command.
        switch(cmd){
        case 16777332:
        {
            long timestamp = 0L;
            Bundle info = new Bundle();
            info.putString("timestamp", ""+timestamp);
            info.putString("onService", ""+(int) AppDefs.ByteFlags.mask);
            try {
                mIChannelListener.onNtfEsSysMsg(0, info);
            } catch (RemoteException e) {
            }
            break;
        }
        default:
            Exist.b(Exist.a() ? 1 : 0);
            break;
    }
    
    }
    
    /**
     * Uses the same envelope as the other acks, message type 18 addressed to the caller's from id,
     * but with no body.
     */
    private void ackPrecallMessage(long msgId, String from, String to, int appId, int bizId) {
        ImReqSendimmessage noAck = new ImReqSendimmessage(appId);
        noAck.setMsgId(msgId);
        noAck.setTargetId(from);
        noAck.setType((byte) 0);
        noAck.setMsgType((byte) 18);
        noAck.setMessage(null);
        CrashReporter.logWarn(TAG, "response precall ack, fromid:" + from + " toid:"+to+" msgID:" + msgId);
        int rId = 16777249;
        byte[] newMessage = noAck.packData();
        InetIO.getInstance().asyncCall(rId, newMessage, 10, appId,
                bizId, 1, null);
    }
    
    /**
     * Description：应答点对点消息已接收
     */
    private void ackP2PMessage(long msgId, String msgSender, int appId, int bizId, byte ackResult) {
        // Builds three layers: a received status inside a type-0 MsgAck that carries the result
        // byte, inside an envelope of message type 18 addressed to the original sender with the
        // pushed message id. The envelope is sent through asyncCall with a null callback.
        MsgStatus status = new MsgStatus();
        status.setStatus(WXType.WXMsgState.received.getValue());
        byte[] statusData = status.packData();
        
        MsgAck ack = new MsgAck();
        ack.setType((byte) 0);
        ack.setMessage(statusData);
        ack.setAckResult(ackResult);
        byte[] ackData = packAckMsg(ack);
        

        ImReqSendimmessage noAck = new ImReqSendimmessage(appId);
        noAck.setMsgId(msgId);
        noAck.setTargetId(msgSender);
        noAck.setType((byte) 0);
        noAck.setMsgType((byte) 18);
        noAck.setMessage(ackData);
        int cmd = 16777249;
        byte[] newMessage = noAck.packData();
        InetIO.getInstance().asyncCall(cmd, newMessage, 10, appId, bizId, 1, null);
        CrashReporter.logInfo(TAG, "reqConfirmMessage invalid");
    }
    
    private byte[] packAckMsg(MsgAck ack) {
        Exist.b(Exist.a() ? 1 : 0);
        return ack.packData();
    }
    
    /**
     * Description：应答插件数据已经接收
     */
    private void ackPluginMessage(WXType.WXPluginMsgType type, long msgId, long pluginId, String itemId, String msgImSender, String uid, int appId, int bizId, byte ackResult) {
        // The plugin id is narrowed from long to int. The MsgAck type is the plugin message type's
        // value, and the envelope matches the p2p ack.
        NotifyPluginAck notifyPluginAck = new NotifyPluginAck();
        notifyPluginAck.setItemid(itemId);
        notifyPluginAck.setPluginid((int)pluginId);
        notifyPluginAck.setUid(uid);
        byte[] ackData = notifyPluginAck.packData();

        MsgAck ack = new MsgAck();
        ack.setType((byte)type.getValue());
        ack.setMessage(ackData);
        ack.setAckResult(ackResult);
        byte[] msgData = packAckMsg(ack);
        
        ImReqSendimmessage noAck = new ImReqSendimmessage(appId);
        noAck.setMsgId(msgId);
        noAck.setTargetId(msgImSender);
        noAck.setType((byte) 0);
        noAck.setMsgType((byte) 18);
        noAck.setMessage(msgData);
        int cmd = 16777249;
        byte[] newMessage = noAck.packData();
        InetIO.getInstance().asyncCall(cmd, newMessage, 10, appId, bizId, 1, null);
        CrashReporter.logInfo(TAG, "ackPluginMessage invalid");
    }
    
    private void ackTribeMessage(WXType.WXTribeOperation op, String ackId, int appId, int bizId) {
        Exist.b(Exist.a() ? 1 : 0);
        // The ack names the operation being acknowledged and the server's ack id, and is sent as a
        // request with the tribeAck operation.
        TribeAckPacker tribeAckPacker = new TribeAckPacker();
        tribeAckPacker.setAck2operation(op.name());
        tribeAckPacker.setAckId(ackId);
        ImReqTribe imReqTribe  = new ImReqTribe();
        imReqTribe.setOperation(WXType.WXTribeOperation.tribeAck.name());
        imReqTribe.setReqData(tribeAckPacker.packData());
        InetIO.getInstance().asyncCall(16777473, imReqTribe.packData(), 10, appId, bizId, 1, null);
        CrashReporter.logInfo(TAG, "reqAckTribeMsg" );
    }
    
    /**
     * Description：应答离线消息
     */
    private void ackOfflineMsg(long lastMsgTime, int appId, int bizId, String op) {
        CrashReporter.logInfo(TAG, "ackOfflineMsg lastTime:" + lastMsgTime);
        String data = "";
        // The request JSON carries lastMsgTime, count "0", the bizId and a fixed domain list, all
        // as strings. If building it fails, the request is still sent with an empty data string.
        // op selects the ack variant, and the command id matches the offline response handled in
        // doAction.
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("lastMsgTime", lastMsgTime + "");
            dataJson.put("count", "0");
            dataJson.put("bizIds", bizId+"");
            String domain = "tb,cn,en";
            dataJson.put("domain", domain);
            data = dataJson.toString();
        } catch (JSONException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        ImReqOfflinemsg imReqOfflinemsg = new ImReqOfflinemsg();
        imReqOfflinemsg.setReqData(data);
        imReqOfflinemsg.setOperation(op);
        int cmd = 16777245;
        InetIO.getInstance().asyncCall(cmd, imReqOfflinemsg.packData(), 10, appId, bizId, 1, null);
        CrashReporter.logInfo(TAG, "reqOfflineMsg");
    }
    
    /**
     * Description：从URL参数中解析图片尺寸
     */
    private Rect generateImageSize(String oURL) {
        Exist.b(Exist.a() ? 1 : 0);
        // Right and bottom start at -1, so a missing width or height stays -1. The URL must split
        // into exactly two parts on '?'. For example, "a?width=200&height=100" gives
        // Rect(0,0,200,100), while "a?w=1" keeps (0,0,-1,-1); values that are not all digits are
        // ignored.
        Rect size = new Rect(0,0,-1,-1);
        if(!TextUtils.isEmpty(oURL)) {
            String[] dArray = null;
            dArray = oURL.split("\\?");
            if(dArray == null || dArray.length != 2) {
                return size;
            }            
            String dArray2 = dArray[1];
            if(dArray2 != null) {
                dArray = dArray2.split("&");
                if(dArray != null && dArray.length > 0) {
                    for (int i = 0; i < dArray.length; i++) {
                        String nArray = dArray[i];
                        if(nArray != null) {
                            String[] wArray = null;
                            wArray = nArray.split("=");
                            if(wArray != null && wArray.length == 2) {
                                if(wArray[0].equals("width") && TextUtils.isDigitsOnly(wArray[1])) {
                                    size.right = Integer.parseInt(wArray[1]);
                                } else if (wArray[0].equals("height") && TextUtils.isDigitsOnly(wArray[1])) {
                                    size.bottom = Integer.parseInt(wArray[1]);
                                }
                            }
                        }
                    }
                }
            }
        }
        return size;
    }
        /**
         * Accepts only a retcode-0 response whose operation is "get" or "get2" and whose data is
         * non-empty; that data must hold leftCount and lastTime. After delivery, a positive
         * leftCount tells the listener more remain, passing the batch's lastTime. Returns the
         * delivery result, or false on any failure.
         */
        private boolean handleOfflineMsg(IIChannelListener listener,byte[] buff, final int appId,int bizId,
            String traceId, boolean dingdong) {
        if (buff == null) {
            return false;
        }
        ImRspOfflinemsg imRspOfflinemsg = new ImRspOfflinemsg();
        if (imRspOfflinemsg.unpackData(buff) != 0) {
            CrashReporter.logWarnWithThrowable(TAG, "ImReqOfflinemsg unpack fail", new RuntimeException());
            return false;
        }
        if (imRspOfflinemsg.getRetcode() == 0 && !TextUtils.isEmpty(imRspOfflinemsg.getOperations())) {
            if (("get".equals(imRspOfflinemsg.getOperations())
                    || "get2".equals(imRspOfflinemsg.getOperations()))
                    && !TextUtils.isEmpty(imRspOfflinemsg.getRspData())) {
                String rspData = imRspOfflinemsg.getRspData();
                try {
                    JSONObject offLineJson = new JSONObject(rspData);
                    int leftCount = offLineJson.getInt("leftCount");
                    long lastMsgTime = offLineJson.getLong("lastTime");
                    boolean show = unpackOfflineMsg(listener, offLineJson, lastMsgTime, appId,bizId,traceId,dingdong);

                    if (leftCount > 0 && listener != null) {// 消息未补完
                        listener.onOfflineMessageMore(leftCount, lastMsgTime);
                    }
                    return show;
                } catch (JSONException e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                } catch (RemoteException e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                }
            }
        } else {
        	CrashReporter.logWarnWithThrowable(TAG, "imRspOfflinmsg retcode fail" + imRspOfflinemsg.getRetcode()+ "opreation"+imRspOfflinemsg.getOperations(),
                    new RuntimeException());
        }
        return false;
    }
    
}
