/*
 * One instance is shared by every row's comment, like and avatar views; it finds the row from the
 * CommentDataObject stored as the view's tag and the action from the view id.
 */
package unnamed;

import android.view.View;

/**
 * Dispatches clicks on the comment, like and avatar views to the action listener.
 *
 */
class CommentItemClickListener implements View.OnClickListener {
	final DetailCommentAdapter adapter;
	CommentItemClickListener(DetailCommentAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The click is ignored when no action listener is set or the view carries no
		// CommentDataObject tag; in bindView only the avatar receives such a tag.
		if (adapter.actionListener==null || v==null || v.getTag()==null || !(v.getTag() instanceof CommentDataObject)) {
			return;
		}
		CommentDataObject data = (CommentDataObject) v.getTag();
		if(v.getId() == R.IdRes.detail_rate_comment || v.getId() == R.IdRes.detail_rate_comment_count){
			// The comment icon and its count both open the comment list, passing rateId as the
			// second argument.
			adapter.actionListener.onCommentList(data.itemId, data.rateId, data.target);
		}
		else if(v.getId() == R.IdRes.detail_rate_like || v.getId() == R.IdRes.detail_rate_like_count){
			adapter.actionListener.onLike(data.itemId, data.likeId, data.target);
		}
		else if(v.getId() == R.IdRes.detail_comment_headimg){
			adapter.actionListener.onUserProfile(data.userId);
		}
				
	}
}
