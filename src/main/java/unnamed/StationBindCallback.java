/*
 * Result callback for StationBindFragment that always calls StationBindFragment.access$000 on the
 * fragment first. On success it also shows the save-success toast and finishes the binding-flow
 * activities through AddressManagerBundle.
 */
package unnamed;

import com.taobao.cun.bundle.addressmanager.activity.StationBindFragment;

/**
 * 监测绑定状态
 */
public class StationBindCallback implements PersonalProxy.ServiceCallback {
    final StationBindFragment fragment;

    public StationBindCallback(StationBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {
        StationBindFragment.access$000(fragment);
        if (success) {
            // show message
            DialogHelper.showResourceToast(fragment.getActivity(), AppResources3.StringResources.address_save_success);
            AddressManagerBundle.getInstance().finishBindActivities();
        }
    }
}
