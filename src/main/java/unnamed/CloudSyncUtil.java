/*
 * Stores and reads chat message rows through the content provider at MessageColumns.CONTENT_URI,
 * using the resolver from AppContext3 for every call. The insert helpers build ContentValues with
 * one of two fill routines, which differ only in the hasRead and hasSend values they write, and
 * then add media columns. The update helpers change a few columns either by row Uri or by
 * messageId. The query helpers turn rows into FriendRequest objects through cursorToMsg.
 * saveSyncTimeDuration walks a list of cloud messages, inserts those not found locally, and
 * records the time span it covered in TimeLineCache under the conversation key.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageContract.MessageColumns;

public class CloudSyncUtil {
  
  /**
   * Log tag used by every error and info message written from this class.
   */
  private static final String TAG = CloudSyncUtil.class.getSimpleName();

  /**
   * 数据库中插入用户自己发送的消息
   * @param msg 消息对象
   * @param receiverId 接受人id
   */
  public static Uri insertSentMsg(Entity msg, String receiverId, boolean receiverIsGroup) {
    // Same insert with isInCloud forced to false, so isCloudMsg is stored as 0.
    return insertSentMsgWithFlags(msg, receiverId, false, receiverIsGroup);
  }
  
  /**
   * 数据库中插入用户自己发送的消息
   * @param msg 消息对象
   * @param receiverId 接受人id
   * @param receiverIsGroup 是否是群
   */
  public static Uri insertSentMsgWithFlags(Entity msg, String receiverId, boolean isInCloud, boolean receiverIsGroup) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    // The returned Uri identifies the new row, which is the form markNotSent, markSending,
    // updateImageMsg and updateAudioMsg accept.
    fillSentValues(values, msg, receiverId, isInCloud, receiverIsGroup);
    return resolver.insert(MessageColumns.CONTENT_URI, values);
  }
  
  /**
   * 数据库中插入用户自己正在发送的消息
   * @param msg 消息对象
   * @param receiverId 接受人id
   */
  public static Uri insertSendingMsg(Entity msg, String receiverId, boolean receiverIsGroup) {
    return insertSendingMsgWithFlags(msg, receiverId, false, receiverIsGroup);
  }
  
  /**
   * 数据库中插入用户自己正在发送的消息
   * @param msg 消息对象
   * @param receiverId 接受人id
   * @param receiverIsGroup 接受人是否是群
   */
  public static Uri insertSendingMsgWithFlags(Entity msg, String receiverId, boolean isInCloud, boolean receiverIsGroup) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    fillSendingValues(values, msg, receiverId, isInCloud, receiverIsGroup);
    return resolver.insert(MessageColumns.CONTENT_URI, values);
  }
  
  /**
   * Always inserted as a cloud, non-group row with the sending flags; the block blob is read back
   * by cursorToMsg only when the value it reads into level is 9 or 64.
   */
  public static Uri insertMsgWithBlock(Entity msg, String receiverId, byte[] block) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    fillSendingValues(values, msg, receiverId, true, false);
    values.put("block", block);
    return resolver.insert(MessageColumns.CONTENT_URI, values);
  }
  
  public static void updateMsgBlock(long id, byte[] bs) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    values.put("block", bs);
    // Matches on messageId rather than the row Uri, so every row carrying that messageId gets the
    // new block.
    resolver.update(MessageColumns.CONTENT_URI, values, "messageId=?", new String[]{String.valueOf(id)});
  }

  /**
   * Writes hasRead 1 and hasSend 1; conversationIdType is 1 for a group and 0 otherwise, while
   * fillCloudValues uses 2 for its rows.
   */
  private static void fillSentValues(ContentValues values, Entity msg,
      String senderOrReceiverId, boolean isInCloud, boolean receiverIsGroup) {
    values.put("messageId", msg.getMessageId());
    values.put("conversationId", senderOrReceiverId);
    values.put("conversationIdType", receiverIsGroup ? 1 : 0);
    values.put("sendId", msg.getName2());
    values.put("content", msg.getTypeName());
    values.put("mimeType", msg.getFlags());
    values.put("hasRead", 1);
    values.put("hasSend", 1);
    values.put("time", msg.getTime());
    values.put("isCloudMsg", isInCloud ? 1 : 0);
    values.put("deleted", 0);
  }

  /**
   * Same columns as fillSentValues except hasRead 0 and hasSend 2, which is also the value
   * markSending writes later.
   */
  private static void fillSendingValues(ContentValues values, Entity msg,
      String senderOrReceiverId, boolean isInCloud, boolean receiverIsGroup) {
    values.put("messageId", msg.getMessageId());
    values.put("conversationId", senderOrReceiverId);
    values.put("conversationIdType", receiverIsGroup ? 1 : 0);
    values.put("sendId", msg.getName2());
    values.put("content", msg.getTypeName());
    values.put("mimeType", msg.getFlags());
    values.put("hasRead", 0);
    values.put("hasSend", 2);
    values.put("time", msg.getTime());
    values.put("isCloudMsg", isInCloud ? 1 : 0);
    values.put("deleted", 0);
  }

  /**
   * 数据库标记正在发送的消息为失败
   * @param msgUri 消息在数据库中的uri
   */
  public static void markNotSent(Uri msgUri) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    values.put("hasSend", 0);
    // With a null selection the update applies to whatever rows the Uri itself addresses.
    resolver.update(msgUri, values, null, null);
  }
  
  /**
   * 数据库标记正在发送的消息为成功
   * @param msgUri 消息在数据库中的uri
   */
  public static void markSending(Uri msgUri) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    // Writes hasSend 2, the same value fillSendingValues uses for new rows.
    values.put("hasSend", 2);
    resolver.update(msgUri, values, null, null);
  }
  
  public static void updateImageMsg(Uri uri, ItemBase msg) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    // Besides setting hasSend to 2, refreshes content and imagePreUrl from the item, so the row
    // picks up the item's latest values.
    values.put("hasSend", 2);
    values.put("content", msg.getTypeName());
    values.put("imagePreUrl", msg.getCode());
    resolver.update(uri, values, null, null);
  }
  
  public static void updateAudioMsg(Uri uri, RecordItem msg) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    values.put("hasSend", 2);
    values.put("content", msg.getTypeName());
    values.put("duration", msg.getPriority());
    resolver.update(uri, values, null, null);
  }

  public static void updateMsgReadState(long msgId, boolean hasRead) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    values.put("hasRead", hasRead ? 1 : 0);
    // Stores the boolean as 1 or 0 on every row whose messageId matches.
    resolver.update(MessageColumns.CONTENT_URI, values, "messageId=?", new String[]{String.valueOf(msgId)});
  }
  
  public static Uri insertImageMsg(ItemBase msg, String conversationId, boolean receiverIsGroup) {
    return insertImageMsgWithFlags(msg, conversationId, false, receiverIsGroup);
  }

  public static Uri insertImageMsgWithFlags(ItemBase msg, String conversationId, boolean isInCloud, boolean receiverIsGroup) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    fillSentValues(values, msg, conversationId, isInCloud, receiverIsGroup);
    // Image rows carry media type, size, preview URL, width and height, and are stored with
    // hasDownLoad 1.
    values.put("mediamimetype", msg.getTitle());
    values.put("mediaSize", msg.getCount());
    values.put("imagePreUrl", msg.getCode());
    values.put("hasDownLoad", 1);
    values.put("imageWidth", msg.getStatus());
    values.put("imageHeight", msg.getFlags2());
    return resolver.insert(MessageColumns.CONTENT_URI, values);
  }
  
  public static Uri insertAudioMsg(RecordItem msg, String senderOrReceiverId, boolean receiverIsGroup) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    // Unlike the image variant there is no isInCloud parameter; audio rows are always stored with
    // isCloudMsg 0.
    fillSentValues(values, msg, senderOrReceiverId, false, receiverIsGroup);
    values.put("mediamimetype", msg.getTitle());
    values.put("mediaSize", msg.getCount());
    values.put("duration", msg.getPriority());
    values.put("hasDownLoad", 1);
    return resolver.insert(MessageColumns.CONTENT_URI, values);
  }

  public static Uri insertSendingImageMsg(ItemBase msg, String conversationId, boolean receiverIsGroup) {
    return insertSendingImageMsgWithFlags(msg, conversationId, false, receiverIsGroup);
  }
  
  public static Uri insertSendingImageMsgWithFlags(ItemBase msg, String conversationId, boolean isInCloud, boolean receiverIsGroup) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    fillSendingValues(values, msg, conversationId, isInCloud, receiverIsGroup);
    values.put("mediamimetype", msg.getTitle());
    values.put("mediaSize", msg.getCount());
    values.put("imagePreUrl", msg.getCode());
    values.put("hasDownLoad", 1);
    values.put("imageWidth", msg.getStatus());
    values.put("imageHeight", msg.getFlags2());
    return resolver.insert(MessageColumns.CONTENT_URI, values);
  }
  
  public static Uri insertUnreadAudioMsg(RecordItem msg, String senderOrReceiverId, boolean isInCloud, boolean receiverIsGroup) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    // Uses the sending defaults, so the row starts with hasSend 2 and hasRead 0.
    fillSendingValues(values, msg, senderOrReceiverId, isInCloud, receiverIsGroup);
    values.put("mediamimetype", msg.getTitle());
    values.put("duration", msg.getPriority());
    values.put("mediaSize", msg.getCount());
    values.put("hasRead", 0);
    return resolver.insert(MessageColumns.CONTENT_URI, values);
  }
  
  public static List<FriendRequest> queryRecentMsgs(String id, int randomStart, int limit) {
    List<FriendRequest> msgList = new ArrayList<FriendRequest>();
    ContentResolver resolver = AppContext3.getContentResolver2();
    StringBuilder sb = new StringBuilder();
    // The bracketed limit suffix is appended to the selection text, so paging relies on the
    // provider parsing it; for example, randomStart 20 and limit 10 give "conversationId=? and
    // deleted=0 [@limit20,10]".
    sb.append("conversationId").append("=? and ")
    .append("deleted").append("=0 ")
    .append("[@limit").append(randomStart).append(",").append(limit).append("]");
    Cursor cursor = null;
    try {
      // Newest first, with ties on time broken by the higher _id; rows with deleted set to 1 are
      // excluded.
      cursor = resolver.query(MessageColumns.CONTENT_URI, null, sb.toString(), new String[]{id}, "time desc,_id desc");
      while (cursor.moveToNext()) {
        msgList.add(cursorToMsg(cursor));
      }
      return msgList;
    } catch (Exception e) {
      // Any exception, including one from a null cursor, is logged and the method returns null
      // instead of a list.
      Logger2.logError(TAG, "queryRecentMsg exception", e);
    } finally {
      if (null != cursor) {
        cursor.close();
      }
    }
    return null;
  }
  
  /**
   * 根据uri获取消息
   */
  public static FriendRequest queryMsgByUri(Uri msgUri) {
    // A null Uri skips the query and yields null, as do an empty result and a failed query.
    if (null != msgUri) {
      ContentResolver resolver = AppContext3.getContentResolver2();
      Cursor cursor = null;
      try {
        cursor = resolver.query(msgUri, null, null, null, null);
        if (cursor.moveToNext()) {
          return cursorToMsg(cursor);
        }
      } catch (Exception e) {
        Logger2.logError(TAG, "getMsgByUri exception", e);
      } finally {
        if (null != cursor) {
          cursor.close();
        }
      }
    }
    return null;
  }

  /**
   * Maps a row by fixed column positions from 0 to 20, so it depends on the provider returning all
   * columns in its own order (every caller passes a null projection).
   */
  private static FriendRequest cursorToMsg(Cursor cursor) {
    FriendRequest msg = new FriendRequest();
    msg.setItemId(cursor.getLong(0));
    msg.setCreateTime(cursor.getLong(1));
    int columnIndex = cursor.getColumnIndex("conversationIdType");
    // getColumnIndex returns -1 for a missing column; the check skips that case and index 0 as
    // well.
    if (columnIndex > 0) {
      msg.setStatus(cursor.getInt(columnIndex));
    }
    int columnIndex_hasRead = cursor.getColumnIndex("hasRead");
    if (columnIndex_hasRead > 0) {
      msg.setVisible(cursor.getInt(columnIndex_hasRead) != 0);
    }
    msg.setLabel(cursor.getString(2));
    msg.setName(cursor.getString(3));
    msg.setDetailUrl(cursor.getString(4));
    msg.setPage(cursor.getInt(5));
    msg.setLevel(cursor.getInt(6));
    msg.setTag(cursor.getString(9));
    msg.setIndex(cursor.getInt(11));
    msg.setExpireTime(cursor.getLong(13));
    msg.setRank(cursor.getInt(14));
    msg.setQuantity(cursor.getInt(15));
    msg.setSelected(cursor.getInt(20) == 1);
    if (msg.getLevel() == 9 || msg.getLevel() == 64) {
      // The block column index is not checked here, so only rows whose provider includes that
      // column should reach this branch.
      msg.setJsonBytes(cursor.getBlob(cursor.getColumnIndex("block")));
    }
    return msg;
  }

  public static void deleteConversationMsgs(String conversationId) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    // Removes the rows outright, whereas markMsgDeleted only sets the deleted flag that the
    // queries filter on.
    resolver.delete(MessageColumns.CONTENT_URI, "conversationId=?", new String[]{conversationId});
  }

  public static void markMsgDeleted(long msgId) {
    // Non-positive ids are ignored and no update is issued.
    if (msgId > 0) {
      ContentResolver resolver = AppContext3.getContentResolver2();
      ContentValues values = new ContentValues();
      values.put("deleted", 1);
      resolver.update(MessageColumns.CONTENT_URI, values, "messageId=?", new String[]{String.valueOf(msgId)});
    }
  }

  /**
   * Returns true when a row with the same conversationId, messageId and sendId exists; it also has
   * a side effect, rewriting that row's time when it differs from msg.getTime().
   */
  public static boolean hasLocalMessage(Entity msg, String conversationId, String sendId) {
    // A null message, a non-positive id or a blank key means no lookup is done and the message
    // counts as not stored.
    if (null == msg || msg.getMessageId() <= 0 || StringUtils4.isBlank(conversationId) || StringUtils4.isBlank(sendId)) {
      return false;
    }
    long msgId = msg.getMessageId();
    ContentResolver resolver = AppContext3.getContentResolver2();
    StringBuilder sb = new StringBuilder();
    sb.append("conversationId").append("=? and ")
    .append("messageId").append("=? and ")
    .append("sendId").append("=? ");
    Cursor cursor = null;
    try {
      cursor = resolver.query(MessageColumns.CONTENT_URI, null, sb.toString(), new String[]{conversationId, String.valueOf(msgId), sendId}, null);
      if (cursor.moveToNext()) {
        // Column 13 is the same position cursorToMsg reads into expireTime; the update targets the
        // single row by appending its _id (column 0) to CONTENT_URI.
        if (msg.getTime() != cursor.getLong(13)) {
          long id = cursor.getLong(0);
          Uri msgUri = Uri.withAppendedPath(MessageColumns.CONTENT_URI, String.valueOf(id));
          ContentValues values = new ContentValues();
          values.put("time", msg.getTime());
          resolver.update(msgUri, values, null, null);
        }
        return true;
      }
    } catch (Exception e) {
      Logger2.logError(TAG, "hasLocalMessage exception", e);
    } finally {
      if (null != cursor) {
        cursor.close();
      }
    }
    return false;
  }
  
  /**
   * 同步完毕后保存拉取过的时间段
   * @param cloudMsgList 云端消息列表
   * @param cacheKey 再类似app域下保存时间段
   * @param pageKey 服务端返回的分页key
   * @param beginTime 服务端返回的开始时间
   * @param endTime 服务端返回的结束时间
   * @param conversationIdType 是否是群聊消息
   * @return 保存的时间段
   */
  public static CloudSyncRequestTimeDuration saveSyncTimeDuration(List<Entity> cloudMsgList,
      String cacheKey, String pageKey, long beginTime, long endTime, boolean conversationIdType) {
    CloudSyncRequestTimeDuration duration = null;
    if (!StringUtils4.isBlank(cacheKey)) {
      List<CloudSyncRequestTimeDuration> historyList = TimeLineCache.getTimeline(cacheKey);
      long realBegin = -1;
      long realEnd = -1;
      if (null != cloudMsgList) {
        // realBegin collects the largest time and realEnd the smallest; for times 100, 300 and 200
        // this ends with realBegin 300 and realEnd 100. Null entries are skipped, and messages of
        // any type still widen the span.
        for (Entity msg : cloudMsgList) {
          if (null == msg) {
            continue;
          }
          if (realEnd < 0) {
            realEnd = msg.getTime();
          } else if (realEnd > msg.getTime()) {
            realEnd = msg.getTime();
          }
          
          if (realBegin < 0) {
            realBegin = msg.getTime();
          } else if (realBegin < msg.getTime()) {
            realBegin = msg.getTime();
          }
          
          if (!hasLocalMessage(msg, cacheKey, msg.getName2())) {
            // isSend is true when the sender id matches the logged-in account; it decides which
            // insert path and flags the row gets.
            boolean isSend = ContactUtil.isSameId(AccountManager.getChatService().getLoginId(), msg.getName2());
            switch (msg.getFlags()) {
            case 0:
            case 9:
              if (isSend) {
                // Inserted with the sent flags, then markSending sets hasSend to 2, so the row
                // ends with hasRead 1 and hasSend 2.
                Uri msgUri = insertSentMsgWithFlags(msg, cacheKey, true, conversationIdType);
                markSending(msgUri);
              } else {
                insertSendingMsgWithFlags(msg, cacheKey, true, conversationIdType);
              }
              break;
            case 1:
            case 4:
              if (isSend) {
                // Types 1 and 4 are cast to ItemBase, so entities with these flags must be
                // ItemBase instances or the cast throws, and that exception is not caught here.
                Uri uri = insertImageMsgWithFlags((ItemBase) msg, cacheKey, true, conversationIdType);
                updateImageMsg(uri, (ItemBase) msg);
              } else {
                insertSendingImageMsgWithFlags((ItemBase) msg, cacheKey, true, conversationIdType);
              }
              break;
            // Messages with other flags are not stored but still count toward the time span
            // computed above.
            default:
              break;
            }
          }
        }
      }
      //如果查询条件beginTime大于返回结果的最新时间点，已查询的条件为准
      if (beginTime > 0 && realBegin < beginTime) {
        realBegin = beginTime;
      }
      //返回数量未达到单页上限（或恰好达到上限且未返回分页key），且查询条件endTime小于返回结果的最旧时间点或无返回结果时，以查询条件为准
      if (null != cloudMsgList
          && (cloudMsgList.size() < 25 || (cloudMsgList.size() == 25 && StringUtils4.isBlank(pageKey)))
          && endTime > 0 && (realEnd < 0 || realEnd > endTime)) {
        realEnd = endTime;
      }
      // Nothing is saved, and null is returned, unless both ends are non-negative; a blank
      // cacheKey also returns null.
      if (realEnd >= 0 && realBegin >= 0) {
        duration = new CloudSyncRequestTimeDuration(realBegin, realEnd);
        historyList.add(duration);
        TimeLineCache.saveTimeline(cacheKey, historyList);
        Logger2.logInfo(TAG, "saveTimeLine,startTime=" + duration.a() + ",endTime=" + duration.b());
      }
    }
    return duration;
  }
  
  /**
   * 查询当前会话的最新一条消息
   * @param cachekey 将人或群id作为key
   */
  public static FriendRequest queryLatestMsg(String cachekey) {
    Cursor cursor = null;
    if (!StringUtils4.isBlank(cachekey)) {
      ContentResolver resolver = AppContext3.getContentResolver2();
      StringBuilder sb = new StringBuilder();
      sb.append("conversationId").append("=? and ")
      .append("deleted").append("=0 ")
      .append("[@limit").append(0).append(",").append(1).append("]");
      try {
        cursor = resolver.query(MessageColumns.CONTENT_URI, null, sb.toString(), new String[]{cachekey}, "time desc,_id desc");
        if (cursor.moveToNext()) {
          return cursorToMsg(cursor);
        }
      } catch (Exception e) {
        Logger2.logError(TAG, "getLatestMsg exception", e);
      } finally {
        if (null != cursor) {
          cursor.close();
        }
      }
    }
    return null;
  }
  
  /**
   * 根据消息id查询时间
   */
  public static long getMsgTime(String msgId) {
    long time = 0;
    Cursor cursor = null;
    // Returns 0 for a blank id, for no matching non-deleted row, and when the query throws.
    if (!StringUtils4.isBlank(msgId)) {
      ContentResolver resolver = AppContext3.getContentResolver2();
      StringBuilder sb = new StringBuilder();
      sb.append("messageId").append("=? and ")
      .append("deleted").append("=0 ")
      .append("[@limit").append(0).append(",").append(1).append("]");
      try {
        // The id string is bound as the messageId argument, and no sort order is requested.
        cursor = resolver.query(MessageColumns.CONTENT_URI, null, sb.toString(), new String[]{msgId}, null);
        if (cursor.moveToNext()) {
          return cursorToMsg(cursor).getTime();
        }
      } catch (Exception e) {
        Logger2.logError(TAG, "getLatestMsg exception", e);
      } finally {
        if (null != cursor) {
          cursor.close();
        }
      }
    }
    return time;
  }

  public static void insertCloudMsg(long msgId, ViewItem msg, long conversationId) {
    ContentResolver resolver = AppContext3.getContentResolver2();
    ContentValues values = new ContentValues();
    // The fill routine leaves messageId unset, so it is added afterwards from the separate msgId
    // argument.
    fillCloudValues(values, msg, conversationId);
    values.put("messageId", msgId);
    resolver.insert(MessageColumns.CONTENT_URI, values);
  }

  /**
   * Cloud rows get conversationIdType 2, hasRead 1, hasSend 2 and isCloudMsg 0, with content taken
   * from the item's footer.
   */
  private static void fillCloudValues(ContentValues values, ViewItem msg, long conversationId) {
    values.put("conversationId", conversationId);
    values.put("conversationIdType", 2);
    values.put("sendId", msg.getSendId());
    values.put("content", msg.getFooter());
    values.put("hasRead", 1);
    values.put("hasSend", 2);
    values.put("mimeType", msg.getFlags());
    values.put("time", msg.getTime());
    values.put("isCloudMsg", 0);
    values.put("deleted", 0);
  }
}
