/*
 * Builds each page's view in a fixed order, so subclasses only supply the steps: read parameters,
 * inflate the root view, look up child views on it, then bind content. onAttach stores the host
 * activity and fragment manager for subclasses to use.
 */
package com.taobao.cun.bundle.foundation.media.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 媒体模块页面片段的基类：创建视图时依次读取参数、加载根视图、查找控件、绑定内容
 */
public abstract class BaseFragment extends Fragment {
	/**
	 * Unset until onAttach runs, together with mFragmentManager.
	 */
	protected FragmentActivity mBaseActivity;
	protected FragmentManager mFragmentManager;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mBaseActivity = getActivity();
		mFragmentManager = getFragmentManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Parameters are read before inflation, and onFindViews gets the new root before
		// onBindContent runs.
		onInitParameter();
		View rootView = onInflaterRootView(inflater, container, savedInstanceState);
		onFindViews(rootView);
		onBindContent();
		return rootView;
	}

	/** 读取参数 */
	protected void onInitParameter() {
	}

	protected abstract View onInflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected abstract void onFindViews(View rootView);

	protected abstract void onBindContent();

	/**
	 * Searches only this root's hierarchy and returns null if the id is absent.
	 */
	protected View findView(View rootView, int id) {
		return rootView.findViewById(id);
	}
}
