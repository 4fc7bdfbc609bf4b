/*
 * Styles a TextView from a map of attribute names to values: text, size, colour, typeface, line
 * settings, alignment, decoration and shadow. Both render entry points resolve or receive the map
 * and hand it to renderView. That method applies most attributes in one loop and holds back line
 * spacing and the colour selector. Then it runs the parent renderView on the same map, and last it
 * applies the held-back values and the font again, so these win whatever order the map is iterated
 * in. A per-instance icon typeface is loaded lazily and reused across calls.
 */
package com.tmall.stylekit.render;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.datatype.FontColorSelectorVO;
import com.tmall.stylekit.datatype.FontVO;
import com.tmall.stylekit.datatype.ShadowVO;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.util.StateListConstact;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("deprecation")
public  class TextViewRender extends ViewRender{

	/**
	 * Attribute keys; several come in pairs, such as text and iconFontCode, that lead to the same
	 * setter.
	 */
	protected final String text = "text";
	protected final String iconFontCode = "iconFontCode";
	protected final String textColor = "textColor";
	protected final String iconFontColor = "iconFontColor";
	protected final String fontColorSelector = "fontColorSelector";
	protected final String titleColorSelector = "titleColorSelector";
	protected final String fontWeight = "fontWeight";
	protected final String familyName = "familyName";
	protected final String iconFontFamilyName = "iconFontFamilyName";
	protected final String fontSize = "fontSize";
	protected final String iconFontSize = "iconFontSize";
	protected final String font = "font";
	
	protected final String drawableTop= "drawableTop";
	protected final String drawableBottom= "drawableBottom";
	protected final String drawableLeft= "drawableLeft";
	protected final String drawableRight= "drawableRight";
	
	protected final String truncateMode = "truncateMode";
	protected final String textAlignment = "textAlignment";
	
	protected final String hintText = "hintText";
	protected final String hintTextColor = "hintTextColor";
	
	protected final String lines = "lines";
	protected final String numberOfLines = "numberOfLines";
	protected final String maxLines = "maxLines";
	protected final String minLines = "minLines";
	protected final String lineSpacingExtra = "lineSpacingExtra";
	protected final String lineSpacingMultiplier = "lineSpacingMultiplier";
	protected final String singleLine = "singleLine";
	
	protected final String lineType = "lineType";
	
	protected final String shadow = "shadow";
	protected final String ems = "ems";
	
	public TextViewRender() {
	}
	
	@Override
	public void render(Object object, String key, IRenderObjectListener listener) {
		render(object, "", key, listener);
	}
	
	@Override
	public void render(Object object, String selectedTheme, String key,IRenderObjectListener listener) {
		if(object instanceof TextView){
			TextView view = (TextView) object;
			if(view != null){
				String mapKey = StyleManager.getInstance().getKeyMap().get(key);
				if(!TextUtils.isEmpty(mapKey)){
					key = mapKey;
				}
				
				HashMap<String, Object> resourceMap = StyleManager.getInstance().getGroupResourceMap(selectedTheme).get(key);
				if(resourceMap == null || resourceMap.size() == 0){
					return;
				}
				
				renderView(view,resourceMap,listener);
			}
		}
	}

	@Override
	public void renderSpecilObject(Object object, HashMap<String, Object> resourceMap, IRenderObjectListener listener) {
		if(object instanceof TextView){
			TextView view = (TextView) object;
			if(view != null && resourceMap != null && resourceMap.size() != 0){
				renderView(view,resourceMap,listener);
			}
		}
	}

	protected void renderView(TextView view, HashMap<String, Object> resourceMap, IRenderObjectListener listener){
		if(view == null || resourceMap == null || resourceMap.size() == 0){
			return;
		}

		if(listener != null){
			listener.renderObjectStart(view);
		}

		// Spacing needs both values in one setLineSpacing call, so each is collected here and
		// applied after the loop. If only lineSpacingMultiplier is "1.5", the call is
		// setLineSpacing(1.0f, 1.5f), with 1.0f as the extra spacing.
		float _lineSpacingExtra = 1.0f;
		float _lineSpacingMultiplier = 1.0f;
		boolean lineSpacingValid = false;
		
		FontColorSelectorVO fontColorSelectorVO = null;
		FontVO fontVO = null;
		Iterator<Map.Entry<String, Object>> iterator = resourceMap.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<String, Object> entry = iterator.next();
			String attributeName = String.valueOf(entry.getKey());
			Object attributeValue = entry.getValue();
			try {
				// Unlike the other renderers, empty names are not skipped here; they simply match
				// no branch.
				if(text.equals(attributeName) || iconFontCode.equals(attributeName)){
					// The string goes through Html.fromHtml, so markup in the value is rendered
					// rather than shown.
					view.setText(Html.fromHtml(HackResourceUtils.getString(attributeValue.toString())));
				}else if(fontSize.equals(attributeName) || iconFontSize.equals(attributeName)){
					// The size is given in pixels, taking the dimension HackResourceUtils returns
					// as is.
					view.setTextSize(TypedValue.COMPLEX_UNIT_PX, HackResourceUtils.getDimension(attributeValue.toString()));
				}else if(familyName.equals(attributeName) || iconFontFamilyName.equals(attributeName)){
					setTypeface(view,attributeValue.toString());
				}else if(textColor.equals(attributeName) || iconFontColor.equals(attributeName)){
					view.setTextColor(HackResourceUtils.getColor(attributeValue.toString()));
				}else if(truncateMode.equals(attributeName)){
					setTruncateMode(view,attributeValue.toString());
				}else if(hintText.equals(attributeName)){
					view.setHint(HackResourceUtils.getText(attributeValue.toString()));
				}else if(hintTextColor.equals(attributeName)){
					view.setHintTextColor(HackResourceUtils.getColor(attributeValue.toString()));
				}else if(lines.equals(attributeName)){
					view.setLines(Integer.parseInt(attributeValue.toString()));
				}else if(maxLines.equals(attributeName) || numberOfLines.equals(attributeName)){
					view.setMaxLines(Integer.parseInt(attributeValue.toString()));
				}else if(minLines.equals(attributeName)){
					view.setMinLines(Integer.parseInt(attributeValue.toString()));
				}else if(singleLine.equals(attributeName)){
					view.setSingleLine(Boolean.parseBoolean(attributeValue.toString()));
				}else if(lineSpacingExtra.equals(attributeName)){
					lineSpacingValid = true;
					_lineSpacingExtra = Float.parseFloat(attributeValue.toString());
				}else if(lineSpacingMultiplier.equals(attributeName)){
					lineSpacingValid = true;
					_lineSpacingMultiplier= Float.parseFloat(attributeValue.toString());
				}else if(font.equals(attributeName)){
					// font, fontColorSelector and shadow values must be JSON objects; any other
					// type fails the cast and is logged.
					fontVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) attributeValue, FontVO.class);
					if(fontVO != null){
						setFont(view,fontVO);
					}
				}else if(fontColorSelector.equals(attributeName) || titleColorSelector.equals(attributeName)){
					// Only stored here; the selector is built after the loop so it overrides any
					// plain textColor.
					fontColorSelectorVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) attributeValue, FontColorSelectorVO.class);
				}else if(textAlignment.equals(attributeName)){
					// A value such as 5 becomes CENTER_VERTICAL | CENTER_HORIZONTAL; see
					// getRealGravity.
					view.setGravity(getRealGravity(Integer.parseInt(attributeValue.toString())));
				}else if(fontWeight.equals(attributeName)){
					// A weight of 401 or more turns fake bold on; a lower weight leaves the
					// current setting alone, unlike setFont, which also turns it off.
					if(Integer.parseInt(attributeValue.toString()) > 400){
						view.getPaint().setFakeBoldText(true);
					}
				}else if(lineType.equals(attributeName)){
					switch (Integer.parseInt(attributeValue.toString())) {
					case 2:
						// setPaintFlags replaces every paint flag with the two given, so 2 and 3
						// cannot be combined. Value 1 or any other number leaves the flags
						// untouched.
						view.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
						break;
					case 3:
						view.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
						break;
					case 1:
					default:
						break;
					}
				}else if(shadow.equals(attributeName)){
					ShadowVO shadowVO = StyleManager.getInstance().convertJsonString2Object((JSONObject) attributeValue, ShadowVO.class);
					if(shadowVO != null){
						setShadow(view,shadowVO);
					}
				}else if(ems.equals(attributeName)){
					view.setEms(Integer.parseInt(attributeValue.toString()));
				}
			} catch (Throwable e) {
				LogUtils.printStackTrace(e);
			}
			
			
		}
        // The parent pass runs with a null listener, so start and finish are sent only from this
        // method.
        super.renderView(view, resourceMap,null);
        
        if(lineSpacingValid){
        	view.setLineSpacing(_lineSpacingExtra, _lineSpacingMultiplier);
        }
        
        // The font is applied a second time after the parent pass, so its size, typeface and
        // weight are the ones the view ends with.
        if(fontVO != null){
        	setFont(view,fontVO);
        }

		if(fontColorSelectorVO != null){
			setFontColorSelector(view,fontColorSelectorVO);
		}
        
        if(listener != null){
        	listener.renderObjectFinish(view);
        }
	}
	
	private void setShadow(TextView view, ShadowVO shadowVO) {
		if(shadowVO != null){
			// The radius is taken as whole pixels, the offsets as float dimensions; all four come
			// from strings in the shadow entry.
			view.setShadowLayer(HackResourceUtils.getDimensionPixelSize(shadowVO.shadowRadius),
			HackResourceUtils.getDimension(shadowVO.shadowOffsetX), 
			HackResourceUtils.getDimension(shadowVO.shadowOffsetY), 
			HackResourceUtils.getColor(shadowVO.shadowColor));
		}
	}

	private void setFont(TextView view, FontVO fontVO) {
		if(fontVO != null){
			if(!TextUtils.isEmpty(fontVO.fontSize)){
				// An empty size leaves the current size; the typeface and weight below are set in
				// any case.
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, HackResourceUtils.getDimension(fontVO.fontSize));
			}
			setTypeface(view, fontVO.familyName);
			if(fontVO.fontWeight > 400){
				view.getPaint().setFakeBoldText(true);
			}else{
				view.getPaint().setFakeBoldText(false);
			}
		}
	}

	/**
	 * Codes 1 to 9 and 11 to 19 each read as a three by three grid, left to right, then top to
	 * bottom: 1, 4, 7, 11, 14 and 17 are left; 2, 5, 8, 12, 15 and 18 centre; 3, 6, 9, 13, 16 and
	 * 19 right. Any other code, such as 10 or 0, gives NO_GRAVITY.
	 */
	private int getHorizontalGravity(int textAlignment){
		int gravity = 0;
		switch (textAlignment) {
		case 1:
		case 4:
		case 7:
		case 11:
		case 14:
		case 17:
			gravity = Gravity.LEFT;
			break;
		case 2:
		case 5:
		case 8:
		case 12:
		case 15:
		case 18:
			gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case 3:
		case 6:
		case 9:
		case 13:
		case 16:
		case 19:
			gravity = Gravity.RIGHT;
			break;
		default:
			gravity = Gravity.NO_GRAVITY;
			break;
		}
		return gravity;
	}
	
	
	/**
	 * The two halves are ORed together. For example, 14 gives CENTER_VERTICAL | LEFT, and 9 gives
	 * BOTTOM | RIGHT.
	 */
	private int getRealGravity(int textAlignment){
    	return getVercialGravity(textAlignment) | getHorizontalGravity(textAlignment);
    }
	
	private int getVercialGravity(int textAlignment){
		int gravity = 0;
        switch (textAlignment) {
		case 1:
		case 2:
		case 3:
		case 11:
		case 12:
		case 13:
			gravity = Gravity.TOP;
			break;
		case 4:
		case 5:
		case 6:
		case 14:
		case 15:
		case 16:
			gravity = Gravity.CENTER_VERTICAL;
			break;
		case 7:
		case 8:
		case 9:
		case 17:
		case 18:
		case 19:
			gravity = Gravity.BOTTOM;
			break;
		default:
			gravity = Gravity.NO_GRAVITY;
			break;
		}
        return gravity;
    }

	/**
	 * Cached per renderer instance, so every view this instance styles with the icon family shares
	 * one Typeface.
	 */
	private Typeface iconFont = null;
	private void setTypeface(TextView view,String familyName){
		// Names are matched ignoring case; an empty name keeps the view's current typeface.
		if(!TextUtils.isEmpty(familyName)){
			if("monospace".equalsIgnoreCase(familyName)){
				view.setTypeface(Typeface.MONOSPACE);
			}else if("serif".equalsIgnoreCase(familyName)){
				view.setTypeface(Typeface.SERIF);
			}else if("sans_serif".equalsIgnoreCase(familyName)){
				view.setTypeface(Typeface.SANS_SERIF);
			}else if("default_bold".equalsIgnoreCase(familyName)){
				view.setTypeface(Typeface.DEFAULT_BOLD);
			}else if("iconfont".equalsIgnoreCase(familyName)){
				try {
					if(iconFont == null){
						// A failed load leaves the cache null, so the next icon font request tries
						// again.
						iconFont = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/iconfont.ttf");
					}
					view.setTypeface(iconFont);
				} catch (Throwable e) {
					e.printStackTrace();
					view.setTypeface(Typeface.DEFAULT);
				}
			}else{
				// Any other non-empty name resets the view to the default typeface.
				view.setTypeface(Typeface.DEFAULT);
			}
		}
	}
	
	/**
	 * Matching is exact and case-sensitive; any text other than these three, including "end",
	 * gives END.
	 */
	private void setTruncateMode(TextView view,String values){
		if("start".equals(values)){
			view.setEllipsize(TextUtils.TruncateAt.START);
		}else if("middle".equals(values)){
			view.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		}else if("marquee".equals(values)){
			view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		}else {
			view.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	/**
	 * Missing colours fall back in order: normal defaults to "#000000", and disabled, highlighted
	 * and selected each default to normal. These defaults are written back into the passed object.
	 */
	private void setFontColorSelector(TextView view,FontColorSelectorVO fontColorSelectorVO){
		if(TextUtils.isEmpty(fontColorSelectorVO.titleNormalColor)){
			fontColorSelectorVO.titleNormalColor = "#000000";
		}

		if(TextUtils.isEmpty(fontColorSelectorVO.titleDisabledColor)){
			fontColorSelectorVO.titleDisabledColor = fontColorSelectorVO.titleNormalColor;
		}

		if(TextUtils.isEmpty(fontColorSelectorVO.titleHighlightedColor)){
			fontColorSelectorVO.titleHighlightedColor = fontColorSelectorVO.titleNormalColor;
		}

		if(TextUtils.isEmpty(fontColorSelectorVO.titleSelectedColor)){
			fontColorSelectorVO.titleSelectedColor = fontColorSelectorVO.titleNormalColor;
		}

		int[] thumbColor = {
				HackResourceUtils.getColor(fontColorSelectorVO.titleDisabledColor),
				HackResourceUtils.getColor(fontColorSelectorVO.titleHighlightedColor),
				HackResourceUtils.getColor(fontColorSelectorVO.titleSelectedColor),
				HackResourceUtils.getColor(fontColorSelectorVO.titleNormalColor),
		};

		// The rows line up one for one with the colour array above. A ColorStateList picks the
		// first row whose states match the view, so disabled is checked before pressed and
		// selected, and normal last.
		int[][] states = new int[][]{
				StateListConstact.DISABLESTATE,
				StateListConstact.PRESSEDSTATE,
				StateListConstact.SELECTEDSTATE,
				StateListConstact.NORMALSTATE
		};
		ColorStateList colorStateList = new ColorStateList(states, thumbColor);
		view.setTextColor(colorStateList);
	}
}
