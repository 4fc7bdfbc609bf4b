package com.alibaba.icbu.openatm.provider.data;

/**
 * The chat account's sign-in state: which account, whether it is signed in (available), and the
 * chat server's clock, kept as an offset from this device's clock once the server tells its time.
 */
public class AccountStatus {

    private String accountId;
    private boolean loggedIn;
    private long serverTimeOffset;
    private byte disconnectType;
    private boolean otherPlatformOnline;

    public void setDisplayName(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getId() {
        return accountId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isAvailable() {
        return loggedIn && accountId != null;
    }

    /** Marks the account signed in; serverTime is the chat server's time in ms at that moment. */
    public void setLoggedIn(long serverTime) {
        loggedIn = true;
        serverTimeOffset = serverTime > 0 ? serverTime - System.currentTimeMillis() : 0;
    }

    public void setUserId(String userId) {
        this.accountId = userId;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** serverTime: the chat server's time in ms now. */
    public void setServerTime(long serverTime) {
        serverTimeOffset = serverTime > 0 ? serverTime - System.currentTimeMillis() : 0;
    }

    /** Why the server dropped the connection (the kick-off type it sent). */
    public void setDisconnectType(byte disconnectType) {
        this.disconnectType = disconnectType;
    }

    /** Whether the account is also signed in on the PC client. */
    public void setOtherPlatformOnline(boolean otherPlatformOnline) {
        this.otherPlatformOnline = otherPlatformOnline;
    }

    public void setFailed() {
        loggedIn = false;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** The chat server's time now, in ms. */
    public long getServerTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }
}
