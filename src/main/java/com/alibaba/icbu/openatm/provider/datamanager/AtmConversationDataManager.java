/*
 * Keeps the local conversation list in a content-provider table reached through
 * AppRuntime.getContentResolver2(). Each row holds one conversation's title, type, last-message
 * preview, time, unread count and a JSON extend-data string. The save methods all lead into
 * saveMessageWithType, which inserts a row the first time a conversation id is seen and otherwise
 * updates that row. Updates look the row up with getConversationById and address it by appending
 * its row id to the table URI, while deleteConversation deletes by the conversationId column
 * instead. Reads go through readConversation, and the list queries drop sub-account peers via
 * isSubAccount.
 */
package com.alibaba.icbu.openatm.provider.datamanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.data.WxMessageModel;
import com.alibaba.icbu.openatm.provider.table.AtmConversationsContract;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.mobileim.channel.message.IMsg;
import unnamed.AccountUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AtmConversationDataManager {
    /**
     * Log tag used when the query methods swallow an exception.
     */
    private static final String tag = AtmConversationDataManager.class
                                            .getSimpleName();

    /**
     * Only creates a conversation: when a row for the id already exists nothing is written, so an
     * existing preview or unread count is never changed here. A new row is stored as p2p with
     * unread count 0 and extend data {"noTitle":0}, built from a WxMessageModel holding the given
     * content, subtype and time.
     */
    public static void saveConversationMessage(String content,
            int contentSubType, long createTimeStamp, String conversationId,
            String conversationTitle) {
        if (!StringUtil.isBlank(conversationId)) {
            ConversationData cd = getConversationById(conversationId);
            // 已经存在这一条会话记录,则直接返回
            if (cd != null) {
                return;
            }

            // 当前这一条会话本地不存在
            WxMessageModel msg = new WxMessageModel();
            msg.setContent(content);
            msg.setSubType(contentSubType);
            msg.setTime(createTimeStamp);

            Map<String, Object> extendData = new HashMap<String, Object>();
            extendData.put("noTitle", 0);
            saveMessage(msg, conversationId, conversationTitle, false,
                    extendData);
        }
    }

    /**
     * Always supplies extend data {"noTitle":0}; on an existing row that key is merged over
     * whatever extend data the row already holds.
     */
    public static void saveP2pMessage(IMsg msg, String conversationId,
            String conversationTitle, boolean checkConversation) {
        Map<String, Object> extendData = new HashMap<String, Object>();
        extendData.put("noTitle", 0);
        saveMessage(msg, conversationId, conversationTitle, checkConversation,
                extendData);
    }

    /**
     * Saves as type p2p; when extendData is null the extend-data column is left out of both the
     * insert and the update.
     */
    public static void saveMessage(IMsg msg, String conversationId,
            String conversationTitle, boolean checkConversation,
            Map<String, Object> extendData) {
        saveMessageWithType(msg, conversationId, conversationTitle,
                checkConversation, extendData, ConversationData.Type.p2p);
    }

    /**
     * Same as saveP2pMessage except for type tribe, and the type is written only when the row is
     * first inserted.
     */
    public static void saveTribeMessage(IMsg msg, String conversationId,
            String conversationTitle, boolean checkConversation) {
        Map<String, Object> extendData = new HashMap<String, Object>();
        extendData.put("noTitle", 0);
        saveMessageWithType(msg, conversationId, conversationTitle,
                checkConversation, extendData, ConversationData.Type.tribe);
    }

    private static void saveMessageWithType(IMsg msg, String conversationId,
            String conversationTitle, boolean checkConversation,
            Map<String, Object> extendData, ConversationData.Type type) {
        // 消息为null或者conversation id为空
        if (msg == null || StringUtil.isBlank(conversationId)) {
            return;
        }

        // The normalized id is both the lookup key and the value stored in conversationId, so rows
        // are keyed by the normalized form whatever form the caller passes.
        String userId = AtmConfigUtil.normalizeUserId(conversationId);

        ConversationData cd = getConversationById(userId);
        ContentResolver cr = AppRuntime.getContentResolver2();
        if (cd == null) {
            // 当前这一条会话本地不存在
            ContentValues copcv = new ContentValues();
            copcv.put("conversationId", userId);
            copcv.put("conversationName",
                    conversationTitle);
            copcv.put("type",
                    type.name());
            copcv.put("content",
                    getDisplayContent(msg));

            copcv.put(
                    "messageTime",
                    msg.getTime());
            // A new conversation starts at 1 unread only when checkConversation is set, otherwise
            // at 0.
            copcv.put("unReadCount",
                    checkConversation ? 1 : 0);

            if (extendData != null) {
                // JSONObject(Map) serializes the map, e.g. a map with noTitle=0 becomes
                // {"noTitle":0}.
                JSONObject jsonObj = new JSONObject(extendData);
                copcv.put(
                        "extendData",
                        jsonObj.toString());
            }
            cr.insert(AtmConversationsContract.Conversations.contentUri, copcv);

        } else {
            // Update path: conversationName and type are not rewritten, so a later save with
            // another title or type keeps the values from the first insert.
            ContentValues copcv = new ContentValues();
            copcv.put("content",
                    getDisplayContent(msg));
            copcv.put(
                    "messageTime",
                    msg.getTime());

            // Read-then-write from the count loaded by getConversationById, e.g. stored 2 becomes
            // 3; without checkConversation the count is left as it is.
            if (checkConversation) {
                copcv.put(
                        "unReadCount",
                        cd.getUnreadCount() + 1);
            }

            if (extendData != null) {
                try {
                    JSONObject jsonObj = null;

                    // description holds the extend-data column; incoming keys overwrite matching
                    // stored keys and other stored keys stay, e.g. stored {"noTitle":1,"x":5} plus
                    // {"noTitle":0} gives {"noTitle":0,"x":5}.
                    String draft = cd.getDescription();
                    if (StringUtil.isBlank(draft)) {
                        jsonObj = new JSONObject();
                    } else {
                        jsonObj = new JSONObject(draft);
                    }

                    for (Map.Entry<String, Object> entry : extendData
                            .entrySet()) {
                        jsonObj.put(entry.getKey(), entry.getValue());
                    }

                    copcv.put(
                            "extendData",
                            jsonObj.toString());
                } catch (Exception e) {
                    // If the stored string is not valid JSON, extend data is skipped for this
                    // update, but content, time and unread count are still written.
                    e.printStackTrace();
                }

            }
            long rowId = cd.getConversationId();
            // A non-positive row id cannot address a row, so the update is dropped without notice.
            if (rowId > 0) {
                cr.update(
                        Uri.withAppendedPath(
                                AtmConversationsContract.Conversations.contentUri,
                                String.valueOf(rowId)), copcv, null, null);
            }

        }
    }

    /**
     * Builds the preview stored in the content column: subtype 0 and any unlisted subtype keep the
     * message text, subtypes 1, 4, 7 and 9 all map to one fixed bracketed text, and subtype 2 is
     * stored as the literal token "${audio}".
     */
    private static String getDisplayContent(IMsg iMsg) {
        int contentSubType = iMsg.getSubType();
        if (contentSubType == 0) {
            return iMsg.getContent();
        } else if (contentSubType == 1
                || contentSubType == 4
                || contentSubType == 7
                || contentSubType == 9) {
            return "[图片]";
        } else if (contentSubType == 2) {
            return "${audio}";
        } else {
            return iMsg.getContent();
        }
    }

    /**
     * 通过conversation id取得会话对象
     */
    private static ConversationData getConversationById(String conversationId) {
        if (StringUtil.isBlank(conversationId)) {
            return null;
        }
        // Normalizing here lets callers pass an un-normalized id and still match rows written by
        // saveMessageWithType.
        conversationId = AtmConfigUtil.normalizeUserId(conversationId);

        Cursor cursor = null;
        ConversationData cd = null;
        ContentResolver cr = AppRuntime.getContentResolver2();

        StringBuilder where = new StringBuilder();
        where.append("conversationId").append(
                "=?");
        String[] selectionArgs = new String[] { conversationId };

        try {
            cursor = cr.query(AtmConversationsContract.Conversations.contentUri,
                    null, where.toString(), selectionArgs, null);

            // Only the first matching row is read; further rows with the same id are ignored.
            if (cursor.moveToNext()) {
                cd = readConversation(cursor);
            }

        } catch (Exception e) {
            // Any failure, including a null cursor from the provider, is logged and returned as
            // null, which callers handle the same as a missing conversation.
            Logger.verboseWithThrowable(tag,
                    "getConversationById exception", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return cd;
    }

    /**
     * 取得所有的会话
     */
    public static ArrayList<ConversationData> getAllConversations() {
        ContentResolver cr = AppRuntime.getContentResolver2();
        Cursor cursor = null;
        ConversationData cd = null;
        ArrayList<ConversationData> list = new ArrayList<ConversationData>();
        try {
            // Sorted newest first by messageTime.
            cursor = cr.query(AtmConversationsContract.Conversations.contentUri,
                    null, null, null,
                    "messageTime desc");

            while (cursor.moveToNext()) {
                cd = readConversation(cursor);
                if (!isSubAccount(cd.getPeerId())) {
                    list.add(cd);
                }
            }
        } catch (Exception e) {
            Logger.verboseWithThrowable(tag,
                    "queryAllConversations exception", e);
            // On failure the result is null rather than a partial or empty list, so callers must
            // check for null.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }
    
    /**
     * Rows with unReadCount above zero, in the provider's default order and without sub-account
     * peers; null on failure, as in getAllConversations.
     */
    public static List<ConversationData> getUnreadConversations() {
        ContentResolver cr = AppRuntime.getContentResolver2();

        StringBuilder where = new StringBuilder();
        where.append("unReadCount")
                .append(">0");

        List<ConversationData> list = new ArrayList<ConversationData>();
        Cursor cursor = null;
        try {
            cursor = cr.query(AtmConversationsContract.Conversations.contentUri,
                    null, where.toString(), null, null);
            while (cursor.moveToNext()) {
                ConversationData conversation = readConversation(cursor);
                if (!isSubAccount(conversation.getPeerId())) {
                    list.add(conversation);
                }
            }
        } catch (Exception e) {
            Logger.verboseWithThrowable(tag,
                    "queryConversationsHasUnread exception", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 取得所有的会话的未读消息总数
     */
    public static int getTotalUnreadCount() {
        // Sums only what getUnreadConversations returns, so sub-account conversations are left
        // out; e.g. counts 2 and 3 give 5, and a failed query gives 0.
        List<ConversationData> conversationDataList = getUnreadConversations();
        int totalUnreadCount = 0;
        if (conversationDataList != null) {
            for (ConversationData item : conversationDataList) {
                totalUnreadCount += item.getUnreadCount();
            }
        }

        return totalUnreadCount;
    }

    /**
     * 清除这个会话的未读记录
     */
    public static int clearUnread(String conversationId) {
        // Returns the number cleared: a row with 4 unread is set to 0 and 4 is returned. A blank
        // id, a missing row or a non-positive row id all give 0, and the count is returned
        // whatever the update reports.
        if (StringUtil.isBlank(conversationId)) {
            return 0;
        }
        ConversationData cd = getConversationById(conversationId);
        ContentResolver cr = AppRuntime.getContentResolver2();
        if (cd != null) {
            ContentValues copcv = new ContentValues();
            // 未读计数字段更新为0
            copcv.put("unReadCount",
                    0);
            long rowId = cd.getConversationId();
            if (rowId > 0) {
                int count = cd.getUnreadCount();
                cr.update(
                        Uri.withAppendedPath(
                                AtmConversationsContract.Conversations.contentUri,
                                String.valueOf(rowId)), copcv, null, null);

                return count;
            }
        }

        return 0;
    }

    /**
     * 更新当前这个会话的台头
     */
    public static void updateConversationName(String conversationId,
            String title) {
        // A blank title is ignored rather than clearing the stored name; readConversation already
        // shows a short user id when the stored name is blank.
        if (StringUtil.isBlank(conversationId) || StringUtil.isBlank(title)) {
            return;
        }

        ConversationData cd = getConversationById(conversationId);
        ContentResolver cr = AppRuntime.getContentResolver2();
        if (cd != null) {
            ContentValues copcv = new ContentValues();
            copcv.put("conversationName", title);

            long rowId = cd.getConversationId();
            if (rowId > 0) {
                cr.update(
                        Uri.withAppendedPath(
                                AtmConversationsContract.Conversations.contentUri,
                                String.valueOf(rowId)), copcv, null, null);
            }

        }
    }

    /**
     * 删除某一个对话
     */
    public static void deleteConversation(String conversationId) {
        if (StringUtil.isBlank(conversationId)) {
            return;
        }

        ContentResolver cr = AppRuntime.getContentResolver2();
        StringBuilder where = new StringBuilder();
        where.append("conversationId").append(
                "=?");
        // Every row whose conversationId column equals the argument is removed; an id with no row
        // deletes nothing.
        cr.delete(AtmConversationsContract.Conversations.contentUri, where
                .toString(), new String[] { conversationId });

    }

    /**
     * 更新会话的最后一条消息
     */
    public static void updateLastMessage(String conversationId, IMsg iMsg) {
        if (StringUtil.isBlank(conversationId)) {
            return;
        }
        ConversationData cd = getConversationById(conversationId);
        if (cd != null) {
            ContentResolver cr = AppRuntime.getContentResolver2();
            ContentValues copcv = new ContentValues();

            copcv.put("content",
                    getDisplayContent(iMsg));
            // A time of 0 or less keeps the stored messageTime, so the order in
            // getAllConversations stays put, while content is always replaced.
            if (iMsg.getTime() > 0) {
                copcv.put(
                        "messageTime",
                        iMsg.getTime());
            }

            long rowId = cd.getConversationId();
            if (rowId > 0) {
                cr.update(
                        Uri.withAppendedPath(
                                AtmConversationsContract.Conversations.contentUri,
                                String.valueOf(rowId)), copcv, null, null);
            }
        }
    }

    /**
     * 从数据库读出会话记录
     */
    private static ConversationData readConversation(Cursor cursor) {
        // Reads by fixed column position: 0 row id, 1 peer id, 2 title, 3 content, 4 type, 6 time,
        // 9 extend data, 10 unread count. This relies on the queries passing a null projection, which
        // returns every column in table order.
        ConversationData cd = new ConversationData();
        cd.setConversationId(cursor.getLong(0));
        cd.setPeerId(cursor.getString(1));
        cd.setConversationName(cursor.getString(2));
        cd.setType(cursor.getString(4));
        cd.setLastMessage(cursor.getString(3));
        cd.setTimestamp(cursor.getLong(6));
        cd.setDescription(cursor.getString(9));
        cd.setUnreadCount(cursor.getInt(10));

        // A blank stored title is replaced with AccountUtils.getShortUserId applied to the peer id.
        if (StringUtil.isBlank(cd.getConversationName())) {
            cd.setConversationName(AccountUtils.getShortUserId(cd.getPeerId()));
        }
        return cd;
    }

    /**
     * 判断是否是子账号
     */
    private static boolean isSubAccount(String userId) {
        // A peer counts as a sub-account only when AtmConfigUtil.isTbCountry() is true and its id
        // contains ':', e.g. "a:b" is filtered there and kept otherwise.
        return AtmConfigUtil.isTbCountry() && userId.contains(":");
    }
}
