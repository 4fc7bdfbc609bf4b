/*
 * Shows the current user's own posts in an XRecyclerView with pull-to-refresh and load-more.
 * onCreate creates the CommunityUserPostListControl before initView and loadData, because loadData
 * calls the control and touches listView. Loading goes through loadPosts(false) for the first page
 * and loadPosts(true) for more. Results come back through the public onDataLoad, onAllLoad and
 * updateView methods. The list and the ErrorView swap visibility, so only one of them is shown at
 * a time. A scroll listener works with a flag kept by CommunityUtil to redraw the list once after
 * a fling.
 */
package com.taobao.cun.bundle.community.ui.activity;

import android.widget.TextView;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.control.CommunityUserPostListControl;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.model.page.UserPostListPageModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityImagesPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityLeftPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTextPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTopPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunitySeparateModel;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityImagesPostItemProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityLeftPostItemProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunitySeparateProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityTextPostItemProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityTopPostItemProvider;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.Map;

@TrackAnnotation(pageName = "Page_CunCommunityMyPost",spm="8217060")
public class CommunityUserPostListActivity extends FragmentActivity
		implements XRecyclerView.LoadingListener{

	private static final String TAG = "CommunityUserPostListActivity";
	
	private ErrorView errorView;
	private XRecyclerView listView;
	private CommunityUserPostListControl postListControl;
	
	private RecycleViewAdapter adapter;
	
	/**
	 * First visible adapter position, recorded when a drag starts and compared with the position
	 * where scrolling comes to rest.
	 */
	private int lastTopIndex = 0;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
								
		setContentView(R.layout.layout_community_user_post_list_activity);
		getWindow().setBackgroundDrawable(null);
		
		this.postListControl = new CommunityUserPostListControl(this);
		
		initView();
		
		loadData();
	}
	
	public void initView(){
		errorView = (ErrorView) findViewById(R.id.error_view);
		
		listView = (XRecyclerView) findViewById(R.id.item_list);
		listView.setPullRefreshEnabled(true);
		listView.setLoadingMoreEnabled(true);
		listView.setLoadingListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(manager);
		listView.addOnScrollListener(scrollListener);
		
		// The adapter attaches to listView, and providers are registered right after, before any
		// data can reach setComponents.
		adapter = new RecycleViewAdapter(this,listView);
		registerProvider();

		showContentView();
	}
	
	// After a fling settles on a different top item, refresh the list once
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener(){
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
    		Logger.logVerbose(TAG, "scrollStateChange,state = "+state);
    		LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();

    		// Flag sequence: DRAGGING clears the CommunityUtil flag and records the top item,
    		// SETTLING (a fling) sets it, and IDLE redraws only if the flag is set and the top
    		// changed. Example: a drag starts at top 0, the user flings, and the list rests at 12;
    		// the flag is true and 12 != 0, so notifyDataSetChanged runs. A slow drag released
    		// without a fling goes DRAGGING then IDLE with the flag false, so nothing is redrawn.
    		switch(state){
    		case RecyclerView.SCROLL_STATE_DRAGGING:
    			CommunityUtil.setEnabled(false);
    			// findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no item is
    			// laid out.
    			lastTopIndex = manager.findFirstVisibleItemPosition();
    			break;
    		case RecyclerView.SCROLL_STATE_SETTLING:
    			CommunityUtil.setEnabled(true);
    			break;
    		case RecyclerView.SCROLL_STATE_IDLE:
    			boolean notify = CommunityUtil.getEnabled();
    			
    			int topIndex = manager.findFirstVisibleItemPosition();
    			if(notify && topIndex != lastTopIndex){
	    			Logger.logVerbose(TAG, "notify update");
	    			adapter.notifyDataSetChanged();
    			}
    			
    			// Cleared on every idle, so the next stop without a fling cannot trigger a redraw.
    			CommunityUtil.setEnabled(false);
    			break;
    		}
        }
	};
	
	public void showContentView(){
		errorView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Differs from showErrorView only in its title and image. Each call replaces the button's
	 * earlier click listener.
	 */
	public void showEmptyView(){
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		
		errorView.setTitle(getString(R.string.community_empty_title));
		errorView.setImage(R.drawable.cun_empty_page_default);
		((TextView) errorView.getButton()).setText(getString(R.string.community_error_refresh));
		errorView.getButton().setVisibility(View.VISIBLE);
		
		errorView.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the placeholder first, so the list is visible while its own refresh path
				// reloads the data.
				showContentView();
				listView.refresh();
			}
		});
	}
	
	public void showErrorView(){
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		
		errorView.setTitle(getString(R.string.community_error_title));
		errorView.setImage(R.drawable.cun_error_page_default);
		((TextView) errorView.getButton()).setText(getString(R.string.community_error_refresh));
		errorView.getButton().setVisibility(View.VISIBLE);
		
		errorView.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showContentView();
				listView.refresh();
			}
		});
	}


	@Override
	public void onLoadMore() {
		Logger.logVerbose(TAG, "onLoadMore");
		// Asks the control for the next page. Completion arrives later through onDataLoad or
		// onAllLoad.
		postListControl.loadPosts(true);
		
		Map<String,String> trackParams = new HashMap<String,String>();
		trackParams.put("scene", "my");
	}

	@Override
	public void onRefresh() {
		loadData();
	}
	
	public void loadData(){
		// Load-more is turned back on here because onDataLoad turns it off after every first-page
		// load.
		this.listView.setLoadingMoreEnabled(true);

		postListControl.loadPosts(false);
	}
	
	/**
	 * Ends the pull-to-refresh indicator in every case, and the load-more indicator only for a
	 * load-more. With no items, a first-page load shows the empty view and a load-more shows the
	 * error view. A non-empty result changes nothing here.
	 */
	public void onAllLoad(UserPostListPageModel model , boolean isLoadMoreAction){
		this.listView.refreshComplete();
		if(isLoadMoreAction){
			this.listView.loadMoreComplete();
		}
		
		if(model.getItems() == null || model.getItems().size() == 0){
			if(isLoadMoreAction){
				showErrorView();
			}else{
				showEmptyView();
			}
		}
	}
	
    /**
     * A null item list leaves the screen as it is. A non-null list, even an empty one, replaces
     * the adapter's components and shows the list.
     */
    public void updateView(UserPostListPageModel model) {
        if (model.getItems() != null) {
            showContentView();
            adapter.setComponents(model.getItems()); // update data to the list
        }
    }

	public void onDataLoad(UserPostListPageModel model, boolean isLoadMoreAction) {
        updateView(model);
        listView.loadMoreComplete();
		// After a first-page load, load-more stays off until loadData runs again. After a
		// load-more, the setting is kept as it is.
		if(!isLoadMoreAction){
            listView.setLoadingMoreEnabled(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// noOp is called on the control before the reference is dropped.
		postListControl.noOp();
		postListControl = null;
	}
    
	/**
	 * The separator provider is registered on this adapter only. The four post item providers go
	 * through the static ComponentEngine, so that registration is not tied to this adapter and is
	 * repeated on every onCreate.
	 */
	public void registerProvider() {
        adapter.registerProvider(ModelHelper.getClassName(CommunitySeparateModel.class), CommunitySeparateProvider.class);

		ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityImagesPostItemModel.class), CommunityImagesPostItemProvider.class);
		ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityLeftPostItemModel.class), CommunityLeftPostItemProvider.class);
		ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityTextPostItemModel.class), CommunityTextPostItemProvider.class);
		ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityTopPostItemModel.class), CommunityTopPostItemProvider.class);
	}
}
