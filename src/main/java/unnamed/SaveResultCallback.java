/*
 * Handles the result of an address save started by StationSaveClickListener. On success it shows a
 * toast on that listener's activity, clears the levels of the bundle's profile data and finishes
 * the bound activities. On failure it does nothing.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class SaveResultCallback implements PersonalProxy.ServiceCallback{
    final StationSaveClickListener parent;
    SaveResultCallback(StationSaveClickListener stationSaveClickListener) {
        parent = stationSaveClickListener;
    }

    @Override
    public void onResult(boolean success) {
        Exist.b(Exist.a() ? 1 : 0);
        if (success) {
            DialogHelper
            .showResourceToast(
                    parent.activity,
                    AppResources3.StringResources.address_save_success);
            AddressManagerBundle.getInstance().getProfileData().clearLevels();
            AddressManagerBundle.getInstance().finishBindActivities();
        	}
        }
}
