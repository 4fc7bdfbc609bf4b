/*
 * Base fragment for share previews: setShareContent, getRootView and updateTipsViewText do nothing
 * here and are overridden by subclasses. onCreateView sets mIsInitView so that subclasses can tell
 * their views exist.
 */
package com.taobao.cun.bundle.share.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.share.ShareContent;

public class ShareFragment extends Fragment {
	
	/**
	 * Set to true in onCreateView; this class never resets it.
	 */
	public boolean mIsInitView = false;

    public void setShareContent(ShareContent content) {
	
    }
    
    public View getRootView() {
		return null;
    	
    }
    
    public void updateTipsViewText(String tips) {
    	
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		
    	mIsInitView = true;
    	
    	return super.onCreateView(inflater, container, savedInstanceState);
    }
    
}
