/*
 * Keeps the conversation list behind ConversationContract.ConversationColumns.CONTENT_URI in step
 * with messages. Every save method ends in upsertConversation, which looks up a row by normalized
 * peer id and either inserts one or updates its summary, time, unread count and merged extendData
 * JSON. Other writes first read the row through queryConversationById and then update it by its
 * numeric row id, so they do nothing when the row is missing or that id is not positive. List
 * queries map rows with cursorToConversation and drop peer ids that isHiddenConversation hides.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.icbu.openatm.provider.data.ConversationData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConversationHelper {
    private static final String TAG = ConversationHelper.class.getSimpleName();

    /**
     * Creates a p2p conversation only when none exists for conversationId. An AccountInfo built
     * from the arguments is passed as the message, so its getFlags, getTypeName and getTime decide
     * the summary and messageTime, and isIncoming false starts the unread count at 0.
     */
    public static void addConversationIfAbsent(String accountId,
                                               int environment,
                                               long userId,
                                               String conversationId,
                                               String fileName) {
        if (!StringUtils3.isBlank(conversationId)
                && queryConversationById(conversationId) == null) {
            AccountInfo loginInfo = new AccountInfo();
            loginInfo.setOwnerId(accountId);
            loginInfo.setAge(environment);
            loginInfo.setLastLoginTime(userId);
            
            Map<String, Object> opt = new HashMap<String, Object>();
            opt.put("noTitle", 0);
            
            saveConversation(loginInfo, conversationId, fileName, false, opt);
        }
    }

    /**
     * The default option map holds noTitle 0, which ends up in the row's extendData.
     */
    public static void saveConversation(Entity message, String uid, String fileName, boolean isIncoming) {
    	Map<String, Object> opt = new HashMap<String, Object>();
    	opt.put("noTitle", 0);
        saveConversation(message, uid, fileName, isIncoming, opt);
    }

    /**
     * Stores the conversation with type p2p.
     */
    public static void saveConversation(Entity message, String uid, String fileName, boolean isIncoming, Map<String, Object> option) {
        upsertConversation(message, uid, fileName, isIncoming, option, ConversationData.Type.p2p);
    }

    /**
     * 保存讨论组会话
     */
    public static void saveTribeConversation(Entity message, String tid, String fileName, boolean isIncoming) {
    	Map<String, Object> opt = new HashMap<String, Object>();
    	opt.put("noTitle", 0);
        upsertConversation(message, tid, fileName, isIncoming, opt, ConversationData.Type.tribe);
    }
    
    /**
     * A null message or blank peerId does nothing. New rows get the type's name, an unReadCount of
     * 1 for incoming or 0 otherwise, and extendData as the option map's JSON.
     */
    private static void upsertConversation(Entity message, String peerId, String convName, boolean isIncoming, Map<String, Object> option, ConversationData.Type type) {
        if (message == null
                || StringUtils3.isBlank(peerId)) {
            return;
        }

        peerId = EnvironmentConfig.normalizeUserId(peerId);
        ConversationData conversation = queryConversationById(peerId);

        ContentResolver cr = AppEnv.getContentResolver2();
        if (conversation == null) {
            final ContentValues conversationValues = new ContentValues();
            conversationValues.put("conversationId", peerId);
            conversationValues.put("conversationName", convName);
            conversationValues.put("type", type.name());
            conversationValues.put("content", getMessageSummary(message));
            conversationValues.put("messageTime", message.getTime());
            conversationValues.put("unReadCount", isIncoming ? 1 : 0);
            if (option != null) {
                conversationValues.put("extendData", new JSONObject(option).toString());
            }
            cr.insert(ConversationContract.ConversationColumns.CONTENT_URI, conversationValues);

        } else {
            // Existing rows keep their name and type; unReadCount rises by one only for incoming
            // messages, e.g. 3 becomes 4, and outgoing messages leave it unchanged.
            final ContentValues conversationValues = new ContentValues();
            conversationValues.put("content", getMessageSummary(message));
            conversationValues.put("messageTime", message.getTime());
            if (isIncoming) {
                conversationValues.put("unReadCount", conversation.getUnreadCount() + 1);
            }
            if (option != null) {
            	JSONObject extData;
                try {
					// The stored JSON comes from getLastMessage, which cursorToConversation fills
					// from column 9; option entries are put over it, so same-named keys take the
					// new value. If the text does not parse, extendData is left out while content
					// and time are still written.
					if (StringUtils3.isBlank(conversation.getLastMessage())) {
						extData = new JSONObject();
					} else {
						extData = new JSONObject(
								conversation.getLastMessage());
					}

					for (Map.Entry<String, Object> entry : option.entrySet()) {
						extData.put(entry.getKey(), entry.getValue());
					}
                	
                	conversationValues.put("extendData", extData.toString());
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
            
            // Without a positive row id nothing is written.
            long conversationId = conversation.getConversationId();
            if (conversationId > 0) {
                Uri uri = Uri.withAppendedPath(ConversationContract.ConversationColumns.CONTENT_URI,
                        String.valueOf(conversationId));
                cr.update(uri, conversationValues, null, null);
            }
        }
    }

    /**
     * Maps message flags to summary text: 1, 4, 7 and 9 give a fixed bracketed label, 2 gives the
     * ${audio} placeholder text, and 0 or any other value gives getTypeName.
     */
    private static String getMessageSummary(Entity message) {
        int type = message.getFlags();
        if (type == 0) {
            return message.getTypeName();
        } else if (type == 1
                || type == 4
                || type == 7
        		|| type == 9) {
            return "[图片]";
        } else if (type == 2) {
            return "${audio}";
        } else {
            return message.getTypeName();
        }
    }

    /**
     * Returns the first row whose conversationId column equals the normalized peerId, or null when
     * the id is blank, no row matches or the query throws.
     */
    private static ConversationData queryConversationById(String peerId) {
        if (!StringUtils3.isBlank(peerId)) {
        	peerId = EnvironmentConfig.normalizeUserId(peerId);
            ContentResolver cr = AppEnv.getContentResolver2();
            StringBuilder where = new StringBuilder();
            where.append("conversationId").append("=?");
            
            Cursor cursor = null;
            try {
                cursor = cr.query(ConversationContract.ConversationColumns.CONTENT_URI, null, where.toString(),
                        new String[] { peerId }, null);
                ConversationData conversation = null;
                if (cursor.moveToNext()) {
                    conversation = cursorToConversation(cursor);
                }
                return conversation;
            } catch (Exception e) {
                AtmLog.logException(TAG, "getConversationById exception", e);
                return null;
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return null;
    }

    /**
     * 根据时间戳排序
     */
    public static ArrayList<ConversationData> queryAllConversations() {
        ContentResolver cr = AppEnv.getContentResolver2();
        ArrayList<ConversationData> conversations = new ArrayList<ConversationData>();
        
        Cursor cursor = null;
        try {
            cursor = cr.query(ConversationContract.ConversationColumns.CONTENT_URI, null, null, null,
                    "messageTime desc");
            while (cursor.moveToNext()) {
                ConversationData conversation = cursorToConversation(cursor);
                if (!isHiddenConversation(conversation.getPeerId())) {
                    conversations.add(conversation);
                }
            }
        } catch (Exception e) {
            AtmLog.logException(TAG, "queryAllConversations exception", e);
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }

        return conversations;
    }

    /**
     * 获得有未读消息的会话列表
     */
    public static List<ConversationData> queryUnreadConversations() {
        ContentResolver cr = AppEnv.getContentResolver2();
        StringBuilder where = new StringBuilder();
        where.append("unReadCount").append(">0");
        List<ConversationData> conversations = new ArrayList<ConversationData>();
        
        Cursor cursor = null;
        try {
            cursor = cr.query(ConversationContract.ConversationColumns.CONTENT_URI, null, where.toString(), null, null);
            while (cursor.moveToNext()) {
                ConversationData conversation = cursorToConversation(cursor);
                if (!isHiddenConversation(conversation.getPeerId())) {
                    conversations.add(conversation);
                }
            }
        } catch (Exception e) {
            AtmLog.logException(TAG, "queryConversationsHasUnread exception", e);
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }

        return conversations;
    }

    /**
     * Sums unread counts of visible conversations only; a failed query counts as 0.
     */
    public static int getTotalUnreadCount() {
        int totalUnreadCount = 0;
        final List<ConversationData> list = queryUnreadConversations();
        if (list != null) {
            for (ConversationData conversation : list) {
                totalUnreadCount += conversation.getUnreadCount();
            }
        }
        return totalUnreadCount;
    }

    /**
     * 清除会话未读数，返回清除前的未读数
     */
    public static int clearUnreadCount(String conversationId) {
        int unreadCount = 0;
        if (!StringUtils3.isBlank(conversationId)) {
            ConversationData conversation = queryConversationById(conversationId);
            ContentResolver cr = AppEnv.getContentResolver2();
            if (conversation != null) {
                final ContentValues conversationValues = new ContentValues();
                conversationValues.put("unReadCount", 0);

                long id = conversation.getConversationId();
                if (id > 0) {
                    unreadCount = conversation.getUnreadCount();
                    Uri uri = Uri.withAppendedPath(ConversationContract.ConversationColumns.CONTENT_URI,
                            String.valueOf(id));
                    cr.update(uri, conversationValues, null, null);
                }
            }
        }
        return unreadCount;
    }

    /**
     * 更新会话名称
     */
    public static void updateConversationName(String conversationId, String customName) {
        // Both the name and the id must be non-blank; cursorToConversation shows this name unless
        // it is blank.
        if (!StringUtils3.isBlank(customName)
                && !StringUtils3.isBlank(conversationId)) {
            ConversationData conversation = queryConversationById(conversationId);
            ContentResolver cr = AppEnv.getContentResolver2();
            if (conversation != null) {
                final ContentValues conversationValues = new ContentValues();
                conversationValues.put("conversationName", customName);

                long id = conversation.getConversationId();
                if (id > 0) {
                    Uri uri = Uri.withAppendedPath(ConversationContract.ConversationColumns.CONTENT_URI,
                            String.valueOf(id));
                    cr.update(uri, conversationValues, null, null);
                }
            }
        }
    }

    /**
     * Deletes by peerId as given, without the normalization that the lookups apply.
     */
    public static void deleteConversation(String peerId) {
        if (!StringUtils3.isBlank(peerId)) {
            ContentResolver cr = AppEnv.getContentResolver2();
            StringBuilder where = new StringBuilder();
            where.append("conversationId").append("=?");
            cr.delete(ConversationContract.ConversationColumns.CONTENT_URI, where.toString(), new String[] {peerId});
        }
    }

    /**
     * Overwrites messageTime only when the message time is positive, so a zero time keeps the
     * current sort position; unReadCount is not touched. message must be non-null for
     * getMessageSummary.
     */
    public static void updateLastMessage(final String conversationId, final Entity message) {
        if (!StringUtils3.isBlank(conversationId)) {
            ConversationData conversation = queryConversationById(conversationId);
            if (conversation != null) {
                ContentResolver cr = AppEnv.getContentResolver2();
                final ContentValues conversationValues = new ContentValues();
                conversationValues.put("content", getMessageSummary(message));
                if (message.getTime() > 0) 
                    conversationValues.put("messageTime", message.getTime());

                long id = conversation.getConversationId();
                if (id > 0) {
                    Uri uri = Uri.withAppendedPath(ConversationContract.ConversationColumns.CONTENT_URI,
                            String.valueOf(id));
                    cr.update(uri, conversationValues, null, null);
                }
            }
        }
    }

    /**
     * Reads positions 0 to 4, 6, 9 and 10 by index and skips 5, 7 and 8. A blank name falls back
     * to the short form of the peer id from AccountUtils.getShortUserId.
     */
    private static ConversationData cursorToConversation(Cursor cursor) 
    {
        ConversationData conversation = new ConversationData();
        conversation.setConversationId(cursor.getLong(0));
        conversation.setPeerId(cursor.getString(1));
        conversation.setConversationName(cursor.getString(2));
        conversation.setDescription(cursor.getString(3));
        conversation.setType(cursor.getString(4));
        conversation.setTimestamp(cursor.getLong(6));
        conversation.setLastMessage(cursor.getString(9));
        conversation.setUnreadCount(cursor.getInt(10));
        if (StringUtils3.isBlank(conversation.getConversationName())) {
            conversation.setConversationName(AccountUtils.getShortUserId(conversation.getPeerId()));
        }
        return conversation;
    }
    
    /**
     * 在该环境下隐藏id中含有冒号的会话
     */
    private static boolean isHiddenConversation(String peerId) {
    	// Both list queries pass the raw peer id from column 1, so outside that environment
    	// nothing is hidden.
    	if (EnvironmentConfig.isTbCountry() && peerId.contains(":")) {
    		return true;
    	} else {
    		return false;
    	}
    }

}
