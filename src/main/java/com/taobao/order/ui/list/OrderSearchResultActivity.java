/*
 * Search result variant of the order list, built from the pager module only. It remembers the last
 * search key so that broadcast-triggered refreshes rerun the same search.
 */
package com.taobao.order.ui.list;

import com.taobao.order.ui.list.factory.ListRegisterModule;

import unnamed.ErrorPopupView;
import unnamed.SearchRefreshListener;

public class OrderSearchResultActivity extends OrderListBaseFragment {

	public void requestData(boolean isCloud, String searchKey) {
		// The key is stored before the refresh check, so even a skipped request updates what
		// refreshActivity searches for next.
		mSearchKey = searchKey;
		if(mViewManager!=null && mNeedRefresh){
			mViewManager.switchToUrlTab(isCloud, searchKey);
			mNeedRefresh = false;
		}
	}

	@Override
	protected String getUTPageName() {
		return "OrderSearchResultList";
	}

	@Override
	public void setNetErrorLayoutVisiable(boolean visible, String message){
	}
	
	@Override
	public void refreshActivity(){
		requestData(false, mSearchKey);
	}
	
	@Override
	protected void registerViewModule() {
		if(mFactory!=null){
			mFactory.register(new ListRegisterModule.ViewType[]{ListRegisterModule.ViewType.VIEW_PAGER});
		}
	}
	
	public static String SEARCH_KEY = "searchKey";
	
	/**
	 * Starts empty, so a refresh before any search passes an empty key.
	 */
	private String mSearchKey = "";
			
	@Override
	protected ErrorPopupView.RefreshCallback getLimitListener() {
		// Created on first use; it is a SearchRefreshListener rather than the main list's pull
		// listener.
		if(mLimitRefreshListener==null){
			mLimitRefreshListener = new SearchRefreshListener(this);
		}
		return mLimitRefreshListener;
	}
	
	private ErrorPopupView.RefreshCallback mLimitRefreshListener;
}
