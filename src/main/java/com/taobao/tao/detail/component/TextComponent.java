/*
 * Holds text that grows line by line: addText sets the text when it is null or empty, otherwise
 * appends the new text after a "\n", and returns this for chaining.
 */
package com.taobao.tao.detail.component;

import android.text.TextUtils;

import com.taobao.detail.domain.component.BaseComponent;

public class TextComponent extends BaseComponent {
	public static final String TYPE_FENGQIGOU = "fqg";
	public static final String TYPE_MJS       = "mjs";
	public String  subType;
	
	/**
	 * text为空时直接设置，否则换行追加
	 */
	public TextComponent addText(String text){
		if(TextUtils.isEmpty(this.text)){
			this.text = text;
		}else{
			this.text += "\n"+text;
		}
		return this;
	}

}
