package com.alibaba.icbu.openatm.flow.seller;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.chat.task.HookMessage;
import com.alibaba.icbu.openatm.flow.AtmFlowArguments;
import com.alibaba.icbu.openatm.provider.datamanager.AtmConversationDataManager;
import com.alibaba.icbu.openatm.wxsdk.apis.AtmServiceManager;

/**
 * Chat session helpers: opening a chat from its arguments, unread counts, and dropping the
 * session when the user leaves the login screen.
 */
public class AtmHelper {

    /**
     * Opens the chat with params "memberId" and "displayName"; type 1 sends the item id
     * ("tradeFocusId") as a hook message, type 2 shows the trade focus card.
     */
    public static void openChatting(Activity activity, AtmFlowArguments.ChattingArgument argument) {
        String memberId = argument.params.get("memberId");
        Intent intent = new Intent(activity, TalkingActivity.class);
        intent.putExtra("targetId", memberId);
        intent.putExtra("targetName", argument.params.get("displayName"));
        if (argument.type == 1) {
            intent.putExtra("_hook_message",
                    new HookMessage(1, memberId, argument.params.get("tradeFocusId")).toJson());
        } else if (argument.type == 2 && argument.tradeFocus != null) {
            intent.putExtra("_taobao_focus_item", argument.tradeFocus.toJson().toString());
        }
        activity.startActivity(intent);
    }

    /** Recounts the unread messages of all conversations. */
    public static void refreshUnreadCount() {
        AtmModel.setUnreadCount(AtmConversationDataManager.getTotalUnreadCount());
    }

    /** Marks a conversation read and recounts. */
    public static void clearUnread(String conversationId) {
        AtmConversationDataManager.clearUnread(conversationId);
        refreshUnreadCount();
    }

    /** Drops the chat session: the connection closes and the account no longer counts as signed in. */
    public static void clearSession(Activity activity) {
        AtmServiceManager manager = AtmContext.getServiceManager();
        if (manager != null) {
            manager.disconnect();
        }
        if (AtmModel.getAccountStatus() != null) {
            AtmModel.getAccountStatus().setFailed();
        }
    }
}
