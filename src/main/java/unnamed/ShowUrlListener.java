/*
 * Starts the page's recommendation request for the URL given at construction when the dialog is
 * shown, so the request is tied to the dialog appearing rather than to its creation.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.android.detail.fragment.minidetail.MinidetailMainPage;

public class ShowUrlListener implements DialogInterface.OnShowListener{

    final MinidetailMainPage page;
    final String url;

    public ShowUrlListener(MinidetailMainPage page, String url){
        this.page = page;
        this.url = url;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        MinidetailMainPage.requestRecommend(page, url);
    }
}
