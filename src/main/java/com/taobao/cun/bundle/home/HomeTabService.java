package com.taobao.cun.bundle.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface HomeTabService {

	/**
	 * 根据index 创建 home的 Intent
	 * 
	 * @param packageContext
	 *            调用该方法的 Activity
	 * @param index
	 *            tab的index
	 * @return home的 Intent
	 */
	public Intent createHomeIntent(Context packageContext, int index);
	
	  /**
	   * 根据index 创建 home的 Intent
	   * 
	   * @param packageContext
	   *            调用该方法的 Activity
	   * @param index
	   *            tab的index
	   * @param intent
	   *            需要传递给下一个activity的参数灯
	   * @return home的 Intent
	   */
	public Intent createHomeIntentForTab(Context packageContext, int index,
			String intent);

	/**
	 * 此tab放到前台显示
	 * 
	 * @param tabBundleId
	 *            tab的bundle id
	 */
	public  void selectTab(String tabBundleId);
	
	
	  /**
	   * notify the tab with the specific tabId
	   *        
	   * @param tabBundleId 当前bundle id
	   */
	public void notifyTabChanged(String tabBundleId);

	/**
	 * add a tab in home tab at index
	 *
	 * @param index where to put the fragment 0-base index, must 0-3
	 * @param tabBundleId tab的id
	 * @param fragmentClass 显示的fragment
	 * @param requireLogin 是否需要登录才能显示这个tab页
	 */
	void addTab(int index, String tabBundleId, int labelId, int iconId, Class<? extends Fragment> fragmentClass, boolean requireLogin, Bundle data);

	/** Same as addTab. */
	void registerTab(int index, String tabBundleId, int labelId, int iconId, Class<? extends Fragment> fragmentClass, boolean requireLogin, Bundle data);

	/** Hides the badge of the tab with this id. */
	void hideTabBadge(String tabBundleId);

	/** Shows the badge of the tab with this id. */
	void showTabBadge(String tabBundleId);

}
