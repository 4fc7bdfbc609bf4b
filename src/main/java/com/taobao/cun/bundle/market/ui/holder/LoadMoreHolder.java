/*
 * Footer row that shows one of three states: loading, no more items, or tap to retry. bindData
 * picks the state from LoadMoreData, checking loadFailed before hasMore, so a failed load shows
 * retry even if more items remain. Null data shows the no-more state. Entering the loading state
 * also passes a new LoadProductEvent to the default EventBus through its c method.
 */
package com.taobao.cun.bundle.market.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.home.R;
import com.taobao.cun.bundle.market.event.LoadProductEvent;
import com.taobao.cun.bundle.market.model.LoadMoreData;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;

import de.greenrobot.event.EventBus;

public class LoadMoreHolder implements IComponentHolder {

	public View rootView;
	
	public View loadOverView;

	public View loadingView;

	public View clickToRefreshView;
	
	private void requestLoadMore() {
		loadingView.setVisibility(View.VISIBLE);
		loadOverView.setVisibility(View.GONE);
		clickToRefreshView.setVisibility(View.GONE);
		EventBus.getDefault().c(new LoadProductEvent());
	}
	
	@Override
	public View createView(Context context, ViewGroup parent) {
		// Unlike the other holders, inflates a new layout on every call and replaces all four view
		// fields.
		rootView = View.inflate(context,
				R.layout.component_market_load_more, null);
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
                // Tapping the no-more view routes to "search/input" instead of loading.
                BundlePlatform.route(CunAppContext.getContext(), "search/input");
            }
        });

		return rootView;
	}

	@Override
	public void bindData(int position, ComponentDataWrapper data, IComponentFeature feature) {
		LoadMoreData component = (LoadMoreData) data.getData();
		if (component != null && component.loadFailed) {
		    loadingView.setVisibility(View.GONE);
            loadOverView.setVisibility(View.GONE);
            clickToRefreshView.setVisibility(View.VISIBLE);
		} else if (component != null && component.hasMore()) {
			// Runs on every binding while more items remain, so each binding of this row passes
			// another LoadProductEvent.
			requestLoadMore();
		} else {
			loadingView.setVisibility(View.GONE);
			loadOverView.setVisibility(View.VISIBLE);
			clickToRefreshView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void release() {
		
	}

}
