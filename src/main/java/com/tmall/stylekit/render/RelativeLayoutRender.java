/*
 * Styles a RelativeLayout by turning boolean style attributes into RelativeLayout placement rules
 * on the layout's own layout params. Both entry points resolve or receive an attribute map and
 * hand it to renderView, which ignores any object that is not a RelativeLayout. renderView applies
 * the rules it knows, then passes the same map to the parent renderView for the remaining view
 * attributes, and wraps the whole pass in one listener start and finish. Unlike ObjectRender, the
 * listener may be null here.
 */
package com.tmall.stylekit.render;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public  class RelativeLayoutRender extends ViewRender{

	/**
	 * Attribute names as they appear in the resource map; a rule is added only when the map holds
	 * one of these exact names.
	 */
	protected final String layout_centerHrizontal = "layoutCenterHrizontal";
	protected final String layout_centerVertical = "layoutCenterVertical";
	protected final String layout_centerInParent = "layoutCenterInParent";
	protected final String layout_alignParentTop = "layoutAlignParentTop";
	protected final String layout_alignParentBottom = "layoutAlignParentBottom";
	protected final String layout_alignParentRight = "layoutAlignParentRight";
	protected final String layout_alignParentLeft = "layoutAlignParentLeft";
	
	public RelativeLayoutRender() {
	}
	
	@Override
	public void render(Object object, String key, IRenderObjectListener listener) {
		render(object, "", key, listener);
	}
	
	@Override
	public void render(Object object, String selectedTheme, String key,IRenderObjectListener listener) {
		// Objects of any other type are dropped silently, and the listener is not called.
		if(object instanceof RelativeLayout){
			RelativeLayout layout = (RelativeLayout) object;
			if(layout != null){
				String mapKey = StyleManager.getInstance().getKeyMap().get(key);
				if(!TextUtils.isEmpty(mapKey)){
					key = mapKey;
				}
				
				HashMap<String, Object> resourceMap = StyleManager.getInstance().getGroupResourceMap(selectedTheme).get(key);
				if(resourceMap == null || resourceMap.size() == 0){
					return;
				}
				
				renderView(layout,resourceMap,listener);
			}
		}
	}

	@Override
	public void renderSpecilObject(Object object, HashMap<String, Object> resourceMap, IRenderObjectListener listener) {
		if(object instanceof RelativeLayout){
			RelativeLayout layout = (RelativeLayout) object;
			if(layout != null && resourceMap != null && resourceMap.size() != 0){
				renderView(layout,resourceMap,listener);
			}
		}
	}

	/**
	 * Unknown attribute names fall through every branch here and are left for the parent pass.
	 */
	protected void renderView(RelativeLayout layout,HashMap<String, Object> resourceMap,IRenderObjectListener listener){
		if(layout == null || resourceMap == null || resourceMap.size() == 0){
			return;
		}

		if(listener != null){
			listener.renderObjectStart(layout);
		}

		Iterator<Map.Entry<String, Object>> iterator = resourceMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<String, Object> entry = iterator.next();
			String attributeName = String.valueOf(entry.getKey());
			if(TextUtils.isEmpty(attributeName)){
				continue;
			}
			
			Object attributeValue = entry.getValue();
			try {
				// Boolean.parseBoolean reads only "true", ignoring case, as true; "false", other
				// text or a number add nothing, so a rule set earlier is never removed. A null
				// value fails at toString and is logged.
				boolean value = Boolean.parseBoolean(attributeValue.toString());
				if(layout_centerHrizontal.equals(attributeName)){
					// The params come from the layout's parent; if they are not RelativeLayout
					// params the cast throws, and the attribute is logged and skipped.
					RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) layout.getLayoutParams();
					if(para != null && value){
						// -1 is the value RelativeLayout uses for a rule that is switched on
						// without naming an anchor view.
						para.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
						// Setting the params back tells the layout they changed so it is laid out
						// again.
						layout.setLayoutParams(para);
					}
				}else if(layout_centerVertical.equals(attributeName)){
					RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) layout.getLayoutParams();
					if(para != null && value){
						para.addRule(RelativeLayout.CENTER_VERTICAL, -1);
						layout.setLayoutParams(para);
					}
				}else if(layout_centerInParent.equals(attributeName)){
					RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) layout.getLayoutParams();
					if(para != null && value){
						para.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
						layout.setLayoutParams(para);
					}
				}else if(layout_alignParentRight.equals(attributeName)){
					RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) layout.getLayoutParams();
					if(para != null && value){
						para.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
						layout.setLayoutParams(para);
					}
				}else if(layout_alignParentTop.equals(attributeName)){
					RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) layout.getLayoutParams();
					if(para != null && value){
						para.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layout.setLayoutParams(para);
					}
				}else if(layout_alignParentBottom.equals(attributeName)){
					RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) layout.getLayoutParams();
					if(para != null && value){
						para.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layout.setLayoutParams(para);
					}
				}else if(layout_alignParentLeft.equals(attributeName)){
					RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) layout.getLayoutParams();
					if(para != null && value){
						para.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
						layout.setLayoutParams(para);
					}
				}
			} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
			
			
		}
        // The parent pass gets a null listener, so the listener sees only the one start and finish
        // sent from this method.
        super.renderView(layout, resourceMap,null);
        if(listener != null){
        	listener.renderObjectFinish(layout);
        }
	}
	
}
