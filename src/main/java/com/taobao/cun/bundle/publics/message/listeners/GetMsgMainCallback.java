/*
 * Callback contract for loading the message main list; each method carries a loadMore flag to tell
 * a first load from loading more.
 */
package com.taobao.cun.bundle.publics.message.listeners;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.publics.message.models.MessageMainItem;

import java.util.List;

public interface GetMsgMainCallback {

    public void onExecutorReady(boolean loadMore, ApiExecutor executor);

    public void onMainListLoaded(boolean loadMore, List<MessageMainItem> messageMainList);

    public void onResponseFailed(boolean loadMore, ResponseMessage message);

}
