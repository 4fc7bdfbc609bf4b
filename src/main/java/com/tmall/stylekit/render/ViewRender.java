/*
 * Applies style attributes from a key-to-value map to Android views: visibility, alpha, background
 * colors, images, selectors and gradients, borders, corner radius, size, padding, margin and
 * alignment. The two render entry points resolve a key name through StyleManager's key map and
 * group resource map, then hand the attribute map to renderView; renderSpecilObject skips the
 * lookup and takes a ready map. renderView gathers all keys first, folding every background and
 * border key into one CustomDrawable. It applies layout, padding and that drawable only after the
 * loop. The static helpers apply a single string value, resolved through HackResourceUtils,
 * straight to a view.
 */
package com.tmall.stylekit.render;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.datatype.BackgroundColorSelector;
import com.tmall.stylekit.datatype.BorderSelector;
import com.tmall.stylekit.datatype.GradientColorVO;
import com.tmall.stylekit.datatype.MarginVO;
import com.tmall.stylekit.datatype.PaddingVO;
import com.tmall.stylekit.drawable.CustomDrawable;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.manager.StyleManager;
import com.tmall.stylekit.util.HackResourceUtils;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 渲染View类</br>
 * 实现了对View属性的设置。 具体view属性的入口类，派生类实现其余特殊属性的具体设置。
 */
public class ViewRender extends ObjectRender {

	/** 是否可见属性的key */
	protected final String visible = "visible";
	/** 背景颜色选择器属性key */
	protected final String background_selector = "backgroundSelector";
	/** 背景颜色属性key */
	protected final String backgroundColor = "backgroundColor";
	/** 背景图属性key */
	protected final String backgroundImage = "backgroundImage";
	/** view宽度属性key */
	protected final String width = "width";
	/** view 布局宽度属性key */
	protected final String layout_width = "layoutWidth";
	/** view 高度属性key */
	protected final String height = "height";
	/** view 布局高度属性key */
	protected final String layout_height = "layoutHeight";
	/** view padding 属性key */
	protected final String padding = "padding";
	/** view margin 属性key */
	protected final String margin = "margin";
	/** view 本身margin属性key */
	protected final String marginSpace = "marginSpace";
	/** 未选中边框 宽度 */
	protected final String borderNormalWidth = "borderNormalWidth";
	/** 边框宽度属性key */
	protected final String borderWidth = "borderWidth";
	/** 边框颜色属性key */
	protected final String borderColor = "borderColor";
	/** 未选中边框颜色属性key */
	protected final String borderNormalColor = "borderNormalColor";
	/** 边框状态选择器属性key */
	protected final String border_selector = "borderSelector";
	/** 边框圆角属性key */
	protected final String corner_radius = "cornerRadius";
	/** 渐变色属性key */
	protected final String gradientBackgroundColor = "gradientBackgroundColor";
	/** 透明度属性key */
	protected final String alpha = "alpha";
	/** view布局位置属性key */
	protected final String align = "align";

	@Override
	public void render(Object obj, String groupUrl,
			IRenderObjectListener listener) {
		// Passes an empty class type, so the group map is looked up under "" and groupUrl serves
		// as the key name.
		render(obj, "", groupUrl, listener);
	}

	@Override
	public void render(Object object, String classType, String keyName,
			IRenderObjectListener listener) {
		// Objects that are not Views are ignored without any callback.
		if (object instanceof View) {
			View view = (View) object;

			// If the key map holds a non-empty alias for keyName, the alias replaces it; otherwise
			// the given name is used as is.
			String name = StyleManager.getInstance().getKeyMap().get(keyName);
			if (!TextUtils.isEmpty(name)) {
				keyName = name;
			}

			HashMap<String, Object> result = StyleManager
					.getInstance().getGroupResourceMap(classType).get(keyName);
			// Rendering happens only when the group holds a non-empty attribute map for this key.
			if (view != null && result != null && result.size() != 0) {
				renderView(view, result, listener);
			}
		}
	}

	/**
	 * For callers that already hold the attribute map; no key-map or group lookup is done.
	 */
	@Override
	public void renderSpecilObject(Object object,
			HashMap<String, Object> result, IRenderObjectListener listener) {
		if (object instanceof View) {
			View view = (View) object;
			if (view != null && result != null && result.size() != 0) {
				renderView(view, result, listener);
			}
		}
	}

	/**
	 * 设置view属性
	 * 
	 * @param view
	 *            视图
	 * @param result
	 *            属性集合
	 * @param listener
	 *            监听器
	 */
	protected void renderView(View view, HashMap<String, Object> result,
			IRenderObjectListener listener) {
		// For an empty or missing map neither renderObjectStart nor renderObjectFinish fires, so
		// listeners see start and finish only as a pair.
		if (view != null && result != null && result.size() != 0) {
			if (listener != null) {
				listener.renderObjectStart(view);
			}
			// One drawable is shared by every background and border key and is created lazily by
			// the first key that needs it, so color, border, radius and selector keys combine and
			// are set once after the loop.
			CustomDrawable tmdrawable = null;
			PaddingVO paddingVO = null;
			MarginVO marginVO = null;
			/** 布局位置 */
			int align_int = 0;

			float weight = 0;

			/** 边框宽度 */
			int border_width = 0;

			int height_int = 0;
			int width_int = 0;
			// HashMap iteration order is unspecified, so when two keys share a slot
			// (width/layoutWidth, margin/marginSpace, borderWidth/borderNormalWidth) the one read
			// last wins.
			for (Map.Entry<String, Object> me : result.entrySet()) {
				String key = String.valueOf(me.getKey());
				if (!TextUtils.isEmpty(key)) {
					Object value = me.getValue();
					// 通过不同的key进行解析vlaue
					try {
						if (visible.equals(key)) {
							// 设置是否可见
							setVisible(view, Integer.parseInt(value.toString()));
						} else if (alpha.equals(key)) {
							// 设置透明度
							view.setAlpha(Float.parseFloat(value.toString()));
						} else if (backgroundColor.equals(key)) {
							// 设置背景颜色
							if (tmdrawable == null) {
								tmdrawable = new CustomDrawable();
							}
							tmdrawable.setBackgroundColor(HackResourceUtils
									.getColor(value.toString()));
						} else if (backgroundImage.equals(key)) {
							// 设置背景图片
							String imagepath = value.toString();
							// Only "@drawable/" references are resolved locally; other strings go
							// to the StyleManager listener, and with no listener the image key is
							// dropped. A drawable built from other keys is set after the loop and
							// replaces this background.
							if (imagepath.startsWith("@drawable/")) {
								setBackground(view, HackResourceUtils
										.getDrawable(imagepath));
							} else if (StyleManager.getInstance().getListener() != null) {
								// 交予Listener处理
								StyleManager.getInstance().getListener()
										.setBackgroundDrawable(view,
												value.toString());
							}
						} else if (layout_width.equals(key)
								|| width.equals(key)) {
							// 设置view布局宽度
							width_int = HackResourceUtils
									.getDimensionPixelSize(value.toString());
						} else if (layout_height.equals(key)
								|| height.equals(key)) {
							// 设置view布局高度
							height_int = HackResourceUtils
									.getDimensionPixelSize(value.toString());
						} else if (padding.equals(key)) {
							// 设置view内部距离
							paddingVO = StyleManager.getInstance()
									.convertJsonString2Object(
											(JSONObject) value,
											PaddingVO.class);
						} else if (margin.equals(key)
								|| marginSpace.equals(key)) {
							// 设置view布局外部距离
							marginVO = StyleManager.getInstance()
									.convertJsonString2Object(
											(JSONObject) value,
											MarginVO.class);
						} else if (borderWidth.equals(key)
								|| borderNormalWidth.equals(key)) {
							// 设置view边框宽度
							border_width = HackResourceUtils
									.getDimensionPixelSize(value.toString());
							// A width of 0 or less is not set on the drawable but is still passed
							// to setLayout, where it is added only to positive sizes.
							if (border_width > 0) {
								if (tmdrawable == null) {
									tmdrawable = new CustomDrawable();
								}
								tmdrawable.setBorderWidth(border_width);
							}
						} else if (borderColor.equals(key)
								|| borderNormalColor.equals(key)) {
							// 设置view边框颜色
							if (tmdrawable == null) {
								tmdrawable = new CustomDrawable();
							}
							tmdrawable.setBorderColor(HackResourceUtils
									.getColor(value.toString()));
						} else if (corner_radius.equals(key)) {
							// 设置view圆角
							if (tmdrawable == null) {
								tmdrawable = new CustomDrawable();
							}
							tmdrawable.setCornerRadius(HackResourceUtils
									.getDimensionPixelSize(value.toString()));
						} else if (border_selector.equals(key)) {
							// 设置view边框颜色选择器
							BorderSelector mBorderSelector = StyleManager
									.getInstance().convertJsonString2Object(
											(JSONObject) value,
											BorderSelector.class);
							// A selector that fails to convert to an object is skipped and does
							// not create the drawable.
							if (mBorderSelector != null) {
								if (tmdrawable == null) {
									tmdrawable = new CustomDrawable();
								}
								tmdrawable
										.setBorderNormalColor(HackResourceUtils
												.getColor(mBorderSelector.borderNormalColor));
								tmdrawable
										.setBorderSelectedColor(HackResourceUtils
												.getColor(mBorderSelector.borderSelectedColor));
								tmdrawable
										.setBorderPressedColor(HackResourceUtils
												.getColor(mBorderSelector.borderHighlightedColor));
								tmdrawable
										.setBorderUnEnableColor(HackResourceUtils
												.getColor(mBorderSelector.borderDisabledColor));
							}
						} else if (background_selector.equals(key)) {
							// 设置view背景颜色选择器
							BackgroundColorSelector colorSelector = StyleManager
									.getInstance().convertJsonString2Object(
											(JSONObject) value,
											BackgroundColorSelector.class);
							if (colorSelector != null) {
								if (tmdrawable == null) {
									tmdrawable = new CustomDrawable();
								}
								tmdrawable
										.setBackgroundNormalColor(HackResourceUtils
												.getColor(colorSelector.backgroundNormalColor));
								tmdrawable
										.setBackgroundSelectedColor(HackResourceUtils
												.getColor(colorSelector.backgroundSelectedColor));
								tmdrawable
										.setBackgroundPressedColor(HackResourceUtils
												.getColor(colorSelector.backgroundHighlightedColor));
								tmdrawable
										.setBackgroundUnEnableColor(HackResourceUtils
												.getColor(colorSelector.backgroundDisabledColor));
							}
						} else if (gradientBackgroundColor.equals(key)) {
							// 设置view背景渐变色
							GradientColorVO gradient = StyleManager
									.getInstance().convertJsonString2Object(
											(JSONObject) value,
											GradientColorVO.class);
							if (tmdrawable == null) {
								tmdrawable = new CustomDrawable();
							}
							tmdrawable.setTopBackgroundColor(HackResourceUtils
									.getColor(gradient.topColor));
							tmdrawable.setBottomBackgroundColor(HackResourceUtils
									.getColor(gradient.bottomColor));
						} else if (align.equals(key)) {
							// 设置view排版相对位置
							align_int = Integer.parseInt(value.toString());
						}
					} catch (Throwable e) {
						LogUtils.printStackTrace(e);
					}
				}
			}
			// Called even when no size, margin or align key was given; with all zeros it still
			// writes fresh or existing params back for the known parent types.
			setLayout(view, width_int, height_int, border_width, weight,
					align_int, marginVO);
			if (paddingVO != null) {
				setPadding(view, paddingVO);
			}
			// The combined drawable is built against the view and set last, overriding any
			// backgroundImage applied during the loop.
			if (tmdrawable != null) {
				setBackground(view, tmdrawable.getTMDrawable(view));
			}

			if (listener != null) {
				listener.renderObjectFinish(view);
			}
		}
	}

	/**
	 * view是否可见：-1 不可见，0 隐藏，其他值可见
	 * 
	 * @param view
	 * @param value
	 */
	private void setVisible(View view, int value) {
		// -1 gives INVISIBLE, which keeps the view's space, and 0 gives GONE, which frees it. Any
		// other number, such as 1 or 2, gives VISIBLE.
		switch (value) {
		case -1:
			view.setVisibility(View.INVISIBLE);
			break;
		case 0:
			view.setVisibility(View.GONE);
			break;
		default:
			view.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 设置view宽高属性
	 * 
	 * @param view
	 * @param width_int
	 *            布局宽度
	 * @param height_int
	 *            布局高度
	 * @param border_width
	 *            边框宽度
	 * @param weight
	 *            布局权重，在linearlayout中使用
	 * @param align_int
	 *            布局协同方式，在RelativeLayout中会用到
	 * @param marginVO
	 *            view布局间距
	 */
	private void setLayout(View view, int width_int, int height_int,
			int border_width, float weight, int align_int, MarginVO marginVO) {
		// Only LinearLayout, RelativeLayout, FrameLayout and ListView parents are handled. A
		// parent of another type leaves the layout params untouched.
		View parent = (View) view.getParent();
		// Border width is added to explicit positive sizes only, e.g. width 100px with border 2px
		// becomes 102px. Values of 0 stay "not given", and negative constants pass unchanged.
		if (width_int > 0) {
			width_int += border_width;
		}
		if (height_int > 0) {
			height_int += border_width;
		}

		if (parent != null) {

			if (parent instanceof android.widget.LinearLayout) {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
						.getLayoutParams();
				// A view with no params gets new ones that wrap content in both directions.
				if (layoutParams == null) {
					layoutParams = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				// Accepts WRAP_CONTENT (-2), MATCH_PARENT (-1) or a positive pixel size. Zero
				// means the key was absent and keeps the current value, and anything below -2 is
				// ignored.
				if (width_int >= ViewGroup.LayoutParams.WRAP_CONTENT
						&& width_int != 0) {
					layoutParams.width = width_int;
				}

				if (height_int >= ViewGroup.LayoutParams.WRAP_CONTENT
						&& height_int != 0) {
					layoutParams.height = height_int;
				}

				if (marginVO != null) {
					layoutParams
							.setMargins(HackResourceUtils
									.getDimensionPixelSize(marginVO.marginLeft),
									HackResourceUtils
											.getDimensionPixelSize(marginVO.marginTop),
									HackResourceUtils
											.getDimensionPixelSize(marginVO.marginRight),
									HackResourceUtils
											.getDimensionPixelSize(marginVO.marginBottom));
				}
				if (weight > 0) {
					layoutParams.weight = weight;
				}
				// Writing the params back is what makes the changes take effect, since
				// setLayoutParams also requests a new layout pass.
				view.setLayoutParams(layoutParams);
			} else if (parent instanceof android.widget.RelativeLayout) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
						.getLayoutParams();
				if (layoutParams == null) {
					layoutParams = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				if (width_int >= ViewGroup.LayoutParams.WRAP_CONTENT
						&& width_int != 0) {
					layoutParams.width = width_int;
				}

				if (height_int >= ViewGroup.LayoutParams.WRAP_CONTENT
						&& height_int != 0) {
					layoutParams.height = height_int;
				}
				// Example: align 5 yields CENTER_HORIZONTAL plus CENTER_VERTICAL, and 9 yields
				// ALIGN_PARENT_RIGHT plus ALIGN_PARENT_BOTTOM.
				int hori =getHorizontalAlign(align_int);
				int verc=getVercialAlign(align_int);
				// A result of 0 means no alignment. The check matters because 0 is also
				// RelativeLayout.LEFT_OF, so adding it would create an unwanted rule. Rules are
				// only added, never cleared, so rules already on reused params stay.
				if (hori!=0) {					
					layoutParams.addRule(hori);
				}
				if (verc!=0) {					
					layoutParams.addRule(verc);
				}
				if (marginVO != null) {
					layoutParams
							.setMargins(HackResourceUtils
									.getDimensionPixelSize(marginVO.marginLeft),
									HackResourceUtils
											.getDimensionPixelSize(marginVO.marginTop),
									HackResourceUtils
											.getDimensionPixelSize(marginVO.marginRight),
									HackResourceUtils
											.getDimensionPixelSize(marginVO.marginBottom));
				}
				view.setLayoutParams(layoutParams);
			} else if (parent instanceof android.widget.FrameLayout) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
						.getLayoutParams();
				if (layoutParams == null) {
					layoutParams = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				if (width_int >= ViewGroup.LayoutParams.WRAP_CONTENT
						&& width_int != 0) {
					layoutParams.width = width_int;
				}

				if (height_int >= ViewGroup.LayoutParams.WRAP_CONTENT
						&& height_int != 0) {
					layoutParams.height = height_int;
				}
				// Gravity is forced to TOP on every render for FrameLayout children, replacing
				// whatever gravity the params held.
				layoutParams.gravity = Gravity.TOP;
				if (marginVO != null) {
					layoutParams
							.setMargins(HackResourceUtils
									.getDimensionPixelSize(marginVO.marginLeft),
									HackResourceUtils
											.getDimensionPixelSize(marginVO.marginTop),
									HackResourceUtils
											.getDimensionPixelSize(marginVO.marginRight),
									HackResourceUtils
											.getDimensionPixelSize(marginVO.marginBottom));
				}
				view.setLayoutParams(layoutParams);
			} else if (parent instanceof android.widget.ListView) {
				AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view
						.getLayoutParams();
				if (layoutParams == null) {
					layoutParams = new AbsListView.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				if (width_int >= AbsListView.LayoutParams.WRAP_CONTENT
						&& width_int != 0) {
					layoutParams.width = width_int;
				}

				if (height_int >= AbsListView.LayoutParams.WRAP_CONTENT
						&& height_int != 0) {
					layoutParams.height = height_int;
				}
				view.setLayoutParams(layoutParams);
			}
		} else {
			// 尚无父布局时，仅在有margin时设置布局参数
			if (marginVO != null) {
				try {
					ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					if (width_int >= ViewGroup.LayoutParams.WRAP_CONTENT
							&& width_int != 0) {
						mp.width = width_int;
					}

					if (height_int >= ViewGroup.LayoutParams.WRAP_CONTENT
							&& height_int != 0) {
						mp.height = height_int;
					}

					if (marginVO != null) {
						mp.setMargins(
								HackResourceUtils
										.getDimensionPixelSize(marginVO.marginLeft),
								HackResourceUtils
										.getDimensionPixelSize(marginVO.marginTop),
								HackResourceUtils
										.getDimensionPixelSize(marginVO.marginRight),
								HackResourceUtils
										.getDimensionPixelSize(marginVO.marginBottom));
					}
					// Any failure while building or setting these params is swallowed, leaving the
					// view's params as they were.
					view.setLayoutParams(mp);
				} catch (Throwable e) {
				}
			}
		}
	}

	/**
	 * 设置view内部距离
	 * 
	 * @param view
	 * @param paddingVO
	 */
	private void setPadding(View view, PaddingVO paddingVO) {
		// All four sides are replaced at once from the converted object; current padding is not
		// merged per side.
		view.setPadding(HackResourceUtils
				.getDimensionPixelSize(paddingVO.paddingLeft),
				HackResourceUtils.getDimensionPixelSize(paddingVO.paddingTop),
				HackResourceUtils
						.getDimensionPixelSize(paddingVO.paddingRight),
				HackResourceUtils
						.getDimensionPixelSize(paddingVO.paddingBottom));
	}

	/**
	 * 获取横向布局方式
	 * 
	 * @param value
	 * @return
	 */
	private int getHorizontalAlign(int value) {
		int int_result = 0;
		// Values outside 1 to 9 return 0, meaning no horizontal rule.
		if (value > 0 && value <= 9) {
			// Columns of the 3×3 grid: 1, 4 and 7 are left, 2, 5 and 8 are centered, and 3, 6 and
			// 9 are right. For example, 4 gives ALIGN_PARENT_LEFT.
			switch (value) {
			case 1:
			case 4:
			case 7:
				int_result = RelativeLayout.ALIGN_PARENT_LEFT;
				break;
			case 2:
			case 5:
			case 8:
				int_result = RelativeLayout.CENTER_HORIZONTAL;
				break;
			case 3:
			case 6:
			case 9:
				int_result = RelativeLayout.ALIGN_PARENT_RIGHT;
				break;
			default:
				int_result = 0;
			}
		}
		return int_result;
	}

	/**
	 * 获取纵向布局方式
	 * 
	 * @param value
	 * @return
	 */
	private int getVercialAlign(int value) {
		int int_result = 0;
		// Values outside 1 to 9 return 0, meaning no vertical rule.
		if (value > 0 && value <= 9) {
			// Rows of the 3×3 grid: 1 to 3 are top, 4 to 6 are centered, and 7 to 9 are bottom.
			// For example, 8 gives ALIGN_PARENT_BOTTOM.
			switch (value) {
			case 1:
			case 2:
			case 3:
				int_result = RelativeLayout.ALIGN_PARENT_TOP;
				break;
			case 4:
			case 5:
			case 6:
				int_result = RelativeLayout.CENTER_VERTICAL;
				break;
			case 7:
			case 8:
			case 9:
				int_result = RelativeLayout.ALIGN_PARENT_BOTTOM;
				break;
			default:
				int_result = 0;
			}
		}
		return int_result;
	}

	/**
	 * Background Drawable Value
	 * 
	 * @param view
	 * @param value
	 */
	public static void renderBackgroundDrawable(View view, String value) {
		// Goes through setBackground, so a value that resolves to no drawable leaves the current
		// background in place.
		setBackground(view, HackResourceUtils.getDrawable(value));
	}

	/**
	 * Background Resource Value
	 * 
	 * @param view
	 * @param value
	 */
	public static void renderBackgroundResource(View view, String value) {
		// The string is resolved to a resource id. An id of 0, meaning not found, is skipped by
		// setBackgroundResource.
		int resId = HackResourceUtils.getDrawableResourceId(value);
		setBackgroundResource(view, resId);
	}

	/**
	 * Background Color Value
	 * 
	 * @param view
	 * @param value
	 */
	public static void renderBackgroundColor(View view, String value) {
		// Applied without any guard, unlike the background drawable and resource helpers.
		view.setBackgroundColor(HackResourceUtils.getColor(value));
	}

	/**
	 * TextColor Value
	 * 
	 * @param view
	 * @param value
	 */
	public static void renderTextColor(TextView view, String value) {
		view.setTextColor(HackResourceUtils.getColor(value));
	}

	/**
	 * TextSize Value
	 * 
	 * @param view
	 * @param value
	 */
	public static void renderTextSize(TextView view, String value) {
		// getDimension yields pixels, so the unit is set to PX; the plain setTextSize(float) would
		// treat the number as sp and scale it again.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				HackResourceUtils.getDimension(value));
	}

	/**
	 * Text Value
	 * 
	 * @param view
	 * @param value
	 */
	public static void renderTextValue(TextView view, String value) {
		// The value is resolved as a string resource reference, not set as literal text.
		view.setText(HackResourceUtils.getString(value));
	}

	/**
	 * Image Drawable Value
	 * 
	 * @param view
	 * @param value
	 */
	public static void renderImageDrawable(ImageView view, String value) {
		view.setImageDrawable(HackResourceUtils.getDrawable(value));
	}

	/**
	 * Image Resource
	 * 
	 * @param view
	 * @param value
	 */
	public static void renderImageResource(ImageView view, String value) {
		view.setImageResource(HackResourceUtils.getDrawableResourceId(value));
	}

	/**
	 * Image Drawable Color
	 * 
	 * @param view
	 * @param value
	 */
	public static void renderImageColor(ImageView view, String value) {
		// The color is wrapped in a ColorDrawable so that it fills the image content, not the
		// background.
		view.setImageDrawable(new ColorDrawable(HackResourceUtils
				.getColor(value)));
	}

	/**
	 * 兼容api版本设置背景
	 * 
	 * @param view
	 * @param drawable
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private static void setBackground(View view, Drawable drawable) {
		// A null view or drawable is a no-op. setBackground exists from API 16 (JELLY_BEAN), so
		// older releases fall back to setBackgroundDrawable.
		if (view != null && drawable != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackground(drawable);
			} else {
				view.setBackgroundDrawable(drawable);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private static void setBackgroundResource(View view, int resId) {
		// Skipping id 0 matters because View.setBackgroundResource(0) would remove the existing
		// background rather than leave it.
		if (view != null && resId != 0) {
			view.setBackgroundResource(resId);
		}
	}
}
