/*
 * Shows a loading dialog. KaKaLibConfig.useSystemProgressDialog chooses between a plain
 * ProgressBar and an inflated layout whose image is a frame animation. Both onCreateView and
 * onResume read this flag, so the view that gets animated is the one that was built.
 */
package com.cyrarex.kakalib.views;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.taobao.cun.R;

public class KakaLibLoadingDialogFragment extends KaDialogFragment {
	/**
	 * Arguments are set to an empty bundle; nothing is read from them.
	 */
	public static KakaLibLoadingDialogFragment newInstance() {
		KakaLibLoadingDialogFragment fragment = new KakaLibLoadingDialogFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result;
		if (KaKaLibConfig.useSystemProgressDialog) {
			ProgressBar progressBar = new ProgressBar(getActivity());

			result = progressBar;
		}else {
			result = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_loading_progress", 2130903058),container, false);
		}
		return result;
	}

	@Override
	public void onResume() {
		// For the custom layout, the drawable of loadingImageView must be an AnimationDrawable for
		// this cast to work; it is restarted every time the fragment resumes.
		if (!KaKaLibConfig.useSystemProgressDialog){
			ImageView loadingImageView = (ImageView) getView().findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "loadingImageView",
					R.style.RtlOverlay_Widget_AppCompat_Search_DropDown));
			((AnimationDrawable) loadingImageView.getDrawable()).start();
		}
		super.onResume();
	}
}
