package com.taobao.tao.purchase.definition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

import java.util.List;

import unnamed.ComponentBuilder2;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * View拦截
 */
public interface ViewInterceptor extends Definition{
	
	/**
	 * 组件重排序
	 */
	public List<Component> reorderComponent(List<Component> components);
	
	/**
	 * 自定义Adapter
	 */
	public  PurchaseAdapter getAdapter(Context activity);
	
	/**
	 * 自定义Actionbar
	 */
	public View getSubPageActionBar(Context context, ViewGroup parent,String title);
	
	/**
	 * 自定义Actionbar
	 */
	public View getActionBar(Context context, ViewGroup parent);
	
	/**
	 * bottombar
	 */
	public View getBottomBar(Context context, ViewGroup parent);
	
	/**
	 * Loadingbar
	 */
	public View getProgressView(Context context, ViewGroup parent);
	
	
	/**
	 * 自定义ViewHolder
	 */
	public PurchaseViewHolder getCustomViewHolder(Context context,PurchaseViewType type);

	
	/**
	 * parseRule
	 */
	public ComponentBuilder2 getExpandParseRule();
}
