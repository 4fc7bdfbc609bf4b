/*
 * Shows an error dialog for a product code that was not found, displaying the title passed to
 * newInstance. It records the time when it is created and, when destroyed, commits a tracking
 * event under pageName with the time elapsed in milliseconds.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.taobao.cun.R;

public class KakaLibProductNotInServerErrorDialogFragment extends KaDialogFragment {
	/**
	 * pageName is the page identifier sent with the tracking event in onDestroy.
	 */
	private String pageName = "huoyansdk_barcode_nosearch";
	private long createTime = 0L;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// createTime is the starting point for the duration reported in onDestroy.
		createTime = System.currentTimeMillis();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The elapsed milliseconds are cast to int, so a dialog alive for 2.5 seconds reports
		// 2500.
		UserTrackHelper.getUserTrackWrapper().commitEvent2001(pageName, (int) (System.currentTimeMillis() - createTime));
	}

	public static KakaLibProductNotInServerErrorDialogFragment newInstance(String title,String productCode) {

		KakaLibProductNotInServerErrorDialogFragment fragment = new KakaLibProductNotInServerErrorDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("Title", title);
		bundle.putString("productCode", productCode);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The "Title" key must match the key used in newInstance; without arguments this call
		// fails before anything is inflated.
		String title = getArguments().getString("Title");

		View root = inflater.inflate(
				KakaLibResourceUtil.getLayoutIdByName(getActivity(),
						"kakalib_product_not_in_server_dialog", 2130903065), container,
				false);
		TextView hintTextView = (TextView) root.findViewById(KakaLibResourceUtil
				.getIdByName(getActivity(), "textViewProductTitle", R.style.Base_Widget_AppCompat_Button_Small));
		hintTextView.setText(title);
		return root;
	}
}
