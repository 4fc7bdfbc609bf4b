package com.alibaba.icbu.openatm.provider.data;

/**
 * A contact's online state as the status query answers it.
 */
public class OnlineStatusModel {

    private String userId;
    private boolean online;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
