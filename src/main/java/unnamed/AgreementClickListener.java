/*
 * Click handler that, when AppLinkManager has an open activity, calls its handleAction with code 2
 * and then stops loading in the fragment's web view.
 */
package unnamed;

import android.view.View;

import com.taobao.applink.ui.TBAgreementFragment;

public class AgreementClickListener implements View.OnClickListener{
        final TBAgreementFragment fragment;
        public AgreementClickListener(TBAgreementFragment fragment){
            this.fragment = fragment;
        }
        @Override
        public void onClick(View v) {
            if(AppLinkManager.openActivity != null){
                try {
                    AppLinkManager.openActivity.handleAction(2);
                    // Runs only if handleAction returned normally; an exception there skips this
                    // call.
                    fragment.webView.stopLoading();
                }catch (Exception e){}
            }
        }
    }
