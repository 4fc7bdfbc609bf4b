/*
 * On click, the fragment starts the hotline dial intent built by the personal center service it
 * gets from MyInformationFragment.getPersonalCenterService.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class MyInfoOpenClickListener implements View.OnClickListener {
  final MyInformationFragment fragment;

  public MyInfoOpenClickListener(MyInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.startActivity(MyInformationFragment.getPersonalCenterService(this.fragment).buildHotlineDialIntent());
  }
}
