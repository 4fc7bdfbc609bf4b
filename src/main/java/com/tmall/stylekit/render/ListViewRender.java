/*
 * Applies a style map to a ListView: colors, divider height, fading edges, scrollbars, stacking,
 * scrolling cache and the selector, then passes the map on to the generic view rendering. Styles
 * are looked up by resource name, aliased through the StyleManager key map in the group chosen by
 * filter, or supplied directly through renderSpecilObject. Numeric codes for fading edges,
 * scrollbars and scrollbar style are turned into framework settings by three private switch
 * helpers. Every key is applied in its own try block, so a failing value is logged while the rest
 * still apply, and the listener hears one start and one finish per pass.
 */
package com.tmall.stylekit.render;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ListView;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

/**
 * An attribute is set to ListView.
 *
 */
public class ListViewRender extends ViewRender {

	/**
	 * Defines the cache color hint.
	 */
	protected final String cacheColorHint = "cacheColorHint";

	/**
	 * Defines the height of the divider.
	 */
	protected final String dividerHeight = "dividerHeight";

	/**
	 * Defines the divider; this key is not applied.
	 */
	protected final String divider = "divider";

	/**
	 * Defines whether to use fading edge effects.
	 */
	protected final String fadingEdge = "fadingEdge";

	/**
	 * Defines which scrollbars are shown.
	 */
	protected final String scrollbars = "scrollbars";

	/**
	 * Defines whether to use fast scrolling.
	 */
	protected final String fastScrollEnabled = "fastScrollEnabled";

	/**
	 * Defines scroll bar style.
	 */
	protected final String scrollbarStyle = "scrollbarStyle";

	/**
	 * Defines whether the list stacks its content from the bottom.
	 */
	protected final String stackFromBottom = "stackFromBottom";

	/**
	 * Defines whether to use a gradient scrolling scrollbar.
	 */
	protected final String fadeScrollbars = "fadeScrollbars";

	/**
	 * Defines whether the scrolling cache is enabled.
	 */
	protected final String scrollingCache = "scrollingCache";

	/**
	 * Defines the list selector color.
	 */
	protected final String listSelector = "listSelector";

	@Override
	public void render(Object view, String resName, IRenderObjectListener listener) {
		render(view, "", resName, listener);
	}

	@Override
	public void render(Object view, String filter, String resName, IRenderObjectListener listener) {
		if (view instanceof ListView) {
			ListView v = (ListView) view;
			if (v != null) {
				// A non-empty alias replaces resName; a missing or empty one leaves it unchanged.
				String actResName = StyleManager.getInstance().getKeyMap().get(resName);
				if (!TextUtils.isEmpty(actResName)) {
					resName = actResName;
				}
				HashMap<String, Object> map = StyleManager.getInstance().getGroupResourceMap(filter).get(resName);
				// A name absent from the group gives null, and the list is left untouched with no
				// callbacks.
				if (map != null && map.size() != 0) {
				    renderView(v, map, listener);
				}
			}
		}
	}

	/**
	 * A generic method to change the ListView attribute.
	 *
	 * @param listView the controlled ListView control
	 * @param styleMap attribute collections
	 * @param listener notified when rendering starts and finishes
	 */
	protected void renderView(ListView listView, HashMap<String, Object> styleMap, IRenderObjectListener listener) {
		if (listView == null || styleMap == null || styleMap.size() == 0) {
			return;
		}
		if (listener != null) {
        	listener.renderObjectStart(listView);
        }
		Set<Entry<String, Object>> styleEntry = styleMap.entrySet();
		for (Entry<String, Object> entry : styleEntry) {
			String key = String.valueOf(entry.getKey());
			if (!TextUtils.isEmpty(key)) {
				Object value = entry.getValue();
				try {
					if (cacheColorHint.equals(key)) {
						// String.valueOf turns a null value into the text "null" instead of
						// throwing here, and that text is what HackResourceUtils receives.
						listView.setCacheColorHint(HackResourceUtils.getColor(String.valueOf(value)));
					} else if (dividerHeight.equals(key)) {
						// The integer is passed straight to setDividerHeight as pixels, with no
						// unit conversion, so "2" means two pixels on every screen density.
						listView.setDividerHeight(Integer.parseInt(value.toString()));
					} else if (divider.equals(key)) {
						// the divider key is accepted but not applied
					} else if (fadingEdge.equals(key)) {
						setFadingEdge(listView, Integer.parseInt(value.toString()));
					} else if(scrollbars.equals(key)) {
						setScrollbars(listView, Integer.parseInt(value.toString()));
					} else if (fastScrollEnabled.equals(key)) {
						// The cast requires the map to hold a real Boolean: the string "true"
						// throws ClassCastException and a null value throws on unboxing, both
						// logged with fast scrolling left unchanged; stackFromBottom,
						// fadeScrollbars and scrollingCache below follow the same rule.
						listView.setFastScrollEnabled((Boolean)value);
					} else if(scrollbarStyle.equals(key)) {
						setScrollbarStyle(listView, Integer.parseInt(value.toString()));
					} else if (stackFromBottom.equals(key)) {
						listView.setStackFromBottom((Boolean)value);
					} else if (fadeScrollbars.equals(key)) {
						// The fadeScrollbars key drives setScrollbarFadingEnabled, which decides
						// whether scrollbars fade out while the list is idle.
						listView.setScrollbarFadingEnabled((Boolean) value);
					} else if (scrollingCache.equals(key)) {
						listView.setScrollingCacheEnabled((Boolean) value);
					} else if (listSelector.equals(key)) {
						// The selector becomes a flat ColorDrawable, so the same color shows in
						// every state, pressed or not.
						listView.setSelector(new ColorDrawable(HackResourceUtils.getColor(String.valueOf(value))));
					}
				} catch (Throwable e) {
					LogUtils.printStackTrace(e);
				}
			}
		}
		// The listener is withheld from the parent, keeping the callbacks to this method's single
		// start and finish.
		super.renderView(listView, styleMap, null);
		if (listener != null) {
        	listener.renderObjectFinish(listView);
        }
	}

	/**
	 * Codes: 0 neither edge, 1 vertical only, 2 horizontal only, 3 both; any other code, such as 7
	 * or -1, turns both off just like 0.
	 */
	private void setFadingEdge(ListView listView, int fading) {
		switch (fading) {
		case 0:
			listView.setHorizontalFadingEdgeEnabled(false);
			listView.setVerticalFadingEdgeEnabled(false);
			break;
		case 1:
			listView.setHorizontalFadingEdgeEnabled(false);
			listView.setVerticalFadingEdgeEnabled(true);
			break;
		case 2:
			listView.setHorizontalFadingEdgeEnabled(true);
			listView.setVerticalFadingEdgeEnabled(false);
			break;
		case 3:
			listView.setHorizontalFadingEdgeEnabled(true);
			listView.setVerticalFadingEdgeEnabled(true);
			break;
		default:
			listView.setHorizontalFadingEdgeEnabled(false);
			listView.setVerticalFadingEdgeEnabled(false);
			break;
		}
	}

	/**
	 * Codes: 0 none, 1 vertical only, 2 horizontal only; no code enables both, and any other code,
	 * e.g. 3, turns both scrollbars off.
	 */
	private void setScrollbars(ListView listView, int scrollbars) {
		switch (scrollbars) {
		case 0:
                listView.setHorizontalScrollBarEnabled(false);
                listView.setVerticalScrollBarEnabled(false);
			break;
		case 1:
                listView.setHorizontalScrollBarEnabled(false);
                listView.setVerticalScrollBarEnabled(true);
			break;
		case 2:
                listView.setHorizontalScrollBarEnabled(true);
                listView.setVerticalScrollBarEnabled(false);
			break;
		default:
            listView.setHorizontalScrollBarEnabled(false);
            listView.setVerticalScrollBarEnabled(false);
			break;
		}
	}

	/**
	 * Codes 0 to 3 select inside overlay, inside inset, outside overlay and outside inset in that
	 * order; any other code falls back to inside overlay, the same as 0.
	 */
	private void setScrollbarStyle(ListView listView, int scrollbarStyle) {
		switch (scrollbarStyle) {
		case 0:
			listView.setScrollBarStyle(ListView.SCROLLBARS_INSIDE_OVERLAY);
			break;
		case 1:
			listView.setScrollBarStyle(ListView.SCROLLBARS_INSIDE_INSET);
			break;
		case 2:
			listView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
			break;
		case 3:
			listView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_INSET);
			break;
		default:
			listView.setScrollBarStyle(ListView.SCROLLBARS_INSIDE_OVERLAY);
			break;
		}

	}

	@Override
	public void renderSpecilObject(Object view, HashMap<String, Object> value, IRenderObjectListener listener) {
		// Skips the name lookup and renders the given map; objects that are not ListViews, and
		// empty maps, are ignored without callbacks.
		if (view instanceof ListView) {
			ListView v = (ListView) view;
			if (v != null && value != null && value.size() != 0) {
				renderView(v, value, listener);
			}
		}
	}
}
