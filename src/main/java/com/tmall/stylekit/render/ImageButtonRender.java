/*
 * Applies a style map to an ImageButton by reusing the image-view rendering; it handles no keys of
 * its own. Styles come either from a resource-name lookup, aliased through the StyleManager key
 * map within the filter's group, or directly through renderSpecilObject. Its renderView adds only
 * the listener's start and finish callbacks around the parent's work.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.ImageButton;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;

import java.util.HashMap;

public class ImageButtonRender extends ImageViewRender {

    @Override
	public void render(Object view, String resName, IRenderObjectListener listener) {
    	// Delegates with an empty filter to the four-argument form.
    	render(view, "", resName, listener);
	}

    @Override
	public void render(Object view, String filter, String resName, IRenderObjectListener listener) {
		if (view instanceof ImageButton) {
			ImageButton v = (ImageButton) view;
			if (v != null) {
				String actResName = StyleManager.getInstance().getKeyMap().get(resName);
				if (!TextUtils.isEmpty(actResName)) {
					resName = actResName;
				}
				HashMap<String, Object> map = StyleManager.getInstance().getGroupResourceMap(filter).get(resName);
				if (map != null && map.size() != 0) {
				    renderView(v, map, listener);
				}
			}
		}
	}

    @Override
	public void renderSpecilObject(Object view, HashMap<String, Object> value, IRenderObjectListener listener) {
		if (view instanceof ImageButton) {
			ImageButton v = (ImageButton) view;
			// Renders the given map directly; other view types and empty maps are ignored.
			if (v != null && value != null && value.size() != 0) {
				renderView(v, value, listener);
			}
		}
	}

	/**
	 * A generic method to change the ImageButton attribute.
	 *
	 * @param imageView the controlled ImageButton control
	 * @param styleMap attribute collections
	 * @param listener notified when rendering starts and finishes
	 */
	protected void renderView(ImageButton imageView, HashMap<String, Object> styleMap, IRenderObjectListener listener) {
		if (imageView == null || styleMap == null || styleMap.size() == 0) {
			return;
		}
		if (listener != null) {
        	listener.renderObjectStart(imageView);
        }
		// Null is passed so ImageViewRender.renderView, which checks for a null listener, skips
		// its own callbacks and the listener hears about this button once.
		super.renderView(imageView, styleMap, null);
		if (listener != null) {
        	listener.renderObjectFinish(imageView);
        }
	}

}
