/*
 * Advances a guide when the mask is tapped, showing the next step whose view exists under root.
 * Once the steps run out, it detaches the mask, removes it and lets the manager show a guide
 * again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

class GuideMaskClickListener implements View.OnClickListener {
    final GuideMaskManager manager;
    final View root;
    final GuideMaskView mask;

    GuideMaskClickListener(GuideMaskManager manager, View root, GuideMaskView mask) {
        this.manager = manager;
        this.root = root;
        this.mask = mask;
    }


    @Override
    public void onClick(View v) {
        boolean shown = false;
        // Steps whose view is not found are consumed and skipped, because nextStep has already
        // saved the advanced index.
        while (manager.hasNext()) {
            GuideMaskManager.GuideStep step = manager.nextStep(root);
            if (step != null && step.view != null) {
                mask.show(step.view, step.textRes, step.iconRes);
                shown = true;
                break;
            }
        }

        if (!shown) {
            mask.clearTarget();
            ((ViewGroup) root).removeView(mask);
            manager.shown = false;
        }
    }
}
