/*
 * Wraps one CommunityCommentModel in a public, mutable field so that the comment can be passed
 * around as an event object.
 */
package com.taobao.cun.bundle.community.event;

import com.taobao.cun.bundle.community.model.CommunityCommentModel;

public class CommentClickEvent {
  public CommunityCommentModel comment;

  public CommentClickEvent(CommunityCommentModel comment) {
    this.comment = comment;
  }

}
