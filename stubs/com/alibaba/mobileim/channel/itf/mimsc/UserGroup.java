package com.alibaba.mobileim.channel.itf.mimsc;

/**
 * Stands in for the chat channel SDK's contact group record as the chat server stand-in lists
 * it: the group's id, its name and the id of the group it belongs under (-1 for none).
 */
public class UserGroup {

    private long groupId;
    private String groupName;
    private long parentId = -1L;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
