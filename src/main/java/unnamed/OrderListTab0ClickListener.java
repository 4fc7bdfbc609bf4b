/*
 * On click, opens the "orderlist?index=0" page through PersonalCenterBundle.openPage, with the
 * fragment's activity as the context.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class OrderListTab0ClickListener implements View.OnClickListener {
  final MyInformationFragment fragment;

  public OrderListTab0ClickListener(MyInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    PersonalCenterBundle.getInstance().openPage(this.fragment.getActivity(), "orderlist?index=0");
  }
}
