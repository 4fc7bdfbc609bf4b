/*
 * Routes purchase-page navigation through PurchaseServiceManager and handles one kind of activity
 * result. openUrl navigates directly, openAddressEditor reports a change_address click and then
 * opens the address_entrance route, and onActivityResult closes the page for two result codes of
 * request 10000.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.statistic.TBS;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation(singleton = true)
public class NavigateProtocolImpl implements NavigateProtocol {
    @Override
    public void openUrl(Context context, String url) {
        PurchaseServiceManager.getInstance().navigate(context, url);
    }

    @Override
    public void openUrlForResult(Context context, String url, int requestCode) {

    }

    @Override
    public void openAddressEditor(Context context, Bundle args, int requestCode) {
        // The click is reported before navigation starts.
        TBS.Page.buttonClicked(TbsConstants.change_address.name());
        PurchaseServiceManager.getInstance().navigate(context,"address_entrance");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        // Close the page with result 10001 when request 10000 returns 4444 or 6666
        if (requestCode == 10000 && resultCode == 4444) {
            // The result is set before finish so the calling page receives it.
            activity.setResult(10001);
            activity.finish();

            // The toast appears only for the 4444 code and only when a result intent came back.
            if (null != data) {
                DialogHelper.showImageTextToast(activity,
                        AppResources6.DrawableRes.toast_info, "building");
            }

        } else if (requestCode == 10000 && resultCode == 6666) {
            // Same close without the toast; any other request or result code leaves the activity
            // open.
            activity.setResult(10001);
            activity.finish();
        }

    }

}
