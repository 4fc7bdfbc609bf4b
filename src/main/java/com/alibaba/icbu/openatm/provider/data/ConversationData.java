/*
 * Holds one conversation's list-row data: name, time, last message, unread count, settings, group
 * extras and pin position. Pin state lives in a shared key-value entry "conversation_top_key" as
 * concatenated "#id" segments. setPeerId reads that entry to derive topIndex, and setTop appends
 * or cuts this object's segment, so peerId must be set before setTop is called. setType turns a
 * name string into the Type enum, keeping the current type when the string is null or no constant
 * matches.
 */
package com.alibaba.icbu.openatm.provider.data;

import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;

import unnamed.KeyValueStore;

/**
 * 会话数据
 */
public class ConversationData {
    /**
     * 会话ID
     */
    private long conversationId;
    /**
     * 会话名称
     */
    private String conversationName;
    /**
     * 最新对话时间
     */
    private long timestamp;
    /**
     * 备注信息
     */
    private String description;
    /**
     * 对话人ID
     */
    private String peerId;
    /**
     * 最近消息
     */
    private String lastMessage;
    /**
     * 未读数量
     */
    private int unreadCount;
    /**
     * 会话设置
     */
    private ContactData settings;
    /**
     * 群扩展数据
     */
    private AtmTribeDataManager.TribeData tribeData;

    /**
     * 置顶列表index
     */
    private int topIndex = -1;

    /**
     * setType matches a string against these constant names exactly, so "p2p" and "tribe" are the
     * only accepted spellings.
     */
    public enum Type {
        /**
         * p2p会话
         */
        p2p,
        /**
         * 群会话
         */
        tribe,
    }

    /**
     * Starts as p2p and stays so unless setType receives a matching name.
     */
    private Type type = Type.p2p;

    /**
     * 构造方法
     */
    public ConversationData() {
        // Both parts start as fresh empty objects, so getSettings and getTribeData return non-null
        // until a setter replaces them.
        settings = new ContactData();
        tribeData = new AtmTribeDataManager.TribeData();
    }

    /**
     * 获取会话名称
     *
     * @return 会话名称
     */
    public String getConversationName() {
        return conversationName;
    }

    /**
     * 设置会话名称
     *
     * @param conversationName 会话名称
     */
    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    /**
     * 获取时间戳
     *
     * @return 时间戳
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 设置时间戳
     *
     * @param timestamp timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 获取备注信息
     *
     * @return 备注信息
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置备注信息
     *
     * @param description 备注信息
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取对话人Id
     *
     * @return 对话人Id
     */
    public String getPeerId() {
        return peerId;
    }

    /**
     * 设置对话人Id
     *
     * @param peerId 对话人id
     */
    public void setPeerId(String peerId) {
        this.peerId = peerId;
        // The stored pin list is a run of "#id" segments, e.g. "#a#b#c"; topIndex becomes the
        // position of peerId in it.
        String idList = KeyValueStore.getInstance().getString("conversation_top_key");
        // contains is only a substring pre-check; the loop below does the exact match, and when
        // nothing matches topIndex keeps its previous value.
        if (idList.contains(peerId)) {// 当前会话在置顶列表中
            // Dropping the leading "#" avoids an empty first element, so for "#a#b#c" and peer "b"
            // the array is [a, b, c] and topIndex becomes 1.
            String[] ids = idList.substring(1).split("#");
            for (int i = 0; i < ids.length; i++) {
                if (peerId.equals(ids[i])) {
                    this.topIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * 获取未读消息数量
     *
     * @return 未读消息数量
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * 设置未读消息数量
     *
     * @param unreadCount 未读消息数量
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * 获取会话ID
     *
     * @return 会话id
     */
    public long getConversationId() {
        return conversationId;
    }

    /**
     * 设置会话id
     *
     * @param conversationId 会话id
     */
    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * 获取会话设置
     *
     * @return 会话设置
     */
    public ContactData getSettings() {
        return settings;
    }

    /**
     * 设置会话设置
     *
     * @param settings 会话设置
     */
    public void setSettings(ContactData settings) {
        this.settings = settings;
    }

    /**
     * 获取群扩展信息
     *
     * @return 群扩展信息
     */
    public AtmTribeDataManager.TribeData getTribeData() {
        return tribeData;
    }

    /**
     * 设置群扩展信息
     *
     * @param tribeData tribeData
     */
    public void setTribeData(AtmTribeDataManager.TribeData tribeData) {
        this.tribeData = tribeData;
    }

    /**
     * 获取最新一条信息
     *
     * @return 最新消息
     */
    public String getLastMessage() {
        return lastMessage;
    }

    /**
     * 设置最新一条信息
     *
     * @param lastMessage 最新消息
     */
    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * 获取置顶列表index
     *
     * @return -1 为非置顶
     */
    public int getTopIndex() {
        return topIndex;
    }

    /**
     * 设置或取消置顶，置顶列表以 "#id" 拼接保存
     *
     * @param top isTop
     */
    public void setTop(boolean top) {
        String idList = KeyValueStore.getInstance().getString("conversation_top_key");
        String sp = "#" + peerId;
        if (top) {
            // Scans for peerId and appends only when it is absent, so pinning twice never
            // duplicates: with "#a#b" and peer "c" the loop stops at 2, the list becomes "#a#b#c"
            // and topIndex is 2; with peer "a" it stops at 0 and nothing is written.
            if (idList.length() > 0) { // 已有置顶
                String[] idArray = idList.substring(1).split("#");
                topIndex = 0;
                while (topIndex < idArray.length && !idArray[topIndex].equals(peerId)) {
                    topIndex++;
                }
                if (topIndex == idArray.length) {
                    KeyValueStore.getInstance().putString("conversation_top_key", idList + sp);
                }
            } else {
                // First pinned conversation: the list is just this segment and its index is 0.
                topIndex = 0;
                KeyValueStore.getInstance().putString("conversation_top_key", sp);
            }
        } else {
            topIndex = -1;
            // Cuts out the first whole "#id" entry, e.g. removing b from "#a#b#c" leaves "#a#c".
            int index = (idList + "#").indexOf(sp + "#");
            // A negative index means the id was not pinned, so the stored list is left untouched.
            if (index >= 0) {
                // Removes exactly sp.length characters at the match, keeping the "#" that starts
                // the next segment.
                String newKey = idList.substring(0, index) + idList.substring(index + sp.length());
                KeyValueStore.getInstance().putString("conversation_top_key", newKey);
            }
        }
    }


    /**
     * 获取会话类型
     *
     * @return 会话类型
     */
    public Type getType() {
        return type;
    }

    /**
     * 设置会话类型
     *
     * @param type 会话类型
     */
    public void setType(String type) {
        // A null name is ignored, and an unknown one makes valueOf throw, which is swallowed so
        // the current type is kept.
        if (type != null) {
            try {
                this.type = Type.valueOf(type);
            } catch (Exception e) {

            }
        }
    }
}
