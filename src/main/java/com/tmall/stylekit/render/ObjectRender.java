/*
 * Applies one style entry to an arbitrary object by handing each of its attributes to a listener.
 * The style key is first swapped for its alias from the StyleManager key map, then looked up in
 * the resource map of the chosen theme. The listener is called with start, then once per
 * attribute, then finish.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ObjectRender {


	public void render(Object object,String key,IRenderObjectListener listener){
		render(object, "", key, listener);
	}
	
	public void render(Object object,String selectedTheme,String key,IRenderObjectListener listener){
		if(object == null || listener == null)
			return;
		// An alias replaces the key only when it is non-empty; otherwise the caller's key is
		// looked up unchanged.
		String mapKey = StyleManager.getInstance().getKeyMap().get(key);
		if(!TextUtils.isEmpty(mapKey)){
			key = mapKey;
		}
		HashMap<String, Object> resourceMap = StyleManager.getInstance().getGroupResourceMap(selectedTheme).get(key);
		// With no entries the method returns before start, so the listener hears nothing at all.
		if(resourceMap == null || resourceMap.size() == 0){
			return;
		}

		listener.renderObjectStart(object);
		Iterator<Map.Entry<String, Object>> iterator = resourceMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<String, Object> entry = iterator.next();
			// A null key becomes the text "null" here, so only empty names are skipped.
			String attributeName = String.valueOf(entry.getKey());
			if(TextUtils.isEmpty(attributeName)){
				continue;
			}
			
			Object attributeValue = entry.getValue();
			// A failing attribute is logged and the loop goes on, so later attributes still render
			// and finish is still sent.
			try {
				listener.renderObjectAttribute(object, attributeName, attributeValue);
			} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
		}
		
		listener.renderObjectFinish(object);
	}
	
	/**
	 * Same start, attribute and finish sequence as render, but the caller passes the attribute map
	 * directly, with no alias or theme lookup.
	 */
	public void renderSpecilObject(Object object,HashMap<String, Object> resourceMap,IRenderObjectListener listener){
		if(object == null || listener == null || resourceMap == null || resourceMap.size() == 0){
			return;
		}

		listener.renderObjectStart(object);
		Iterator<Map.Entry<String, Object>> iterator = resourceMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<String, Object> entry = iterator.next();
			String attributeName = String.valueOf(entry.getKey());
			if(TextUtils.isEmpty(attributeName)){
				continue;
			}
			
			Object attributeValue = entry.getValue();
			try {
				listener.renderObjectAttribute(object, attributeName, attributeValue);
			} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
		}
		
		listener.renderObjectFinish(object);
	}


}
