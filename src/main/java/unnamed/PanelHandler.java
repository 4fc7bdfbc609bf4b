/*
 * Runs the timed steps of a CartPromotionPanel, reading and writing its progress counters and
 * flags directly. Code 1 ends a show and code 2 finishes a hide. Codes 3 and 4 each apply one fade
 * step and reschedule until their counter reaches its limit.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PanelHandler extends Handler {

    PanelHandler(CartPromotionPanel panel) {
        super();
        this.panel = panel;
    }

    final CartPromotionPanel panel;

    @SuppressWarnings("synthetic-access")
    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after release has cleared the fragment are dropped.
        if (panel.fragment != null) {
            switch (msg.what) {
            case 1:// show done
                panel.promotionContent.clearAnimation();
                panel.animating = false;
                break;
            case 2: // hide done
                panel.promotionContent.clearAnimation();
                panel.getRootView().setVisibility(View.INVISIBLE);
                panel.hiding = false;
                break;
            case 3: // hide
                if (panel.container != null && panel.container.getBackground() != null) {
                    // Alpha scales hideProgress over 500; at 250 it is (int) 127.5 = 127.
                    panel.container.getBackground().setAlpha((int) (255 * ((double) panel.hideProgress / 500)));
                }
                if (panel.hideProgress > 0) {
                    panel.startHideAnimation();
                } else {
                    // Resetting here lets the next hide start again from full opacity.
                    panel.hideProgress = 500;
                    if (panel.container != null && panel.container.getBackground() != null) {
                        panel.container.getBackground().setAlpha(0);
                    }
                }
                break;
            case 4: // show
                if (panel.container != null && panel.container.getBackground() != null) {
                    // Alpha scales showProgress over 600; at 300 it is 127, and at 600 it is 255.
                    panel.container.getBackground().setAlpha((int) (255 * ((double) panel.showProgress / 600)));
                }
                if (panel.showProgress < 600) {
                    panel.startShowAnimation();
                } else {
                    // Resetting here lets the next show fade in from 0.
                    panel.showProgress = 0;
                }
                break;
            }
        }
    }
}
