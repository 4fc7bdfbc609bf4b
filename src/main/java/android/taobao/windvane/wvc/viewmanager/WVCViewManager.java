/*
 * Base manager that turns a WVCCSSNode into a configured Android view: a subclass creates the
 * view, then applyStyle and bindData feed the node's style and attribute maps through initProp,
 * registerEventListener attaches a click listener, and layoutView sizes and places the view.
 * initProp looks up a WVCPropertySetter for each key and has it call the matching annotated setter
 * on this manager with the raw string converted to the setter's type. The background color, border
 * width, border color, radius and style setters all share one WVCBackgroundDrawable per view,
 * found or installed by getOrCreateReactViewBackground, so several border properties build up on
 * the same drawable.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.parse.PixelUtil;
import android.taobao.windvane.wvc.view.IWVCView;
import android.taobao.windvane.wvc.view.border.WVCBackgroundDrawable;
import android.taobao.windvane.wvc.viewmanager.prop.WVCBorderStyleSetter;
import android.taobao.windvane.wvc.viewmanager.prop.WVCColorSetter;
import android.taobao.windvane.wvc.viewmanager.prop.WVCMetricsSetter;
import android.taobao.windvane.wvc.viewmanager.prop.WVCProperty;
import android.taobao.windvane.wvc.viewmanager.prop.WVCPropertyGroup;
import android.taobao.windvane.wvc.viewmanager.prop.WVCPropertySetter;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * 负责统一管理WVCView的基类
 * T 页面元素的子类
 * T extends View & IWVCView  用于约束T一定是View的子类，且为IWVCView的子类
 *
 */
public abstract class WVCViewManager<T extends View & IWVCView> {

    // 属性组中各个边框属性（全部、左、右、上、下）对应的边框类型
    private static final int[] SPACING_TYPES = {
            8, 0, 2, 1, 3,
    };

    /**
     * Subclasses build their concrete view here, and the other methods of this manager then style
     * it, bind data to it, attach a click listener and lay it out.
     */
    public abstract T createViewInstance(Context context, WVCCSSNode node, WVCRenderEngine renderEngine);

    /**
     * 默认的点击事件
     */
    private View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh onclick event is built for every click; a view that is not an IWVCView still
            // gets this listener but dispatches nothing.
            if (v instanceof IWVCView) {
                TaoLog.d("Click", v.toString());
                ((IWVCView) v).getNode().dispatchEvent(new WVMotionEvent("onclick"));
            }
        }
    };

    /**
     * 获取组件类型
     */
    public abstract String getName();

    /**
     * 将WVCCSSNode的CSS样式设置到view上
     *
     * @param view view是T的实例
     * @param node 当前WVCView节点
     */
    public void applyStyle(T view, WVCCSSNode node) {
        // Styles and attributes from bindData go through the same setter map, so a key such as
        // backgroundColor takes effect from either map.
        initProp(view, node.styles.styles);
    }

    /**
     * 将node传递到View中
     *
     * @param view view是T的实例
     * @param node 当前WVCView节点
     */
    public void setNode(T view, WVCCSSNode node) {
        view.setNode(node);
    }

    /**
     * 绑定DATA的数据到View上
     *
     * @param view view是T的实例
     * @param node 当前WVCView节点
     */
    public void bindData(T view, WVCCSSNode node) {
        initProp(view, node.attrs.attrs);
    }

    /**
     * 通过View实例获取WVCCSSNode
     */
    public WVCCSSNode getNode(T view) {
        return view.getNode();
    }

    /**
     * 注册事件
     *
     * @param view WVCView
     * @param node 当前WVCView节点
     * @param eventMap 事件名到事件的映射
     */
    public void registerEventListener(T view, WVCCSSNode node, Map<String, WVMotionEvent> eventMap) {
        // A null map, or one without an onclick entry, falls back to the default listener, so
        // every managed view ends up with a click listener and, as setOnClickListener does on
        // Android, becomes clickable.
        if (eventMap != null) {
            WVMotionEvent motionEvent = eventMap.get("onclick");
            if (motionEvent != null) {
                // The return keeps the default listener from replacing the custom one.
                view.setOnClickListener(createClickListener(motionEvent));
                return;
            }
        }
        view.setOnClickListener(defaultClickListener);
    }

    /**
     * 设置View的背景颜色
     *
     * @param view     view
     * @param backgroundColor 背景颜色
     */
    @WVCProperty(name = "backgroundColor", type = WVCColorSetter.class)
    public void setBackgroundColor(T view, int backgroundColor) {
        // The color goes onto the shared CSS drawable rather than through View.setBackgroundColor,
        // so borders already set on that drawable are kept.
        WVCBackgroundDrawable bv = getOrCreateReactViewBackground(view);
        bv.setColor(backgroundColor);
    }

    @WVCProperty(name = "opacity")
    public void setAlpha(T view, String alpha) {
        // Float.parseFloat throws on a non-numeric value such as "50%"; because this setter runs
        // through Method.invoke, the error reaches updateView wrapped in an
        // InvocationTargetException and is only printed.
        view.setAlpha(Float.parseFloat(alpha));
    }

    @WVCPropertyGroup(
            name = {
                    "borderWidth",
                    "borderLeftWidth",
                    "borderRightWidth",
                    "borderTopWidth",
                    "borderBottomWidth",
            },
            type = WVCMetricsSetter.class)
    public void setBorderWidth(T view, int index, float width) {
        // index is the position in the annotation's name list and selects the value from
        // SPACING_TYPES; for example, borderRightWidth is index 2 and passes SPACING_TYPES[2],
        // which is 2, with the dp width converted to pixels.
        WVCBackgroundDrawable bv = getOrCreateReactViewBackground(view);
        /**
         * @params SPACING_TYPES [index] dp转换为px
         */
        bv.setBorderWidth(SPACING_TYPES[index], PixelUtil.toPixelFromDIP(width));
    }

    @WVCPropertyGroup(
            name = {
                    "borderColor",
                    "borderLeftColor",
                    "borderRightColor",
                    "borderTopColor",
                    "borderBottomColor",
            },
            type = WVCColorSetter.class)
    public void setBorderColor(T view, int index, int color) {
        // This uses the same index mapping as setBorderWidth; for example, borderTopColor is index
        // 3 and passes SPACING_TYPES[3], which is 1.
        WVCBackgroundDrawable bv = getOrCreateReactViewBackground(view);
        /**
         * @params SPACING_TYPES [index] 根据方向设置边框颜色
         */
        bv.setBorderColor(SPACING_TYPES[index], color);
    }

    @WVCPropertyGroup(
            name = {
                    "borderRadius",
                    "borderBottomLeftRadius",
                    "borderBottomRightRadius",
                    "borderTopLeftRadius",
                    "borderTopRightRadius",
            },
            type = WVCMetricsSetter.class)
    public void setBorderRadius(T view, int index, float borderRadius) {
        WVCBackgroundDrawable bv = getOrCreateReactViewBackground(view);
        // The radius arrives in dp from WVCMetricsSetter and is converted to pixels before it
        // reaches the drawable.
        bv.setRadius(PixelUtil.toPixelFromDIP(borderRadius));
    }

    @WVCPropertyGroup(
            name = {
                    "borderStyle",
                    "borderLeftStyle",
                    "borderRightStyle",
                    "borderTopStyle",
                    "borderBottomStyle",
            },
            type = WVCBorderStyleSetter.class
    )
    public void setBorderStyle(T view, int index, WVCBackgroundDrawable.BorderStyle borderStyle) {
        WVCBackgroundDrawable bv = getOrCreateReactViewBackground(view);
        // The enum comes from WVCBorderStyleSetter, which turns any unrecognised style name into
        // SOLID.
        bv.setBorderStyle(borderStyle);
    }

    /**
     * 获取或创建当前View的WVCBackgroundDrawable背景
     * @param view 当前View
     */
    private WVCBackgroundDrawable getOrCreateReactViewBackground(T view) {
        /**
         * 结论：
         * 如果View没有背景，则新建WVCBackgroundDrawable作为背景
         * 如果View已有背景：
         *  1、如果背景或其第一层为WVCBackgroundDrawable，直接使用
         *  2、否则新建WVCBackgroundDrawable作为第一层，原背景作为第二层
         */
        Drawable background = view.getBackground();

        WVCBackgroundDrawable cssBackground = null;
        if (background == null) {
            cssBackground = new WVCBackgroundDrawable();
            setBackGroundDrawable(view, cssBackground);
        } else if (background instanceof WVCBackgroundDrawable) {
            cssBackground = (WVCBackgroundDrawable)background;
        } else if (background instanceof LayerDrawable &&
                ((LayerDrawable)background).getDrawable(0) instanceof WVCBackgroundDrawable) {
            // Once a foreign background has been wrapped by an earlier call, layer 0 holds the CSS
            // drawable, so later property calls reuse it instead of nesting another LayerDrawable.
            cssBackground = (WVCBackgroundDrawable)((LayerDrawable)background).getDrawable(0);
        } else {
            // The old background is detached from the view before it is placed into the
            // LayerDrawable, so the view and the layer never hold it as their drawable at the same
            // time.
            setBackGroundDrawable(view, null);
            cssBackground = new WVCBackgroundDrawable();
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{cssBackground, background});
            // 将cssBackground作为第一层，将原背景作为第二层
            setBackGroundDrawable(view, layerDrawable);
        }
        return cssBackground;
    }

    /**
     * 设置View的样式属性
     *
     * @param view view
     * @param props key-value key:name value:value
     */
    private void initProp(T view, Map<String, String> props) {
        // The setter map is keyed by property name and is requested for the concrete manager
        // class.
        Map<String, WVCPropertySetter> setterMap = WVCInstanceManager.getInstance().getOrCreatePropSetter(this.getClass());
        for (Map.Entry<String, String> entry : props.entrySet()) {
            WVCPropertySetter prop = setterMap.get(entry.getKey());
            // Keys with no setter, such as an unrecognised attribute, are ignored without logging.
            if (prop != null) {
                prop.updateView(this, view, entry.getValue());
            }

        }
    }

    /**
     * 创建点击事件的监听回调，点击时将指定事件派发给节点
     *
     * @param event 要派发的事件
     */
    private View.OnClickListener createClickListener(final WVMotionEvent event) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the default listener, this dispatches the same event instance from the
                // map on every click.
                WVCCSSNode node = ((IWVCView)v).getNode();
                TaoLog.d("Click", v.toString());
                node.dispatchEvent(event);
            }
        };
    }

    /**
     * 为了兼容API 16以下版本的使用
     * @param drawable 背景
     */
    private void setBackGroundDrawable(T view, Drawable drawable) {
        // JELLY_BEAN is API 16, the level where View.setBackground was added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }


    public void layoutView(View view, WVCCSSNode cssNode) {
        int actualHeight = (int) cssNode.getLayoutHeight();
        int actualWidth = (int) cssNode.getLayoutWidth();
        int actualLeft = (int) cssNode.getLayoutX();
        int actualTop = (int) cssNode.getLayoutY();

        // Layout sizes are truncated to int, so 0.6 becomes 0; a zero width or height then becomes
        // WRAP_CONTENT, and the view measures itself instead of collapsing.
        if (actualWidth == 0) {
            actualWidth = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        if (actualHeight == 0) {
            actualHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(actualWidth, actualHeight);
        // Position comes only from the left and top margins relative to the parent, while the
        // right and bottom margins stay 0.
        layoutParams.setMargins(actualLeft, actualTop, 0, 0);
        view.setLayoutParams(layoutParams);
    }
}
