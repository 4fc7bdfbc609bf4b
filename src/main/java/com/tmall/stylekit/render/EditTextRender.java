/*
 * Applies a style map to an EditText: the password key switches input to hidden text, the editable
 * key installs an input filter that accepts or rejects edits, and all keys then go to the
 * inherited text-view rendering. Styles are found by resource name, aliased through the
 * StyleManager key map, in the group chosen by filter, or handed in directly through
 * renderSpecilObject. renderView brackets the whole pass, parent keys included, with one start and
 * one finish callback.
 */
package com.tmall.stylekit.render;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

public class EditTextRender extends TextViewRender {

	/**
	 * Style key that switches the EditText to password input.
	 */
	protected final String password = "password";

	/**
	 * Style key for capitalization.
	 */
	protected final String capitalize = "capitalize";

	/**
	 * Defines whether the EditText is editable.
	 */
	protected final String editable = "editable";

	@Override
	public void render(Object view, String resName, IRenderObjectListener listener) {
		render(view, "", resName, listener);
	}

	@Override
	public void render(Object view, String filter, String resName, IRenderObjectListener listener) {
		if (view instanceof EditText) {
			EditText et = (EditText) view;
			if (et != null) {
				// A non-empty alias from the key map replaces resName; otherwise the given name is
				// looked up as is.
				String actResName = StyleManager.getInstance().getKeyMap().get(resName);
				if (!TextUtils.isEmpty(actResName)) {
					resName = actResName;
				}
				HashMap<String, Object> map = StyleManager.getInstance().getGroupResourceMap(filter).get(resName);
				if (map != null && map.size() != 0) {
					renderView(et, map, listener);
				}
			}
		}
	}

	@Override
	public void renderSpecilObject(Object view, HashMap<String, Object> value, IRenderObjectListener listener) {
		if (view instanceof EditText) {
			EditText et = (EditText) view;
			// Renders a caller-supplied map with no name lookup; other view types and empty maps
			// are ignored.
			if (et != null && value != null && value.size() != 0) {
				renderView(et, value, listener);
			}
		}
	}

	protected void renderView(EditText editText, HashMap<String, Object> styleMap, IRenderObjectListener listener) {
        if (editText == null || styleMap == null || styleMap.size() == 0) {
            return;
        }
        if (listener != null) {
        	listener.renderObjectStart(editText);
        }
        Set<Entry<String, Object>> styleEntry = styleMap.entrySet();
        for (Entry<String, Object> entry : styleEntry) {
            String key = String.valueOf(entry.getKey());
            if (!TextUtils.isEmpty(key)) {
                Object value = entry.getValue();
                try {
                    // Only the key's presence matters here; its value is not read, so any value,
                    // even "false", sets TYPE_CLASS_TEXT with the password variation.
                    if (password.equals(key)) {
                    	editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    } 
                    else if (editable.equals(key)) {
                    	// parseBoolean yields true only for "true" in any case, so "no" or "0"
                    	// make the field read-only; a null value throws and is caught below.
                    	setEditable(editText, Boolean.parseBoolean(value.toString()));
                    }
                } catch (Throwable e) {
                    LogUtils.printStackTrace(e);
                }
            } else {
            	// an empty key is skipped and the remaining keys are still applied
            	continue;
            }
        }
        // The parent receives no listener, so the callbacks fire once per view, from this method.
        super.renderView(editText, styleMap, null);
        if (listener != null) {
        	listener.renderObjectFinish(editText);
        }
    }
	
	/**
	 * setFilters replaces the whole filter array in both branches, so a filter installed earlier,
	 * such as a length limit, no longer applies after this call.
	 */
	private void setEditable(final EditText editText, boolean editable)
	{

		if (!editable) {
			InputFilter[] inputFilters = new InputFilter[1];
			inputFilters[0] = new InputFilter()
			{
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
				{
					// An empty source means characters are being removed; returning the replaced
					// slice of dest puts them back, e.g. deleting "x" at dstart 3, dend 4 returns
					// "x" and the text stays unchanged.
					if (source.length() < 1) {
						return dest.subSequence(dstart, dend);
					}
					// Any inserted text, typed or pasted, is replaced by nothing, so typing "a"
					// leaves the field as it was.
					return "";
				}
			};
			editText.setFilters(inputFilters);
		}else{
			InputFilter[] inputFilters = new InputFilter[1];
			inputFilters[0] = new InputFilter()
			{
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
				{
					// Returning null tells the framework to accept the change unmodified, so every
					// edit goes through.
					return null;
				}
			};
			editText.setFilters(inputFilters);
		}
	}
}
