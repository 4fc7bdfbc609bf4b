/*
 * Base fragment that builds its view once and returns that same view each time the manager asks
 * again, as happens when TabHost detaches and reattaches it. A fresh view runs doCreateView and
 * then doActivityCreated. A reused view runs withoutCreateView instead and skips
 * doActivityCreated.
 */
package com.taobao.cun.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class TabFragment extends Fragment {
	
	private View fragmentView;
	private boolean isNeedInit = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		
        if (fragmentView == null)
        {
        	isNeedInit = true;
        	fragmentView = doCreateView(inflater, container, savedInstanceState);
        }
        else
        {
            // A view can have only one parent, so the cached view is removed from its old
            // container before it is handed back for reattachment.
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                parent.removeView(fragmentView);
            }
            isNeedInit = false;
            withoutCreateView();
        }

        return fragmentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isNeedInit) {
			doActivityCreated(savedInstanceState);
		}
	}

	public void withoutCreateView() {
		
	}
	
	public void onTabResume(Bundle args){
		
	}
	
	public abstract View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	
	public abstract void doActivityCreated(Bundle savedInstanceState);

}
