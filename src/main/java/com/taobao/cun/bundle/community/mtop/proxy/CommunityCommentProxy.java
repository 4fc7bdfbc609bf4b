/*
 * Static wrappers for the comment and reply endpoints, each logging its inputs under the tag
 * CommunityProxy and returning the ApiExecutor from ApiService. The add calls send a prepared
 * request object through executeRequestWithParams with an empty extra-parameter map. The delete
 * and list calls build a parameter map and call an API by name and version. Replies reuse the
 * comment endpoints: deleteReply calls the same delete API as deleteComment, and listReplies the
 * same list API as listComments with pid and ascending order added. They differ from the comment
 * calls in the response class used for parsing.
 */
package com.taobao.cun.bundle.community.mtop.proxy;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.mtop.request.CommentAddRequest;
import com.taobao.cun.bundle.community.mtop.request.ReplyAddRequest;
import com.taobao.cun.bundle.community.mtop.response.CommentAddResponse;
import com.taobao.cun.bundle.community.mtop.response.CommentDeleteResponse;
import com.taobao.cun.bundle.community.mtop.response.CommentListResponse;
import com.taobao.cun.bundle.community.mtop.response.ReplyAddResponse;
import com.taobao.cun.bundle.community.mtop.response.ReplyDeleteResponse;
import com.taobao.cun.bundle.community.mtop.response.ReplyListResponse;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.util.Logger;

import java.util.HashMap;

public class CommunityCommentProxy {

    // 发表评论
    public static ApiExecutor addComment(int requestId,
            CommentAddRequest addRequest, ApiCallback callback) {
        Logger.logVerbose("CommunityProxy",
                String.format("addComment:addRequest : %s", addRequest));
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        // The empty map adds no extra parameters; everything sent comes from the request object.
        ApiExecutor executor = apiService.executeRequestWithParams(requestId,
                addRequest, callback, new HashMap<>(),
                CommentAddResponse.class);
        return executor;
    }

    // 删除评论
    public static ApiExecutor deleteComment(int requestId, String commentId,
            ApiCallback callback) {
        Logger.logVerbose("CommunityProxy",
                String.format("deleteComment:commentId = %s", commentId));
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.community.comment.delete", "1.0",
                callback, params, CommentDeleteResponse.class);
    }

    public static ApiExecutor listComments(int requestId, String objId,
            int pageStart, int pageSize, ApiCallback callback) {
        Logger.logVerbose(
                "CommunityProxy",
                String.format(
                        "listComment:objId = %s,pageStart = %d,pageSize = %d",
                        objId, pageStart, pageSize));
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("objId", objId);
        // type and order are put in explicitly as null; whether a null key is sent or dropped
        // depends on ApiService.
        params.put("type", null);
        // Paging uses short keys: s carries pageStart and n carries pageSize.
        params.put("s", pageStart);
        params.put("n", pageSize);
        params.put("order", null);
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.community.comment.list", "2.0", callback,
                params, CommentListResponse.class);
    }

    public static ApiExecutor addReply(int requestId,
            ReplyAddRequest addRequest, ApiCallback callback) {
        Logger.logVerbose("CommunityProxy",
                String.format("addReply:addRequest : %s", addRequest));
        ApiService apiService = BundlePlatform.getService(ApiService.class);
        ApiExecutor executor = apiService.executeRequestWithParams(requestId, addRequest,
                callback, new HashMap<>(), ReplyAddResponse.class);
        return executor;
    }

    /**
     * The parameter named commentId holds the reply id and is sent under the commentId key,
     * exactly as a comment deletion would be.
     */
    public static ApiExecutor deleteReply(int requestId, String commentId,
                                          ApiCallback callback) {
        Logger.logVerbose("CommunityProxy",
                String.format("deleteReply:replyId = %s", commentId));
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.community.comment.delete", "1.0",
                callback, params, ReplyDeleteResponse.class);
    }

    public static ApiExecutor listReplies(int requestId, String objId,
                                          String pid, int pageStart, int pageSize, ApiCallback
                                                  callback) {
        Logger.logVerbose(
                "CommunityProxy",
                String.format(
                        "listReply:objId = %s,pid = %s,pageStart = %d,pageSize = %d",
                        objId, pid, pageStart, pageSize));
        ApiService service = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("objId", objId);
        // pid limits the list to the replies of one comment; order is asc here, while listComments
        // leaves it null.
        params.put("pid", pid);
        params.put("type", null);
        params.put("s", pageStart);
        params.put("n", pageSize);
        params.put("order", "asc");
        return service.executeApiWithParams(requestId,
                "mtop.cuntao.community.comment.list", "2.0", callback,
                params, ReplyListResponse.class);
    }
}
