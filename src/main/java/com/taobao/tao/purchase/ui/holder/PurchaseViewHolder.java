/*
 * Base for the purchase page holders. initView builds the view through makeView and then binds the
 * holder to the EventBus with a HolderBinder. bindComponent stores the component before calling
 * bindData. Subclasses cast component and write into views made in makeView, so initView must run
 * before bindComponent.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;

import unnamed.EventBus;
import unnamed.HolderBinder;
import unnamed.ObservedType;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * 订单组件ViewHolder基类
 * <p>
 * 每一个组件的Holder都需要继承自该Holder
 * </p>
 * 
 */
@ObservedType
public abstract class PurchaseViewHolder {
	public Context context;
	/** Holder对应的组件 */
	public Component component;

	public PurchaseViewHolder(Context context) {
		this.context = context;
	}

	/**
	 * 初始化View
	 */
	public View initView() {
		View view = makeView();
		EventBus.bind(this, new HolderBinder(this));
		return view;
	}

	/**
	 * 绑定组件
	 * 
	 * @param component
	 *            组件
	 */
	public void bindComponent(Component component) {
		this.component = component;
		bindData();
	}

	/**
	 * 创建View
	 */
	protected abstract View makeView();

	/**
	 * 绑定组件中的数据
	 * 
	 */
	protected abstract void bindData();
}
