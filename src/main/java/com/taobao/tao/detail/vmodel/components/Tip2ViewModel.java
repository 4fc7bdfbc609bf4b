/*
 * Builds a one-line tip for a component from its params. The constructor first resolves the tip
 * text from "dataPath", then the color from "textColor". A path starting with "$" is evaluated
 * against the bundle root; any other path is used as literal text. isValid accepts the model only
 * when that resolved text is non-empty.
 */
package com.taobao.tao.detail.vmodel.components;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.expr.Expression;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class Tip2ViewModel extends MainViewModel {

	public Integer textColor;
	public String tip;
	
	public Tip2ViewModel(ComponentVO component, NodeBundle bundle) {
		super(component, bundle);
		tip = initTip();
		textColor = initTextColor();
	}
	

	/**
	 * Returns 0 when "textColor" is missing or Color.parseColor rejects it, so a bad color never
	 * stops the model from being built.
	 */
	private int initTextColor() {
		int color = 0;
		String colorStr = ((ComponentVO) component).params.get("textColor");
		if (!TextUtils.isEmpty(colorStr)) {
			try {
				color = Color.parseColor(colorStr);
			} catch (Exception e) {
			}
		}
		return color;
	}
	
	private String initTip() {
		String itemKey = ((ComponentVO) component).params.get("dataPath");
		if (!TextUtils.isEmpty(itemKey)) {
			// An expression that yields a JSONArray, any type other than String, null, or a thrown
			// error ends in the empty tip below, which makes isValid false.
			if (itemKey.startsWith("$")) {
				try {
					Object tipObj = Expression.getValue(nodeBundle.root, itemKey);
					if (tipObj != null) {
						if (tipObj instanceof JSONArray) {
							return "";
						} else if (tipObj instanceof String) {
							return (String)tipObj;
						}
					}
				} catch (Throwable e) {}
			} else {
				return itemKey;
			}
		}
		return "";
	}
	
	@Override
	public boolean isValid() {
		return !TextUtils.isEmpty(tip); 
	}

	@Override
	public int getViewModelType() {
		return 45001;
	}

}
