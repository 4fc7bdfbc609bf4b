/*
 * Declares the community post queries, each of which answers through a callback instead of a
 * return value.
 */
package com.taobao.cun.bundle.community;

import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;

import java.util.List;

public interface CommunityService {
    /**
     * 查询帖子
     */
    void getPostDetail(int postType, String postId, IPostDetailCallback callback);

    void queryPosts( int postType, String key, ApiCallback callback);

    /**
     * 查询帖子列表
     */
    void getPostList(int postType,String postId, String sortType, int pageSize, int offset, IPostListCallback callback);


    /**
     * Takes the same paging arguments as getPostList, but picks posts by a list of ids and adds a
     * desc ordering flag.
     */
    void getPostListByIds(int postType, List<String> postIds, boolean desc, int pageSize, int offset, IPostListCallback callback);
}
