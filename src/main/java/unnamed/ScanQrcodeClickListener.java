/*
 * Click handler that tracks a scan click and opens the bundle's scan_qrcode page with from=1
 * through the AddressManagerBundle instance, so that bundle must have been initialized first.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.addressmanager.activity.SelfProfileInputActivity;
import com.taobao.statistic.TBS;

public class ScanQrcodeClickListener implements View.OnClickListener {

    final SelfProfileInputActivity activity;

    public ScanQrcodeClickListener(SelfProfileInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        TBS.Page.buttonClicked(com.taobao.cun.bundle.constants.TbsConstants.scan.name());

        AddressManagerBundle.getInstance().openPage(activity, "scan_qrcode?from=1");

    }
}
