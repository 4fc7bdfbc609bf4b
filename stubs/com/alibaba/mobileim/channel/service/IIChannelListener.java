/*
 * Only the AIDL shape of the listener is kept: callback declarations plus a nested Stub that an
 * in-process listener extends, so the transport can hold it as a binder and call it directly.
 */
package com.alibaba.mobileim.channel.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.alibaba.mobileim.channel.itf.mimsc.NotifyPlugin;
import com.alibaba.mobileim.channel.itf.mimsc.UserGroup;
import com.alibaba.mobileim.channel.itf.mpcsc.RoomUserInfo;
import com.alibaba.mobileim.channel.itf.voip.VoipMessage;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.message.ReadTimeItem;

import java.util.List;
import java.util.Map;

/**
 * Stands in for the chat channel SDK's remote listener of one signed-in account (the methods the
 * first commit's InetPush and WxChannelManager call): pushed messages, plugin and system
 * notices, contacts, tribes, rooms, read receipts, calls, other devices, sign-in success and failure. The
 * methods that return a boolean say whether the app took the push (the ack reports it).
 */
public interface IIChannelListener extends IInterface {

    /** The account has signed in (the transport calls it after a successful login). */
    void loginSuccess(String userId, String nickName) throws RemoteException;

    void loginFail(String account, int code, String info, String newVersion, String authUrl) throws RemoteException;

    void logonKickedOff(byte type, String ip, String remark) throws RemoteException;

    boolean onPushMessage(String sendId, List<MessageItem> messages, int bizId, String traceId, boolean dingdong) throws RemoteException;

    boolean onPushMessages(Map<String, List<MessageItem>> conversations, int bizId, String traceId, boolean dingdong) throws RemoteException;

    boolean onPushPublicMessage(String sendId, List<MessageItem> messages, String traceId, boolean dingdong) throws RemoteException;

    boolean onPushPublicMessages(Map<String, List<MessageItem>> conversations, String traceId, boolean dingdong) throws RemoteException;

    void onFinishPushOfflineMsg() throws RemoteException;

    void onOfflineMessageMore(int leftCount, long lastMsgTime) throws RemoteException;

    boolean onPushSyncContactMsg(String contactId, MessageItem message, boolean offline) throws RemoteException;

    void onInputStatus(byte status, String sendId) throws RemoteException;

    boolean onPushPlugin(NotifyPlugin plugin, int msgType, String traceId, boolean dingdong) throws RemoteException;

    boolean onPushPlugins(List<NotifyPlugin> plugins, int msgType, String traceId, boolean dingdong) throws RemoteException;

    void onOrderStatusChange(long orderId, String sellerId, int orderStatus) throws RemoteException;

    boolean onContactNotify(int optype, String peerId, String peerName, String message, String traceId, boolean dingdong) throws RemoteException;

    void onRecommendFriend(List<String> items, String traceId, boolean dingdong) throws RemoteException;

    void onNtfGroupOperate(int optype, UserGroup group, int timestamp) throws RemoteException;

    void onNtfEsSysMsg(int type, Bundle info) throws RemoteException;

    void onMessageReadTime(String conversationId, int timestamp) throws RemoteException;

    void onPubMessageReadTime(String conversationId, int timestamp) throws RemoteException;

    void onTribeMessageReadTime(long tribeId, int timestamp) throws RemoteException;

    void onMessageReadTimeNotify(ReadTimeItem item) throws RemoteException;

    void onMessageReadTimeRsp(List<ReadTimeItem> items, int retcode) throws RemoteException;

    void onMessageReadTimes(List<ReadTimeItem> items, boolean success) throws RemoteException;

    void onTribeMessageReadTimes(List<ReadTimeItem> items, boolean success) throws RemoteException;

    void onPubMessageReadTimes(List<ReadTimeItem> items, boolean success) throws RemoteException;

    void onMsgSecurity(long msgId, String userId, List<String> tips, int kind) throws RemoteException;

    void onMsgFilter(long msgId, String userId) throws RemoteException;

    void onNeedAuthCheck(long msgId, String toId, String sessionId) throws RemoteException;

    boolean onVoipTransport(long msgId, String fromId, String content) throws RemoteException;

    boolean onVoipChannel(long msgId, String fromId, String content, boolean offline, VoipMessage message) throws RemoteException;

    boolean onCreateRoom(String roomId, String creater, int memberTimes, long msgTimes, List<RoomUserInfo> members) throws RemoteException;

    void onRoomMessageNotify(String roomId, String traceId, boolean dingdong) throws RemoteException;

    boolean onRoomsMessageNotify(List<String> roomIds, String traceId, boolean dingdong) throws RemoteException;

    void onRoomMemberChange(String roomId, String nickName, String fromId, String inviter, int type, int memberTimes, String traceId, boolean dingdong) throws RemoteException;

    boolean onTribeInvite(long tid, String name, String manager, String recommender, String validatecode, String traceId, boolean dingdong) throws RemoteException;

    boolean onTribeMessage(long tid, List<MessageItem> messages, String traceId, boolean dingdong) throws RemoteException;

    boolean onTribeSysMessage(long tid, List<MessageItem> messages, String traceId, boolean dingdong) throws RemoteException;

    void onOtherPlatformLoginStateChange(byte appId, byte devType, int status) throws RemoteException;

    /** The app side; in this process asInterface hands back the object itself. */
    abstract class Stub extends Binder implements IIChannelListener {

        public static IIChannelListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IIChannelListener.class.getName());
            if (local instanceof IIChannelListener) {
                return (IIChannelListener) local;
            }
            // A generated AIDL Stub would wrap a binder from another process in a Proxy; here such
            // a binder gives null unless it implements IIChannelListener itself.
            return binder instanceof IIChannelListener ? (IIChannelListener) binder : null;
        }

        /**
         * Unlike a generated AIDL Stub, this one overrides no onTransact, so calls that arrive as
         * binder transactions are not dispatched to the listener methods.
         */
        public Stub() {
            attachInterface(this, IIChannelListener.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
