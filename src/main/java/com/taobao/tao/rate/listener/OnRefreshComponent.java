/*
 * Receives a component refresh result for the rating page. Success hides loading and passes the
 * returned string to the activity's onRefreshComponent; failure shows the server message or a
 * generic fallback and hides loading.
 */
package com.taobao.tao.rate.listener;

import android.text.TextUtils;

import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.ui.RateBaseActivity;
import com.taobao.tao.util.Constants;

public class OnRefreshComponent implements IBusinessListener<String> {
	private RateBaseActivity mActivity;
	/**
	 * 评价页面刷新组件
	 * @param activity
	 */
	public OnRefreshComponent(RateBaseActivity activity) {
		// A null activity fails here so the callbacks need no check.
		if(activity == null) throw new RuntimeException("activity can not be null!");
		this.mActivity = activity;
	}
	@Override
	public void onSuccess(String data) {
		mActivity.hideLoading();
		mActivity.onRefreshComponent(data);
	}
	@Override
	public void onError(ErrorType errorType, String code, String msg) {
		if(!TextUtils.isEmpty(msg)){
			// Uses the same fallback text as the page query listener when the message is null or
			// empty.
			Constants.showToast(msg);
		}else{
			Constants.showToast("拉取数据失败，请稍后再试！");
		}
		mActivity.hideLoading();
	}
	
}
