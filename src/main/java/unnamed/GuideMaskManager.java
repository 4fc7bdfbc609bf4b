/*
 * Walks an ordered array of guide steps, spotlighting each step's view with a GuideMaskView added
 * to the activity's decor view. The position is read from general storage under the key and saved
 * after each step taken, so progress persists and a finished guide stays hidden. showGuide shows
 * the first step whose view is found, and the mask's click listener drives the rest.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class GuideMaskManager {
    private GuideStep[] steps;
    private String key;
    private int index;
    /**
     * Set while a mask is attached, which blocks a second mask. The click listener clears it when
     * the steps run out.
     */
    boolean shown;

    public static class GuideStep {
        public View view;
        public int viewId;
        public int textRes;
        public int iconRes;

        public static GuideStep create(int viewId, int textRes, int iconRes) {
            GuideStep step = new GuideStep();
            step.viewId = viewId;
            step.textRes = textRes;
            step.iconRes = iconRes;
            return step;
        }

        public void bindView(View parent) {
            // Leaves view null when no view under parent has viewId, and callers skip such steps.
            view = parent.findViewById(viewId);
        }
    }

    public GuideMaskManager(GuideStep[] steps, String key) {
        this.key = key;
        this.steps = steps;
        index = AppInitializer.getGeneralStorage().getInt(key);
    }

    public void showGuide(Activity activity) {
        if (!hasNext() || shown) {
            return;
        }

        View view = activity.getWindow().getDecorView();
        if (!(view instanceof ViewGroup)) {
            return;
        }
        GuideStep step;
        // Each step without a view still advances and saves the index, so it is skipped for good.
        do {
            if (!hasNext()) {
                return;
            }
            step = nextStep(view);
        } while (step == null || step.view == null);
        GuideMaskView mask = new GuideMaskView(activity);
        mask.setOnClickListener(new GuideMaskClickListener(this, view, mask));
        mask.show(step.view, step.textRes, step.iconRes);
        ((ViewGroup) view).addView(mask);
        // The sizes are set after addView, which supplies the layout params being changed here.
        mask.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mask.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        shown = true;
    }

    GuideStep nextStep(View parent) {
        if (!hasNext()) {
            return null;
        }

        GuideStep ret = steps[index++];
        ret.bindView(parent);
        saveIndex();
        return ret;
    }

    final boolean hasNext() {
        // A negative or past-the-end stored index means no steps remain.
        return index >= 0 && index < steps.length;
    }

    private void saveIndex() {
        AppInitializer.getGeneralStorage().putInt2(key, index);
    }
}
