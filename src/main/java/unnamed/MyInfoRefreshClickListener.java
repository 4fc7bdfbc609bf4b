/*
 * Refreshes the fragment's address form from the personal center service on each click. The form
 * receives the call-enabled flag and the user id.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class MyInfoRefreshClickListener implements View.OnClickListener {
  final MyInformationFragment fragment;

  public MyInfoRefreshClickListener(MyInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    MyInformationFragment.getAddressForm(this.fragment).setHasAddress(
        MyInformationFragment.getPersonalCenterService(this.fragment).isCallEnabled());
    MyInformationFragment.getAddressForm(this.fragment).setUserName(
        MyInformationFragment.getPersonalCenterService(this.fragment).getUserId());
    // It also sets the mobile flag, the negation of StringUtils.isEmpty on the hotline, so an
    // empty hotline shows as having no mobile.
    MyInformationFragment.getAddressForm(this.fragment).setHasMobile(
        !StringUtils.isEmpty(MyInformationFragment.getPersonalCenterService(this.fragment).getHotline()));
  }
}
