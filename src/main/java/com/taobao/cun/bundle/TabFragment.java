/*
 * Caches the view a subclass builds, so later onCreateView calls return that same view instead of
 * building a new one. A fresh build lets onActivityCreated run doActivityCreated. A reuse skips it
 * and calls the withoutCreateView hook instead.
 */
package com.taobao.cun.bundle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;

public abstract class TabFragment extends Fragment {

	private View fragmentView;
	/**
	 * True only when the view was just built; onActivityCreated checks it to decide whether
	 * doActivityCreated runs.
	 */
	private boolean isNeedInit = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if (fragmentView == null) {
			isNeedInit = true;
			fragmentView = doCreateView(inflater, container, savedInstanceState);
		} else {
			// reuse the cached view: detach it from its old parent first
			ViewGroup mViewParent = (ViewGroup) fragmentView.getParent();
			// A View may have only one parent, so the cached view must leave its previous
			// container before it is returned again.
			if (mViewParent != null) {
				mViewParent.removeView(fragmentView);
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
		// template method
	}

	public abstract View doCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	public abstract void doActivityCreated(Bundle savedInstanceState);
}
