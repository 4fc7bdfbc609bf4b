/*
 * Applies a style map to a LinearLayout: its orientation, plus weight and gravity in the layout
 * parameters it holds as a child of another LinearLayout, then hands the map to the generic view
 * rendering. Styles are found by resource name, aliased through the StyleManager key map in the
 * group chosen by filter, or given directly through renderSpecilObject. Each key is applied inside
 * its own try block, so one bad value is logged without stopping the rest, and the listener is
 * told once before and once after the whole pass.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Applies style attributes to a LinearLayout.
 * 
 */
public class LinearLayoutRender extends ViewRender {

    /**
     * Defines the layout weight.
     */
    protected final String layout_weight = "layoutWeight";

    /**
     * Defines the layout gravity.
     */
    protected final String layout_gravity = "layoutGravity";

    /**
     * Defines the direction of arrangement of rules.
     */
    protected final String orientation = "orientation";
    
    @Override
	public void render(Object view, String resName, IRenderObjectListener listener) {
    	render(view, "", resName, listener);
	}

    @Override
	public void render(Object view, String filter, String resName, IRenderObjectListener listener) {
		if (view instanceof LinearLayout) {
			LinearLayout v = (LinearLayout) view;
			if (v != null) {
				// A non-empty alias in the key map replaces resName; otherwise the name is used as
				// is.
				String actResName = StyleManager.getInstance().getKeyMap().get(resName);
				if (!TextUtils.isEmpty(actResName)) {
					resName = actResName;
				}
				HashMap<String, Object> map = StyleManager.getInstance().getGroupResourceMap(filter).get(resName);
				// A style name missing from the group yields null, so nothing is applied and no
				// callback fires.
				if (map != null && map.size() != 0) {
				    renderView(v, map, listener);
				}
			}
		}
	}

    /**
     * A generic method to change the LinearLayout attribute.
     *
     * @param linearLayout the controlled LinearLayout control
     * @param styleMap attribute collections
     * @param listener notified when rendering starts and finishes
     */
    protected void renderView(LinearLayout linearLayout, HashMap<String, Object> styleMap, IRenderObjectListener listener) {
        if (linearLayout == null || styleMap == null || styleMap.size() == 0) {
            return;
        }
        if (listener != null) {
        	listener.renderObjectStart(linearLayout);
        }
        Set<Entry<String, Object>> styleEntry = styleMap.entrySet();
        for (Entry<String, Object> entry : styleEntry) {
            String key = String.valueOf(entry.getKey());
            // An empty key is only skipped, so the parent keys and the finish callback still run.
            if (!TextUtils.isEmpty(key)) {
                Object value = entry.getValue();
                try {
                    if (layout_weight.equals(key)) {
                    	// parseFloat accepts whole and fractional numbers, such as "0.5", matching
                    	// the float field.
                    	float weight = Float.parseFloat(value.toString());
                    	// The cast needs the view's layout parameters to be
                    	// LinearLayout.LayoutParams, which holds when its parent is a
                    	// LinearLayout; other parameter types throw ClassCastException, and
                    	// parameters never set are null and throw on the next line, both caught
                    	// below so the key has no effect.
                    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                    	params.weight = weight;
                    	// Setting the parameters back makes the view request a new layout so the
                    	// changed weight takes effect; changing the field alone would not trigger
                    	// one.
                    	linearLayout.setLayoutParams(params);
                    } else if (layout_gravity.equals(key)) {
                    	// The value must be an integer of Gravity flags taken as is; a name such
                    	// as "center" throws NumberFormatException and is logged.
                    	int gravity = Integer.parseInt(value.toString());
                    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                    	params.gravity = gravity;
                    	linearLayout.setLayoutParams(params);
                    } else if (orientation.equals(key)) {
                    	int alignment = Integer.parseInt(value.toString());
                    	// Only 0 means horizontal; any other number, such as 1 or 2, sets
                    	// vertical, and non-numeric text throws before either is applied.
                    	if (alignment == 0) {
                    		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    	} else {
                    		linearLayout.setOrientation(LinearLayout.VERTICAL);
                    	}
                    }
                } catch (Throwable e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
        // The parent gets a null listener so the start and finish callbacks come only from this
        // method.
        super.renderView(linearLayout, styleMap, null);
        if (listener != null) {
        	listener.renderObjectFinish(linearLayout);
        }
    }

	@Override
	public void renderSpecilObject(Object view, HashMap<String, Object> value, IRenderObjectListener listener) {
		// Renders a map supplied by the caller, skipping the resource-name lookup; a
		// non-LinearLayout view or an empty map is ignored without callbacks.
		if (view instanceof LinearLayout) {
			LinearLayout v = (LinearLayout) view;
			if (v != null && value != null && value.size() != 0) {
				renderView(v, value, listener);
			}
		}
	}
}
