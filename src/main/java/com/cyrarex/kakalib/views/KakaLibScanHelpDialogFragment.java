/*
 * Inflates a static scanning-help layout with no arguments, no state and no click behaviour of its
 * own.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.taobao.cun.R;

public class KakaLibScanHelpDialogFragment extends KaDialogFragment {
    public static KakaLibScanHelpDialogFragment newInstance() {
        KakaLibScanHelpDialogFragment fragment = new KakaLibScanHelpDialogFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_scan_help_dialog", R.layout.kakalib_scan_help_dialog), container,
                false);
        return view;
    }

    /**
     * Empty override, so clicks reaching the fragment do nothing.
     */
    @Override
    public void onClick(View v) {
    }
}
