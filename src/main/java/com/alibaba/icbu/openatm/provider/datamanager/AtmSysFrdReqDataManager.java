/*
 * Keeps two kinds of rows in the Messages provider: friend requests filed under the fixed
 * "sysfrdreq" conversation, and add-contact tip messages filed under the contact's own
 * conversation. The mimeType column holds the state: 0 for a request still pending, 101 or 100
 * once updateSysFrdReqMsgStatus records acceptance or refusal, and -1 for a tip. Each insert
 * method first calls its matching get...Uri lookup and skips the insert when a row already exists,
 * so these paths never add a second pending request per sender or a second tip per conversation.
 * An insert builds a WxMessageModel from the same ContentValues and returns it only if the
 * provider returns a uri.
 */
package com.alibaba.icbu.openatm.provider.datamanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.provider.data.WxMessageModel;
import com.alibaba.icbu.openatm.provider.table.AtmMessagesContract.Messages;
import com.alibaba.mobileim.channel.message.IMsg;
import unnamed.AccountUtils;
import com.alibaba.mobileim.channel.util.WXUtil;

public class AtmSysFrdReqDataManager extends AtmMessagesDataManager {

	private final static String TAG = AtmSysFrdReqDataManager.class.getSimpleName();

	/**
	 * Returns a row uri made by appending column 0 of the matching row to Messages.contentUri, or
	 * null when authorId is blank, nothing matches or the query throws; if several rows match, the
	 * last one read wins.
	 */
	public static Uri getSysFrdReqMsgUri(String authorId) {

		Uri returnValue = null;
		Cursor cursor = null;
		if (StringUtil.isBlank(authorId)) {
			return returnValue;
		}

		try {
			ContentResolver contentResolver = AppRuntime.getContentResolver2();
			StringBuilder where = new StringBuilder();

			// mimeType 0 marks a friend request that has not been answered yet
			where.append("conversationId")
					.append("='").append("sysfrdreq").append("'")
					.append(" and ").append("mimeType").append("=").append(0)
					.append(" and ").append("sendId").append("=?")
					.append(" and ").append("deleted").append("=0 ");


			// Only authorId is a bound argument; the conversation id, mimeType and deleted values
			// are written into the selection as literals.
			cursor = contentResolver.query(Messages.contentUri, null, where.toString(), new String[]{authorId}, null);

			int idIndex = 0;
			while (cursor.moveToNext()) {
				long messageId = cursor.getLong(idIndex);
				returnValue = Uri.withAppendedPath(Messages.contentUri, String.valueOf(messageId));
			}
		} catch (Exception e) {
			Logger.verboseWithThrowable(TAG, "getSysFrdReqMsgUri exception", e);
			// A failed lookup reads as no pending request, so insertSysFrdReqMsg would go on and
			// insert one.
			returnValue = null;
		} finally {
			if (cursor != null) { //close cursor
				cursor.close();
			}
		}

		return returnValue;
	}

	/**
	 * Adds a tip to the contact's conversation and returns it; returns null for a blank id, a null
	 * type, an existing tip or a failed insert.
	 */
	public static IMsg addAddContactTipMsg(String authorId, String name, AddedTipEnum addedTipType) {

		if (StringUtil.isBlank(authorId) || addedTipType == null) {
			return null;
		}

		if (getAddContactTipMsgUri(authorId) != null) {
			return null;
		}

		ContentResolver contentResolver = AppRuntime.getContentResolver2();
		ContentValues values = new ContentValues();

		values.put("messageId", Long.valueOf(WXUtil.a()));
		values.put("conversationId", authorId);
		values.put("conversationIdType", 0);
		values.put("sendId", authorId);

		int stringId = -1;
		// Each of the three enum values picks a format string, which String.format below fills
		// with showName as its one argument.
		switch (addedTipType) {
			case contactAddU:
				stringId = R.string.friend_add_info;
				break;
			case uAcceptContact:
				stringId = R.string.friend_verify_info;
				break;
			case contactAcceptU:
				stringId = R.string.friend_accept_info;
				break;
		}

		String contentFormat = AppRuntime.getApplication().getString(stringId);
		String showName = name;

		// without a nickname, derive the shown name from the account id
		if (StringUtil.isBlank(name)) {
			showName = AccountUtils.getShortUserId(authorId);
		}
		String content = String.format(contentFormat, showName);
		values.put("content", content);
		// -1 is the value getAddContactTipMsgUri selects on to find this tip again.
		values.put("mimeType", -1);

		values.put("hasRead", 0);
		values.put("hasSend", 2);
		// Integer division by 1000 drops the last three digits, e.g. 123456789 becomes 123456; the
		// returned model carries the same value.
		values.put("time", AtmModel.getAccountStatus().getServerTime() / 1000);
		values.put("isCloudMsg", 0);
		values.put("deleted", 0);

		WxMessageModel impWxMessage = new WxMessageModel();
		impWxMessage.setMsgId(values.getAsLong("messageId"));
		impWxMessage.setContent(values.getAsString("content"));
		impWxMessage.setSubType(values.getAsInteger("mimeType"));
		impWxMessage.setAuthorId(values.getAsString("sendId"));
		impWxMessage.setTime(values.getAsLong("time"));

		// The model is built before the insert, so on a null uri it is discarded rather than
		// returned.
		Uri uri = contentResolver.insert(Messages.contentUri, values);

		if (uri == null) {
			impWxMessage = null;
		}

		return impWxMessage;
	}

	/**
	 * Returns the uri of the add-contact tip message of a conversation, or null if there is none.
	 *
	 * @param authorId conversation id of the contact
	 * @return uri of the tip message, or null
	 */
	public static Uri getAddContactTipMsgUri(String authorId) {

		Uri returnValue = null;
		Cursor cursor = null;
		if (StringUtil.isBlank(authorId)) {
			return returnValue;
		}

		try {
			ContentResolver contentResolver = AppRuntime.getContentResolver2();
			StringBuilder where = new StringBuilder();

			where.append("conversationId")
					.append("=? and ")
					.append("mimeType")
					.append("=")
					.append(-1)
					.append(" and ")
					.append("deleted")
					.append("=0 ");


			// Same pattern as the request lookup: last match wins, and an exception gives null,
			// which lets addAddContactTipMsg insert a tip.
			cursor = contentResolver.query(Messages.contentUri, null, where.toString(), new String[]{authorId}, null);

			int idIndex = 0;
			while (cursor.moveToNext()) {
				long messageId = cursor.getLong(idIndex);
				returnValue = Uri.withAppendedPath(Messages.contentUri, String.valueOf(messageId));
			}
		} catch (Exception e) {
			Logger.verboseWithThrowable(TAG, "getAddContactTipMsgUri exception", e);
			returnValue = null;
		} finally {
			if (cursor != null) { //close cursor
				cursor.close();
			}
		}

		return returnValue;
	}


	/**
	 * return value != null if insert OK
	 *
	 * @param authorId sender of the friend request
	 * @param sysMessageWrapper message content
	 * @return the inserted message, or null
	 */
	public static IMsg insertSysFrdReqMsg(String authorId, String sysMessageWrapper) {

		WxMessageModel impWxMessage = null;

		if (StringUtil.isBlank(authorId)) {
			return impWxMessage;
		}

		// Only a pending row (mimeType 0) blocks the insert; once updateSysFrdReqMsgStatus has
		// answered it, a new request from the same sender can be stored.
		if (getSysFrdReqMsgUri(authorId) != null) {
			return impWxMessage;
		}

		ContentResolver contentResolver = AppRuntime.getContentResolver2();
		ContentValues values = new ContentValues();


		values.put("messageId", Long.valueOf(WXUtil.a()));
		// All requests share this conversation and are told apart by sendId, unlike tips, which
		// use the author id as the conversation.
		values.put("conversationId", "sysfrdreq");
		values.put("conversationIdType", 0);
		values.put("sendId", authorId);
		values.put("content", sysMessageWrapper);
		values.put("mimeType", 0);

		values.put("hasRead", 0);
		values.put("hasSend", 2);
		values.put("time", AtmModel.getAccountStatus().getServerTime() / 1000);
		values.put("isCloudMsg", 0);
		values.put("deleted", 0);

		impWxMessage = new WxMessageModel();
		impWxMessage.setMsgId(values.getAsLong("messageId"));
		impWxMessage.setContent(values.getAsString("content"));
		impWxMessage.setSubType(values.getAsInteger("mimeType"));
		impWxMessage.setAuthorId(values.getAsString("sendId"));
		impWxMessage.setTime(values.getAsLong("time"));

		Uri uri = contentResolver.insert(Messages.contentUri, values);

		if (uri == null) {
			impWxMessage = null;
		}

		return impWxMessage;
	}

	/**
	 * AddContact Result
	 *
	 * @param sendId sender of the friend request
	 * @param isAccess add success or not
	 */
	public static void updateSysFrdReqMsgStatus(String sendId, boolean isAccess) {

		if (StringUtil.isBlank(sendId)) {
			return;
		}

		ContentResolver contentResolver = AppRuntime.getContentResolver2();

		// Moves every pending request from sendId out of state 0, after which getSysFrdReqMsgUri
		// no longer finds it.
		ContentValues values = new ContentValues();
		// 101: accepted, 100: refused
		values.put("mimeType", isAccess ? 101 : 100);

		StringBuilder where = new StringBuilder();

		where.append("conversationId")
				.append("=?")
				.append(" and ")
				.append("sendId")
				.append("=?")
				.append(" and ")
				.append("mimeType")
				.append("=")
				.append(0);


		contentResolver.update(Messages.contentUri, values, where.toString(), new String[]{
				"sysfrdreq",
				sendId});
	}


	/**
	 * Chooses which text addAddContactTipMsg writes: the contact added you, the contact accepted
	 * you, or you accepted the contact.
	 */
	public static enum AddedTipEnum {

		contactAddU, // add contact SUCCESS
		contactAcceptU, // contact accept U add
		uAcceptContact; // U accept contact add
	}

}
