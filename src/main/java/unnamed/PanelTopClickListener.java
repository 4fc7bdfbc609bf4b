/*
 * Closes the panel through its back-press path on a click; the panel attaches it to its top
 * layout.
 */
package unnamed;

import android.view.View;

class PanelTopClickListener implements View.OnClickListener {
    final GroupChargePanel panel;

    PanelTopClickListener(GroupChargePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.onBackPressed();
    }
}
