/*
 * On click, looks up the BundleRequester service and asks it to make a request for the fragment's
 * activity.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class MyInfoExtraClickListener implements View.OnClickListener {
  final MyInformationFragment fragment;

  public MyInfoExtraClickListener(MyInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    BundleRequester requester = PersonalCenterBundle.getInstance().getService(BundleRequester.class);
    // If no BundleRequester service is available, the click does nothing.
    if (requester != null)
      requester.request(this.fragment.getActivity());
  }
}
