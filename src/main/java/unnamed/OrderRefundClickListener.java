/*
 * On click, opens the "order/refund" page through PersonalCenterBundle.openPage, with the
 * fragment's activity as the context.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class OrderRefundClickListener implements View.OnClickListener {
  final MyInformationFragment fragment;

  public OrderRefundClickListener(MyInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    PersonalCenterBundle.getInstance().openPage(this.fragment.getActivity(), "order/refund");
  }
}
