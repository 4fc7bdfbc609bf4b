/*
 * Provides the footer component of a product list, which shows one of three states: loading, all
 * loaded, or tap to retry. Binding a footer that still has more items posts a LoadProductEvent on
 * the default EventBus right away, so bringing the footer into view fetches the next page. The
 * retry view posts the same event on click, and the all-loaded view opens the search input page.
 */
package com.taobao.cun.bundle.market.ui.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.home.R;
import com.taobao.cun.bundle.market.event.LoadProductEvent;
import com.taobao.cun.bundle.market.model.LoadMoreData;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import de.greenrobot.event.EventBus;

public class LoadMoreProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup parent) {
		View view = View.inflate(context,
				R.layout.component_market_load_more, null);
		return new LoadMoreHolder(view);
	}

	public class LoadMoreHolder extends BaseViewHolder<LoadMoreData> {

		public View rootView;
		public View loadingView;
		public View loadOverView;
		public View clickToRefreshView;

		public LoadMoreHolder(View rootView) {
			super(rootView);
			this.rootView = rootView;
			initViews();
		}

		private void requestLoadMore() {
			// Switches to the loading state before posting, so the footer shows progress while the
			// request is handled.
			loadingView.setVisibility(View.VISIBLE);
			loadOverView.setVisibility(View.GONE);
			clickToRefreshView.setVisibility(View.GONE);
			EventBus.getDefault().post(new LoadProductEvent());
		}

		public void initViews() {
			loadOverView = rootView.findViewById(R.id.load_over);
			loadingView = rootView.findViewById(R.id.loading);
			clickToRefreshView = rootView.findViewById(R.id.click_to_refresh);
			clickToRefreshView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					requestLoadMore();
				}
			});
			loadOverView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BundlePlatform.route(
							CunAppContext.getApplication(), "search/input");
				}
			});
		}

		@Override
		public void bind(int position,
				ComponentDataWrapper<LoadMoreData> wrapper,
				IComponentFeature feature) {
			LoadMoreData data = wrapper.getData();
			// When the data reports loading, the footer offers tap-to-retry instead of posting
			// another request.
			if (data != null && data.loading) {
				loadingView.setVisibility(View.GONE);
				loadOverView.setVisibility(View.GONE);
				clickToRefreshView.setVisibility(View.VISIBLE);
			} else {
				// Null data and data with nothing more both fall through to the all-loaded state.
				if (data != null && data.hasMore()) {
					requestLoadMore();
				} else {
					loadingView.setVisibility(View.GONE);
					loadOverView.setVisibility(View.VISIBLE);
					clickToRefreshView.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void recycle() {
		}
	}

}
