/*
 * Click handler for one appended-review image: when the adapter has an image callback set, it
 * reports the tapped index, the comment's appended picture URLs as a list, and the clicked view.
 */
package unnamed;

import android.view.View;

class CommentAdditionalImageClickListener implements View.OnClickListener {
	final DetailCommentAdapter adapter;
	final int index;
	final CommentDataObject item;
	
	CommentAdditionalImageClickListener(DetailCommentAdapter adapter, int index, CommentDataObject item) {
		super();
		this.adapter = adapter;
		this.index = index;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(adapter.imageListener!=null){
			adapter.imageListener.onImgClick(index, adapter.toList(item.additionalPicUrls), v);
		}
	}
}
