/*
 * Shows a tip toast when a switch is turned off, throttled so repeated toggles within 1.5 seconds
 * show it only once.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.CompoundButton;

import com.alibaba.icbu.openatm.activity.seller.AtmSetActivity;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class CloseSyncCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Uptime of the last toast in milliseconds; it starts at 0, so the first uncheck shows it once
     * uptime exceeds 1500.
     */
    private long lastToastTime;
    final AtmSetActivity activity;

    public CloseSyncCheckedListener(AtmSetActivity atmSetActivity) {
        this.activity = atmSetActivity;
        this.lastToastTime = 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Exist.b(Exist.a() ? 1 : 0);
        // Example: a toast at 10000 ms then another uncheck at 11200 gives a gap of 1200, which is
        // not above 1500, so no toast appears; at 11600 it does. Turning the switch on never shows
        // it.
        if (!isChecked && SystemClock.uptimeMillis() - this.lastToastTime > 1500) {
            DialogUtils.showToast(this.activity, R.string.close_sync_msg_tip);
            this.lastToastTime = SystemClock.uptimeMillis();
        }
    }
}
