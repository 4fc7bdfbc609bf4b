/*
 * Tap handler for a whole comment row, created on each bind with that row's CommentDataObject; it
 * returns early unless an action listener, a target and the clickable flag are all present.
 */
package unnamed;

import android.view.View;

class CommentItemTapListener implements View.OnClickListener {
	final DetailCommentAdapter adapter;
	final CommentDataObject item;
	
	CommentItemTapListener(DetailCommentAdapter adapter, CommentDataObject item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.actionListener==null || item==null || item.target==null || !item.clickable) {
			return;
		}
	}
}
