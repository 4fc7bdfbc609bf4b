/*
 * Base for tab-hosted card fragments: it reports each resume and pause to the trace service, and
 * offers empty hooks for home-tab clicks, tab switches and page refreshes that subclasses
 * override.
 */
package com.taobao.cun.bundle.community.ui.fragment;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.ui.TabFragment;

public abstract  class BaseCardFragment extends TabFragment {

	/**
	 * Click type values passed to onHomeTabClick.
	 */
	public static final int CLICK_TYPE_SINGLE = 1;
	public static final int CLICK_TYPE_DOUBLE = 2;

	public BaseCardFragment() {
		super();
	}
	
	public void onHomeTabClick(int clickType){

	}

	public void onHomeTabSwitch(boolean currentTab){
		
	}

	public void onSubTabSwitch(boolean currentTab){
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		BundlePlatform.getService(TraceService.class).fragmentAppear(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		BundlePlatform.getService(TraceService.class).fragmentDisappear(this);
	}
	
	public void onRefreshPage() {
	}
	
}
