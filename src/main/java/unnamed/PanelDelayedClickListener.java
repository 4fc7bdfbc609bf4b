/*
 * Closes the panel one second after a click by posting a PanelDelayedRunnable to the clicked view.
 */
package unnamed;

import android.view.View;

class PanelDelayedClickListener implements View.OnClickListener {
    final GroupChargePanel panel;

    PanelDelayedClickListener(GroupChargePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        view.postDelayed(new PanelDelayedRunnable(this), 1000);
    }
}
