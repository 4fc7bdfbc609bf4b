/*
 * Shows a dialog that tells the user about a barcode. The code given to newInstance is stored in
 * the arguments and, on view creation, displayed after a localized label as "label: code". Create
 * the dialog through newInstance; onCreateView reads the arguments without a null check.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.taobao.cun.R;

public class UgcWillUpdateDialog extends KaDialogFragment {
	
	private String mCode;
	
	public static UgcWillUpdateDialog newInstance(String code) {
		UgcWillUpdateDialog fragment = new UgcWillUpdateDialog();
		Bundle bundle = new Bundle();
		bundle.putString("code", code);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		mCode = args.getString("code");
		View rootView = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_dialog_ugc_will_update", 2130903050), container, false);
		TextView tv_sorry = (TextView)rootView.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "barCode", R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1));
		tv_sorry.setText(getResources().getString(KakaLibResourceUtil.getStringIdByName(getActivity(),"kakalib_ugc_bar", 2131165195)) + ": " + mCode);
		return rootView;
	}
	
}
