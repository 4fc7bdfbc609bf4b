/*
 * Location callback for SelfProfileInputActivity: only onLocationUpdate does anything, storing a
 * usable AMapLocation on the activity, while the other four callbacks are empty.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.taobao.cun.bundle.addressmanager.activity.SelfProfileInputActivity;

/**
 * 定位结果监听
 */
public class SelfProfileLocationListener implements LocationUpdateListener {

    final SelfProfileInputActivity activity;

    public SelfProfileLocationListener(SelfProfileInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationUpdate(AMapLocation aMapLocation) {
        // A null result, or one whose c().getErrorCode() is not zero, is dropped, so the activity
        // keeps its previous location, which may still be null.
        if (aMapLocation != null
                && aMapLocation.c().getErrorCode() == 0) {
            SelfProfileInputActivity.setLocation(activity, aMapLocation);
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
