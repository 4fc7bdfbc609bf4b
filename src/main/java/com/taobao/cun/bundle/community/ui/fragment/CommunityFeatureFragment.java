/*
 * Shows the featured community feed as a list that supports pull-to-refresh and load-more. A
 * CommunityFeatureControl created in onCreate does the loading. doCreateView builds the list and
 * starts the first refresh, and onRefresh and onLoadMore forward to the control. The control calls
 * back with each page and with onAllLoad, which swaps in an error or empty view when no items came
 * back. Each refresh also resets the featured-feeds count in MessageInfoManager and broadcasts a
 * feeds-change message.
 */
package com.taobao.cun.bundle.community.ui.fragment;

import android.widget.TextView;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.control.CommunityFeatureControl;
import com.taobao.cun.bundle.community.helper.CommunityMessageHelper;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.manager.MessageInfoManager;
import com.taobao.cun.bundle.community.model.page.HomeFeaturePageModel;
import com.taobao.cun.bundle.community.ui.adapter.model.home.CommunityFeatureHintModel;
import com.taobao.cun.bundle.community.ui.adapter.provider.home.CommunityFeatureHintProvider;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;
import com.taobao.cun.util.Logger;

import java.util.List;

/**
 * Fixed trace page name and spm for this page.
 */
@TrackAnnotation(pageName = "Page_CunCommunityGood", spm = "8408917")
public class CommunityFeatureFragment extends BaseCardFragment
		implements XRecyclerView.LoadingListener {
	private final static String TAG = "CommunityFeatureFragment";
	private Context context;
	private CommunityFeatureControl featureControl;
	private XRecyclerView listView;
	private ErrorView errorView;
	private LinearLayoutManager manager;
	private View contentView;
	private RecycleViewAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		// Created before any view exists and never replaced. That is why onLoadMore, onRefresh and
		// onDestroy use it without null checks.
		featureControl = new CommunityFeatureControl(this);
	}
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public View doCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.logVerbose(TAG, "onCreateView");
		contentView = inflater.inflate(
				R.layout.layout_community_feature_fragment, null);
		errorView = (ErrorView)contentView.findViewById(R.id.error_view);
		listView = (XRecyclerView)contentView.findViewById(R.id.item_list);
		listView.setLoadingMoreEnabled(true);
		listView.setPullRefreshEnabled(true);
		listView.setLoadingListener(this);
		manager = new LinearLayoutManager(getActivity());
		listView.setLayoutManager(manager);
		// Providers are registered right after the adapter is built and before the first refresh
		// can deliver data.
		adapter = new RecycleViewAdapter(getActivity(),listView);
		
		registerProvider();
		
		showContentView();
		// The first load goes through the refresh path, so it also resets the featured-feeds count
		// in onRefresh.
		listView.refresh();
		
		return contentView;
	}

	@Override
	public void doActivityCreated(Bundle savedInstanceState) {
	}

	@Override
	public void onRefreshPage() {
		listView.refresh();
	}
	
	private void showContentView() {
		errorView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	private void showEmptyView() {
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		errorView.setTitle(CunAppContext.getApplication().getString(R.string.community_empty_title));
		errorView.setImage(R.drawable.cun_empty_page_default);
		((TextView) errorView.getButton()).setText(CunAppContext.getApplication().getString(R.string.community_error_refresh));
		errorView.getButton().setVisibility(View.VISIBLE);
		errorView.getButton().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The retry button clears the current items, shows the list again and restarts the
				// refresh.
				adapter.setComponents(null);
				showContentView();
				listView.refresh();
			}});
	}

	private void showErrorView() {
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		errorView.setTitle(CunAppContext.getApplication().getString(R.string.community_error_title));
		errorView.setImage(R.drawable.cun_error_page_default);
		((TextView) errorView.getButton()).setText(CunAppContext.getApplication().getString(R.string.community_error_refresh));
		errorView.getButton().setVisibility(View.VISIBLE);
		errorView.getButton().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				adapter.setComponents(null);
				showContentView();
				listView.refresh();
			}});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the control's event-bus registration once the fragment is destroyed.
		featureControl.unregisterEventBus();
	}

	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Logger.logVerbose(TAG, "onAttach");
	}
	@Override
	public void onDetach() {
		super.onDetach();
		Logger.logVerbose(TAG, "onDetach");
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.logVerbose(TAG, "onDestroyView");
	}
	
	@Override
	public Context getContext(){
		return context;
	}

	/**
	 * Same paging rule as the category list: a refresh result keeps load-more on, while a
	 * load-more result (isRefresh false) turns it off until the next onRefresh.
	 */
	public void onPostDataLoadSuccess(HomeFeaturePageModel pageModel,
			boolean isRefresh) {
		updateView(pageModel);
		listView.loadMoreComplete();
		if (!isRefresh) {
			listView.setLoadingMoreEnabled(false);
		}
	}

	/**
	 * Only ends the load-more footer. The current items and the load-more flag are left unchanged.
	 */
	public void onPostDataLoadError(boolean isRefresh) {
		listView.loadMoreComplete();
	}

	/**
	 * Always ends the pull refresh. The list is hidden only when getResultItems() is null or
	 * empty; isError then chooses the error view over the empty view.
	 */
	public void onAllLoad(HomeFeaturePageModel pageModel, boolean isError) {
		listView.refreshComplete();
		List<ComponentDataWrapper> components = pageModel.getResultItems();
		if (components == null || components.size() == 0) {
			if (isError) {
				showErrorView();
			} else {
				showEmptyView();
			}
		}
	}

	/**
	 * An empty result does not clear the adapter, so earlier items stay on screen.
	 */
	public void updateView(HomeFeaturePageModel pageModel) {
		List<ComponentDataWrapper> components = pageModel.getResultItems();
		if (components.size() > 0) {
			adapter.setComponents(components);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onHomeTabClick(int clickType){
		// A single click scrolls to the top. Any other click type is ignored, and so is any click
		// before the layout manager exists.
		if(clickType==CLICK_TYPE_SINGLE&&manager!=null){
			manager.scrollToPositionWithOffset(0, 0);
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	@Override
	public void onLoadMore() {
		featureControl.loadPosts(true);
	}

	@Override
	public void onRefresh() {
		// Re-enables load-more before reloading, then zeroes the featured-feeds count and sends a
		// change message so anything listening can update.
		listView.setLoadingMoreEnabled(true);
		featureControl.refresh();
		MessageInfoManager.getInstance().setFeatureFeedsCount(0);
		CommunityMessageHelper.sendFeedsChangeMessage();
	}


	public void registerProvider(){
		// Only the hint model is registered. Other component types returned by the control need a
		// provider added here to be shown.
		adapter.registerProvider(ModelHelper.getClassName(CommunityFeatureHintModel.class), CommunityFeatureHintProvider.class);
	}
	
	
}
