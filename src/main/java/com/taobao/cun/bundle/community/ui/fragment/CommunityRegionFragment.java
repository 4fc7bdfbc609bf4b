/*
 * Shows the feed for the user's current region and community as a pull-to-refresh, load-more list,
 * replaced by an error view for empty, failed or not-open states. onCreate registers the item
 * provider for CommunityRegionListModel and builds CommunityRegionControl from the region and
 * community id held by CommunityInfoManager. The list's callbacks go to that control, and results
 * return through onAllLoad, onPostDataLoadSuccess and onPostDataLoadError. Each refresh re-reads
 * the region and community id, passes them to the control, records them as the last values and
 * resets the region feeds count. Home-tab hooks re-check the area, scroll to the top or retitle
 * the refresh header.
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
import com.taobao.cun.bundle.community.control.CommunityRegionControl;
import com.taobao.cun.bundle.community.helper.CommunityMessageHelper;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.manager.MessageInfoManager;
import com.taobao.cun.bundle.community.model.page.HomeRegionPageModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityRegionListModel;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityRegionItemProvider;
import com.taobao.cun.bundle.community.ui.view.CommunityHomeRefreshHeader;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;
import com.taobao.cun.util.Logger;

import java.util.List;

@TrackAnnotation(pageName = "Page_CunCommunityRegion",spm="8408922")
public class CommunityRegionFragment extends BaseCardFragment implements XRecyclerView.LoadingListener {


	private static final String TAG = "CommunityRegionFragment";
 	private ErrorView errorView;
 	private CommunityHomeRefreshHeader header;
	
	private XRecyclerView listView;
	private CommunityRegionControl regionControl;
	
	private RecycleViewAdapter adapter;

 
 	private Context context;
	
	private View contentView;
	
 	private LinearLayoutManager manager;
 	
 	/**
 	 * These two fields hold the region and community id used for the latest load. They are set in
 	 * onCreate, replaced on every onRefresh, and exposed through getLastRegionId and
 	 * getLastCommunityId.
 	 */
 	private String lastRegionid = null;
 	private String lastCommunityId = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 		context = getActivity();
 		// Runs before any adapter exists, so the component engine already maps
 		// CommunityRegionListModel to CommunityRegionItemProvider when items are bound.
 		registerProvider();
 		lastRegionid = CommunityInfoManager.getInstance().getMyRegion();
 		lastCommunityId = CommunityInfoManager.getInstance().getCommunityId();
		regionControl = new CommunityRegionControl(CommunityRegionFragment.this, lastRegionid,lastCommunityId);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.logVerbose(TAG, "onCreateView");
 		return super.onCreateView(inflater, container, savedInstanceState);
 	}

	@Override
	public void onHomeTabSwitch(boolean selected) {
		Logger.logVerbose(TAG, "onHomeTabSwitch");
		// regionControl is created in onCreate, so the null check covers a tab event that comes
		// earlier; only selecting this tab triggers the area check.
		if (selected && regionControl != null) {
			regionControl.checkAreaChanged();
		}
  	}
 

	
	@Override
	public void onRefreshPage() {
 		Logger.logVerbose(TAG, "onRefreshPage");
 		// listView exists only after doCreateView, so a page refresh requested before then does
 		// nothing.
 		if (listView != null) {
 			listView.refresh();
 		}
 	}
	
	public String getLastCommunityId() {
		return lastCommunityId;
	}

	public String getLastRegionId() {
 		return lastRegionid;
	}

	
	@Override
	public void onSubTabSwitch(boolean selected) { 
	 	//社区切换
		String name = CommunityInfoManager.getInstance().getCommunityName();
		// header is created in doCreateView; before that the new community name has nowhere to go
		// and is dropped.
		if (header != null)
 			header.updateHintTitle(name);

 	}


	@Override
	public View doCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.logVerbose(TAG, "doCreateView");
		contentView = inflater.inflate(
				R.layout.layout_community_region_fragment, null);
		errorView = (ErrorView) contentView.findViewById(R.id.error_view);
		// Custom refresh header titled with the current community name; onSubTabSwitch updates
		// that title later.
		header = new  CommunityHomeRefreshHeader(getActivity());
 		header.updateHintTitle(CommunityInfoManager.getInstance().getCommunityName());
		listView = (XRecyclerView) contentView.findViewById(R.id.item_list);
		listView.setRefreshHeader(header);
		listView.setLoadingMoreEnabled(true);
		listView.setPullRefreshEnabled(true);
		listView.setLoadingListener(this);
		manager = new LinearLayoutManager(getActivity());
 		listView.setLayoutManager(manager);
  		adapter = new RecycleViewAdapter(getActivity(), listView);
 		// Unlike the local feed, no id check is made: the list is shown and refreshed right away.
 		showContentView();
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
				// Clears the adapter, makes the list visible again and starts a new refresh.
				adapter.setComponents(null);
				showContentView();
				listView.refresh();
			}
		});
	}

	private void showNotOpenView() {
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		errorView.setTitle(CunAppContext.getApplication().getString(R.string.community_error_not_open));
		errorView.setImage(R.drawable.cmm_community_not_open);
		// The button is hidden, so this state offers no retry from the error view itself.
		errorView.getButton().setVisibility(View.GONE);
	}

	private void showErrorView() {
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
 		// Releases the control through unregister, where the local fragment calls onDestroy on its
 		// control.
 		regionControl.unregister();
  	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
 	}

	@Override
	public void onDetach() {
		super.onDetach();
 	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
  	}
 

	@Override
	public Context getContext() {
		return context;
	}

 

	/**
	 * Replaces the adapter items via updateView and stops the load-more footer. When isForbidMore
	 * is false, load-more stays off until the next onRefresh.
	 */
	public void onPostDataLoadSuccess(HomeRegionPageModel postListModel,boolean isForbidMore) {
   		updateView(postListModel);
 		listView.loadMoreComplete();
 		if (!isForbidMore) {
 			listView.setLoadingMoreEnabled(false);
 		} 
	}

	/**
	 * hasMoreData is not read; only the load-more footer is stopped.
	 */
	public void onPostDataLoadError(boolean hasMoreData) {
		listView.loadMoreComplete();
 	}

 
	/**
	 * Ends the pull-refresh first. A null or empty result shows the error view when isError is
	 * true and the empty view otherwise. A non-empty result keeps the list as shown.
	 */
	public void onAllLoad(HomeRegionPageModel model, boolean isError) {
		listView.refreshComplete();
 		List<ComponentDataWrapper> components = model.getResultItems();
		if (components == null || components.size() == 0) {
			if (isError) {
				showErrorView();
			} else {
				showEmptyView();
			}
		} 
	}
 
	/**
	 * An empty list leaves the earlier items in place. getResultItems() must not be null, since
	 * size() is called on it directly.
	 */
	public void updateView(HomeRegionPageModel model) {
 		List<ComponentDataWrapper> components = model.getResultItems();
		if (components.size() > 0) {
 			adapter.setComponents(components);
			adapter.notifyDataSetChanged();
		}
	}

 
	@Override
	public void onHomeTabClick(int index) {
		// manager is null until doCreateView, so taps before then do nothing; offset 0 puts the
		// first item flush with the top.
		if (index == 1 && manager != null) { //自己点自己 回滚到顶部
			manager.scrollToPositionWithOffset(0, 0);
 		}
 	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) { 
		super.setUserVisibleHint(isVisibleToUser);
	}


	@Override
	public void onLoadMore() {
		// Load-more is forwarded to the control with true; results return through the
		// onPostDataLoad methods.
		regionControl.loadPostList(true);
	}

	@Override
	public void onRefresh() {
  		// The region and community id are read afresh so that a change made elsewhere is picked
  		// up. The control is updated before refresh() so the new load uses them, and the last
  		// values track what was loaded.
  		String myRegion = CommunityInfoManager.getInstance().getMyRegion();
  		String myCommunityId = CommunityInfoManager.getInstance().getCommunityId();
 		regionControl.updateRegion(myRegion,myCommunityId);
  		lastRegionid = myRegion;
  		lastCommunityId = myCommunityId;
  		// Turns load-more back on, since onPostDataLoadSuccess may have switched it off.
  		listView.setLoadingMoreEnabled(true);
		regionControl.refresh();
		// The count is zeroed before the change message is sent, so anything reading
		// MessageInfoManager on that message sees 0.
		MessageInfoManager.getInstance().setRegionFeedsCount(0);
  		CommunityMessageHelper.sendFeedsChangeMessage();
	}

    public void registerProvider(){
    	// The key is the class name that ModelHelper gives for CommunityRegionListModel.
    	ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityRegionListModel.class), CommunityRegionItemProvider.class);
     }
    


}
