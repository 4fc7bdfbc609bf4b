/*
 * Reads and writes chat message rows through the app's ContentResolver against one messages
 * content URI, turning IMsg objects into ContentValues and cursor rows back into TalkingMessage
 * objects. Most inserts start from one of two fill helpers that set the shared columns and differ
 * only in the read flag (1 or 0) and send state (1 or 2); the image and audio variants then add
 * their media columns before inserting. Later updates address a row either by the Uri an insert
 * returned or by its messageId column. saveTimeLine drives cloud sync: it checks each synced
 * message with hasLocalMessage, stores missing ones as cloud rows, and records the covered time
 * span through AtmTimelineDataManager. The list, latest and time lookups skip rows whose deleted
 * flag is set, while deleteConversationMsgs removes rows outright.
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
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.table.AtmMessagesContract;
import com.alibaba.icbu.openatm.util.AtmUtil;
import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;
import com.alibaba.mobileim.channel.message.IAudioMsg;
import com.alibaba.mobileim.channel.message.IImageMsg;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息的存储
 */
public class AtmMessagesDataManager {
	/**
	 * Log tag passed to every exception and info log in this class.
	 */
	private static final String TAG = AtmMessagesDataManager.class
			.getSimpleName();

	/**
	 * 保存已读的消息
	 * 
	 * @param readMsg
	 * @param authorId
	 * @param isGroup
	 *            是否是讨论组的消息 true 是false不是
	 */
	public static Uri insertReadMsg(IMsg readMsg, String authorId,
			boolean isGroup) {
		// Delegates with cloud false, so the stored row gets isCloudMsg 0.
		return insertReadMsgWithType(readMsg, authorId, false, isGroup);
	}

	/**
	 * Inserts a row built by fillReadValues (hasRead 1, hasSend 1) and returns the Uri from the
	 * resolver; saveTimeLine hands that Uri straight to markSent to move hasSend to 2.
	 */
	public static Uri insertReadMsgWithType(IMsg readMsg, String authorId,
			boolean cloud, boolean isGroup) {
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		fillReadValues(values, readMsg, authorId, cloud, isGroup);
		final Uri result = resolver
				.insert(AtmMessagesContract.Messages.contentUri, values);
		return result;
	}

	/**
	 * 保存未读消息
	 * 
	 * @param unReadMsg
	 * @param authorId
	 * @param isGroup
	 *            是否是讨论组的消息 true 是false不是
	 */
	public static Uri insertUnreadMsg(IMsg unReadMsg, String authorId,
			boolean isGroup) {
		// Same delegation as insertReadMsg, so isCloudMsg is 0.
		return insertUnreadMsgWithType(unReadMsg, authorId, false, isGroup);
	}

	/**
	 * Unread counterpart: the row gets hasRead 0 and hasSend 2 from fillUnreadValues.
	 */
	public static Uri insertUnreadMsgWithType(IMsg unReadMsg, String authorId,
			boolean cloud, boolean isGroup) {
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		fillUnreadValues(values, unReadMsg, authorId, cloud, isGroup);

		final Uri result = resolver
				.insert(AtmMessagesContract.Messages.contentUri, values);
		return result;
	}

	/**
	 * 保存单聊消息
	 * 
	 * @param msg
	 * @param authorId
	 * @param block
	 */

	public static Uri insertMsgWithBlock(IMsg msg, String authorId, byte[] block) {
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		// Always passes cloud true and isGroup false, so these rows have isCloudMsg 1 and
		// conversationIdType 0.
		fillUnreadValues(values, msg, authorId, true, false);

		// Stored as a raw blob; cursorToMessage reads it back only for rows whose status column is
		// 9 or 0x40.
		values.put("block", block);
		final Uri result = resolver
				.insert(AtmMessagesContract.Messages.contentUri, values);
		return result;
	}

	/**
	 * 更新block
	 * 
	 * @param id
	 * @param block
	 */
	public static void updateMsgBlock(long id, byte[] block) {
		// Matches on the messageId column rather than the row _id, so every row sharing that
		// messageId receives the new block.
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		values.put("block", block);
		resolver.update(AtmMessagesContract.Messages.contentUri, values,
				"messageId=?", new String[] { String.valueOf(id) });
	}

	/**
	 * Writes the columns shared by read rows: conversationId comes from the authorId argument
	 * while sendId comes from the message's own getAuthorId, and isGroup maps to
	 * conversationIdType 1 or 0.
	 */
	private static void fillReadValues(ContentValues values, IMsg readMsg,
			String authorId, boolean cloud, boolean isGroup) {
		values.put("messageId",
				readMsg.getMsgId());
		values.put("conversationId",
				authorId);
		values.put("conversationIdType",
				isGroup ? 1 : 0);
		values.put("sendId",
				readMsg.getAuthorId());
		values.put("content",
				readMsg.getContent());
		values.put("mimeType",
				readMsg.getSubType());
		// Read rows start at hasSend 1; markSent or markImageSent later raise it to 2.
		values.put("hasRead", 1);
		values.put("hasSend",
				1);
		values.put("time",
				readMsg.getTime());
		values.put("isCloudMsg",
				cloud ? 1 : 0);
		values.put("deleted", 0);

	}

	/**
	 * Same columns as fillReadValues; the only differences are hasRead 0 and hasSend 2.
	 */
	private static void fillUnreadValues(ContentValues values, IMsg unReadMsg,
			String authorId, boolean cloud, boolean isGroup) {
		values.put("messageId",
				unReadMsg.getMsgId());
		values.put("conversationId",
				authorId);
		values.put("conversationIdType",
				isGroup ? 1 : 0);
		values.put("sendId",
				unReadMsg.getAuthorId());
		values.put("content",
				unReadMsg.getContent());
		values.put("mimeType",
				unReadMsg.getSubType());
		values.put("hasRead", 0);
		// 2 is the value markSent writes, so unread rows already carry the final send state
		// without a follow-up mark.
		values.put("hasSend",
				2);
		values.put("time",
				unReadMsg.getTime());
		values.put("isCloudMsg",
				cloud ? 1 : 0);
		values.put("deleted", 0);

	}

	/**
	 * 标记0正在发送
	 * 
	 * @param uri
	 */
	public static void markNotSent(Uri uri) {
		// No selection is given, so the update hits whatever rows the Uri itself addresses,
		// typically the single row an insert returned.
		ContentResolver resolver = AppRuntime.getContentResolver2();
		ContentValues values = new ContentValues();
		values.put("hasSend",
				0);
		resolver.update(uri, values, null, null);
	}

	/**
	 * 标记已发送
	 * 
	 * @param uri
	 */
	public static void markSent(Uri uri) {
		ContentResolver resolver = AppRuntime.getContentResolver2();
		ContentValues values = new ContentValues();
		values.put("hasSend",
				2);
		resolver.update(uri, values, null, null);
	}

	/**
	 * Besides setting hasSend 2, refreshes content and imagePreUrl from the given message so the
	 * row reflects the message's values at the time of the call.
	 */
	public static void markImageSent(Uri uri, IImageMsg readImageMsg) {
		ContentResolver resolver = AppRuntime.getContentResolver2();
		ContentValues values = new ContentValues();
		values.put("hasSend",
				2);
		values.put("content",
				readImageMsg.getContent());
		values.put("imagePreUrl",
				readImageMsg.getImagePreUrl());
		resolver.update(uri, values, null, null);
	}

	/**
	 * Besides hasSend 2, refreshes content and stores getPlayTime into the duration column.
	 */
	public static void markAudioSent(Uri uri, IAudioMsg readAudioMsg) {
		ContentResolver resolver = AppRuntime.getContentResolver2();
		ContentValues values = new ContentValues();
		values.put("hasSend",
				2);
		values.put("content",
				readAudioMsg.getContent());
		values.put("duration",
				readAudioMsg.getPlayTime());
		resolver.update(uri, values, null, null);
	}

	/**
	 * Matches by the messageId column, so all rows sharing the id get the same hasRead value.
	 */
	public static void updateReadState(long messageId, boolean hasRead) {
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		values.put("hasRead",
				hasRead ? 1 : 0);

		resolver.update(AtmMessagesContract.Messages.contentUri, values,
				"messageId=?", new String[] { String.valueOf(messageId) });
	}

	/**
	 * 插入读取的图片消息
	 * 
	 * @param imageMsg
	 * @param authorId
	 * @param isGroup
	 *            是否是讨论组的消息 true 是false不是
	 */
	public static Uri insertImageMsg(IImageMsg imageMsg, String authorId,
			boolean isGroup) {
		return insertImageMsgWithType(imageMsg, authorId, false, isGroup);
	}

	/**
	 * 插入读取的图片消息
	 * 
	 * @param imageMsg
	 * @param authorId
	 * @param cloud
	 *            是否是云存储 true 是false不是
	 * @param isGroup
	 *            是否是讨论组的消息 true 是false不是
	 */
	public static Uri insertImageMsgWithType(IImageMsg imageMsg,
			String authorId, boolean cloud, boolean isGroup) {
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		// Starts from the read-row columns, then adds the image size, type, preview URL and
		// dimensions; hasDownLoad is fixed at 1.
		fillReadValues(values, imageMsg, authorId, cloud, isGroup);
		values.put("mediamimetype",
				imageMsg.getMimeType());
		values.put("mediaSize",
				imageMsg.getFileSize());
		values.put("imagePreUrl",
				imageMsg.getImagePreUrl());
		values.put("hasDownLoad",
				1);
		values.put("imageWidth",
				imageMsg.getWidth());
		values.put("imageHeight",
				imageMsg.getHeight());

		final Uri result = resolver
				.insert(AtmMessagesContract.Messages.contentUri, values);
		return result;
	}

	/**
	 * 插入读取的语音消息
	 * 
	 * @param audioMsg
	 * @param authorId
	 * @param isGroup
	 *            是否是讨论组的消息 true 是false不是
	 */
	public static Uri insertAudioMsg(IAudioMsg audioMsg, String authorId,
			boolean isGroup) {
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		// Cloud is always false here; the cloud-capable audio path is insertAudioMsgWithType,
		// which stores the row as unread.
		fillReadValues(values, audioMsg, authorId, false, isGroup);
		values.put("mediamimetype",
				audioMsg.getMimeType());
		values.put("mediaSize",
				audioMsg.getFileSize());
		values.put("duration",
				audioMsg.getPlayTime());
		values.put("hasDownLoad",
				1);

		final Uri result = resolver
				.insert(AtmMessagesContract.Messages.contentUri, values);
		return result;
	}

	/**
	 * 插入未读的图片消息
	 * 
	 * @param imageMsg
	 * @param authorId
	 * @param isGroup
	 *            是否是讨论组的消息 true 是false不是
	 */
	public static Uri insertUnreadImageMsg(IImageMsg imageMsg,
			String authorId, boolean isGroup) {
		// Delegates with cloud false, giving isCloudMsg 0.
		return insertUnreadImageMsgWithType(imageMsg, authorId, false, isGroup);
	}

	/**
	 * 插入未读的图片消息
	 * 
	 * @param imageMsg
	 * @param authorId
	 * @param cloud
	 *            是否是云存储 true 是false不是
	 * @param isGroup
	 *            是否是讨论组的消息 true 是false不是
	 */
	public static Uri insertUnreadImageMsgWithType(IImageMsg imageMsg,
			String authorId, boolean cloud, boolean isGroup) {
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		// Same image columns as insertImageMsgWithType, but on top of the unread base (hasRead 0,
		// hasSend 2).
		fillUnreadValues(values, imageMsg, authorId, cloud, isGroup);
		values.put("mediamimetype",
				imageMsg.getMimeType());
		values.put("mediaSize",
				imageMsg.getFileSize());
		values.put("imagePreUrl",
				imageMsg.getImagePreUrl());
		values.put("hasDownLoad",
				1);
		values.put("imageWidth",
				imageMsg.getWidth());
		values.put("imageHeight",
				imageMsg.getHeight());
		final Uri result = resolver
				.insert(AtmMessagesContract.Messages.contentUri, values);
		return result;
	}

	/**
	 * 插入未读的语音消息
	 * 
	 * @param audioMsg
	 * @param authorId
	 * @param cloud
	 *            是否是云存储 true 是false不是
	 * @param isGroup
	 *            是否是讨论组的消息 true 是false不是
	 */
	public static Uri insertAudioMsgWithType(IAudioMsg audioMsg,
			String authorId, boolean cloud, boolean isGroup) {
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		// Built on fillUnreadValues, so hasRead is already 0 before the explicit put repeats it;
		// unlike the image path, no hasDownLoad value is written.
		fillUnreadValues(values, audioMsg, authorId, cloud, isGroup);
		values.put("mediamimetype",
				audioMsg.getMimeType());
		values.put("duration",
				audioMsg.getPlayTime());
		values.put("mediaSize",
				audioMsg.getFileSize());
		values.put("hasRead", 0);

		final Uri result = resolver
				.insert(AtmMessagesContract.Messages.contentUri, values);
		return result;
	}

	/**
	 * 获取最近聊天对话
	 * 
	 * @param conversationId
	 * @param start
	 * @param size
	 */
	public static List<TalkingMessage> queryRecentMsgs(String conversationId,
			int start, int size) {
		List<TalkingMessage> msgs = new ArrayList<TalkingMessage>();
		ContentResolver resolver = AppRuntime.getContentResolver2();
		String where;
		Cursor cursor = null;
		StringBuilder sBuilder = new StringBuilder();
		// Example: conversationId "c", start 20, size 10 gives the selection "conversationId=? and
		// deleted=0 [@limit20,10]"; the bracketed limit travels inside the selection text to the
		// provider, and the sort order puts the newest time first, breaking ties by the larger
		// _id.
		sBuilder.append("conversationId")
				.append("=? and ")
				.append("deleted")
				.append("=0 ").append("[@limit").append(start).append(",")
				.append(size).append("]");
		try {
			where = sBuilder.toString();
			cursor = resolver.query(AtmMessagesContract.Messages.contentUri,
					null, where, new String[] { conversationId },
					"time desc,_id desc");
			// A null cursor makes moveToNext throw; the catch logs and returns null, so callers
			// get null on failure but an empty list when nothing matches.
			while (cursor.moveToNext()) {
				TalkingMessage msg = cursorToMessage(cursor);
				msgs.add(msg);
			}
		} catch (Exception exp) {
			Logger.verboseWithThrowable(TAG, "queryRecentMsg exception", exp);
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return msgs;
	}

	/**
	 * 通过url id获取消息
	 * 
	 * @param msgUri
	 */
	public static TalkingMessage getMsgByUri(Uri msgUri) {
		// A null Uri returns null without touching the resolver.
		if (msgUri == null) {
			return null;
		}
		ContentResolver resolver = AppRuntime.getContentResolver2();
		Cursor cursor = null;
		TalkingMessage msg;
		try {
			cursor = resolver.query(msgUri, null, null, null, null);
			// Only the first row is converted; if there are no rows the method falls through to
			// return null.
			if (cursor.moveToNext()) {
				msg = cursorToMessage(cursor);
				return msg;
			}
		} catch (Exception exp) {
			Logger.verboseWithThrowable(TAG, "getMsgByUri exception", exp);
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return null;
	}

	/**
	 * Reads most fields by fixed position, so it depends on the column order the provider returns
	 * for a null projection: position 0 is the message id, 1 the timestamp, 13 the read time, and
	 * position 20 equal to 1 marks the message as sent.
	 */
	private static TalkingMessage cursorToMessage(Cursor cursor) {
		TalkingMessage msg = new TalkingMessage();
		// 唯一id
		msg.setMessageId(cursor.getLong(0));

		// message time
		msg.setTimestamp(cursor.getLong(1));
		// 对方的type
		int conversationTypeCol = cursor.getColumnIndex("conversationIdType");
		// getColumnIndex returns -1 for a missing column; the greater-than-zero test also skips
		// the setter when the column sits at position 0.
		if (conversationTypeCol > 0)
			msg.setType(cursor.getInt(conversationTypeCol));

		// A nonzero hasRead value is what the code passes to setDeleted.
		int hasReadCol = cursor.getColumnIndex("hasRead");
		if (hasReadCol > 0)
			msg.setDeleted(cursor.getInt(hasReadCol) != 0);

		msg.setSenderName(cursor.getString(2));
		msg.setContent(cursor.getString(3));
		// message url
		msg.setUrl(cursor.getString(4));
		// message 方向
		msg.setDirection(cursor.getInt(5));
		// message 状态
		msg.setStatus(cursor.getInt(6));

		msg.setMessageText(cursor.getString(9));
		msg.setSyncStatus(cursor.getInt(11));
		msg.setReadTime(cursor.getLong(13));

		msg.setDuration(cursor.getInt(14));
		msg.setRetryCount(cursor.getInt(15));
		msg.setSent(cursor.getInt(20) == 1);

		// 这两种类型还需读取block数据
		int status = msg.getStatus();
		// Only these two status values cost the extra blob read of the block column, the column
		// written by insertMsgWithBlock and updateMsgBlock.
		if (status == 9 || status == 0x40) {
			byte[] blob = cursor.getBlob(cursor
					.getColumnIndex("block"));
			msg.setPayloadBytes(blob);
		}
		return msg;
	}

	/**
	 * 删除一个聊天会话下的所有消息
	 * 
	 * @param conversationId
	 *            标识一个聊天会话
	 */
	public static void deleteConversationMsgs(String conversationId) {
		// Physical delete of every row in the conversation, including rows already flagged deleted
		// by markMsgDeleted.
		ContentResolver resolver = AppRuntime.getContentResolver2();
		resolver.delete(AtmMessagesContract.Messages.contentUri,
				"conversationId=?",
				new String[] { conversationId });
	}

	/**
	 * 标记删除消息
	 * 
	 * @param msgId
	 */
	public static void markMsgDeleted(long msgId) {
		// Non-positive ids are ignored; the soft delete sets deleted to 1, which the list, latest
		// and time queries filter out.
		if (msgId > 0) {
			ContentResolver cProviderResolver = AppRuntime
					.getContentResolver2();
			ContentValues values = new ContentValues();
			values.put("deleted", 1);
			cProviderResolver.update(AtmMessagesContract.Messages.contentUri,
					values, "messageId=?",
					new String[] { String.valueOf(msgId) });
		}
	}

	/**
	 * return true if a local msg exists
	 */
	public static boolean hasLocalMessage(IMsg msg, String operatorId,
			String authorId) {
		// Any of these invalid inputs answers false without querying.
		if (msg == null || msg.getMsgId() <= 0
				|| StringUtil.isBlank(operatorId)
				|| StringUtil.isBlank(authorId)) {
			return false;
		}

		long msgId = msg.getMsgId();
		ContentResolver resolver = AppRuntime.getContentResolver2();
		Cursor cursor = null;
		String where;
		StringBuilder sBuilder = new StringBuilder();
		// Matches conversationId against operatorId and sendId against authorId; there is no
		// deleted filter, so a soft-deleted row still counts as present and saveTimeLine will not
		// reinsert it.
		sBuilder.append("conversationId")
				.append("=? and ")
				.append("messageId")
				.append("=? and ")
				.append("sendId")
				.append("=? ");

		try {
			where = sBuilder.toString();
			cursor = resolver.query(AtmMessagesContract.Messages.contentUri,
					null, where,
					new String[] { operatorId, String.valueOf(msgId), authorId },
					null);

			if (cursor.moveToNext()) {
				// Column 13 of the matched row is compared with the message time; on a mismatch
				// the row addressed by contentUri plus its column 0 value is rewritten with the
				// message time, and the method still returns true.
				if (msg.getTime() != cursor
						.getLong(13)) {
					// 保证本地消息时间与消息时间一致
					Uri uri = Uri.withAppendedPath(
							AtmMessagesContract.Messages.contentUri,
							String.valueOf(cursor.getLong(0)));
					ContentValues values = new ContentValues();
					values.put("time",
							msg.getTime());
					resolver.update(uri, values, null, null);
				}
				return true;
			}
		} catch (Exception exp) {
			Logger.verboseWithThrowable(TAG, "hasLocalMessage exception", exp);
			// A query failure reports the message as absent, which lets saveTimeLine insert it.
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;

	}

	/**
	 * 更新同步时间，start时间和end时间会记录在db里面
	 * 
	 * @param msgs
	 *            ，检查>= 25 的时候多存一个时间timeline，有校验必要
	 * @param operatorId
	 * @param authorId
	 * @param requestEnd
	 * @param requestStart
	 * @param isTribe
	 * @return 当前同步所用的开始时间和结束时间
	 */
	public static CloudSyncRequestTimeDuration saveTimeLine(
			final List<IMsg> msgs, String operatorId, String authorId,
			long requestEnd, long requestStart, boolean isTribe) {
		// A blank operator id returns null before the timeline list is loaded or any message is
		// stored.
		if (StringUtil.isBlank(operatorId)) {
			return null;
		}

		List<CloudSyncRequestTimeDuration> timelineList = AtmTimelineDataManager
				.getTimelineList(operatorId);

		// -1 means no message time has been seen yet; both bounds stay -1 when msgs is null, empty
		// or all null entries.
		long startTime = -1;
		long endTime = -1;

		if (msgs != null) {
			// Example: message times 300, 100, 200 leave startTime 100 and endTime 300.
			for (IMsg msg : msgs) {
				if (msg == null) {
					continue;
				}
				if (startTime < 0) {
					startTime = msg.getTime();
				} else if (startTime > msg.getTime()) {
					startTime = msg.getTime();
				}

				if (endTime < 0) {
					endTime = msg.getTime();
				} else if (endTime < msg.getTime()) {
					endTime = msg.getTime();
				}

				// 如果没有本地消息，需要根据type 类型进行多媒体消息处理
				if (!hasLocalMessage(msg, operatorId, msg.getAuthorId())) {
					// 存储消息
					boolean isSelf = AtmUtil.isSameAccount(
							AtmModel.getAccountStatus().getAccountId(), msg.getAuthorId());
					// Subtypes 0 and 9 take the text path and 1 and 4 the image path, whose casts
					// require those messages to implement IImageMsg; other subtypes are not
					// stored, yet their times still widened the range above. Own messages
					// (matching the current account id) are inserted read and then marked sent,
					// others inserted unread, all with cloud true and isTribe as the group flag.
					switch (msg.getSubType()) {
					case 0:
					case 9:
						if (isSelf) {
							Uri uri = insertReadMsgWithType(msg, operatorId,
									true, isTribe);
							markSent(uri);
						} else {
							insertUnreadMsgWithType(msg, operatorId, true,
									isTribe);
						}
						break;

					// 图片消息
					case 1:
					case 4:
						if (isSelf) {
							Uri uri = insertImageMsgWithType((IImageMsg) msg,
									operatorId, true, isTribe);
							markImageSent(uri, (IImageMsg) msg);
						} else {
							insertUnreadImageMsgWithType((IImageMsg) msg,
									operatorId, true, isTribe);
						}
						break;
					default:
						break;
					}

				}
			}
		}
		// Example: endTime 300 with requestEnd 500 becomes 500; a requestEnd of 0 or less leaves
		// the message-derived end.
		if (requestEnd > 0 && endTime < requestEnd) {
			endTime = requestEnd;
		}
		// The start is widened to requestStart only for a batch smaller than 25, or exactly 25
		// with a blank authorId; a full batch of 25 with an authorId keeps the earliest message
		// time. Example: 3 messages, startTime 100, requestStart 50 gives 50, and with no messages
		// startTime becomes requestStart directly.
		if (msgs != null
				&& (msgs.size() < 25 || (msgs.size() == 25 && StringUtil
						.isBlank(authorId)))) {
			if (requestStart > 0 && (startTime < 0 || startTime > requestStart)) {
				startTime = requestStart;
			}
		}
		CloudSyncRequestTimeDuration timeRecord = null;
		// If either bound is still negative, nothing is saved and null is returned; note the
		// constructor receives the end time first and the start time second.
		if (startTime >= 0 && endTime >= 0) {
			// 存储时间timeline
			timeRecord = new CloudSyncRequestTimeDuration(endTime, startTime);
			// The new span is appended to the list loaded at the start and the whole list is
			// written back for this operator.
			timelineList.add(timeRecord);
			// 存储timeline;
			AtmTimelineDataManager.saveTimeline(operatorId, timelineList);
			Logger.info(TAG,
					"saveTimeLine,startTime=" + timeRecord.a() + ",endTime="
							+ timeRecord.b());
		}

		return timeRecord;

	}

	/**
	 * 获取最新一条数据
	 * 
	 * @param operatorId
	 */
	public static TalkingMessage getLatestMsg(String operatorId) {
		// Same query shape as queryRecentMsgs with the limit fixed at 0,1, so the first row is the
		// newest non-deleted message of the conversation.
		if (StringUtil.isBlank(operatorId)) {
			return null;
		}
		ContentResolver resolver = AppRuntime.getContentResolver2();
		String where;
		Cursor cursor = null;
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("conversationId")
				.append("=? and ")
				.append("deleted")
				.append("=0 ").append("[@limit").append(0).append(",")
				.append(1).append("]");
		try {
			where = sBuilder.toString();
			cursor = resolver.query(AtmMessagesContract.Messages.contentUri,
					null, where, new String[] { operatorId },
					"time desc,_id desc");
			while (cursor.moveToNext()) {
				TalkingMessage msg = cursorToMessage(cursor);
				return msg;
			}
		} catch (Exception exp) {
			Logger.verboseWithThrowable(TAG, "getLatestMsg exception", exp);
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * 根据id获取消息的时间
	 * 
	 * @param msgId
	 */
	public static long getMsgTime(String msgId) {
		// Returns the messageId parsed from column 0 of the first non-deleted row whose messageId
		// equals the argument, and 0 for a blank id, no match or a query failure.
		if (StringUtil.isBlank(msgId)) {
			return (long) 0;
		}
		ContentResolver resolver = AppRuntime.getContentResolver2();
		String where;
		Cursor cursor = null;
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("messageId")
				.append("=? and ")
				.append("deleted")
				.append("=0 ").append("[@limit").append(0).append(",")
				.append(1).append("]");
		try {
			where = sBuilder.toString();
			cursor = resolver.query(AtmMessagesContract.Messages.contentUri,
					null, where, new String[] { msgId }, null);
			while (cursor.moveToNext()) {
				TalkingMessage msg = cursorToMessage(cursor);
				return msg.getMessageId();
			}
		} catch (Exception exp) {
			Logger.verboseWithThrowable(TAG, "getLatestMsg exception", exp);
			return (long) 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return (long) 0;
	}

	/**
	 * 插入讨论组系统消息
	 * 
	 * @param id
	 * @param tribeSysMsg
	 * @param tribeId
	 */
	public static void insertTribeSysMsg(long id, ITribeSysMsg tribeSysMsg,
			long tribeId) {
		final ContentResolver resolver = AppRuntime.getContentResolver2();
		final ContentValues values = new ContentValues();
		// fillTribeSysValues sets no messageId, so it is taken from the id argument.
		fillTribeSysValues(values, tribeSysMsg, tribeId);
		values.put("messageId", id);
		resolver.insert(AtmMessagesContract.Messages.contentUri, values);
	}

	private static void fillTribeSysValues(ContentValues values,
			ITribeSysMsg tribeSysMsg, long tribeId) {
		// conversationIdType 2 sets these rows apart from the 0 and 1 written by the other fill
		// helpers; content holds the changer name, and the row is stored read, sent and not from
		// the cloud.
		values.put("conversationId",
				tribeId);
		values.put("conversationIdType",
				2);
		values.put("sendId",
				tribeSysMsg.getAuthorId());
		values.put("content",
				tribeSysMsg.getChangerName());
		values.put("hasRead", 1);
		values.put("hasSend",
				2);
		values.put("mimeType",
				tribeSysMsg.getSubType());
		values.put("time",
				tribeSysMsg.getTime());
		values.put("isCloudMsg", 0);
		values.put("deleted", 0);
	}
}
