/*
 * Base activity that, on creation, registers view holder factories, lets subclasses replace them,
 * initialises the order SDK and records the screen density. On resume it reports the page to the
 * profiler. Most other members are empty defaults for subclasses.
 */
package com.taobao.order.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.order.OrderSdk;
import com.taobao.order.common.constants.CoreConstants;
import com.taobao.order.common.helper.ActivityHelper;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.PageHolderRegister;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.trade.order.core.R;

@SuppressLint("Registered")
public class AbsActivity extends Activity implements IActivityHelper{

	public boolean mNeedRefresh = true;

	public AbsActivity() {
		// This runs during construction, before subclass field initialisers and before the
		// activity has a Context, so overrides must rely on neither.
		onNew();
	}

	@Override protected void onCreate(Bundle state) {
		super.onCreate(state);
		setDefaultInit();
	}

	/**
	 * 设置统一的初始化
	 */
	private void setDefaultInit() {
		//注册 viewHolder Factory 对象
		PageHolderRegister.viewHolderFactoryRegister();
		// Called after the default registration and given the shared singleton indexes, so a
		// subclass can swap holders; the base version does nothing.
		replaceHolderFactory(FrameHolderIndexImp.INSTANCE, CellHolderIndexImp.INSTANCE);
		OrderSdk.init(this);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Stored in a static field, so the last activity created sets the density for every
		// reader.
		CoreConstants.screen_density = metrics.density;
	}

	/**
	 * when new activity, call this function
	 */
	protected void onNew() {

	}

	public boolean isDegradeToH5(String url) {
		if(!TextUtils.isEmpty(url)){
			Uri uri = Uri.parse(url);
			String degrade = uri.getQueryParameter("hybrid");
			// Only a "hybrid" value of exactly "true" counts; "?hybrid=TRUE" or a missing
			// parameter returns false.
			if("true".equals(degrade)){
				return true;
			}
		}
		return false;
	}

	public String getDegradeH5(){
		return "";
	}

	protected String getUTClassName(){
		return this.getClass().getName();
	}

	@Override protected void onResume() {
		super.onResume();
		// An empty page name falls back to the fully qualified class name.
		if (TextUtils.isEmpty(getUTPageName())) {
			OrderProfiler.enterPage(this, getUTClassName());
		} else {
			OrderProfiler.enterPage(this, getUTPageName());
		}
	}

	public void setTitle(String titleName){
		if (!TextUtils.isEmpty(titleName)){
			// Writes into the view with id btn_back, which must be a TextView; a layout without
			// that id is left unchanged.
			TextView titleTv = (TextView) findViewById(R.id.btn_back);
			if (titleTv != null)
				titleTv.setText(titleName);
		}
	}

	/**
	 * pageName
	 */
	public String getUTPageName() {
		return "";
	}

	protected void replaceHolderFactory(FrameHolderIndexImp frameHolderFactory, CellHolderIndexImp cellHolderFactory) {

	};

    @Override
    public String getNameSpace() {
        return null;
    }

	/**
	 * 传递用户信息
	 */
	public Bundle pageUserInfo(){
		return null;
	}

	public IEventRegister getEventRegister(){
		return null;
	}
	
	
	@Override
	public void setLoadingViewVisible(boolean visible){
		if(visible){
			ActivityHelper.showLoadingMaskLayout(this);
		}else{
			ActivityHelper.hideLoadingMaskLayout(this);
		}
	}

	@Override
	public void setLimitViewVisible(boolean visible){

	}

	@Override
	public void refreshActivity() {

	}

}
