/*
 * Holds the state of a post detail screen (the post, its permission, and a flat list of comments
 * with their replies) and turns it into display component lists. Every change to comments or
 * replies rebuilds the comment components from scratch, and setPostDetail rebuilds the post
 * components, so getAllComponents returns post items followed by comment items in their current
 * order. setPermission does not rebuild anything, so components built earlier keep the permission
 * that was current when they were built. The class also tracks comment paging (first page or a
 * later one, and a page size tied to compact mode). The like, comment-count and top accessors
 * delegate to postDetail and do nothing while it is null.
 */
package com.taobao.cun.bundle.community.model.page;

import com.taobao.cun.bundle.community.helper.ModelConvertHelper;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.helper.PostDetailModelHelper;
import com.taobao.cun.bundle.community.model.CommentModel;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.PostPermissionModel;
import com.taobao.cun.bundle.community.model.ReplyModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityCommentModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityReplyLoadMoreModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityReplyModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunitySeparateModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PostDetailPageModel {

    /**
     * Page size used when compact mode is switched on.
     */
    private final int smallPageSize = 10;
    /**
     * Page size used when compact mode is switched off.
     */
    private final int largePageSize = 30;
    private String logTag = "PostDetailPageModel";
    private PostPermissionModel permission;
    private PostDetailModel postDetail;
    // 所有的comment
    private List<CommentModel> comments = new ArrayList<>();
    // 实际用于展示的帖子信息
    private List<ComponentDataWrapper> postComponents = new ArrayList<>();
    // 实际用于展示的评论列表
    private List<ComponentDataWrapper> commentComponents = new ArrayList<>();
    /**
     * Starts at 10, and reset puts it back to 10; setCompactMode moves it between 10 and 30, so
     * setCompactMode(false) gives 30, not 10.
     */
    private int pageSize = 10;
    private final int defaultPageSize = 10;
    private boolean compactMode = false;
    // 评论是否在加载下一页
    private boolean loadMore = false;

    /**
     * Clears only the comment components and the paging mode; comments, postDetail,
     * postComponents, permission and loadMore are kept, so the next rebuildCommentComponents call
     * rebuilds the same comments again.
     */
    public void reset() {
        commentComponents.clear();
        compactMode = false;
        pageSize = defaultPageSize;
    }

    public void setPermission(PostPermissionModel permission) {
        this.permission = permission;
    }

    public PostPermissionModel getPermission() {
        return permission;
    }

    public PostDetailModel getPostDetail() {
        return postDetail;
    }

    /**
     * A null post is ignored, so the previous post and its components stay in place.
     */
    public void setPostDetail(PostDetailModel postDetail) {
        if (postDetail == null) {
            return;
        }
        this.postDetail = postDetail;
        refreshPostComponents();
    }

    /**
     * Inserts at the front so a newly posted comment shows above the loaded ones, while
     * addComments appends pages at the end.
     */
    public void addComment(CommentModel comment) {
        if (comment != null) {
            comments.add(0, comment);
            rebuildCommentComponents();
        }
    }

    /**
     * Ids are not checked, so a comment delivered twice appears twice.
     */
    public void addComments(List<CommentModel> newComments) {
        if (newComments == null || newComments.size() == 0) {
            return;
        }
        comments.addAll(newComments);
        rebuildCommentComponents();
    }

    /**
     * Finds the comment by id and removes that object; the rebuild runs even when no comment
     * matched.
     */
    public void removeComment(CommunityCommentModel commentModel) {
        if (commentModel == null || commentModel.id == null
                || commentModel.id.trim().length() == 0) {
            return;
        }
        CommentModel target = findComment(commentModel.id);
        comments.remove(target);
        rebuildCommentComponents();
    }

    /**
     * Needs both the reply id and its parent id. The parent is found through pid, and every reply
     * with a matching id is removed from both the server list and the local list, so a reply added
     * locally and later loaded from the server disappears from both.
     */
    public void removeReply(CommunityReplyModel replyModel) {
        if (replyModel == null || replyModel.id == null
                || replyModel.id.trim().length() == 0 || replyModel.pid == null
                || replyModel.pid.trim().length() == 0) {
            return;
        }
        CommentModel target = findComment(replyModel.pid);
        if (target == null || target.childComment == null) {
            return;
        }
        List<ReplyModel> replys = target.childComment.replys;
        // 从replys中寻找
        if (replys != null && replys.size() > 0) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // list.remove would cause during a for-each loop.
            Iterator<ReplyModel> it = replys.iterator();
            while (it.hasNext()) {
                ReplyModel reply = it.next();
                if (replyModel.id.equals(reply.id)) {
                    it.remove();
                }
            }
        }
        List<ReplyModel> localReplys = target.childComment.localReplys;
        if (localReplys != null && localReplys.size() > 0) {
            Iterator<ReplyModel> it = localReplys.iterator();
            while (it.hasNext()) {
                ReplyModel reply = it.next();
                if (replyModel.id.equals(reply.id)) {
                    it.remove();
                }
            }
        }
        rebuildCommentComponents();
    }

    /**
     * The reply is dropped silently unless its pid matches a loaded comment.
     */
    public void addLocalReply(ReplyModel localReply) {
        if (localReply == null || localReply.pid == null) {
            return;
        }
        CommentModel commentModel = findComment(localReply.pid);
        if (commentModel == null) {
            return;
        }
        if (commentModel.childComment == null) {
            commentModel.childComment = new CommentModel.ChildComment();
            // A child holder created here starts with hasMore false, so no load-more row is shown
            // for a comment that only has local replies.
            commentModel.childComment.hasMore = false;
        }
        if (commentModel.childComment.localReplys == null) {
            commentModel.childComment.localReplys = new ArrayList<ReplyModel>();
        }
        commentModel.childComment.localReplys.add(localReply);
        rebuildCommentComponents();
    }

    /**
     * The parent is taken from the first reply's pid, so the whole batch must belong to one
     * comment. hasMore overwrites the previous value, and the replies are appended after those
     * already loaded.
     */
    public void addReplies(List<ReplyModel> replies, boolean hasMore) {
        if (replies == null || replies.size() == 0) {
            return;
        }
        CommentModel commentModel = findComment(replies.get(0).pid);
        if (commentModel == null) {
            return;
        }
        if (commentModel.childComment == null) {
            commentModel.childComment = new CommentModel.ChildComment();
        }
        commentModel.childComment.hasMore = hasMore;
        if (commentModel.childComment.replys == null) {
            commentModel.childComment.replys = new ArrayList<ReplyModel>();
        }
        commentModel.childComment.replys.addAll(replies);
        rebuildCommentComponents();
    }

    /**
     * Returns -1 when the parent is not found or pid is blank, and 0 when it has no server
     * replies. Only replys is counted, not localReplys: a parent with 3 loaded and 2 local replies
     * gives 3.
     */
    public int getReplyCount(String pid) {
        CommentModel commentModel = findComment(pid);
        if (commentModel == null) {
            return -1;
        }

        return commentModel.childComment == null
                || commentModel.childComment.replys == null ? 0 :
                commentModel.childComment.replys.size();
    }

    public int getDefaultPageSize() {
        return defaultPageSize;
    }

    /**
     * Linear scan in which the first matching id wins; a null or blank id returns null without
     * scanning.
     */
    private CommentModel findComment(String commentId) {
        if (commentId == null || commentId.trim().length() == 0) {
            return null;
        }

        for (CommentModel comment : comments) {
            if (commentId.equals(comment.id)) {
                return comment;
            }
        }

        return null;
    }

    /**
     * Returns a new list on each call, so adding to or removing from it does not change the
     * model's own lists.
     */
    public List<ComponentDataWrapper> getAllComponents() {
        List<ComponentDataWrapper> all = new ArrayList<>();
        all.addAll(postComponents);
        all.addAll(commentComponents);
        return all;
    }

    /**
     * Replaces the list object with the helper's result instead of refilling the old one.
     */
    public void refreshPostComponents() {
        postComponents.clear();
        // 帖子
        postComponents = PostDetailModelHelper.buildDetailItems(postDetail);
    }

    /**
     * For each non-null comment, appends in order the comment row, the helper's reply rows, a
     * load-more row when childComment.hasMore is true, and then two separator rows. Null entries
     * in comments are skipped.
     */
    public void rebuildCommentComponents() {
        commentComponents.clear();
        // 评论
        Iterator<CommentModel> it = comments.iterator();
        while (it.hasNext()) {
            CommentModel comment = it.next();
            if (comment != null) {
                commentComponents
                        .add(ModelHelper.wrapData(ModelConvertHelper
                                .toCommunityCommentModel(comment, permission)));
                commentComponents.addAll(PostDetailModelHelper.buildReplyItems
                        (comment, permission));
                if (comment.childComment != null && comment.childComment.hasMore) {
                    commentComponents
                            .add(ModelHelper.wrapData(new CommunityReplyLoadMoreModel(comment.id)));
                }
                commentComponents
                        .add(ModelHelper.wrapData(new CommunitySeparateModel(13, "#ffffff")));
                commentComponents
                        .add(ModelHelper.wrapData(new CommunitySeparateModel(15, "#f9f9f9")));
            }
        }
    }

    /**
     * Set before a comment page is requested: false for the first page, true for the next ones.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * True until setLoadMore(true) is called for a following page.
     */
    public boolean isFirstPage() {
        return !loadMore;
    }

    /**
     * Counts loaded and locally added comments, not postDetail.commentNum.
     */
    public int getCommentCount() {
        return comments.size();
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isCompactMode() {
        return compactMode;
    }

    /**
     * Also resets pageSize, so callers should read getPageSize after changing the mode.
     */
    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        if (this.compactMode) {
            pageSize = smallPageSize;
        } else {
            pageSize = largePageSize;
        }
    }

    /**
     * Returns null while no post is set.
     */
    public List<String> getImageList() {
        return postDetail == null ? null :
                postDetail.getImageList();
    }

    public void setDeleted(boolean deleted) {
        if (postDetail != null) {
            postDetail.deleted = deleted;
        }
    }

    public boolean isDigg() {
        return postDetail == null ? false :
                postDetail.isDigg;
    }

    public void setDigg(boolean digg) {
        if (postDetail != null) {
            postDetail.isDigg = digg;
        }
    }

    /**
     * Returns "0" while no post is set, otherwise the count as a decimal string.
     */
    public String getDiggNum() {
        return postDetail == null ? "0" :
                "" + postDetail.diggNum;
    }

    /**
     * Adds the signed amount, so a negative value lowers the count; it has no effect without a
     * post.
     */
    public void addDiggNum(int addition) {
        if (postDetail != null) {
            postDetail.diggNum += addition;
        }
    }

    public String getCommentNum() {
        return postDetail == null ? "0" :
                "" + postDetail.commentNum;
    }

    /**
     * Changes only the post's counter, not the comments list or getCommentCount.
     */
    public void addCommentNum(int addition) {
        if (postDetail != null) {
            postDetail.commentNum += addition;
        }
    }

    public boolean isDeleted() {
        return postDetail == null ? false : postDetail.deleted;
    }

    public void setTop(int top) {
        if (postDetail != null) {
            postDetail.top = top;
        }
    }

    public int getTop() {
        return postDetail == null ? 0 : postDetail.top;
    }

    public boolean isOwner() {
        return postDetail == null ? false : postDetail.isOwner;
    }
}
