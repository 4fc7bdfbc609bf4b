package com.alibaba.mobileim.channel.itf.mimsc;

/**
 * Stands in for the chat protocol's changed contact group: the group a group notice names.
 */
public class UserChggroup {

    private final UserGroup group;

    public UserChggroup(UserGroup group) {
        this.group = group;
    }
}
