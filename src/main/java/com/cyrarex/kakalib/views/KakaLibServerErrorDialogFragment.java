/*
 * Shows a server error message and the scanned product code, with one button that opens a search
 * list in the Taobao client and closes the dialog. Two user-tracking events share pageName: a
 * button click, and the time from onCreate to onDestroy in milliseconds.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KakaLibCallTaoBaoClientUtil;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.taobao.cun.R;

public class KakaLibServerErrorDialogFragment extends KaDialogFragment {
    /**
     * The same page name tags both the search-button event and the lifetime event.
     */
    String pageName = "huoyansdk_barcode_nobarcode";
    /**
     * Set in onCreate; stays 0 until then, and onDestroy subtracts it.
     */
    private long createTime = 0;
    /**
     * Both values go into the arguments bundle under "Error" and "productCode", which onCreateView
     * reads back.
     */
    public static KakaLibServerErrorDialogFragment newInstance(String error, String productCode) {
        KakaLibServerErrorDialogFragment fragment = new KakaLibServerErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("Error", error);
        args.putString("productCode", productCode);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();
    }
    /**
     * Only delegates to super, like onPause below.
     */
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
        // Lifetime in milliseconds, narrowed to int. For example, created at 10000 and destroyed
        // at 12500 reports 2500. The cast only wraps after about 24.8 days.
        UserTrackHelper.getUserTrackWrapper().commitEvent2001(pageName,(int)(System.currentTimeMillis() -  createTime));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        String error = this.getArguments().getString("Error");
        final String productCode = this.getArguments().getString("productCode");
        View view = inflater.inflate(
                KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_product_server_error_dialog", R.layout.kakalib_product_server_error_dialog), container,
                false);
        TextView textView = (TextView) view
                .findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "textViewProductErrorTitle", R.id.textViewProductErrorTitle));
        textView.setText(error);
        // The same variable is reused for the second text view, which shows the product code.
        textView = (TextView) view
                .findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "textViewProductErrorBarcode", R.id.textViewProductErrorBarcode));
        textView.setText(productCode);
        View button = view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "buttonProductError2Search", R.id.buttonProductError2Search));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserTrackHelper.getUserTrackWrapper().onButtonClick(pageName, "huoyansdk_barcode_nobarcode_search");
                KakaLibCallTaoBaoClientUtil.goTaobaoClientSearchListActivity(getActivity(), null);
                // The dialog is dismissed after the search is started, so returning to this screen
                // does not show it again.
                dismiss();
            }
        });
        return view;
    }

    /**
     * Empty override; only the search button reacts to clicks.
     */
    @Override
    public void onClick(View v) {
    }
}
