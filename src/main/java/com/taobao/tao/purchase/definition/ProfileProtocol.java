/*
 * Declares the reporting hooks the purchase flow calls: Start/End markers around each create-order
 * and build-order phase, one-off events for user actions and page results, and a dump of gathered
 * performance data. It extends Definition, the interface type the inject package works with, so
 * implementations can be supplied through injection.
 */
package com.taobao.tao.purchase.definition;

import com.taobao.tao.purchase.inject.Definition;

import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * 参数上报协议
 */
public interface ProfileProtocol extends Definition{
	
	/**
	 * These Start/End pairs bracket the create-order load, query and generate phases.
	 */
	public void watchCreateOrderLoadStart();

	public void watchCreateOrderLoadEnd();

	public void watchCreateOrderQueryStart();

	public void watchCreateOrderQueryEnd();

	public void watchCreateOrderGenerateStart();

	public void watchCreateOrderGenerateEnd();

	/**
	 * Build-order phases use the same Start/End pairing for load, init, query and refresh.
	 */
	public void watchBuildOrderLoadStart();

	public void watchBuildOrderLoadEnd();

	public void watchBuildOrderInitStart();

	public void watchBuildOrderInitEnd();

	public void watchBuildOrderQueryStart();

	public void watchBuildOrderQueryEnd();

	public void watchBuildOrderRefreshStart();

	public void watchBuildOrderRefreshEnd();
	
	/**
	 * 提交订单成功事件上报
	 */
	public void commitCreateOrderSuccessEvent();

    /**
     * 提交订单失败事件上报
     */
	public void commitCreateOrderFailedEvent(String errorCode,String errorMsg);

    /**
     * 进入订单创建页面事件上报
     */
	public void commitEnterPageEvent(int currentTime);

    /**
     * 离开订单创建页面事件上报
     */
	public void commitLeavePageEvent(int duration);

    /**
     * 创建订单页面点击确定按钮事件上报
     */
	public void commitClickConfirmButtonEvent(BuyEngine eventBean);

    /**
     * 创建订单页面修改收货地址按钮点击事件上报
     */
	public void commitChangeShipAddressEvent();

    /**
     * 创建订单页面日期选择点击事件上报
     */
	public void commitDatePickerClickedEvent();

    /**
     * 创建订单回退事件上报
     */
	public void commitClickBackButtonEvent();

	/**
	 * 创建订单页成功渲染事件上报
     */
	public void commitBuildOrderSuccessEvent();

    /**
     * 创建订单页面渲染失败事件上报
     */
	public void commitBuildOrderFailedEvent(String errorCode,String errorMsg);

	/**
	 * 性能数据DUMP
	 */
	public void dump();
}
