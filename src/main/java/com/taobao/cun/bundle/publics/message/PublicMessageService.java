/*
 * Contract for the public message service: paged message lists per type, the message home summary,
 * and marking a type as read. Both load methods take a useCache flag that lets a cached result
 * arrive ahead of the server result.
 */
package com.taobao.cun.bundle.publics.message;

import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.publics.message.listeners.GetMsgListCallback;
import com.taobao.cun.bundle.publics.message.listeners.GetMsgMainCallback;

public interface PublicMessageService {

    /**
     * 获取消息列表
     *
     * @param currentPage
     *            从1开始
     */
    void loadMessageList(final int currentPage, final int pageSize, final String msgType,
            final GetMsgListCallback callback, boolean useCache);

    /**
     * 获取消息列表主页
     */
    void loadMessageMain(final GetMsgMainCallback callback, boolean useCache);

    /*
     * 以某个分类标记已读
     */
    void markAsRead(String msgType, SimpleApiCallback listener);
}
