/*
 * Implements the community service by passing each request to CommunityPostProxy and adapting the
 * proxy's untyped results to the list and detail callback interfaces. List requests go through
 * InnerCallback, which casts the success object to PostListResponse and passes on its items and
 * has_more flag. The detail request goes through InnerDetailCallback, which casts to
 * PostGetResponse and passes on the discuss model. queryPosts gives the caller's ApiCallback
 * straight to the proxy with no adapter. The requestCode each method takes is handed to the proxy
 * and comes back as the actionId in the callbacks, so callers can tell their requests apart.
 */
package com.taobao.cun.bundle.community;

import com.taobao.cun.bundle.community.mtop.proxy.CommunityPostProxy;
import com.taobao.cun.bundle.community.mtop.response.PostGetResponse;
import com.taobao.cun.bundle.community.mtop.response.PostListResponse;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;

import java.util.List;

public class CommunityServiceImpl implements CommunityService {

    @Override
    public void getPostList(int requestCode, String category, String postTypes, int pageNo, int pageSize,
        final IPostListCallback callback) {
        // The fixed false is the proxy's sixth argument; CommunityLocalControl calls the same
        // method with true in that place.
        CommunityPostProxy.listPost(requestCode, category, postTypes, pageNo, pageSize, false, new InnerCallback(this, callback));
    }

    @Override
    public void getPostListByIds(int requestCode, List<String> cateIds, boolean globalPost, int pageNo, int pageSize,
        final IPostListCallback callback) {
        // The boolean becomes the integer flag the proxy takes: true gives 1, false gives 0.
        CommunityPostProxy.listPostByCatNames(requestCode, cateIds, globalPost ? 1 : 0, pageNo, pageSize,
            new InnerCallback(this, callback));
    }

    @Override
    public void getPostDetail(int requestCode, String postId, final IPostDetailCallback callback) {
        CommunityPostProxy.getPost(requestCode, postId, new InnerDetailCallback(this, callback));
    }

    @Override
    public void queryPosts(int requestCode, String q, ApiCallback callback) {
        CommunityPostProxy.approvePost(requestCode, q, callback);
    }

    /**
     * Uses this service as the weak-reference target, while the caller's callback is held in an
     * ordinary field; when that callback is null, both success and failure results are dropped.
     */
    class InnerCallback extends WeakReferenceApiCallback<CommunityServiceImpl> {
        IPostListCallback callback;

        public InnerCallback(CommunityServiceImpl target, IPostListCallback callback) {
            super(target);
            this.callback = callback;
        }

        @Override
        public void onPrepare(int actionId, ApiExecutor executor) {

        }

        @Override
        public void onFailure(int actionId, ResponseMessage errResponseMessage) {
            if (callback != null) {
                callback.onListFailure(actionId, errResponseMessage);
            }
        }

        @Override
        public void onSuccess(int actionId, Object successResponseMessage, Object... args) {
            if (callback != null) {
                // hasMore stays false when the response carries no data object.
                boolean hasMore = false;
                PostListResponse.PostListResponseData responseData = ((PostListResponse) successResponseMessage)
                    .getData();
                if (responseData != null) {
                    hasMore = responseData.has_more;
                }
                callback.onListLoaded(actionId, responseData.items, hasMore);
            }
        }

    }

    class InnerDetailCallback extends WeakReferenceApiCallback<CommunityServiceImpl> {
        IPostDetailCallback callback;

        public InnerDetailCallback(CommunityServiceImpl target, IPostDetailCallback callback) {
            super(target);
            this.callback = callback;
        }

        @Override
        public void onPrepare(int actionId, ApiExecutor executor) {

        }

        @Override
        public void onFailure(int actionId, ResponseMessage errResponseMessage) {
            if (callback != null) {
                callback.onDetailFailure(actionId, errResponseMessage);
            }
        }

        @Override
        public void onSuccess(int actionId, Object successResponseMessage, Object... args) {
            if (callback != null) {
                PostGetResponse.PostGetResponseData responseData = ((PostGetResponse) successResponseMessage)
                    .getData();

                callback.onDetailLoaded(actionId, responseData.discuss);
            }
        }

    }
}
