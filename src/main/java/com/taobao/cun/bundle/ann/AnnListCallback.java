package com.taobao.cun.bundle.ann;

import com.taobao.cun.bundle.foundation.network.ResponseMessage;

import java.util.List;

/**
 * ann list 回调
 */
public interface AnnListCallback {
    /**
     * 资讯消息加载完成
     * @param refresh 是否刷新
     * @param items 信息列表
     * @param unread 未读消息数量
     */
    void onLoaded(boolean refresh,List<AnnMessageListItem> items,int unread);

    /**
     * 加载错误时回调
     */
    void onFailure(ResponseMessage error);
}
