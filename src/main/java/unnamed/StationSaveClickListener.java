/*
 * Save-button handler. It builds the address form from the activity; if a form comes back, it
 * saves it through PersonalProxy with a SaveResultCallback and hands the returned request to the
 * activity's loading display. A null form does nothing.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.addressmanager.activity.StationConfirmActivity;
import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class StationSaveClickListener implements View.OnClickListener {

    /**
     * Also read by SaveResultCallback to show its toast.
     */
    final StationConfirmActivity activity;

    public StationSaveClickListener(StationConfirmActivity fragment) {
        super();
        this.activity=fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        AddressForm addressForm = StationConfirmActivity.buildAddressInfo(this.activity);
        if (addressForm !=null){
            PersonalProxy service=AddressManagerBundle.getInstance().getService(PersonalProxy.class);
            StationConfirmActivity.showLoading(this.activity,
                    (BaseProxy.Param) service.saveAddress(addressForm, new SaveResultCallback(this )));
        }
    }
}
