/*
 * Abstract base for template page elements: each instance ties one markup element, described by
 * its TemplateLayoutParams, to an Android View and handles that view's click, long-click, touch
 * and key events by running scripts through the owning TemplateWindow. The constructor and
 * setElementParent record the element's id and classes in its own maps, in every ancestor's maps
 * and in the window, so lookups by id, class, tag or selector can start from any element.
 * Subclasses build their view in initElement, called from initView; fillElementView then attaches
 * listeners, builds the background and applies bound properties. Bound properties hold {{path}}
 * placeholders, which resolveBinding fills from the window's var JSON through the static varCache;
 * elements that hold placeholders are re-resolved by resetElements. putJsConfig uses reflection to
 * expose getters, setters and methods to scripts.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.template.OnTemplateClickListener;
import com.alipay.android.app.template.ScriptPropertyType;
import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TScriptable;
import com.alipay.android.app.template.TemplateDocument;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.Tracker;
import com.alipay.android.app.template.anim.AnimatorLayoutUtil;
import com.alipay.android.app.template.markup.MarkFactory;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.alipay.android.app.template.util.UiUtil;
import com.alipay.android.app.template.view.LayoutType;
import com.alipay.android.app.template.view.TScaleType;
import com.alipay.android.app.template.view.ViewType;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pnf.this_.object.does.not.Exist;

import unnamed.ClickFlagResetTask;
import unnamed.ExceptionLogger;
import unnamed.ResourceIdResolver;

/**
 * 页面元素，对应于html标记
 */
public abstract class TElement implements View.OnClickListener, View.OnKeyListener, View.OnLongClickListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener,
		TScriptable {

	/**
	 * Group 1 is the whole placeholder and group 2 its inner text; the lazy quantifier makes
	 * "{{a}}-{{b}}" give two matches instead of one spanning both.
	 */
	private static final Pattern bindingPattern = Pattern.compile("(\\{\\{(.+?)\\}\\})");

	/**
	 * 支持的模板属性
	 */
	public TemplateLayoutParams layoutParams;

	/**
	 * 父Element
	 */
	protected TBaseComponent parentElement;

	/**
	 * 具有对应css class className的Element集合
	 */
	protected Map<String, Set<TElement>> classElements = new HashMap<String, Set<TElement>>();

	/**
	 * 具有对应id属性的Element集合
	 */
	protected Map<String, TElement> idElements = new HashMap<String, TElement>();

	/**
	 * 元素所在的TemplateWindow
	 */
	public TemplateWindow window;

	protected String pendingScript = "";

	public static final String TAG = "template-java";

	// 是否已经初始化
	protected boolean initialized = false;

	/**
	 * Static, so every element in every window shares it; keys are either a whole input string or
	 * a single "{{...}}" token, and clearVarMap or any element's destroy empties it for all of
	 * them.
	 */
	protected static Map<String, String> varCache = new HashMap<String, String>();

	/**
	 * -1 means no id yet; getViewId fills it from hashCode on first use.
	 */
	private int viewId = -1;

	public TElement(TemplateLayoutParams layoutParams, TemplateWindow window) {
		this.layoutParams = layoutParams;
		this.window = window;
		// The parent is not known yet, so classes go only into this element's own map and the
		// window; setElementParent pushes them up to the ancestors later.
		if (this.layoutParams.classes != null && this.layoutParams.classes.length > 0) {
			for (String className : this.layoutParams.classes) {
				putClass(className, this);
			}
		}
		// The id is registered in the window and in this element's own idElements before any
		// parent exists.
		this.window.putElement(this.layoutParams.id, this);
		putElement(this.layoutParams.id, this);
	}

	/**
	 * 获取css Element对应的Android View
	 * 
	 * @return
	 */
	public View getElementView() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams.view;
	}

	/**
	 * 获取css Element对应的Android View类型
	 * 
	 * @return
	 */
	public ViewType getElementType() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams.viewType;
	}

	/**
	 * 系统完成elements解析后，将element放入view并解析相关模板属性
	 */
	public void fillElementView(Activity activity) {
		Exist.record(Exist.flag() ? 1 : 0);

		// The element is registered again here because the parent may have been set after the
		// constructor ran; putElement passes the entry up through every ancestor.
		if (parentElement != null) {
			parentElement.putElement(layoutParams.id, this);
			window.putElement(layoutParams.id, this);
		}

		// Type name plus id, so a body element with id "main" gets the description "bodymain".
		layoutParams.view.setContentDescription(layoutParams.viewType.name() + layoutParams.id);

		updateViewId();

		// A click listener is attached only when a markup onclick script or a script-set handler
		// exists.
		if(!TextUtils.isEmpty(layoutParams.onClickScript)||!TextUtils.isEmpty(onclickHandler)) {
			layoutParams.view.setOnClickListener(this);
		}

		if(!TextUtils.isEmpty(layoutParams.onLongClickScript)) {
			layoutParams.view.setOnLongClickListener(this);
		}

		UiUtil.setAlpha(layoutParams.view, layoutParams.opacity);

		// Any one of the five mouse scripts is enough for the touch listener to be attached.
		if (!TextUtils.isEmpty(layoutParams.onMouseDownScript) ||
				!TextUtils.isEmpty(layoutParams.onMouseMoveScript) ||
				!TextUtils.isEmpty(layoutParams.onMouseOutScript) ||
				!TextUtils.isEmpty(layoutParams.onMouseOverScript) ||
				!TextUtils.isEmpty(layoutParams.onMouseUpScript)) {
			layoutParams.view.setOnTouchListener(this);
		}

		// The background is built before the bound properties are applied, so it reads the layout
		// params as they were parsed.
		initBackground(activity);
		applyMarkableProps(activity, true);

		// The key listener is attached last; setOnkeyDown attaches it later if a handler is set
		// from script.
		if (!TextUtils.isEmpty(layoutParams.onKeyDownScript) ) {
			layoutParams.view.setOnKeyListener(this);
		}
	}

	public void initBackground(Activity activity) {
		Exist.record(Exist.flag() ? 1 : 0);

		// Background images take priority over border and colour settings; payword views never get
		// an image background here.
		if (layoutParams.bgImages != null && layoutParams.viewType != ViewType.payword) {
			// Entries 1 and 2 lead to a state selector built by genButtonSelector; with both null
			// only entry 0 is loaded as a plain image.
			if (layoutParams.bgImages != null
					&& (layoutParams.bgImages[1] != null || layoutParams.bgImages[2] != null)) {

				// -1 means no explicit background size is passed to genButtonSelector.
				int w = -1;
				int h = -1;

				if (layoutParams.backgroundWSize != TemplateLayoutParams.DEFAULT_UNITSPEC) {
					// The element's width string is converted first, and the percentage in
					// backgroundWSize is then taken of that value.
					int parentW = UiUtil.convertPxToDp(layoutParams.widthStr);
					w = (int) UiUtil.getValueByPercent(layoutParams.backgroundWSize, parentW);
				}

				if (layoutParams.backgroundHSize != TemplateLayoutParams.DEFAULT_UNITSPEC) {
					int parentH = UiUtil.convertPxToDp(layoutParams.heightStr);
					h = (int) UiUtil.getValueByPercent(layoutParams.backgroundHSize, parentH);
				}

				StateListDrawable listDrawable = UiUtil.genButtonSelector(activity, getElementType(), w, h, layoutParams.bgImages);
				// Compound buttons get the selector as their button drawable, which replaces the
				// check indicator while leaving the background as it is.
				if (layoutParams.view instanceof CompoundButton) {
					((CompoundButton) layoutParams.view).setButtonDrawable(listDrawable);
				} else {
					layoutParams.view.setBackgroundDrawable(listDrawable);
				}
			} else {
				// getWidth and getHeight are measured sizes, so they are 0 when the view has not
				// been measured yet.
				UiUtil.loadImage(getElementView(), layoutParams.bgImages[0], getWidth(), getHeight(),null, activity, true, layoutParams.defaultValue, layoutParams.blurRadius);
			}
		} else if (!TextUtils.isEmpty(layoutParams.borderColor) || layoutParams.borderRadius > 0 || layoutParams.bgColors != null) {
			// 背景 颜色
			int borderInteger = UiUtil.parseColor(resolveBinding(layoutParams.borderColor));

			// 有渐变颜色色 处理
			String gradientColors[] = layoutParams.bgColors;
			// The array belongs to layoutParams, so the resolved colours overwrite the stored
			// expressions in place; at least three entries are read.
			if (gradientColors != null) {
				gradientColors[0] = resolveBinding(gradientColors[0]);
				gradientColors[1] = resolveBinding(gradientColors[1]);
				gradientColors[2] = resolveBinding(gradientColors[2]);
			}
			// Only the first border width is used; it is turned into pixels through toPixels.
			layoutParams.view.setBackgroundDrawable(UiUtil.generateBackGroundDrawable(toPixels(layoutParams.borders[0]),
					borderInteger, layoutParams.borderRadius, gradientColors, layoutParams.opacity));
		} else {
			// Reached only when there are no images, no border colour, no radius and no gradient.
			initBackgroundDefault();
		}
	}
	/**
	 * Hook for subclasses to set a default background when the markup sets none; the base version
	 * does nothing.
	 */
	protected void initBackgroundDefault(){
		Exist.record(Exist.flag() ? 1 : 0);
		// 子类可在此设置默认的背景
	}

	protected void setViewEnabled(boolean enabled) {
		Exist.record(Exist.flag() ? 1 : 0);
		layoutParams.view.setEnabled(enabled);
	}

	/**
	 * The argument packs a mode and a value, read through TemplateUnitSpec.
	 */
	private int toPixels(int parseValue) {
		Exist.record(Exist.flag() ? 1 : 0);
		int dimenType = TemplateUnitSpec.getMode(parseValue);
		int dimen = TemplateUnitSpec.getValue(parseValue);
		int pixels = dimen;

		// EXACTLY marks a percentage: with a parent 720 px wide and a value of 50 the result is
		// 720 * 50 / 100 = 360 px.
		if (dimenType == View.MeasureSpec.EXACTLY) {
			// 百分比，相对父元素宽度，无父元素时相对屏幕宽度
			TBaseComponent pElement = parentElement;
			int maxWidth = UiUtil.SCREEN_WIDTH;
			if (pElement != null) {
				// This is the parent's measured width, which is 0 if the parent has not been
				// measured yet.
				maxWidth = pElement.getProparser().view.getMeasuredWidth();
			}
			// Integer arithmetic, so the product is truncated after dividing by 100.
			pixels = maxWidth * dimen / 100;
		} else if (dimenType == View.MeasureSpec.UNSPECIFIED) {
			// dp to pixel
			pixels = (int) (dimen * UiUtil.DP);
		}
		// Any other mode returns the raw value unchanged; UNSPECIFIED treats the value as dp, so
		// 10 with DP 2.0 gives 20 px.
		return pixels;
	}

	/**
	 * 应用markableProps,用于实现属性值在模板执行时的动态注入
	 */
	@SuppressWarnings("deprecation")
	void applyMarkableProps(Activity activity, boolean firstReset) {
		Exist.record(Exist.flag() ? 1 : 0);
		// Bound attributes are only resolved when var JSON is present; the visibility rules below
		// run either way.
		if (window.getVarJson() != null) {
			if (!layoutParams.markableProps.isEmpty()) {
				// Each entry maps an attribute name to its raw text, which still contains the
				// {{...}} placeholders.
				for (Map.Entry<String, String> property : layoutParams.markableProps.entrySet()) {
					String attrName = property.getKey();
					String attrValue = property.getValue();
					if (TextUtils.equals("onclick", attrName)) {
						// 重置onclick脚本
						layoutParams.onClickScript = resolveBinding(attrValue);
					} else if (TextUtils.equals("src", attrName)) {
						// 图片型的view将url绑定到src中
						layoutParams.src = resolveBinding(attrValue);
	
					} else if (TextUtils.equals("defaultvalue", attrName)) {
						// 图片型的view将url绑定到default中
						layoutParams.defaultValue = resolveBinding(attrValue);
	
					} else if (TextUtils.equals("disabled", attrName)) {
						// 动态切换按钮能否被按
						String resolvedText = resolveBinding(attrValue);
						// Only the text "disabled" or "true" disables the element; any other
						// value, including an empty one, enables it.
						layoutParams.isDisabled = TextUtils.equals(resolvedText, "disabled") || TextUtils.equals(resolvedText, "true");						
	
					} else if (TextUtils.equals("onmouseup", attrName)) {
						layoutParams.onMouseUpScript = resolveBinding(attrValue);
					} else if (TextUtils.equals("onmousedown", attrName)) {
						layoutParams.onMouseDownScript = resolveBinding(attrValue);
					} else if (TextUtils.equals("onmousemove", attrName)) {
						layoutParams.onMouseMoveScript = resolveBinding(attrValue);
					} else if (TextUtils.equals("onmouseout", attrName)) {
						layoutParams.onMouseOutScript = resolveBinding(attrValue);
					} else if (TextUtils.equals("onmouseover", attrName)) {
						layoutParams.onMouseOverScript = resolveBinding(attrValue);
					} else if (TextUtils.equals("oninput", attrName)) {
						layoutParams.onInputScript = resolveBinding(attrValue);
					} else if(TextUtils.equals("contentMode", attrName)){
						// An unknown name makes TScaleType.valueOf throw; the error is logged and
						// scaleType keeps its previous value.
						String resolveBinding = resolveBinding(attrValue);
						try {
							layoutParams.scaleType = TScaleType.valueOf(resolveBinding);
						} catch (Exception e) {
							ExceptionLogger.log(e);
						}
					} else {
						// Any attribute not handled above is fed to parseStyle as style text after
						// its placeholders are resolved.
						layoutParams.parseStyle(resolveBinding(attrValue));
					}
				}
			}
		}
		boolean goneFlag = false;
		// A NONE layout type always hides the view, whatever its display value is.
		if (layoutParams.layoutType == LayoutType.NONE) {

			goneFlag = true;

		} else if (hasBinding(layoutParams.displayStr)) {
			String display = resolveBinding(layoutParams.displayStr);
			goneFlag = TextUtils.isEmpty(display);
		}

		if (goneFlag) {
			layoutParams.view.setVisibility(View.GONE);
		} else {
			// 非gone状态可以通过visible字段控制显现
			if (TextUtils.equals(layoutParams.visibleStr, "hidden")) {
				layoutParams.view.setVisibility(View.INVISIBLE);
			} else {
				layoutParams.view.setVisibility(View.VISIBLE);
			}
			// The enabled state is applied only to views that are not gone.
			setViewEnabled(!layoutParams.isDisabled);
		}
	}

	public void initView(Activity activity) {
		Exist.record(Exist.flag() ? 1 : 0);

		// The subclass builds its view in initElement, so layoutParams.view is read only after
		// that call.
		initElement(activity);

		View view = layoutParams.view;

		if (parentElement != null && parentElement.getElementType() == ViewType.dragList) {
			// DragList特殊处理，layoutparam字段由view定制
		} else {
			// TemplateLayoutParams is passed straight in as the view's layout params; children of
			// a dragList are skipped because that view sets their params itself.
			view.setLayoutParams(layoutParams);
		}
	}

	private void updateViewId() {
		Exist.record(Exist.flag() ? 1 : 0);
		View view = layoutParams.view;
		// A hashCode-based id is always set first, as a fallback.
		view.setId(getViewId());

		if (!TextUtils.isEmpty(layoutParams.id)) {
			int id = ResourceIdResolver.resolve(layoutParams.id);
			// A template id replaces the fallback only if ResourceIdResolver returns a positive
			// resource id for it.
			if (id > 0) {
				view.setId(id);
			}
		}
	}

	/**
	 * 执行初始化，由其子类实现
	 */
	abstract void initElement(Activity activity);

	/**
	 * 将带有id属性的子Element的id属性缓存在其根节点，以便于可以获取
	 * 
	 * @param id
	 * @param element
	 */
	public void putElement(String id, TElement element) {
		Exist.record(Exist.flag() ? 1 : 0);
		// The entry is added here and then, through the recursive call, in every ancestor: for a
		// chain A > B > C, C.putElement adds it to C, B and A.
		TemplateDocument.putElement(idElements, id, element);
		if (parentElement != null) {
			parentElement.putElement(id, element);
		}
	}

	public TemplateLayoutParams getProparser() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams;
	}

	/**
	 * 把json对象设置到js上下文中，可以直接执行js逻辑
	 * 
	 * @param json
	 */
	public void setVarJson(JSONObject json) {
		Exist.record(Exist.flag() ? 1 : 0);
		window.setVarJson(json);
	}

	/**
	 * 判断当前字符串是否有需要模板绑定的变量
	 */
	protected boolean hasBinding(String str) {
		// Both markers must appear somewhere in the string, in any order, so "}}x{{" also counts.
		Exist.record(Exist.flag() ? 1 : 0);
		boolean hasBinding = false;
		if (!TextUtils.isEmpty(str)) {
			if (str.contains("{{") && str.contains("}}")) {
				hasBinding = true;
			}
		}
		// On its first positive answer this check also adds the element to the window's reset
		// list; needsResetFlag stops it from being added a second time.
		if (!needsResetFlag && hasBinding) {
			window.putNeedResetElement(this);
			needsResetFlag = true;
		}
		return hasBinding;
	}

    public void setNeedMarkUp() {
		Exist.record(Exist.flag() ? 1 : 0);
	   // Adds the element to the reset list whether or not it holds bindings, and ignores
	   // needsResetFlag.
	   window.putNeedResetElement(this);
	   needsResetFlag = true;
    }

	protected boolean hasAnyBinding(String[] str) {
		Exist.record(Exist.flag() ? 1 : 0);
		// A null array gives false. The loop stops at the first match, so later strings are not
		// checked and cause no registration.
		if (str != null) {
			for (String string : str) {
				if (hasBinding(string)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 根据标签名获取子元素
	 */
	public TElement[] getElementsByTagName(String tagName) {
		Exist.record(Exist.flag() ? 1 : 0);
		List<TElement> elements = TemplateDocument.getElementsByTagName(this, tagName);
		return elements.toArray(new TElement[elements.size()]);
	}

	/**
	 * 向缓存中加入一个class属性， 子元素缓存会缓存到父元素。
	 * 
	 * @param className
	 * @param element
	 */
	public void putClass(String className, TElement element) {
		Exist.record(Exist.flag() ? 1 : 0);
		// The class goes into this element's map, into the window, and into every ancestor through
		// the recursive call.
		TemplateDocument.updateClass(classElements, className, element, true /*put*/);
		window.putClass(className, element);

		if (parentElement != null) {
			parentElement.putClass(className, element);
		}
	}

	protected void clearClasses() {
		Exist.record(Exist.flag() ? 1 : 0);
		// Removes every class in the current list from this element, the window and the ancestors.
		String[] classes = layoutParams.classes;
		if (classes != null) {
			for (String className : classes) {
				clearClass(className, this);
			}
		}
	}

	/**
	 * 从缓存中移除一个class属性
	 * 
	 * @param className
	 * @param element
	 */
	public void clearClass(String className, TElement element) {
		Exist.record(Exist.flag() ? 1 : 0);
		// Mirrors putClass: the entry is removed here, in the window, and in each ancestor.
		TemplateDocument.updateClass(classElements, className, element, false /*put*/);
		window.clearClass(className, element);

		if (parentElement != null) {
			parentElement.clearClass(className, element);
		}
	}

	/**
	 * 获取模板变量json对象中路径为name的值，并以key缓存
	 */
	private String resolveVarPath(final String key, final String name) {
		Exist.record(Exist.flag() ? 1 : 0);
		// Any missing step, a bad index or an exception leaves the value empty.
		String value = "";
		JSONObject varJson = window.getVarJson();
		try {

			// Dotted path, for example "order.items.0.title": "order" and "items" are object keys,
			// "0" is an array index, and "title" is read from the object at that index.
			String[] paths = name.split("\\.");

			int len = paths.length;

			// A path with one segment is read straight from the root object.
			if (len != 1) {
				Object current = varJson;
				// A null varJson throws here; the exception is caught below and the result is
				// empty text.
				String parentName = varJson.getClass().getName();

				for (int i = 0; i < len - 1; i++) {
					String curPath = paths[i];
					if (TextUtils.equals(parentName, JSONObject.class.getName())) {
						current = ((JSONObject) current).opt(curPath);
					} else if (TextUtils.equals(parentName, JSONArray.class.getName())) {
						// A segment that is not a number throws NumberFormatException, which is
						// caught below; an index past the end stops the walk with null.
						int index = Integer.parseInt(curPath);
						if (index < ((JSONArray) current).length()) {
							current = ((JSONArray) current).get(index);
						} else {
							current = null;
						}
					}

					if (current == null) {
						break;
					} else {
						// If a step reaches a value that is neither an object nor an array, later
						// segments leave it unchanged and the result ends up empty.
						parentName = current.getClass().getName();
					}
				}

				if (current != null) {
					String lastKey = paths[len - 1];
					JSONObject parentJson = null;
					// The last segment is read only from an object; a path that ends at an array
					// gives empty text.
					if (TextUtils.equals(parentName, JSONObject.class.getName())) {
						parentJson = (JSONObject) current;
					}

					if (parentJson != null && parentJson.has(lastKey)) {
						value = parentJson.getString(lastKey);
					}
				}
			} else {
				if (varJson.has(paths[0])) {
					value = varJson.getString(paths[0]);
				}
			}

		} catch (Exception exception) {
			ExceptionLogger.log(exception);
			value = "";
		}

		// The result is cached under the token even when it is empty, so a later lookup of the
		// same token does not walk the JSON again.
		varCache.put(key, value);

		return value;
	}

	public void clearVarMap() {
		Exist.record(Exist.flag() ? 1 : 0);
		varCache.clear();
	}

	/**
	 * 模板变量解析， 用{{key}}包括起来的字符串将被 对应的json的key替换成具体数据。 如果有多项变量替换，将顺序遍历
	 * 
	 * @param input
	 * @return
	 */
	protected String resolveBinding(String input) {
		Exist.record(Exist.flag() ? 1 : 0);
		// With no var JSON the input is returned unchanged and the element is not registered for
		// reset.
		if (window.getVarJson() != null) {
			JSONObject varJson = window.getVarJson();
			if (!hasBinding(input)) {
				return input;
			}
			// The cache is checked before the JSON, so a new var JSON does not change an input
			// that was already resolved until the cache is cleared.
			if (varCache.containsKey(input)) {
				input = varCache.get(input);
			} else {
				String result = "";


				// When the simple mark engine is ready, it renders the whole input against the
				// underlying fast-JSON object.
				if (MarkFactory.getInstanceSimpleMark().isInited()) {

					result = MarkFactory.getInstanceSimpleMark().up(input, varJson.getFastJsonObject());

				} else {

					// Fallback: "Pay {{order.amount|money}} now" with amount "12.00" becomes "Pay
					// 12.00 now"; anything after the pipe is dropped, and a placeholder with an
					// empty value disappears.
					Matcher matcher = bindingPattern.matcher(input);

					int start = 0;
					while (matcher.find()) {
						String whole = matcher.group(1);
						String expre = matcher.group(2);

						// The literal text between the previous match and this one is copied
						// unchanged.
						String staticPart = input.substring(start, matcher.start(0));
						result += staticPart;

						start = matcher.end(0);

						if (!TextUtils.isEmpty(expre)) {
							int pipeLoc = expre.indexOf("|");
							if (pipeLoc != -1) {
								expre = expre.substring(0, pipeLoc);
							}

							// The whole token is the cache key, so resolveVarPath also fills
							// varCache with each single token.
							String replaceValue = resolveVarPath(whole, expre);
							if (!TextUtils.isEmpty(replaceValue)) {
								result += replaceValue;
							}
						}

					}
					// The text after the last placeholder is added, or the whole input if nothing
					// matched.
					result += input.substring(start);

				}


				varCache.put(input, result);
				input = result;
			}
		}

		return input;
	}

	public TElement[] getElementsByClassName(String classroot) {
		Exist.record(Exist.flag() ? 1 : 0);
		return TemplateDocument.getElementsByClassName(classElements, classroot);
	}

	/**
	 * 根据id获取对应元素
	 * 
	 * @param id
	 * @return
	 */
	public TElement getElementById(String id) {
		Exist.record(Exist.flag() ? 1 : 0);
		return TemplateDocument.getElementById(idElements, id);
	}

	/**
	 * 获取键盘焦点
	 */
	public void focus() {
		Exist.record(Exist.flag() ? 1 : 0);
		if (layoutParams != null && layoutParams.view != null
				&& layoutParams.view.getVisibility() == View.VISIBLE) {
			window.callJsMethod(onfocusHandler, null);

			requestFocus();
		}
	}

	public void requestFocus() {
		Exist.record(Exist.flag() ? 1 : 0);
		layoutParams.view.requestFocus();
	}

	public void blur() {
		Exist.record(Exist.flag() ? 1 : 0);
		if (layoutParams != null && layoutParams.view != null) {
			window.callJsMethod(onblurHandler, null);
			clearFocus();
		}
	}

	public void clearFocus() {
		Exist.record(Exist.flag() ? 1 : 0);
		layoutParams.view.clearFocus();
	}

	/**
	 * 根据选择器获取子元素，支持#id、.class和标签名
	 */
	public TElement[] querySelectorAll(String selector) {
		Exist.record(Exist.flag() ? 1 : 0);
		TElement[] elements = null;
		// A null selector returns null instead of an empty array; "#" alone looks up the empty id.
		if (selector == null) {
			elements = null;
		} else if (selector.startsWith("#")) {
			String id = selector.substring(1, selector.length());
			TElement element = getElementById(id);
			if (element != null) {
				elements = new TElement[1];
				elements[0] = element;
			} else {
				elements = new TElement[0];
			}
		} else if (selector.startsWith(".")) {
			String className = selector.substring(1, selector.length());
			elements = getElementsByClassName(className);
		} else {
			// Tag names are lowercased before the lookup.
			elements = getElementsByTagName(selector.toLowerCase());
		}

		return elements;
	}

	/**
	 * 根据选择器获取第一个匹配的子元素
	 */
	public TElement querySelector(String selector) {
		Exist.record(Exist.flag() ? 1 : 0);
		TElement[] elements = querySelectorAll(selector);
		// Returns the first element from querySelectorAll, or null when that result is null or
		// empty.
		if (elements != null && elements.length > 0) {
			return elements[0];
		}

		return null;
	}

	public void appendChild(TElement ele) {
		Exist.record(Exist.flag() ? 1 : 0);
		// The receiver must be a TBaseComponent, otherwise the casts below throw
		// ClassCastException. The child's id is registered here and in the window first.
		putElement(ele.getProparser().id, ele);
		window.putElement(ele.getProparser().id, ele);
		// setElementParent throws if the child already has a parent; otherwise it pushes the
		// child's classes and ids up the tree.
		ele.setElementParent((TBaseComponent) this);
		// Properties are inherited after the parent is set, because extendParentProperty does
		// nothing while parentElement is null.
		ele.extendParentProperty(((TBaseComponent) this).getProparser());
		((TBaseComponent) this).addChild(ele);
	}

	public void removeChild(TElement ele) {
		Exist.record(Exist.flag() ? 1 : 0);
		// Here only this element's idElements loses the child's id; the TBaseComponent call
		// handles the child itself.
		TemplateDocument.removeElement(idElements, ele.getProparser().id);
		((TBaseComponent) this).removeChild(ele);
	}

	public TBaseComponent getParentElement() {
		Exist.record(Exist.flag() ? 1 : 0);
		return parentElement;
	}

	public void setElementParent(TBaseComponent pElement) {
		Exist.record(Exist.flag() ? 1 : 0);
		// A parent can be set only once.
		if (parentElement != null) {
			throw new IllegalStateException("element parent has been set!");
		}

		parentElement = pElement;

		// The classes and ids collected so far are copied into the parent, whose putClass and
		// putElement pass them further up and into the window.
		if (layoutParams.classes != null && layoutParams.classes.length > 0) {
			for (String className : layoutParams.classes) {
				parentElement.putClass(className, TElement.this);
			}
		}

		Set<String> keys = idElements.keySet();
		for (String id : keys) {
			parentElement.putElement(id, idElements.get(id));
			window.putElement(id, idElements.get(id));
		}
	}

	/**
	 * Handlers set from script, kept apart from the markup scripts in layoutParams; the window
	 * gets both and picks between them.
	 */
	private String onclickHandler = "";
	private String onMouseDownHandler = "";
	private String onMouseMoveHandler = "";
	private String onMouseUpHandler = "";
	private String onMouseOutHandler = "";


    private String onfocusHandler = "";
	private String onblurHandler = "";

	/**
	 * onKeydown事件没有注册过的话，这里为空
	 */
	public String onKeyDownHandler = "";

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		Exist.record(Exist.flag() ? 1 : 0);
		if(getWindow()!=null && getWindow().getEvent()!=null){
			// The key code is stored on the window's shared event before any script runs, so the
			// script can read it.
			getWindow().getEvent().setKeycode(keyCode);
		}
		// The soft keyboard is hidden on every key event, before dispatch.
		window.hiddenKeyboardService(window.getContext().getWindow().getDecorView(), false);


		// 按键按下
		if (!TextUtils.isEmpty(layoutParams.onKeyDownScript)) {
			// A markup keydown script takes priority over a handler set from script; false is
			// returned when neither exists.
			return window.executePropertyScript(layoutParams.onKeyDownScript,ScriptPropertyType.onkeydown);
		} else if (!TextUtils.isEmpty(onKeyDownHandler)) {
			return window.callJsMethod(onKeyDownHandler, new Object[]{getWindow().getEvent()});
		}

		return false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		Exist.record(Exist.flag() ? 1 : 0);
		if (view == null || motionEvent == null || window == null) {
			return false;
		}

		// An element whose opacity is below 0.01 counts as invisible and does not handle touches.
		if(layoutParams!=null&&layoutParams.opacity - 0.01 < 0.0){
			return false;
		}
		boolean result = true;
		long start = System.currentTimeMillis();
		// Raw screen coordinates are converted to dp. For Y the status bar is taken off first,
		// then the nav height: raw 300 px, bar 50 px, DP 2, nav 44 gives 125 - 44 = 81.
		window.getEvent().setX(motionEvent.getRawX() / UiUtil.DP);
		window.getEvent().setY((motionEvent.getRawY() - UiUtil.STATUS_BAR_HEIGHT) / UiUtil.DP
				- window.getNavHeight());

		TemplateLayoutParams params = this.layoutParams;
		if (params != null) {
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				window.getEvent().setCurrentTarget(this);
				result = window.onTouch(params.onMouseDownScript, onMouseDownHandler,
						ScriptPropertyType.onmousedown);
                // The down time is kept only when the down script handled the event; otherwise it
                // is 0, the up-time cost becomes very large, and no synthetic click follows.
                mouseDownTime = result ? System.currentTimeMillis() : 0;
                break;
			case MotionEvent.ACTION_MOVE:
				// 移动事件的脚本结果不影响返回值
				window.onTouch(params.onMouseMoveScript, onMouseMoveHandler,
						ScriptPropertyType.onmousemove);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				result = window.onTouch(params.onMouseUpScript, onMouseUpHandler,
						ScriptPropertyType.onmouseup);
				// After an up or cancel, scrolling is turned back on for a fullscreen body that
				// has a scroll view.
				if(window.getBodyElement().isFullscreen() && window.getBodyElement().getScrollView() != null) {
					window.getBodyElement().getScrollView().setScrollable(true);
				}
                long cost = System.currentTimeMillis() - mouseDownTime;
                // When this listener returns true the view's own click handling does not run, so a
                // quick tap under 500 ms triggers performClick by hand; CANCEL never does.
                if(cost < 500 && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
			    break;
			case MotionEvent.ACTION_OUTSIDE:
				result = window
						.onTouch(params.onMouseOutScript, onMouseOutHandler, ScriptPropertyType.onmouseout);
				break;
			default:
				result = false;
				break;
			}
		} else {
			result = false;
		}

		long end = System.currentTimeMillis();
		// The timing and position of every touch are logged on the console's error channel.
		window.getConsole().error(
				"event type " + motionEvent.getAction() + " current Y " + motionEvent.getY() + "onTouch time "
						+ (end - start));
		return result;
	}

	/**
	 * -1 means not yet computed; once filled, these values are kept.
	 */
	protected int offsetWidthCache = -1;
	protected int offsetHeightCache = -1;

	public int getViewId() {
		Exist.record(Exist.flag() ? 1 : 0);
		if (viewId == -1) {
			viewId = hashCode();
		}
		return viewId;
	}

	public int getWidth() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams.view.getMeasuredWidth();
	}

	public int getHeight() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams.view.getMeasuredHeight();
	}

	public void setHref(String href) {
		Exist.record(Exist.flag() ? 1 : 0);
		layoutParams.href = href;
	}

	public String getHref() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams.href;
	}

	/**
	 * 点击回调，子类可覆盖
	 */
	public boolean onClickCallback(String url) {
		Exist.record(Exist.flag() ? 1 : 0);
		return true;
	}

	public void extendParentProperty(TemplateLayoutParams pParser) {
		// Only values this element leaves unset are taken over, and only when a parent exists.
		// Opacity is read from the parent element; contentAlign and textOverflow come from the
		// pParser argument.
		Exist.record(Exist.flag() ? 1 : 0);
		if (parentElement != null) {

			// -1.0 marks an unset opacity.
			if (layoutParams.opacity == -1.0F
					&& parentElement.layoutParams.opacity != -1.0F) {
				layoutParams.opacity = parentElement.layoutParams.opacity;
			}

			if (layoutParams.contentAlign == null && pParser.contentAlign != null) {
				// box不继承父节点的contentAlign
				if(layoutParams.layoutType!=LayoutType.WEBKIT_BOX){
					layoutParams.contentAlign = pParser.contentAlign;
				}
				
			}

			if (layoutParams.textOverflow == null && pParser.textOverflow!= null) {
				layoutParams.textOverflow = pParser.textOverflow;
			}
			
			// 子节点未定义长按脚本且父节点没有onclick时，继承父节点的长按脚本
			if (TextUtils.isEmpty(layoutParams.onLongClickScript) 
					&& TextUtils.isEmpty(parentElement.layoutParams.onClickScript)) {
				layoutParams.onLongClickScript = parentElement.layoutParams.onLongClickScript;
			}

			// A negative textSize means unset, as does a maxLines of -1.
			if (parentElement.layoutParams.textSize > 0 && layoutParams.textSize < 0) {
				layoutParams.textSize = parentElement.layoutParams.textSize;
			}

			if (parentElement.layoutParams.maxLines != -1 && layoutParams.maxLines == -1) {
				layoutParams.maxLines = parentElement.layoutParams.maxLines;
			}

            boolean isparentHorizontalBox = parentElement.layoutParams.layoutType == LayoutType.WEBKIT_BOX
                    && parentElement.layoutParams.orientation == LinearLayout.HORIZONTAL;

            // The flag is set when the parent is a horizontal webkit box, or itself sits in such a
            // chain, and the parent's weight is negative.
            if(isparentHorizontalBox || parentElement.layoutParams.mParentWebkitBox){
                if(parentElement.layoutParams.weight < 0){
                    layoutParams.mParentWebkitBox = true;
                }
            }

		}
	}

	private long mouseDownTime = 0;

	@Override
	public boolean onLongClick(View paramView) {
		Exist.record(Exist.flag() ? 1 : 0);
		// The same near-zero opacity rule as for touches disables long-press.
		if (layoutParams.opacity - 0.01 < 0.0) {
			return false;
		}

		Tracker.recordLongClick(layoutParams, null);
		return window.onClick(layoutParams.onLongClickScript);
	}

	public void onClick() {
		Exist.record(Exist.flag() ? 1 : 0);
		// The script-facing "click" ends here and passes through the same checks as a real click.
		onClick(layoutParams.view);
	}

	public void onLongClick() {
		Exist.record(Exist.flag() ? 1 : 0);
		onLongClick(layoutParams.view);
	}

	/**
	 * While true, every click on this element is ignored.
	 */
	private boolean localClickFlag = false;

	public static boolean setClickFlag(TElement ele, boolean enableClick){
		Exist.record(Exist.flag() ? 1 : 0);
		// Returns the value it assigned.
		return ele.localClickFlag = enableClick;
	}

	public void setLocalClickFlag (boolean enableClick){
		Exist.record(Exist.flag() ? 1 : 0);
		localClickFlag = enableClick;

		if(layoutParams!=null && layoutParams.view != null) {
			// ClickFlagResetTask is posted on the view after 2000 ms; if there is no view, nothing
			// is posted.
			layoutParams.view.postDelayed(new ClickFlagResetTask(this), 2000);
		}
	}

	@Override
	public void onClick(View paramView) {
		Exist.record(Exist.flag() ? 1 : 0);
		// Checked in this order: missing state, near-zero opacity, the window-wide click gate,
		// this element's own flag.
		if (layoutParams == null || window == null) {
			return;
		}

		if(layoutParams.opacity - 0.01 < 0.0){
			return;
		}

		if (!window.getGlobalClick()) {
			return;
		}

		if(localClickFlag) {
			return;
		}

		// The window-wide gate is closed before dispatch, so further clicks on any element of the
		// window are ignored until the gate is opened again.
		window.setGlobalClick(false);

		Tracker.recordClick(layoutParams, null);

        // The current target is set before the script runs so the script can read it from the
        // event.
        window.getEvent().setCurrentTarget(this);
        window.onClick(layoutParams.onClickScript, onclickHandler);
	}

    protected boolean isNotNavType() {
		Exist.record(Exist.flag() ? 1 : 0);
        return layoutParams.viewType != ViewType.nav;
    }

    public void measureBody(View body) {
		Exist.record(Exist.flag() ? 1 : 0);
        measureBody(body, false);
    }

	public void measureBody(View body, boolean isNav) {
		Exist.record(Exist.flag() ? 1 : 0);
		// Both sizes are AT_MOST limits in pixels; the height leaves out the status bar.
		int sw = UiUtil.SCREEN_WIDTH;
		int sh = UiUtil.SCREEN_HEIGHT - UiUtil.STATUS_BAR_HEIGHT;

        if(!isNav) {
			TElement nav = window.getNavElement();
            if (nav != null) {
                // getOffsetHeight gives dp, so it is multiplied by DP to get pixels: 1920 - 50 -
                // 44 * 3 = 1738.
                sh -= nav.getOffsetHeight() * UiUtil.DP;
            }
        }

		int v_w = View.MeasureSpec.makeMeasureSpec(sw, View.MeasureSpec.AT_MOST);
		int v_h = View.MeasureSpec.makeMeasureSpec(sh, View.MeasureSpec.AT_MOST);

		body.measure(v_w, v_h);
	}

	public void onLoad() {
		Exist.record(Exist.flag() ? 1 : 0);
		// Only the body element runs the load sequence.
		if (layoutParams.viewType == ViewType.body) {

            // A negative screen height means UiUtil has not been initialised, so this check fails
            // early before any measuring.
            if(UiUtil.SCREEN_HEIGHT < 0){
                throw new IllegalStateException("UiUtil未初始化!");
            }

            TElement nav = window.getNavElement();
            if (nav != null) {
                // The nav is measured first so that its offset height is known when the body's
                // height limit is computed.
                measureBody(nav.getProparser().view, true);
            }
			measureBody(layoutParams.view);

			// 执行预加载脚本
			StringBuilder sb = new StringBuilder();
			JSONObject vars = window.getVarJson();
			if (vars != null) {
				// The var JSON is made visible to page scripts as an rpcData property.
				sb.append("var flybird = flybird || {}; flybird.rpcData =").append(vars.toJSONString());
			}
			// Parts are separated by newlines in a fixed order: data, console script, page script,
			// then the element's own onload script.
			sb.append("\n");
			sb.append(window.getConsole().getConsoleScriptStr(layoutParams.view.getContext()));
			sb.append("\n");
			sb.append(window.getPageScriptStr());
			sb.append("\n");
			sb.append(this.layoutParams.onLoadScript);	
			String onLoadScript = sb.toString(); 
			if (!TextUtils.isEmpty(onLoadScript)) {
				this.window.executePropertyScript(onLoadScript.trim(), ScriptPropertyType.onload);
				// Once set, this flag makes setDisabled, setId, setClassName and applyViewType
				// update the live view immediately.
				this.window.setIsExecutedOnload(true);
			}
		}
	}

	public void resetElements(Activity activity) {
		Exist.record(Exist.flag() ? 1 : 0);
		
		// 将有{{}}绑定的属性再走解析逻辑
		for (TElement pElement : window.getNeedResetElements()) {
			pElement.applyMarkableProps(activity, false);
		}
		
		// One layout request follows the whole pass.
		AnimatorLayoutUtil.getInstance().requestLayout();
	}


	@Override
	public String getJsObjName(){
		Exist.record(Exist.flag() ? 1 : 0);
		return getClass().getSimpleName();
	}

	/**
	 * 生成内部属性配置json，按类名缓存
	 * 
	 * @throws NoSuchMethodException 
	 */
	@Override
	public String getScriptConfigJson() throws NoSuchMethodException {
		Exist.record(Exist.flag() ? 1 : 0);
		
		// The cache is keyed by simple class name, so it is built once per class and shared by all
		// its instances.
		String clzName=getClass().getSimpleName();
		
		if(TScriptConfigHelper.sConfigsGroupByClass.containsKey(clzName)){
			return TScriptConfigHelper.sConfigsGroupByClass.get(clzName);
		}
		
		String jsObjName=getJsObjName();
		TScriptConfigHelper conf = TScriptConfigHelper.getInstance();

		putJsConfig(conf, jsObjName);
		
		String jsJson = conf.getScriptJsonString(jsObjName);
		TScriptConfigHelper.sConfigsGroupByClass.put(clzName, jsJson);
		
		return jsJson;
	}

	public void putJsConfig(TScriptConfigHelper conf, String jsObjName) throws NoSuchMethodException{
		Exist.record(Exist.flag() ? 1 : 0);
		
		// getMethod finds only public methods, including inherited ones; a name that cannot be
		// found throws NoSuchMethodException.
		Class clz=getClass();
		// In each field entry the getter comes first and the setter second; null makes the field
		// write-only or read-only.
		conf.putFieldConfig(jsObjName, "style", clz.getMethod("getProparser"), null);
		conf.putFieldConfig(jsObjName, "offsetWidth", clz.getMethod("getOffsetWidth"), null);
		conf.putFieldConfig(jsObjName, "offsetHeight", clz.getMethod("getOffsetHeight"), null);
		conf.putFieldConfig(jsObjName, "type", null, clz.getMethod("setType", String.class));

		conf.putMethodConfig(jsObjName, "getElementById", clz.getMethod("getElementById", String.class));
		conf.putMethodConfig(jsObjName, "getElementsByTagName", clz.getMethod("getElementsByTagName", String.class));
		conf.putMethodConfig(jsObjName, "getElementsByClassName", clz.getMethod("getElementsByClassName", String.class));

		conf.putMethodConfig(jsObjName, "querySelectorAll", clz.getMethod("querySelectorAll", String.class));
		conf.putMethodConfig(jsObjName, "querySelector", clz.getMethod("querySelector", String.class));

		conf.putMethodConfig(jsObjName, "focus", clz.getMethod("focus"));
		conf.putMethodConfig(jsObjName, "blur", clz.getMethod("blur"));

		// Script "click" and "longpress" map to the no-argument onClick and onLongClick.
		conf.putMethodConfig(jsObjName, "click", clz.getMethod("onClick"));
		conf.putMethodConfig(jsObjName, "longpress", clz.getMethod("onLongClick"));
		conf.putMethodConfig(jsObjName, "appendChild", clz.getMethod("appendChild", TElement.class));
		conf.putMethodConfig(jsObjName, "removeChild", clz.getMethod("removeChild", TElement.class));

		conf.putFieldConfig(jsObjName, "className", clz.getMethod("getClassName"),
				clz.getMethod("setClassName", String.class));
		conf.putFieldConfig(jsObjName, "onclick", null, clz.getMethod("setOnclick", String.class));

		conf.putFieldConfig(jsObjName, "onfocus", clz.getMethod("getOnfocus"), clz.getMethod("setOnfocus", String.class));
		conf.putFieldConfig(jsObjName, "onblur", clz.getMethod("getOnblur"), clz.getMethod("setOnblur", String.class));

		conf.putFieldConfig(jsObjName, "id", clz.getMethod("getId"), clz.getMethod("setId", String.class));

		conf.putMethodConfig(jsObjName, "toString", clz.getMethod("toString"));

		Method setHref=clz.getMethod("setHref", String.class);
		conf.putFieldConfig(jsObjName, "href", clz.getMethod("getHref"), setHref, true);

		conf.putFieldConfig(jsObjName, "onmousedown", null, clz.getMethod("setOnMouseDown", String.class));
		conf.putFieldConfig(jsObjName, "onmousemove", null, clz.getMethod("setOnMouseMove", String.class));
		conf.putFieldConfig(jsObjName, "onmouseup", null, clz.getMethod("setOnMouseUp", String.class));
		conf.putFieldConfig(jsObjName, "onmouseoutside", null, clz.getMethod("setOnMouseOutside", String.class));
		conf.putFieldConfig(jsObjName, "disabled", clz.getMethod("getDisabled"), clz.getMethod("setDisabled", Boolean.class));

		conf.putMethodConfig(jsObjName, "closest", clz.getMethod("closest", String.class));
		// Script "text" reads through getOptionText and writes through setText.
		conf.putFieldConfig(jsObjName, "text", clz.getMethod("getOptionText"), clz.getMethod("setText",
				String.class));
		Method setValueMethod=clz.getMethod("setValue", String.class);
		conf.putFieldConfig(jsObjName, "value", getClass().getMethod("getValue"),
				setValueMethod);
		conf.putFieldConfig(jsObjName, "tagName", clz.getMethod("getTagName"), null);

		// body的可见宽高
		conf.putFieldConfig(jsObjName, "clientWidth", clz.getMethod("getClientWidth"), null);
		conf.putFieldConfig(jsObjName, "clientHeight", clz.getMethod("getClientHeight"), null);

		conf.putFieldConfig(jsObjName, "scrollTop", null, clz.getMethod("scrollTop", int.class));
		conf.putFieldConfig(jsObjName, "offsetTop", clz.getMethod("offsetTop"), null);
	}

	public void scrollTop(int dp) {
		Exist.record(Exist.flag() ? 1 : 0);
		// The argument is in dp, converted to pixels; x stays at 0.
		layoutParams.view.scrollTo(0, (int) (dp * UiUtil.DP));
	}

	public int offsetTop() {
		Exist.record(Exist.flag() ? 1 : 0);
		int[] outXy = new int[4];
		// Index 1 holds the y position in the window.
		layoutParams.view.getLocationInWindow(outXy);
		int[] parentOutXy = new int[4];
		// A parent is required here.
		parentElement.getProparser().view.getLocationInWindow(parentOutXy);

		int del = outXy[1] - parentOutXy[1];

		// Distance from the parent's top in dp, truncated: 90 px with DP 3 gives 30.
		return (int) (del / UiUtil.DP);
	}

	public int getClientWidth() {
		Exist.record(Exist.flag() ? 1 : 0);

		// Screen width in dp, the same for every element.
		return (int) (UiUtil.SCREEN_WIDTH / UiUtil.DP);
	}

	public int getClientHeight() {
		Exist.record(Exist.flag() ? 1 : 0);

		TElement navEle = window.getNavElement();
		int navHeight = 0;
		if (navEle != null) {
			navHeight = navEle.getOffsetHeight();
		}

		// (1920 - 50) / 3 - 44 gives 579 dp of usable height below the nav.
		return (int) ((UiUtil.SCREEN_HEIGHT - UiUtil.STATUS_BAR_HEIGHT) / UiUtil.DP - navHeight);
	}

	public String getTagName() {
		Exist.record(Exist.flag() ? 1 : 0);
		// For example ViewType.body gives "BODY".
		return getElementType().name().toUpperCase();
	}

	public void setValue(String value) {
		Exist.record(Exist.flag() ? 1 : 0);
		// Null or empty text is ignored, so the value cannot be cleared this way.
		if (!TextUtils.isEmpty(value)) {
			layoutParams.value = value;
		}
	}

	public String getValue() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams.value;
	}

	public void setText(String text) {
		Exist.record(Exist.flag() ? 1 : 0);
		layoutParams.text = text;
	}

	public String getOptionText() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams.text;
	}

	/**
	 * 按选择器（#id、.class或标签名）在祖先元素中查找最近的匹配元素
	 */
	public TElement closest(String selector) {
		Exist.record(Exist.flag() ? 1 : 0);
		// Only ancestors are searched, never this element itself; the nearest match wins.
		if (TextUtils.isEmpty(selector)) {
			return null;
		} else if (selector.startsWith("#")) {
			String id = selector.substring(1);
			TElement parent = getParentElement();
			while (parent != null) {
				if (TextUtils.equals(parent.getProparser().id, id)) {
					return parent;
				}
				parent = parent.getParentElement();
			}
			return null;
		} else if (selector.startsWith(".")) {
			String className = selector.substring(1);
			TElement parent = getParentElement();
			while (parent != null) {
				if (containsClassName(parent.getProparser().classes, className))
					return parent;
				parent = parent.getParentElement();
			}
			return null;
		} else {
			TElement parent = getParentElement();
			while (parent != null) {
				// Tag names are compared exactly, with case, unlike querySelectorAll, which
				// lowercases.
				if (TextUtils.equals(parent.getProparser().tagName, selector))
					return parent;
				parent = parent.getParentElement();
			}
			return null;
		}

	}

	private boolean containsClassName(String[] classes, String className) {
		Exist.record(Exist.flag() ? 1 : 0);
		if (classes != null) {
			for (int i = 0; i < classes.length; i++) {
				if (TextUtils.equals(classes[i], className))
					return true;
			}
		}
		return false;
	}

	public boolean getDisabled() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams.isDisabled;
	}

	public void setDisabled(Boolean disabled) {
        Exist.record(Exist.flag() ? 1 : 0);
		// The value is always stored; the live view changes only after onload, and before that
		// applyMarkableProps applies it.
		layoutParams.isDisabled = disabled;
        if(window.isExecutedOnload()) {
            setViewEnabled(!disabled);
            layoutParams.view.setFocusable(!disabled);
        }
	}

	public void setOnkeyDown(String onkeydown) {
        Exist.record(Exist.flag() ? 1 : 0);
		this.onKeyDownHandler= onkeydown;
		// The key listener is attached here even when no markup keydown script exists.
		layoutParams.view.setOnKeyListener(this);
	}

	public void setOnMouseDown(String script) {
		Exist.record(Exist.flag() ? 1 : 0);
		this.onMouseDownHandler = script;
		// Any mouse handler set from script installs this element as the touch listener.
		layoutParams.view.setOnTouchListener(this);
	}

	public void setOnMouseMove(String script) {
		Exist.record(Exist.flag() ? 1 : 0);
		this.onMouseMoveHandler = script;
		layoutParams.view.setOnTouchListener(this);
	}

	public void setOnMouseUp(String script) {
		Exist.record(Exist.flag() ? 1 : 0);
		this.onMouseUpHandler = script;
		layoutParams.view.setOnTouchListener(this);

	}

	public void setOnMouseOutside(String script) {
		this.onMouseOutHandler = script;
		layoutParams.view.setOnTouchListener(this);
	}

	@Override
	public String toString() {
		Exist.record(Exist.flag() ? 1 : 0);
		StringBuilder sb = new StringBuilder();
		sb.append("classes : ");
		if (layoutParams.classes != null) for (String c : layoutParams.classes)
			sb.append("" + c + " ,");
		sb.append("; id = " + layoutParams.id);
		return sb.toString();
	}

	public String getId() {
		Exist.record(Exist.flag() ? 1 : 0);
		return layoutParams.id;
	}

	public void setId(String id) {
		Exist.record(Exist.flag() ? 1 : 0);
		layoutParams.id = id;

		// The new id is registered here, in the ancestors and in the window.
		putElement(id, this);
		window.putElement(id, this);
        // The view id and content description are refreshed only after onload; before that,
        // fillElementView sets them.
        if(window.isExecutedOnload()) {
			layoutParams.view.setContentDescription(layoutParams.viewType.name() + id);
			updateViewId();
        }
	}

	public void setOnclick(String onclick) {
		Exist.record(Exist.flag() ? 1 : 0);
		onclickHandler = onclick;
		// A click listener is attached even if fillElementView attached none.
		layoutParams.view.setOnClickListener(this);
	}

	public void setOnfocus(String onfocus) {
		Exist.record(Exist.flag() ? 1 : 0);
		onfocusHandler = onfocus;
	}

	public String getOnfocus() {
		Exist.record(Exist.flag() ? 1 : 0);
		return onfocusHandler;
	}

	public void setOnblur(String onblur) {
		Exist.record(Exist.flag() ? 1 : 0);
		onblurHandler = onblur;
	}

	public String getOnblur() {
		Exist.record(Exist.flag() ? 1 : 0);
		return onblurHandler;
	}

	public String getClassName() {
		Exist.record(Exist.flag() ? 1 : 0);
		StringBuilder sb = new StringBuilder();
		final String[] classes = layoutParams.classes;
		if (classes != null && classes.length > 0) {
			final int length = classes.length;
			for (int i = 0; i < length; i++) {
				// Names are joined with a single space, so ["a","b"] reads as "a b".
				sb.append((i > 0 ? " " : "") + classes[i]);
			}
		}
		return sb.toString();
	}

	public void setClassName(String value) {
		Exist.record(Exist.flag() ? 1 : 0);
		// Empty or null input is ignored and the current classes stay.
		if (TextUtils.isEmpty(value)) {
			return;
		}

		Map<String, String> cssClassmap = window.getStyleSheetMap();

		// Every old class is removed from this element, the window and the ancestors before the
		// new list is applied.
		if (layoutParams.classes != null && layoutParams.classes.length > 0) {
			for (String className : layoutParams.classes) {
				clearClass(className, this);
			}
		}

		// Runs of spaces separate names, so "a  b" gives ["a", "b"].
		String[] classes = value.trim().split(" +");
		String resolveValue = "";
		if (classes != null && classes.length > 0) {
			for (String cls : classes) {
				if (cssClassmap.containsKey(cls)) {
					// Stylesheet text for the known classes is joined in the given order and
					// parsed once.
					resolveValue += cssClassmap.get((cls));
				}
				// Each name is registered, even one with no stylesheet entry.
				putClass(cls, this);
			}
			layoutParams.parseStyle(resolveValue);
			layoutParams.initLayoutType(layoutParams.viewType);
			layoutParams.classes = classes;

            if(window.isExecutedOnload()) {
                // After onload the whole fill step runs again, using the view's context as the
                // Activity.
                fillElementView((Activity) layoutParams.view.getContext());
            }
		}
	}

	/**
	 * 设置元素展示类型
	 * 
	 * @param type
	 */
	public void setType(String type) {
		Exist.record(Exist.flag() ? 1 : 0);
		applyViewType(type);
	}

	/**
	 * 更改view样式，重新走一条流程
	 * 
	 * @param value
	 */
	protected void applyViewType(String value) {
		Exist.record(Exist.flag() ? 1 : 0);
		// An unknown name makes valueOf throw IllegalArgumentException.
		ViewType viewType = ViewType.valueOf(value);
		if (viewType != getProparser().viewType) {
			getProparser().viewType = viewType;
            if (getWindow().isExecutedOnload()) {
                // After onload the new type is passed to the layout animator; before that only the
                // stored type changes.
                AnimatorLayoutUtil.getInstance().addParamToLayout(layoutParams);
            }
		}
	}

	public int getOffsetWidth() {
		Exist.record(Exist.flag() ? 1 : 0);
        // The whole body is measured first so this view has a measured width; the value in dp is
        // then cached.
        if(offsetWidthCache < 0) {
			measureBody(window.getBodyElement().getElementView());
			int can = (int) (layoutParams.view.getMeasuredWidth() / UiUtil.DP);
			offsetWidthCache = can;
        }
		return offsetWidthCache;
	}

	public int getOffsetHeight() {
		Exist.record(Exist.flag() ? 1 : 0);
        if(offsetHeightCache < 0) {
            // A cached height of 0 is not below zero, so it is not measured again.
            offsetHeightCache = (int) (layoutParams.view.getMeasuredHeight() / UiUtil.DP);
        }
		int height;
		// A TextView with no measured height gets an estimate: textSize 32 px with DP 2 gives 16 +
		// 4 = 20; an unset textSize gives 16 + 4 = 20.
		if ((offsetHeightCache == 0) && (layoutParams.view instanceof TextView)) {
			height = (int) (layoutParams.textSize / UiUtil.DP);
			if (height < 0) { // 未设置textSize时为负数
				height = 16;
			}
			height = height + 4;
		} else {
			height = offsetHeightCache;
		}

		return height;
	}

    public void setOnTemplateClickListener(OnTemplateClickListener onLinkClickListener) {
		Exist.record(Exist.flag() ? 1 : 0);
        if(window != null) {
            window.setListener(onLinkClickListener);
        }
    }

    private boolean needsResetFlag = false;

    private boolean fullscreenFlag = false;

	@Override
	public void onGlobalLayout(){
        Exist.record(Exist.flag() ? 1 : 0);

	}

    public void setIsFullscreen(boolean val){
        Exist.record(Exist.flag() ? 1 : 0);
        // Only the body can be marked fullscreen; on other elements the call is ignored.
        if(layoutParams.viewType == ViewType.body) {
            fullscreenFlag = val;
        }
    }

    public boolean isFullscreen(){
        Exist.record(Exist.flag() ? 1 : 0);
        return fullscreenFlag;
    }

	public TemplateWindow getWindow() {
		Exist.record(Exist.flag() ? 1 : 0);
		return window;
	}

	public void destroy() {
		Exist.record(Exist.flag() ? 1 : 0);
		// Classes are cleared first, while the window and parent are still set, because clearClass
		// needs both.
		clearClasses();

		classElements.clear();
		classElements = null;

		idElements.clear();
		idElements = null;

		pendingScript = null;

		parentElement = null;


		// varCache is static, so this clears cached bindings for every element.
		if(varCache!=null) {
			varCache.clear();
		}

		// The body keeps its window reference; other elements drop theirs.
		if(layoutParams.viewType!= ViewType.body) {
			window = null;
		}

		destroyedFlag = true;

		if(layoutParams != null) {
			layoutParams.destroy();
			layoutParams = null;
		}
	}

	private boolean destroyedFlag = false;

	public boolean isDestroyed(){
		Exist.record(Exist.flag() ? 1 : 0);
		return destroyedFlag;
	}

	@Override
	public int getWindowHashCode(){
		Exist.record(Exist.flag() ? 1 : 0);
		// Uses the window's hashCode to identify the element's window.
		return window.hashCode();
	}
}
