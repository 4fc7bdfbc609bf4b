/*
 * A base screen for rate pages. onCreate sets the subclass layout, opens the RateKit and RateSDK
 * engines with package id 17 and the current account's user id, and then asks the subclass to
 * parse the intent. Invalid input shows a toast and finishes the screen. Valid input builds the
 * UI, which can include an optional loading view. onDestroy closes both engines, so each screen's
 * opens are matched by closes and the reference counts of the shared engines stay balanced.
 * Subclasses supply the layout, title, page name, input parsing and loading view id. Most
 * IRateContext callbacks are left as empty defaults for them to override.
 */
package com.taobao.tao.rate.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.nav.Nav;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.rate.R;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.engine.PageType;
import com.taobao.tao.rate.kit.engine.RateKit;
import com.taobao.tao.rate.kit.engine.RateUtils;
import com.taobao.tao.rate.kit.listener.IPhotoWatcher;
import com.taobao.tao.rate.kit.widget.voiceinput.SpeechSearchComponent;
import com.taobao.tao.rate.sdk.engine.RateSDK;
import com.taobao.tao.rate.ui.commit.BaseCommitActivity;
import com.taobao.tao.rate.util.UserTrackImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class RateBaseActivity  extends FragmentActivity implements IRateContext{
    private View mLoadingView;
    private List<RateCell> mData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before initUI, so the findViewById calls that follow can see the subclass layout.
		setContentView(getContentViewID());
		
		// The user id from this service is passed to RateSDK.open. It takes effect only if this is
		// the first open in the current cycle.
		CommonAccountService mAccountService = BundlePlatform.getService(CommonAccountService.class);
		/**open kit engine*/
		RateKit.open(this, 17, new UserTrackImpl());
		/**open sdk engine*/
		RateSDK.open(this, 17,mAccountService.getUserId());
		
		// Both engines are already open here. Even when input is rejected and finish is called,
		// onDestroy still runs its closes, which keeps the counts even.
		if(readInputParam(getIntent()) == false){
			RateUtils.showToast(this, getResources().getString(R.string.rate_invalid_request));
			finish();
		}else{
			initUI();
			
			
		}
	}
	
	/**
	 * The loading view is looked up only for a positive id. With an id of 0, mLoadingView stays
	 * null and showLoading and hideLoading do nothing.
	 */
	protected void initUI(){
	    if(getLoadingViewID() > 0){
	        mLoadingView = findViewById(getLoadingViewID());
	    }
	}
	
	/**
	 * Keeps the caller's list reference, not a copy, and getData returns that same reference.
	 */
	public void onData(List<RateCell> cells){
	    mData = cells;
	}
	
	public List<RateCell> getData(){
	    return mData;
	}
	
    protected void onLoaded() {
        hideLoading();
    }
    
    /**
     * 获取页面Title
     * 
     * @return
     */
    protected abstract String getActivityTitle();
    
    /**
     * 获取 pageName
     * 
     * @return
     */
    protected abstract String getPageName();
    
    /**
     * 获取 layout content ID: setContentView(contentViewId);
     * 
     * @return
     */
    protected abstract int getContentViewID();
    
    /**
     * 解析入参
     * 
     * @return
     */
    protected abstract boolean readInputParam(Intent data) ;
	
    /**
     * Return 0 or less when the layout has no loading view.
     */
    protected abstract int getLoadingViewID();
    
	public void onRefreshComponent(String componentName){
	    
    }
	
	public void showLoading() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hide current progress.
	 */
	public void hideLoading() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
	}
	
	  @Override
	  protected void onResume() {
	        super.onResume();

	       
	    }
	  

	    /**
	     * Overrides the Activity method even without the annotation. Each engine close matches the
	     * open made in onCreate.
	     */
	    protected void onDestroy() {

	        super.onDestroy();
	        /**close kit engine*/
	        RateKit.close();
	        /**close sdk engine*/
			RateSDK.close();
	    }
	
	@Override
	public Activity getRateActivity() {
		return this;
	}
	
	/**
	 * 获取语音输入组件
	 * 
	 * @return
	 */
	public SpeechSearchComponent getSpeechComponent() {
		// Only commit screens carry a speech component. Every other subclass gets null here.
		if (this instanceof BaseCommitActivity) {
			return ((BaseCommitActivity) this).mSpeechSearchComponent;
		} else {
			return null;
		}
	}
	
	@Override
	public PageType getRatePageType(){
		return PageType.OTHERS;
	}
	protected boolean handleUserBack() {
		return false;
	}
	@Override
	public void onCommit() {
		
	}
	@Override
	public void onComment(String rateId, String bizOderId, String content) {
		
	}

    /**
     * An empty or null url is ignored. A non-null bundle is attached as extras to the navigation.
     */
    public void onNavigate(String url, Bundle bundle) {
        if (!TextUtils.isEmpty(url)) {
            if (bundle != null) {
                Nav.from(this)
                        .withExtras(bundle)
                        .toUri(url);
            } else {
                Nav.from(this)
                        .toUri(url);
            }
        }
    }
    
    @Override
    public void onCapturePhoto(int maxSelectCount, IPhotoWatcher watcher) {
        
    }

    @Override
    public void onPreviewPhoto(ArrayList<String> photoList, int index, IPhotoWatcher watcher) {
        
    }

}
