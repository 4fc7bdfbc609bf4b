/*
 * Routes messages to a ViewPagerItemView that is held only weakly, so queued messages do not keep
 * the view alive; messages are told apart by msg.arg1, not msg.what.
 */
package com.taobao.order.list.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taobao.order.list.ui.ViewPagerItemView;

import java.lang.ref.WeakReference;

/**
 * 订单列表ViewPager的handler类<br>
 */
public class PagerItemHandler extends Handler {
	
	private WeakReference<ViewPagerItemView> viewRef;
	public static final int REQUEST_DATA_ID = 101;
	public static final String PAGE_KEY = "page"; 
	public static final String SEARCH_KEY = "search"; 
	
	public PagerItemHandler(ViewPagerItemView view) {
		viewRef = new WeakReference<ViewPagerItemView>(view);
	}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		ViewPagerItemView view = viewRef.get();
		// Once the view has been collected, any message still queued is dropped here.
		if(msg == null || view == null){
			return;
		}
		switch(msg.arg1){
			case REQUEST_DATA_ID:
				Bundle bundle = msg.getData();
				if(bundle != null){
					// Page and search strings come from the message bundle and are null when their
					// keys are absent.
					view.startRequestData(view.getCurrentTab(),
							bundle.getString(PAGE_KEY), bundle.getString(SEARCH_KEY));
				}
				break;
			case 12:
				view.eventCheckBoxClick(msg);
				break;
			case 15:
				view.eventGalleryCloseClick();
				break;
		}
	}
}
