/*
 * Builds display switches and bottom bar button settings from a string map. Its defaults keep the
 * area, service and buy-number sections visible and use the buy-and-cart bar style.
 */
package com.taobao.tao.sku.entity.dto;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

import unnamed.EmptyChecks;

/**
 * 展示DTO ,不影响layout的信息
 */
public class DisplayDTO {
	
    public boolean showArea = true;//是否显示区域
    public boolean showService = true;//是否显示服务,默认显示
    public boolean showBuyNum = true;//是否显示购买数量
    public String bottomBarStyle = "bottombar_style_buyaddcart";//底部bar的按钮样式，如默认双按钮、单独购买，单独添加到购物车，三按钮等，具体值可自定义
    public String buyText , cartText, confirmText;//按钮文案
    /**
     * The map constructor does not fill these drawables.
     */
    public Drawable buyBtnBg, cartBtnBg, confirmBtnBg;//自定义按钮背景
    
    public DisplayDTO(){
    	super();
    }

    public DisplayDTO(Map<String, String> displaysMap){
        super();
        // When EmptyChecks reports the map empty, every field keeps its declared default, so the
        // three texts stay null rather than "".
        if(EmptyChecks.isEmptyMap(displaysMap))return;
        showArea = getMapBoolean("show_area_sold", displaysMap, true);
        showService = getMapBoolean("show_service", displaysMap, true);
        showBuyNum = getMapBoolean("show_number_selected", displaysMap, true);
        buyText =getString("buyText",displaysMap,"");
        cartText =getString("cartText",displaysMap,"");
        confirmText =getString("confirmText",displaysMap,"");
        // This key is read directly rather than through getString, then an absent or empty value
        // is reset to the default style.
        bottomBarStyle = displaysMap.get("bottom_bar_style");
        if(TextUtils.isEmpty(bottomBarStyle)) bottomBarStyle = "bottombar_style_buyaddcart";
    }

    /**
     * Returns defaultValue unless the key maps to a non-empty string. Boolean.parseBoolean gives
     * true only for "true" in any letter case, so a value of "yes" or "1" yields false, not the
     * default.
     */
    boolean getMapBoolean(String key, Map<String, String> map, boolean defaultValue){Exist.b(Exist.a()?1:0);
    	if(!EmptyChecks.isEmptyMap(map)){
    		String value = map.get(key);
    		if(!TextUtils.isEmpty(value)){
    			try{
    				defaultValue = Boolean.parseBoolean(value);
    			} catch(Exception e){
    			}
    		}
    	}
    	return defaultValue;
    }

    /**
     * Same lookup for strings: an empty value counts as missing, so "" stored in the map yields
     * defaultValue.
     */
    String getString(String key, Map<String, String> map, String defaultValue){Exist.b(Exist.a()?1:0);
    	if(!EmptyChecks.isEmptyMap(map)){
    		String value = map.get(key);
    		if(!TextUtils.isEmpty(value)){
    			defaultValue = value;
    		}
    	}
    	return defaultValue;
    }
    
	
}
