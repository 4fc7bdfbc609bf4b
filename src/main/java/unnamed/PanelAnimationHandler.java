/*
 * Runs the panel's timed animation steps by message code: 1 ends the show, 2 ends the hide, and 3
 * and 4 are single fade steps for hiding and showing. Every message is ignored once the panel's
 * fragment is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PanelAnimationHandler extends Handler {

    final GroupChargePanel panel;

    PanelAnimationHandler(GroupChargePanel panel) {
        this.panel = panel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (panel.fragment != null) {

            switch (msg.what) {
                case 1: // SHOW
                    panel.contentLayout.clearAnimation();
                    // Clearing shown lets hide run again.
                    panel.shown = false;
                    break;

                case 2: // HIDE
                    panel.contentLayout.clearAnimation();
                    // Hides the panel after the slide-out; clearing hiding allows the next hide.
                    panel.getRootView().setVisibility(View.INVISIBLE);
                    panel.hiding = false;
                    break;

                case 3:
                    if (panel.backgroundLayout != null && panel.backgroundLayout.getBackground() != null) {
                        // Alpha falls with the offset; for example, hideOffset 250 gives 250 / 500
                        // * 255 = 127.5, cast to 127.
                        panel.backgroundLayout.getBackground().setAlpha((int) ((((double) panel.hideOffset) / 500.0d) * 255.0d));
                    }

                    if (panel.hideOffset > 0) {
                        panel.stepHideAnimation();

                    } else {
                        // Reset for the next hide, with the background left fully transparent.
                        panel.hideOffset = 500;
                        if (panel.backgroundLayout != null && panel.backgroundLayout.getBackground() != null) {
                            panel.backgroundLayout.getBackground().setAlpha(0);
                        }
                    }
                    break;

                case 4:
                    if (panel.backgroundLayout != null && panel.backgroundLayout.getBackground() != null) {
                        // Alpha rises with the offset and reaches 255 at 600; for example, 300
                        // gives 127.
                        panel.backgroundLayout.getBackground().setAlpha((int) ((((double) panel.shownOffset) / 600.0d) * 255.0d));
                    }

                    if (panel.shownOffset < 600) {
                        panel.stepShowAnimation();

                    } else {
                        // Only the offset is reset; the background keeps its last alpha of 255.
                        panel.shownOffset = 0;
                    }
                    break;
            }

        }
    }

}
