package com.taobao.cun.bundle.ann;

/**
 * Results come back through the callback's onLoaded or onFailure, not a return value.
 */
public interface AnnService {

    /**
     * 加载消息
     * @param categoryType 消息分类
     * @param content 关键字
     */
    void loadMessages(int categoryType, String content,AnnListCallback callback);
}
