/*
 * Converts server permission strings, comments and replies into the UI models used on the post
 * detail page. toPostPermission turns four recognised permission names into boolean flags and
 * ignores any other string. The comment and reply converters copy the displayed fields and then
 * derive canDelete, so that it is true when the viewer owns the entry or the permission model
 * grants comment deletion. Only comments also receive canReply from the permission model.
 */
package com.taobao.cun.bundle.community.helper;

import com.taobao.cun.bundle.community.model.CommentModel;
import com.taobao.cun.bundle.community.model.PostPermissionModel;
import com.taobao.cun.bundle.community.model.ReplyModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityCommentModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityReplyModel;

import java.util.List;

public class ModelConvertHelper {

  /**
   * Returns a new model on every path, so null or empty input gives a model with every flag left
   * at its default.
   */
  public static PostPermissionModel toPostPermission(List<String> permissions) {
    PostPermissionModel model = new PostPermissionModel();
    if (permissions == null || permissions.size() == 0) {
      return model;
    }
    if (permissions.contains("DeleteDiscuss")) {
      model.canDeleteDiscuss = true;
    }
    if (permissions.contains("TopDiscuss")) {
      model.canTopDiscuss = true;
    }
    if (permissions.contains("CancelTopDiscuss")) {
      model.canCancelTopDiscuss = true;
    }
    if (permissions.contains("DeleteComment")) {
      model.canDeleteComment = true;
    }
    return model;
  }

  /**
   * The source comment must not be null. The permission model may be null, in which case only
   * ownership grants deletion and canReply is not set.
   */
  public static CommunityCommentModel toCommunityCommentModel(CommentModel mCommentModel,
          PostPermissionModel mPermission) {
    CommunityCommentModel model = new CommunityCommentModel();
    model.id = mCommentModel.id;
    model.userId = mCommentModel.userId;
    model.deleted = mCommentModel.deleted;
    model.pid = mCommentModel.pid;
    model.content = mCommentModel.content;
    model.displayGmtCreate = mCommentModel.displayGmtCreate;
    model.isOwner = mCommentModel.isOwner;
    model.userNick = mCommentModel.userNick;
    model.userAvatar = mCommentModel.userAvatar;

    // Flags are only ever set to true here; otherwise they keep the value the new model starts
    // with.
    if (mCommentModel.isOwner
            || (mPermission != null && mPermission.canDeleteComment)) {
      model.canDelete = true;
    }

    if (mPermission != null && mPermission.canReply) {
      model.canReply = true;
    }

    return model;
  }

  public static CommunityReplyModel toCommunityReplyModel(ReplyModel replyModel,
          PostPermissionModel mPermission) {
    CommunityReplyModel model = new CommunityReplyModel();
    model.id = replyModel.id;
    model.userId = replyModel.userId;
    model.content = replyModel.content;
    model.isOwner = replyModel.isOwner;
    model.userNick = replyModel.userNick;
    model.pid = replyModel.pid;
    model.extraInfo = replyModel.extraInfo;

    // Reply deletion follows the comment-deletion permission, since no reply-specific flag is
    // checked.
    if (replyModel.isOwner
            || (mPermission != null && mPermission.canDeleteComment)) {
      model.canDelete = true;
    }

    return model;
  }
}
