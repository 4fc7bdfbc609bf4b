/*
 * Shows a paged list of community messages for the "messageId" passed in the intent, finishing at
 * once when it is missing. CommunityMessageListControl does the loading: onCreate and the error
 * view's retry button call it with true, and load-more calls it with false. onDataSuccess and
 * onDataFail switch among the list, an error view with retry, and an empty view whose button
 * routes to the home tab. The adapter renders items through providers registered per model class
 * name.
 */
package com.taobao.cun.bundle.community.ui.activity;

import android.widget.TextView;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.control.CommunityMessageListControl;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.model.page.CommMessageListPageModel;
import com.taobao.cun.bundle.community.ui.adapter.model.message.CommunityLineSeparateModel;
import com.taobao.cun.bundle.community.ui.adapter.model.message.CommunityMessageItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunitySeparateModel;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunitySeparateProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.message.CommunityLineSeparateProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.message.CommunityMessageProvider;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.TextTitleView;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;
import com.taobao.cun.util.Logger;

@TrackAnnotation(pageName = "Page_CunCommunityMessageList", spm = "8263348")
public class CommunityMessageListActivity extends FragmentActivity  implements XRecyclerView.LoadingListener {
	
	private CommunityMessageListControl control;
	private String messageId;
	private TextTitleView titleView;
	private XRecyclerView loadMoreListView;
	private RecycleViewAdapter adapter;
	private ErrorView errorView;

	private String TAG = "CommunityMessageListActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_community_message_list_activity);
		getWindow().setBackgroundDrawable(null);
		messageId = getIntent().getStringExtra("messageId");
		if(messageId == null){
			Logger.logError(TAG, "messageId null");
			finish();
		}else{
			control = new CommunityMessageListControl(this, messageId);
			
			initView();
			// The first load is requested only after initView, because onDataSuccess and
			// onDataFail dereference the list view and adapter that initView creates.
			control.loadMessages(true);
		}
	}
	
	public void initView(){
		titleView = (TextTitleView) findViewById(R.id.my_title);
		loadMoreListView = (XRecyclerView) findViewById(R.id.list);
		// Only load-more is enabled, so onRefresh has no work and paging goes through onLoadMore.
		loadMoreListView.setPullRefreshEnabled(false);
		loadMoreListView.setLoadingMoreEnabled(true);
		loadMoreListView.setLoadingListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		loadMoreListView.setLayoutManager(layoutManager);
		// registerProvider must run after this line because it dereferences adapter.
		adapter = new RecycleViewAdapter(this, loadMoreListView);
		registerProvider();
		 errorView = (ErrorView) findViewById(R.id.error_view);
	}
	
	private void showContentView() {
        loadMoreListView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }
	
    /**
     * The error and empty states share one ErrorView, so each show method sets its own content and
     * replaces the button's click listener.
     */
    private void showErrorView() {
        loadMoreListView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setNetworkError(this);
        errorView.getButton().setVisibility(View.VISIBLE);
        errorView.getButton().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				control.loadMessages(true);
			}
		});
    }
    
    private void showEmptyView() {
        loadMoreListView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setTitle(getString(R.string.no_message_title));
        errorView.setContent(getString(R.string.no_message_content));
        errorView.getButton().setVisibility(View.VISIBLE);
        ((TextView) errorView.getButton()).setText(getString(R.string.go_main_page));
        errorView.getButton().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BundlePlatform.route(CommunityMessageListActivity.this, "home?tabIndex=0");
			}
		});
        
    }

	/**
	 * loadMoreComplete ends the footer's loading state first. The error view replaces the list
	 * only when the model holds no items, so a failed load-more keeps the items already shown.
	 */
	public void onDataFail(CommMessageListPageModel model) {
		loadMoreListView.loadMoreComplete();
		if(model.getModelList() == null || model.getModelList().size() == 0){
			showErrorView();
		}
	}

	/**
	 * A non-empty list replaces all adapter components and redraws; an empty or null list shows
	 * the empty view. The refresh flag is not read here.
	 */
	public void onDataSuccess(CommMessageListPageModel model, boolean refresh) {
		loadMoreListView.loadMoreComplete();
		if(model.getModelList() != null && model.getModelList().size() != 0){
			showContentView();
			adapter.setComponents(model.getModelList());
			adapter.notifyDataSetChanged();
		}else{
			showEmptyView();
		}
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		control.loadMessages(false);
		
	}
	
	/**
	 * Each key is the name that ModelHelper.getClassName gives for a model class, mapped to the
	 * provider class the adapter uses for items of that model.
	 */
	public void registerProvider(){
		adapter.registerProvider(ModelHelper.getClassName(CommunitySeparateModel.class), CommunitySeparateProvider.class);
		adapter.registerProvider(ModelHelper.getClassName(CommunityLineSeparateModel.class), CommunityLineSeparateProvider.class);
		adapter.registerProvider(ModelHelper.getClassName(CommunityMessageItemModel.class), CommunityMessageProvider.class);
	}

}
