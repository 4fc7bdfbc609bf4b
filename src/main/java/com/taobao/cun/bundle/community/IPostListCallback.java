/*
 * Callback for paged post lists: onListLoaded gives one page of posts and whether more pages
 * exist, and onListFailure gives the error response.
 */
package com.taobao.cun.bundle.community;

import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;

import java.util.List;

public interface IPostListCallback {
    public void onListLoaded(int actionId, List<PostDetailModel> list, boolean hasMore);

    public void onListFailure(int actionId, ResponseMessage message);
}
