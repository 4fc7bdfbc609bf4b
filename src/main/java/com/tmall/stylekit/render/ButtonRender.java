/*
 * Applies a style map to an Android Button, handling the clickable key itself and handing every
 * key to the inherited text-view rendering afterwards. A style is found by resource name, first
 * mapped through the StyleManager key map, inside the group chosen by filter; renderSpecilObject
 * skips that lookup and takes a map directly. Both paths end in renderView, which notifies the
 * listener once before and once after all keys, the parent's included, are applied.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.Button;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

public class ButtonRender extends TextViewRender {

	/**
	 * Style key for whether the button is clickable.
	 */
	protected final String clickable = "clickable";

	@Override
	public void render(Object view, String resName, IRenderObjectListener listener) {
		// Delegates with an empty filter, so both render forms share one lookup path.
		render(view, "", resName, listener);
	}

	@Override
	public void render(Object view, String filter, String resName, IRenderObjectListener listener) {
		// Views of any other type are ignored without a start or finish callback.
		if (view instanceof Button) {
			Button buton = (Button) view;
			if (buton != null) {
				// The key map acts as an alias table: a non-empty entry replaces resName, while a
				// missing or empty one keeps the name as given.
				String actResName = StyleManager.getInstance().getKeyMap().get(resName);
				if (!TextUtils.isEmpty(actResName)) {
					resName = actResName;
				}
				HashMap<String, Object> map = StyleManager.getInstance().getGroupResourceMap(filter).get(resName);
				// A style name absent from the group gives null, and then nothing is applied or
				// reported.
				if (map != null && map.size() != 0) {
					renderView(buton, map, listener);
				}
			}
		}
	}

	@Override
	public void renderSpecilObject(Object view, HashMap<String, Object> value, IRenderObjectListener listener) {
		// Renders a caller-supplied map with no name lookup; a non-Button view or an empty map is
		// ignored.
		if (view instanceof Button) {
			Button buton = (Button) view;
			if (buton != null && value != null && value.size() != 0) {
				renderView(buton, value, listener);
			}
		}
	}

	protected void renderView(Button button, HashMap<String, Object> styleMap, IRenderObjectListener listener) {
        if (button == null || styleMap == null || styleMap.size() == 0) {
            return;
        }
        if (listener != null) {
        	listener.renderObjectStart(button);
        }
        Set<Entry<String, Object>> styleEntry = styleMap.entrySet();
        for (Entry<String, Object> entry : styleEntry) {
            String key = String.valueOf(entry.getKey());
            if (!TextUtils.isEmpty(key)) {
                Object value = entry.getValue();
                try {
                	
                	if (clickable.equals(key)) {
                		// parseBoolean gives true only for "true" in any letter case, so "TRUE"
                		// enables clicking and "yes" or "1" disables it; a null value throws here
                		// and is logged by the catch, and the remaining keys are still applied.
                		button.setClickable(Boolean.parseBoolean(value.toString()));
                	}
                	
                } catch (Throwable e) {
                    LogUtils.printStackTrace(e);
                }
            } else {
            	// an empty key is skipped and the remaining keys are still applied
            	continue;
            }
        }
        // The listener is not passed on, so only this method reports start and finish, and the
        // parent's keys are applied before the finish callback.
        super.renderView(button, styleMap, null);
        if (listener != null) {
        	listener.renderObjectFinish(button);
        }
    }
}
