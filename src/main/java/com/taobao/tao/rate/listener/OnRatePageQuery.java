/*
 * Receives the rating page's data query result. Success hides the loading state and hands the cell
 * list to the activity; failure shows the server message or a generic fallback and hides loading.
 */
package com.taobao.tao.rate.listener;

import android.text.TextUtils;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.ui.RateBaseActivity;
import com.taobao.tao.util.Constants;

import java.util.List;

public class OnRatePageQuery implements IBusinessListener<List<RateCell>>{
	private RateBaseActivity mActivity;
	
	/**
	 * 评价页面拉取数据请求
	 * @param activity
	 */
	public OnRatePageQuery(RateBaseActivity activity) {
		// A null activity fails here so the callbacks need no check.
		if(activity == null) throw new RuntimeException("activity can not be null!");
		this.mActivity = activity;
	}

	@Override
	public void onSuccess(List<RateCell> cellList) {
		mActivity.hideLoading();
		// The list is passed on as received, including null or empty.
		mActivity.onData(cellList);
	}

	@Override
	public void onError(ErrorType errorType, String code, String msg) {
		if(!TextUtils.isEmpty(msg)){
			Constants.showToast(msg);
		}else{
			Constants.showToast("拉取数据失败，请稍后再试！");
		}
		mActivity.hideLoading();
	}

}
