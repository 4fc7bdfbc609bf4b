/*
 * Click handler for one comment image: if the adapter holds an image callback, it reports the
 * tapped index with all of the comment's picture URLs and the clicked view.
 */
package unnamed;

import android.view.View;

class CommentImageClickListener implements View.OnClickListener {
	final DetailCommentAdapter adapter;
	final int index;
	final CommentDataObject item;
	
	CommentImageClickListener(DetailCommentAdapter adapter, int index, CommentDataObject item) {
		super();
		this.adapter = adapter;
		this.index = index;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(adapter.imageListener != null){
			adapter.imageListener.onImgClick(index, adapter.toList(item.picUrls), v);
		}
	}
}
