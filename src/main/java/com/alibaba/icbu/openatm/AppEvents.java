package com.alibaba.icbu.openatm;

/**
 * Event ids the chat framework sends to the host app through AppChannel. The host opens a chat
 * for OPEN_CHAT (Object[] {activity, targetId, targetName}) and the conversation list for OPEN_ATM
 * (the activity); OPEN_TALKING and OPEN_CONVERSATION_LIST are the same requests under the names the
 * notification screen uses. Login events carry the outcome of the chat login.
 */
public class AppEvents {

    public static final int LOGIN_SUCCESS = 1;

    public static final int LOGIN_FAILED = 2;

    public static final int LOGIN_ERROR = 3;

    public static final int LOGOUT = 4;
    public static final int UNREAD_COUNT = 5;
    public static final int FORCE_DISCONNECT = 6;

    public static final int ACTIVITY_RESUMED = 10;

    public static final int ACTIVITY_PAUSED = 11;

    public static final int OPEN_CHAT = 20;

    public static final int OPEN_TALKING = OPEN_CHAT;

    public static final int OPEN_ATM = 21;

    public static final int OPEN_CONVERSATION_LIST = OPEN_ATM;
}
