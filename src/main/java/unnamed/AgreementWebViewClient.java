/*
 * Web view client for the agreement fragment that runs the base class's page-finished handling and
 * then passes the fragment to TBAgreementFragment.access$000.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.webview.WVWebViewClient;
import android.webkit.WebView;

import com.taobao.applink.ui.TBAgreementFragment;

public class AgreementWebViewClient extends WVWebViewClient{

        final TBAgreementFragment fragment;

        public AgreementWebViewClient(TBAgreementFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The superclass runs first, so its own page-finished work is done before the fragment
            // is handed over.
            super.onPageFinished(view, url);
            TBAgreementFragment.access$000(fragment);
        }
    }
