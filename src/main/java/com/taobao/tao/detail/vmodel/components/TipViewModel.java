/*
 * Turns the "dataPaths" and "textColors" params into an ordered list of text/color pairs for a
 * multi-part tip. "dataPaths" is either one "$" expression or a JSON array of entries. Each entry
 * is literal text or an expression evaluated against the bundle root. Colors are matched to
 * entries by position. isValid accepts the model only when at least one pair was produced.
 */
package com.taobao.tao.detail.vmodel.components;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.expr.Expression;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.util.DetailModelUtils;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.TipTextItemConverter;
import unnamed.TipTextListConverter;

public class TipViewModel extends MainViewModel {
	
	public ArrayList<TextStyle> styledTextList;
	
	public TipViewModel(ComponentVO component, NodeBundle bundle) {
		super(component, bundle);
		
		intTextStyles();
	}


	/**
	 * The list is created before the early return, so styledTextList is never null and isValid can
	 * call isEmpty on it safely.
	 */
	private void intTextStyles() {
		styledTextList = new ArrayList<TipViewModel.TextStyle>();
		
		String dataPaths = ((ComponentVO) component).params.get("dataPaths");
		if (TextUtils.isEmpty(dataPaths)) {
			return;
		}
		
		int defaultColor = 0;
		
		ArrayList<Integer> colors = new ArrayList<Integer>();
		
		String colorsStr = ((ComponentVO) component).params.get("textColors");
		if (!TextUtils.isEmpty(colorsStr)) {
			// Each color that fails to parse is still added as 0, so colors keep the same indexes
			// as the dataPaths entries they belong to.
			Iterator colorIterator = JSON.parseArray(colorsStr).iterator();
			while (colorIterator.hasNext()) {
				String color = (String) colorIterator.next();
				int c = 0;
				try {
					c = Color.parseColor(color);
				} catch (Exception e) {
				}
				colors.add(c);
			}
		}
		
		// Single-expression form: all texts from one expression share one color. A JSONArray
		// result is converted to strings with TipTextListConverter; a String result gives one
		// pair.
		if (dataPaths.startsWith("$")) {
			String path = dataPaths;
			try {
				Object textObj = Expression.getValue(nodeBundle.root, path);
				if (textObj != null) {
					// In the single-expression form, the first color is used when at least
					// one color is given. Otherwise every text gets 0.
					if (colors.size() > 0) {
						defaultColor = colors.get(0);
					}
					
					if (textObj instanceof JSONArray) {
						ArrayList<String> texts = DetailModelUtils.convertJSONArray((JSONArray)textObj, new TipTextListConverter(this));
						if (texts != null && !texts.isEmpty()) {
							for (String text : texts) {
								styledTextList.add(new TextStyle(defaultColor, text));
							}
						}
					} else if (textObj instanceof String) {
						styledTextList.add(new TextStyle(defaultColor, (String)textObj));
					}
				}
			} catch (Throwable e) {}
			
		} else {
			// List form: entry i takes colors[i], or 0 when fewer colors were given. Example:
			// ["Sale", "$x"] with ["#FF0000"] gives "Sale" in red and the value of $x in color 0.
			List<String> itemKyes = JSON.parseArray(dataPaths, String.class);
			if (itemKyes != null) {
				for (int i= 0; i<itemKyes.size(); i++) {
					String itemKey = itemKyes.get(i);
					int c = defaultColor;
					if (colors.size() > i) {
						c = colors.get(i);
					}
									
					if (itemKey.startsWith("$")) {
						try {
							Object textObj = Expression.getValue(nodeBundle.root, itemKey);
							// A String result adds one pair, and continue moves on to the next
							// entry.
							if (textObj instanceof String) {
								styledTextList.add(new TextStyle(c, (String)textObj));
								continue;
							} 
							
							// A JSONArray result adds every converted text with this entry's
							// color, then break skips all later entries. A result of any other
							// type adds nothing, and the loop goes on.
							if (textObj instanceof JSONArray) {
								ArrayList<String> texts = DetailModelUtils.convertJSONArray((JSONArray)textObj, new TipTextItemConverter(this));
								if (texts != null && !texts.isEmpty()) {
									for (String text : texts) {
										styledTextList.add(new TextStyle(c, text));
									}
								}
								break;
							}
						} catch (Throwable e) {}
					} else {
						// Entries without "$" are shown as literal text.
						styledTextList.add(new TextStyle(c, itemKey));
					}
				
				}
			}
		}
		
	}


	@Override
	public boolean isValid() {
		return !styledTextList.isEmpty(); 
	}

	@Override
	public int getViewModelType() {
		return 30005;
	}

	/**
	 * One piece of tip text and the color int it is drawn with.
	 */
	public static class TextStyle {
		public int textColor;
		public String text;
		
		public TextStyle(int textColor, String text) {
			this.textColor = textColor;
			this.text = text;
		}
	}
}
