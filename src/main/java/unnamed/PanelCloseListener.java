/*
 * Close button handler that dismisses its panel. The click is ignored while a show or hide
 * animation runs.
 */
package unnamed;

import android.view.View;

class PanelCloseListener implements View.OnClickListener {

    PanelCloseListener(CartPromotionPanel panel) {
        this.panel = panel;
    }

    final CartPromotionPanel panel;

    @SuppressWarnings("synthetic-access")
    @Override
    public void onClick(View v) {
        panel.dismiss();
    }
}
