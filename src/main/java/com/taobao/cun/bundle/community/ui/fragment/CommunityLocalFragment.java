/*
 * Shows a community's local feed as a pull-to-refresh, load-more list, with one ErrorView shown in
 * its place when there is nothing to show. onCreate reads the community id from the fragment
 * arguments and hands it to CommunityLocalControl. The list's refresh and load-more callbacks are
 * forwarded to that control, and results come back through onAllLoad, onPostDataLoadSuccess and
 * onPostDataLoadError. Only one of the error view and the list is visible at a time. The retry
 * button clears the adapter, shows the list and refreshes again.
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
import com.taobao.cun.bundle.community.control.CommunityLocalControl;
import com.taobao.cun.bundle.community.model.page.HomeLocalPageModel;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;
import com.taobao.cun.util.Logger;

import java.util.List;

public class CommunityLocalFragment extends BaseCardFragment implements XRecyclerView.LoadingListener {


	private static final String TAG = "CommunityLocalFragment";
	private ErrorView errorView;
	private com.taobao.cun.ui.xrecyclerview.XRecyclerView listView;
	private CommunityLocalControl localControl;
 
	private RecycleViewAdapter adapter;

 
 	/**
 	 * Set to the host activity in onCreate and returned by getContext; nothing in this class
 	 * clears it on detach.
 	 */
 	private Context context;
	
	private View contentView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 		context = getActivity();
		Bundle args = this.getArguments();
		// getArguments() must be non-null here or this line throws; a null or blank communityId is
		// handled later in doCreateView.
		String communityId = args.getString("communityId");
		localControl = new CommunityLocalControl(CommunityLocalFragment.this,
				communityId);
	}

	@Override
	public View doCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.logVerbose(TAG, "onCreateView");
		contentView = inflater.inflate(
				R.layout.layout_community_local_fragment, null);
		errorView = (ErrorView) contentView.findViewById(R.id.error_view);
		listView = (XRecyclerView) contentView.findViewById(R.id.item_list);
		listView.setLoadingMoreEnabled(true);
		listView.setPullRefreshEnabled(true);
		listView.setLoadingListener(this);
		listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Bound to listView; updateView fills it and each retry button clears it with
		// setComponents(null).
		adapter = new RecycleViewAdapter(getActivity(), listView);
		// A null id or a whitespace-only id such as "  " gives trimmed length 0 and shows the
		// empty view; the refresh below runs in either case.
		if (localControl.getCommunityId() == null
				|| localControl.getCommunityId().trim().length() == 0) {
 			showEmptyView();
		} else {
 			showContentView();
		}
		listView.refresh();
		return contentView;
	}

	@Override
	public void doActivityCreated(Bundle savedInstanceState) {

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
		((TextView) errorView.getButton()).setText(
				CunAppContext.getApplication().getString(R.string.community_error_refresh));
		errorView.getButton().setVisibility(View.VISIBLE);
		errorView.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes null to clear the adapter before the list is made visible again and
				// refreshed.
				adapter.setComponents(null);
				showContentView();
				listView.refresh();
			}
		});
	}

	private void showErrorViewInner() {
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		errorView.setTitle(CunAppContext.getApplication().getString(R.string.community_error_title));
		errorView.setImage(R.drawable.cun_error_page_default);
		((TextView) errorView.getButton()).setText(
				CunAppContext.getApplication().getString(R.string.community_error_refresh));
		errorView.getButton().setVisibility(View.VISIBLE);
		errorView.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				adapter.setComponents(null);
				showContentView();
				listView.refresh();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		localControl.onDestroy();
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
 

	/**
	 * Returns the activity captured in onCreate rather than the fragment's current attachment.
	 */
	@Override
	public Context getContext() {
		return context;
	}

 

	/**
	 * After a page of posts arrives, updateView replaces the adapter's items and the load-more
	 * footer is stopped. When isForbidMore is false, load-more is switched off until onRefresh
	 * enables it again.
	 */
	public void onPostDataLoadSuccess(HomeLocalPageModel postListModel,boolean isForbidMore) {
   		updateView(postListModel);
 		listView.loadMoreComplete();
 		if (!isForbidMore) {
 			listView.setLoadingMoreEnabled(false);
 		} 
	}

	/**
	 * hasMoreData is not read; only the load-more footer is stopped, and the list content stays as
	 * it was.
	 */
	public void onPostDataLoadError(boolean hasMoreData) {
		listView.loadMoreComplete();
 	}

 
	/**
	 * Ends the pull-refresh first. A null or empty result shows the error view when isError is
	 * true and the empty view otherwise. A non-empty result leaves the current view unchanged.
	 */
	public void onAllLoad(HomeLocalPageModel model, boolean  isError) {
		listView.refreshComplete();
		List<ComponentDataWrapper> components = model.getResultItems();
		if (components == null || components.size() == 0) {
			if (isError){
				showErrorViewInner();
			} else {
				showEmptyView();
			}
		} 
	}
 
	/**
	 * Only a non-empty list replaces the adapter's components, so an empty page keeps the earlier
	 * items. The list is used without a null check, so getResultItems() must not return null here.
	 */
	public void updateView(HomeLocalPageModel model) {
 		List<ComponentDataWrapper> components = model.getResultItems();
		if (components.size() > 0) {
 			adapter.setComponents(components);
			adapter.notifyDataSetChanged();
		}
	}

 
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) { 
		super.setUserVisibleHint(isVisibleToUser);
	}


	@Override
	public void onLoadMore() {
		localControl.loadPosts(true);
	}

	@Override
	public void onRefresh() {
 		// Turns load-more back on, since onPostDataLoadSuccess may have switched it off, before
 		// the control starts a fresh load.
 		listView.setLoadingMoreEnabled(true);
		localControl.refresh();
	}

}
