/*
 * Turns a hotspot model into a transparent clickable area positioned by fractions of its
 * container. bindView must run first: it stores the model and creates the view for type 1.
 * layoutHotspot then scales the stored fractions by the container's pixel size and adds the view
 * with matching margins. Other types create no view, so layoutHotspot adds nothing for them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.kit.R;

public class DescHotspotHolder extends DescViewHolder<DescModel> {

    /**
     * Copies of the model's edge fractions, set on each bind; layoutHotspot reads the model itself
     * rather than these.
     */
    public double leftRatio, rightRatio, topRatio, bottomRatio;
    private View hotspotView;
    private DescHotspotModel data;

    public DescHotspotHolder(Context context) {
        super(context);
    }


    @Override
    public View bindView(DescModel desc) {
        View rtnView = null;

        // For a null model or one of another type, a plain empty view is returned and the earlier
        // hotspot state is left as it was.
        if (desc == null || !(desc instanceof DescHotspotModel)) {
            rtnView = new View(context);
            return rtnView;

        }

        data = (DescHotspotModel) desc;

        leftRatio = data.left;
        topRatio = data.top;
        rightRatio = data.right;
        bottomRatio = data.bottom;

        switch (data.type) {
            case 1://按钮热区
                hotspotView = new View(context);
                hotspotView.setBackgroundResource(R.color.detail_transparent);
                if (data.actions != null && !data.actions.isEmpty()) {
                    ActionClickBinder.bindActions(context, hotspotView, data.actions);
                }
                break;
            default:
                break;
        }
        // For any type but 1, this returns the view made by an earlier bind, or null if none was
        // made.
        rtnView = hotspotView;
        return rtnView;
    }

    public void layoutHotspot(ViewGroup container, int width, int height) {
        if (hotspotView == null || container == null) {
            return;
        }

        switch (data.type) {
            case 1:
                // Example: width 1000, left 0.1 and right 0.4 give a 100 px left margin and a 300
                // px wide area; the casts truncate.
                int left = (int) (width * data.left);
                int top = (int) (height * data.top);
                int w = (int) (width * (data.right - data.left));
                int h = (int) (height * (data.bottom - data.top));

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;

                container.addView(hotspotView, layoutParams);
                break;

            default:
                break;
        }
    }

}
