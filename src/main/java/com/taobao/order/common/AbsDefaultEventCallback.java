/*
 * Default handling for order operation callbacks. Network calls show and hide a loading mask,
 * system errors and toasts are shown to the user, and an alert asks for confirmation before the
 * event is triggered again through OrderEngine. Navigation and result callbacks are left empty for
 * subclasses.
 */
package com.taobao.order.common;

import android.app.Activity;
import android.widget.Toast;

import com.taobao.order.OrderEngine;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.common.helper.ResponseHelper;
import com.taobao.order.common.widget.AlterDialog;
import com.taobao.order.common.widget.IAlterResultListener;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 弹框和对话询问Toast等Callback
 */
public abstract class AbsDefaultEventCallback implements OrderOperateCallback {
	public Activity activity;
	public IActivityHelper activityHelper;

	public AbsDefaultEventCallback(Activity activity, IActivityHelper helper) {
		// A null activity is rejected here because toasts, error messages and dialogs all need it;
		// the helper may be null and is checked before each use.
		if (activity == null) {
			throw new RuntimeException("activity is null!");
		}
		this.activity = activity;
		this.activityHelper = helper;
	}

	@Override
	public void onNative(final BasicInfo info,final StorageComponent component,Map<String, Object> fields) {

	}

	@Override
	public void onNativeUrl(BasicInfo info, StorageComponent component,Map<String, String> param) {

	}

	@Override
	public void onH5(BasicInfo info,String url,boolean isWeb) {

	}

	@Override
	public void onMtopStart() {

		// The mask shown here is hidden only by onMtopEnd.
		if(activityHelper != null){
			activityHelper.setLoadingViewVisible(true);
		}
	}

	@Override
	public void onMtopEnd() {
		if(activityHelper != null){
			activityHelper.setLoadingViewVisible(false);
		}
	}

	@Override
	public void onMtopSuccess(BasicInfo info, MtopResponse response,List<MainOrderCell> oderCells,PageComponent pugeComponent) {
		
	}

	@Override
	public void onMtopError(BasicInfo info,MtopResponse response) {
	
	}

	@Override
	public void onMtopSystemError(BasicInfo info,MtopResponse response) {
		ResponseHelper.showSystemErrorToast(response, activity);
	}

	@Override
	public void onAlert(final BasicInfo info, final StorageComponent component,final String title,
			final String message) {

		if (activity != null) {

			// Captured so the listener can pass this callback on, since inside the anonymous class
			// this would refer to the listener.
			final AbsDefaultEventCallback callback = this;
			AlterDialog alerDialog = new AlterDialog(activity, new IAlterResultListener() {
				@Override
				public void onResult(boolean sureClicked) {
					// Only confirm triggers the event again, with the same info, component and
					// this callback, so its results come back here; cancel does nothing.
					if (sureClicked) {
						OrderEngine.getInstance().triggerEvent(activity, info, component, callback);
					}
				}
                
			}, title, message,
				"取消", "确定");

			alerDialog.show(null);
		}
	}

	@Override
	public void onToast(BasicInfo info, StorageComponent component,String message) {

		if (activity != null) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}

	}

}
