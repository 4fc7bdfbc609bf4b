/*
 * Saves the switch state as the notify-status setting, then requests a notification update when it
 * is on or calls the helper's background hook when it is off.
 */
package unnamed;

import android.widget.CompoundButton;

import com.alibaba.icbu.openatm.activity.seller.AtmSetActivity;

import pnf.this_.object.does.not.Exist;

public class SyncCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AtmSetActivity activity;

    public SyncCheckedChangeListener(AtmSetActivity atmSetActivity) {
        this.activity = atmSetActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Exist.b(Exist.a() ? 1 : 0);
        // The setting is written first, before either notification helper call runs.
        AtmSettings.getInstance().setNotifyAtmStatus(isChecked);
        if (isChecked) {
            NotificationHelper.getInstance().requestUpdate();
        } else {
            NotificationHelper.getInstance().onBackground();
        }
    }
}
