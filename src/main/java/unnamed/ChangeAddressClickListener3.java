/*
 * Sends the user to the "changeaddress" page through PersonalCenterBundle navigation with null
 * arguments and no click tracking, unlike ChangeAddressTrackedClickListener.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class ChangeAddressClickListener3 implements View.OnClickListener {
    final MyInformationFragment fragment;

    public ChangeAddressClickListener3(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PersonalCenterBundle.getInstance().navigateTo(fragment.getActivity(), "changeaddress", null);
    }
}
