/*
 * Shows the authorization notice page in a web view with a cancel button. onCreateView inflates
 * the layout and starts loading a fixed page. It then shows a progress overlay, which the web view
 * client's page-finished callback hides again. Cancel asks the shared activity held in
 * TBOpenContext to switch to fragment 2 and stops the load.
 */
package com.taobao.applink.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.pnf.dex2jar2;
import com.taobao.applink.TBOpenContext;
import com.taobao.wopcbundle.R;

/**
 * 
 * 授权协议页面
 */
public class TBAgreementFragment extends Fragment {
    /**
     * These views are bound in onCreateView and stay null until it runs.
     */
    ImageView      btnOauthCancel;
    WVWebView      webView;
    private View   root;
    private View   progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
        root = inflater.inflate(R.layout.tbopen_agreement_page, container, false);
        btnOauthCancel = (ImageView) root.findViewById(R.id.tbopen_oauth_cancel);
        progressDialog = root.findViewById(R.id.tbopen_auth_progressLayout);
        webView = (WVWebView) root.findViewById(R.id.webview);
        webView.loadUrl("http://oauth.m.example/authorization-notice.html");
        btnOauthCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
                // With no shared activity, pressing cancel does nothing.
                if(TBOpenContext.tbOpenActivity != null) {
                	try {
                		// The switch happens before stopLoading; an exception from either is
                		// ignored, so a failed switch leaves this page in place.
                		TBOpenContext.tbOpenActivity.changeFragment(2);
                    	webView.stopLoading();
					} catch (Exception e) {
					}
                }
            }
        });
        webView.setWebViewClient(new WVWebViewClient(getActivity()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs on every finished page, including later navigations, and each time it
                // only hides the overlay.
                closeCheckProgress();
            }
        });
        // The overlay is shown last, after the client that will hide it has been attached.
        showAppProgressDialog();
        return root;
    }

    private void showAppProgressDialog() {
		dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
		// The null check covers a layout without the progress view, and showing or hiding the
		// overlay then does nothing.
		if(progressDialog != null) {
			progressDialog.setVisibility(View.VISIBLE);
		}
    }
    
    private void closeCheckProgress() {
    	dex2jar2.mark(dex2jar2.isActive() ? 1 : 0);
    	if(progressDialog != null) {
    		progressDialog.setVisibility(View.GONE);
    	}
    }

}
