/*
 * Carries one message event through MessageCenter. category picks the processor and the subscriber
 * bits, and data holds the payload subclass. The creator and the processor fill in the flags
 * showTip, silent, pageShowing and what before dispatch reads them. Each payload gets a clone for
 * dispatch: PushMessageData copies its message through a Parcel, while AddContactData returns
 * itself. TribeSysMessage pairs each system message with one value from WXUtil.a().
 */
package com.alibaba.icbu.openatm.wxsdk.callback.processor;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.util.WXUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageParam {

	/**
	 * Source kind of a pushed message; TribeMessageCallback uses TRIBE with the tribe id as the
	 * source id.
	 */
	public enum Type {
		P2P,
		TRIBE
	}

	/**
	 * One of the bits 1, 2, 4 or 8 that MessageCenter keys processors on; it is also matched
	 * against subscriber masks.
	 */
	int category;

	/**
	 * Each processor casts this to the subclass it expects; the processor for 2 expects
	 * AddContactData.
	 */
	BaseMessageData data;

	/**
	 * 功能：客户端接入后来改此变量来判断是否显示
	 */
	boolean showTip;

	/**
	 * 功能：客户端发出通知
	 */
	boolean silent;

	/**
	 * 功能：客户端接入后来改此变量是否显示通知给页面
	 */
	boolean pageShowing;

	/**
	 * 功能：通知类型
	 */
	int what;

	/**
	 * Whether the new-message tip vibrates; TalkingMessageProcessor sets it from the tribe's
	 * setting.
	 */
	boolean vibrate;

	/**
	 * silent, pageShowing, what and vibrate start as false or 0 and are set later, if at all.
	 */
	public MessageParam(int category, BaseMessageData data, boolean showTip)
	{
		this.category = category;
		this.data = data;
		this.showTip = showTip;
	}

	public static class BaseMessageData implements Cloneable
	{
		/**
		 * Writes the value into a fresh Parcel, rewinds to position 0, reads it back with the
		 * source's class loader and recycles the parcel, giving a separate object rebuilt from the
		 * parcelled fields.
		 */
		protected static <T extends Parcelable> T copyParcelable(T source)
		{
			Parcel parcel = Parcel.obtain();
			parcel.writeValue(source);
			parcel.setDataPosition(0);
			@SuppressWarnings("unchecked")
			T copy = (T) parcel.readValue(source.getClass().getClassLoader());
			parcel.recycle();
			return copy;

		}

		/**
		 * The class implements Cloneable, so Object.clone returns a shallow field copy; the catch
		 * only satisfies the checked exception.
		 */
		@Override
		public Object clone()
		{
			try
			{
				return super.clone();
			}
			catch (CloneNotSupportedException e)
			{
				return this;
			}
		}
	}

	public static class PushMessageData extends BaseMessageData {

		private Type type;

		private String sourceId;

		private IMsg msg;

		private List<IMsg> msgs;

		private byte[] payload;

		public PushMessageData()
		{

		}

		public String getSourceId()
		{
			return sourceId;
		}
		/**
		 * Type and source id are set together; type has no setter of its own.
		 */
		public void setSource(Type type, String sourceId) {
			this.sourceId = sourceId;
			this.type = type;
		}

		public IMsg getMsg()
		{
			return msg;
		}

		public void setMsg(IMsg msg)
		{
			this.msg = msg;
		}

		public List<IMsg> getMsgs() {
			return msgs;
		}

		public void setMsgs(List<IMsg> msgs) {
			this.msgs = msgs;
		}

		public Type getType() {
			return type;
		}

		public byte[] getPayload() {
			return payload;
		}

		public void setPayload(byte[] payload) {
			this.payload = payload;
		}

		/**
		 * The shallow copy still shares msgs and payload with the original; only msg is replaced
		 * with a Parcel copy, which requires msg to be a MessageItem.
		 */
		@Override
		public Object clone()
		{
			PushMessageData clone = (PushMessageData) super.clone();
			clone.setMsg(copyParcelable((MessageItem) msg));
			return clone;
		}

	}

	/**
	 * Built by TribeMessageCallback from the invite callback; its package-private fields can also
	 * be read directly inside this package.
	 */
	public static class TribeInviteMessage extends BaseMessageData {
		long tribeId;

		String tribeName;

		String inviteNick;

		String inviterId;

		String reason;

		public long getTribeId()
		{
			return tribeId;
		}

		public void setTribeId(long tribeId)
		{
			this.tribeId = tribeId;
		}

		public String getTribeName()
		{
			return tribeName;
		}

		public void setTribeName(String tribeName)
		{
			this.tribeName = tribeName;
		}

		public String getInviteNick()
		{
			return inviteNick;
		}

		public void setInviteNick(String inviteNick)
		{
			this.inviteNick = inviteNick;
		}

		public String getReason()
		{
			return reason;
		}

		public void setReason(String reason)
		{
			this.reason = reason;
		}

		public String getInviterId()
		{
			return inviterId;
		}

		public void setInviterId(String inviterId)
		{
			this.inviterId = inviterId;
		}
	}

	public static class TribeSysMessage extends BaseMessageData {
		long tribeId;

		ArrayList<ITribeSysMsg> sysMsgs;

		/**
		 * generated ids, one per entry of sysMsgs at the same index
		 */
		ArrayList<Long> msgIds;

		public long getTribeId() {
			return tribeId;
		}

		public void setTribeId(long tribeId) {
			this.tribeId = tribeId;
		}

		public ArrayList<ITribeSysMsg> getSysMsgs() {
			return sysMsgs;
		}

		/**
		 * msgIds is rebuilt whenever a list is given, so both lists stay index-aligned: 3 messages
		 * give 3 calls to WXUtil.a(); a null list leaves msgIds as it was.
		 */
		public void setSysMsgs(ArrayList<ITribeSysMsg> sysMsgs) {
			this.sysMsgs = sysMsgs;

			if (sysMsgs != null) {
				msgIds = new ArrayList<Long>(sysMsgs.size());
				for (int i = 0; i < sysMsgs.size(); i++) {
					long msgId = WXUtil.a();
					msgIds.add(msgId);
				}
			}
		}

		public ArrayList<Long> getMsgIds() {
			return msgIds;
		}

	}

	/**
	 * Payload for category-2 events; P2pSysMessageProcessor branches on opType and fills in msg
	 * itself.
	 */
	public static class AddContactData  extends BaseMessageData
	{
		private String userId;

		private byte opType;

		private String nickname;

		private String remark;

		private IMsg msg;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public byte getOpType() {
			return opType;
		}

		public void setOpType(byte opType) {
			this.opType = opType;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public IMsg getMsg() {
			return msg;
		}

		public void setMsg(IMsg msg) {
			this.msg = msg;
		}

		/**
		 * Returns the same object, so the center and every subscriber share one instance.
		 */
		@Override
		public Object clone() {
			return this;
		}

	}

}
