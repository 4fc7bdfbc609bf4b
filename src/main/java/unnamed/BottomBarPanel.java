/*
 * Base for bottom-bar panels. The constructor stores the context and data and fetches a layout
 * inflater that subclasses use for their views, and attachTo swaps the view a subclass builds into
 * a container, filling it in both directions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class BottomBarPanel {
    protected BottomBarData bottomBarData;
    protected Context context;
    protected LayoutInflater inflater;

    public BottomBarPanel(Context context2, BottomBarData bottomBarData2) {
        this.context = context2;
        this.bottomBarData = bottomBarData2;
        this.inflater = (LayoutInflater) context2.getApplicationContext().getSystemService("layout_inflater");
    }

    public void attachTo(ViewGroup viewGroup) {
        View panelView = createView();
        // A null view leaves the container's current children in place.
        if (panelView != null) {
            viewGroup.removeAllViews();
            viewGroup.addView(panelView, new LinearLayout.LayoutParams(-1, -1));
        }
    }

    protected abstract View createView();
}
