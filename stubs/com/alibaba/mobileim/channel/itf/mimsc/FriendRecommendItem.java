package com.alibaba.mobileim.channel.itf.mimsc;

/**
 * Stands in for the chat protocol's friend recommendation entry: the recommended contact's id.
 */
public class FriendRecommendItem {

    private final String contactId;

    public FriendRecommendItem(String contactId) {
        this.contactId = contactId;
    }
}
