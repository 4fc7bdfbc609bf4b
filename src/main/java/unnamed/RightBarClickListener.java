/*
 * Forwards a title-bar right button click to the loaded web page by running a script in the
 * activity's WebView.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.villagemanager.activity.VillageManagerWebActivity;
import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerUIApi;

public class RightBarClickListener implements View.OnClickListener {
    final VillageManagerUIApi api;
    final VillageManagerWebActivity activity;

    public RightBarClickListener(VillageManagerUIApi api, VillageManagerWebActivity activity) {
        this.api = api;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typeof guard calls _nativeRightBarClick only when the page defines it, so pages
        // without it see nothing happen rather than a script error.
        String exc = "javascript:if(typeof(_nativeRightBarClick)!='undefined'){_nativeRightBarClick();}";
        activity.getWebView().loadUrl(exc);

    }
}
