/*
 * Handles the save click on the self-profile page. If the input fragment's checkAndSave passes, it
 * copies any known location into the model and starts a geocode query for the last selected
 * address, showing a loading dialog tied to that request. The click is tracked whether or not the
 * save passes.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.addressmanager.activity.SelfProfileInputActivity;
import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.network.BaseProxy;
import com.taobao.statistic.TBS;

/**
 * 触发保存按钮
 */
public class SaveProfileClickListener implements View.OnClickListener {

    final SelfProfileInputActivity activity;

    public SaveProfileClickListener(SelfProfileInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(SelfProfileInputActivity.getInputFragment(activity).checkAndSave()) {
            if(SelfProfileInputActivity.getLocation(activity) != null) {
                // Degrees are scaled by 1e5 and truncated to an int, so 120.123456 becomes
                // 12012345.
                SelfProfileInputActivity.getModel(activity).setLongitude((long) (int) (SelfProfileInputActivity.getLocation(activity).getLongitude() * 1e5));
                SelfProfileInputActivity.getModel(activity).setLatitude((long) (int) (SelfProfileInputActivity.getLocation(activity).getLatitude() * 1e5));
            }
            // 调用接口地理编码接口
            activity.dismissProgress();
            // The geocode reply is posted to the activity's handler as a message whose what is 10.
            BaseProxy.Param requestTask = new AddressQueryProxy()
                    .newGeoCodeQuery(SelfProfileInputActivity.getHandler(activity).obtainMessage(10),SelfProfileInputActivity.getModel(activity).getLastSelected().getAddress());
            // Stored on the activity so that later code can reach and dismiss it.
            SelfProfileInputActivity.setProgressDialog(activity, DialogHelper.showLoadingDialog(activity,requestTask));
        }

        TBS.Page.buttonClicked(TbsConstants.personal_information.name());
    }

}
