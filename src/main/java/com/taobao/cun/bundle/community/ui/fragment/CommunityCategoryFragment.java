/*
 * Shows a category's community posts in a list that supports pull-to-refresh and load-more.
 * onCreate reads the category params and url from the fragment arguments, picks one of three
 * controls by url, and hands it the params and keyword. doCreateView builds the list, registers
 * the item providers and starts the first refresh; onRefresh and onLoadMore then forward to the
 * control. The control calls back with each page's result and with onAllLoad, and the fragment
 * switches between the list and an error or empty view. pageName and spm, taken from the params,
 * serve as the trace values.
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
import com.taobao.cun.bundle.community.control.category.BaseCommunityCategoryControl;
import com.taobao.cun.bundle.community.control.category.CommunityCategoryControl;
import com.taobao.cun.bundle.community.control.category.CommunityCategoryDynamicControl;
import com.taobao.cun.bundle.community.control.category.CommunityCategoryPatternControl;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.model.page.CategoryPageModel;
import com.taobao.cun.bundle.community.ui.ImageLoadScrollListener;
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
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.trace.TraceValueGetterAware;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;
import com.taobao.cun.util.Logger;

import java.util.HashMap;
import java.util.List;

/**
 * pageName() and spm() below return values read from the category params, not fixed ones.
 */
@TrackAnnotation(pageName = "#NULLVALUE#", spm = "#NULLVALUE#")
public class CommunityCategoryFragment  extends BaseCardFragment
		implements TraceValueGetterAware,  XRecyclerView.LoadingListener {
	private static final String TAG = "CommunityCategoryActivity";
	private BaseCommunityCategoryControl categoryControl;
	private View contentView;
	private XRecyclerView listView;
	private ErrorView errorView;

	private LinearLayoutManager manager;
	private RecycleViewAdapter adapter;
	/**
	 * Cached from getActivity() in onCreate, so getContext() returns null until then.
	 */
	private Context context;


	@Override
	public Context getContext(){
		return context;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		Bundle bundle = getArguments();
		HashMap<String, String> params = null;
		// A failed cast is only logged and params stays null, which leads to the early return
		// below.
		try {
			params = (HashMap<String, String>) bundle
					.getSerializable("categoryParams");
		} catch (Exception e) {
			Logger.logException(e);
		}
		String url = bundle.getString("categoryUrl");

		// Returning here leaves categoryControl, pageName and spm null. That is why onLoadMore,
		// onRefresh and onDestroy check categoryControl before using it.
		if (params == null) {
			UIHelper.showImageTextToast(context, 2,
					getString(R.string.community_category_params_error));
			CommunityUtUtil.traceFail("PostList", null,
					"104", null);
			return;
		}
		pageName = (String) params.get("pageName");
		spm = (String) params.get("spm");
		// Maps the route url to a control: "community/list", "community/dynamiclist" or
		// "community/catnamelist". Any other url leaves categoryControl null and falls into the
		// else branch below.
		if ("community/list".equals(url)) {
			categoryControl = new CommunityCategoryControl(this);
		} else if ("community/dynamiclist".equals(url)) {
			categoryControl = new CommunityCategoryDynamicControl(this);
		}else if ("community/catnamelist".equals(url)) {
			categoryControl = new CommunityCategoryPatternControl(this);
		}
		// Only a control chosen by url receives the params. The fallback dynamic control gets only
		// the keyword.
		if (null != categoryControl) {
			categoryControl.setParams(params);
		} else {
			// Unknown url: fall back to the dynamic list
			categoryControl = new CommunityCategoryDynamicControl(this);
			Logger.logError(TAG, "url not found,url = " + url);
		}

		// The page name from the params doubles as the control's keyword.
		categoryControl.setKeyword(pageName);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public View doCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated without attaching it to container, because the fragment framework
		// adds the returned view itself.
		contentView = inflater.inflate(
				R.layout.layout_community_category_fragment, container, false);
		errorView = (ErrorView)contentView.findViewById(R.id.error_view);
		listView = (XRecyclerView)contentView.findViewById(R.id.item_list);
		
		// Both gestures route back to this fragment through setLoadingListener, into onRefresh and
		// onLoadMore.
		listView.setPullRefreshEnabled(true);
		listView.setLoadingMoreEnabled(true);
		listView.setLoadingListener(this);
		
		manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		listView.setLayoutManager(manager);
		listView.addOnScrollListener(new ImageLoadScrollListener());
		// The adapter must exist and have its providers registered before any data arrives, or
		// updateView would have nothing to map the component types to.
		adapter = new RecycleViewAdapter(context,listView);
		registerProvider();
		
		// Starts the first load through the refresh path, so the control is first driven via
		// onRefresh.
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
		// Strings come from the application context, so this works even though the fragment's own
		// context is the cached activity.
		errorView.setTitle(CunAppContext.getApplication().getString(R.string.community_empty_title));
		errorView.setImage(R.drawable.cun_empty_page_default);
		((TextView) errorView.getButton()).setText(CunAppContext.getApplication().getString(R.string.community_error_refresh));
		errorView.getButton().setVisibility(View.VISIBLE);
		errorView.getButton().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The retry button clears the old items, returns to the list and reruns the same
				// refresh as the initial load.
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
		if (null != categoryControl) {
			categoryControl.onLoadStart();
		}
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
	 * A refresh result keeps load-more enabled. A load-more result turns it off: after onLoadMore
	 * returns a page with isRefresh false, the list stops asking for more until onRefresh enables
	 * it again.
	 */
	public void onPostDataLoadSuccess(CategoryPageModel pageModel,
			boolean isRefresh) {
		updateView(pageModel);
		listView.loadMoreComplete();
		if (!isRefresh) {
			listView.setLoadingMoreEnabled(false);
		}
	}

	/**
	 * Only stops the load-more footer. The items shown and the load-more flag stay as they were.
	 */
	public void onPostDataLoadError(boolean isRefresh) {
		listView.loadMoreComplete();
	}


	/**
	 * Ends the pull-refresh animation in every case. It swaps in a full-screen view only when the
	 * model has no items: isError true shows the error view, false shows the empty view.
	 */
	public void onAllLoad(CategoryPageModel pageModel, boolean isError) {
		listView.refreshComplete();
		List<ComponentDataWrapper> components = pageModel.getItems();
		if (components == null || components.size() == 0) {
			if (isError) {
				showErrorView();
			} else {
				showEmptyView();
			}
		}
	}

	/**
	 * Items are replaced only when the page has at least one. An empty page leaves the previously
	 * shown items in place.
	 */
	public void updateView(CategoryPageModel pageModel) {
		List<ComponentDataWrapper> components = pageModel.getItems();
		if (components.size() > 0) {
			adapter.setComponents(components);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onHomeTabClick(int clickType){
		// A single click scrolls back to the top. A double click does nothing here. manager is
		// null until doCreateView runs.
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
		if (null != categoryControl) {
			categoryControl.fetchPosts(true);
		}
	}

	@Override
	public void onRefresh() {
		// Re-enables load-more, which onPostDataLoadSuccess turns off after a load-more page.
		listView.setLoadingMoreEnabled(true);
		if (null != categoryControl) {
			categoryControl.refresh();
		}
	}


	/**
	 * Keys each model's class name to the provider that renders it. Items whose type is not listed
	 * here have no provider.
	 */
	public void registerProvider(){
		adapter.registerProvider(ModelHelper.getClassName(CommunitySeparateModel.class), CommunitySeparateProvider.class);
		adapter.registerProvider(ModelHelper.getClassName(CommunityImagesPostItemModel.class), CommunityImagesPostItemProvider.class);
		adapter.registerProvider(ModelHelper.getClassName(CommunityLeftPostItemModel.class), CommunityLeftPostItemProvider.class);
		adapter.registerProvider(ModelHelper.getClassName(CommunityTextPostItemModel.class), CommunityTextPostItemProvider.class);
		adapter.registerProvider(ModelHelper.getClassName(CommunityTopPostItemModel.class), CommunityTopPostItemProvider.class);
	}
	
	private String pageName;
	
	private String spm;
	
	@Override
	public String pageName() {
		return pageName;
	}
	
	@Override
	public String spm() {
		return spm;
	}
	
}
