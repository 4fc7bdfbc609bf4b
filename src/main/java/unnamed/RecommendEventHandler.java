/*
 * Handles recommendation list events by opening an item's target URL on click and loading
 * thumbnails through the owning view's loader.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.taobao.tao.recommend.listener.EventListener;
import com.taobao.tao.recommend.model.RecommendItemModel;

class RecommendEventHandler implements EventListener {
	final RecommendView.RecommendAdapter adapter;
	
	RecommendEventHandler(RecommendView.RecommendAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(RecommendItemModel item) {
		// Clicks on a null item or on an item with no URL are ignored.
		if (null != item
        		&& !TextUtils.isEmpty(item.getTargetUrl())) {
        	 NavUtils.open(adapter.owner.context, item.getTargetUrl());
        }
	}

	@Override
	public void onCartClick(RecommendItemModel itemModel) {
	}

	@Override
	public void onLoadImg(String url,
	                      ImageView view,
	                      int width,
	                      int height) {
		// The loader is created on first use and kept on the owning view, so every adapter that
		// view creates shares the same loader.
		if (null == adapter.owner.imageLoader) {
	    	adapter.owner.imageLoader = new ThumbnailLoader();
	    }
	    adapter.owner.imageLoader.loadImage(url, width, height, view);
	}
}
