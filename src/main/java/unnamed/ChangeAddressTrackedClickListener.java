/*
 * Records a "change_address" button click and then navigates to the "changeaddress" page through
 * PersonalCenterBundle with null arguments. Apart from the tracking, it does the same as
 * ChangeAddressClickListener3.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

public class ChangeAddressTrackedClickListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    public ChangeAddressTrackedClickListener(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TBS.Adv.ctrlClicked(CT.Button, "change_address");
        PersonalCenterBundle.getInstance().navigateTo(fragment.getActivity(), "changeaddress", null);
    }
}
