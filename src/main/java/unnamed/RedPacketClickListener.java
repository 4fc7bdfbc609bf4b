/*
 * On click, starts the personal center service's red packet flow, using the fragment's activity as
 * the context.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class RedPacketClickListener implements View.OnClickListener {

  final MyInformationFragment fragment;

  public RedPacketClickListener(MyInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
	  PersonalCenterService.getInstance().startRedPacketService(fragment.getActivity());
	
  }
}
