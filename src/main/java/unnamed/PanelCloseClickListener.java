/*
 * Closes the panel through its back-press path when the close button is clicked.
 */
package unnamed;

import android.view.View;

class PanelCloseClickListener implements View.OnClickListener {
    final GroupChargePanel panel;

    PanelCloseClickListener(GroupChargePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.onBackPressed();
    }
}
