/*
 * Static holder for the current account, its status, the unread count and the last message. The
 * last message is cached in memory and persisted through AtmConfig, and it is reloaded from there
 * when the cache is empty.
 */
package com.alibaba.icbu.openatm;

import com.alibaba.icbu.openatm.provider.data.AccountStatus;
import unnamed.AccountContext;
import com.alibaba.mobileim.channel.message.IMsg;

public class AtmModel {

    private static AccountContext account;

    private static AccountStatus accountStatus;

    private static int unreadCount = 0;

    private static IMsg lastMessage;

    public static AccountContext getAccount() {
        return account;
    }

    public static void setAccount(AccountContext account) {
        AtmModel.account = account;
    }

    public static AccountStatus getAccountStatus() {
        return accountStatus;
    }

    public static void setAccountStatus(AccountStatus accountStatus) {
        AtmModel.accountStatus = accountStatus;
    }

    public static String getAccountId() {
        // Gives "" rather than null when there is no account, which AtmConfig uses both as the
        // blank check and as the match key.
        return account != null ? account.getUserId() : "";
    }

    public static int getUnreadCount() {
        return unreadCount;
    }

    public static void setUnreadCount(int unreadCount) {
        // Negative counts are clamped, so -3 is stored as 0.
        AtmModel.unreadCount = unreadCount < 0 ? 0 :unreadCount;
    }
	
	public static IMsg getLastMessage() {
    	// Loads lazily once an Application exists; if nothing is stored the cache stays null and
    	// the next call tries again.
    	if (lastMessage == null && AppRuntime.getApplication() != null) {
    		lastMessage = AtmConfig.getInstance().getLastMessage();
    	}
		return lastMessage;
	}
	
	public static void setLastMessage(IMsg lastMessage) {
		// Clearing affects only the cache, so the persisted copy is read back by the next
		// getLastMessage. A new message is saved only when its id differs from the cached one, so
		// the same message is not written twice.
		if (lastMessage == null) {
			AtmModel.lastMessage = null;
		} else if (AtmModel.lastMessage == null || AtmModel.lastMessage.getMsgId() != lastMessage.getMsgId()) {
			AtmModel.lastMessage = lastMessage;
			AtmConfig.getInstance().saveLastMessage(lastMessage);
		}
	}
}
