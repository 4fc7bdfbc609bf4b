/*
 * Callback contract for loading a list of message items; each method carries a loadMore flag so a
 * receiver can tell a first page from an appended page.
 */
package com.taobao.cun.bundle.publics.message.listeners;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.publics.message.models.MessageItem;

import java.util.List;

public interface GetMsgListCallback {

    public void onExecutorReady(boolean loadMore, ApiExecutor executor);

    public void onMessageListLoaded(boolean loadMore, List<MessageItem> messageList);

    public void onResponseFailed(boolean loadMore, ResponseMessage message);

}
