/*
 * Forwards the scroll offsets the WindVane bridge reports to this plugin to the single listener
 * given at construction. It registers no JavaScript actions, so execute declines every call.
 */
package com.taobao.cun.windave;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * 滚动监听插件，把 webview 的滚动变化转给监听者.
 * 
 */
public class ScrollObserverPlugin extends WVApiPlugin {
	
	public interface ScrollListener{
		void onScroll(int l, int t, int oldl, int oldt);
	};

	private ScrollListener listener;
	
	public ScrollObserverPlugin(ScrollListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public boolean execute(String action, String params, WVCallBackContext callback) {
		return false;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// A null listener is allowed, and scroll changes are then dropped.
		if(listener != null){
			listener.onScroll(l, t, oldl, oldt);
		}
	}
}
