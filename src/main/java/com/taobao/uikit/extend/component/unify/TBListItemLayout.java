/*
 * Builds a RelativeLayout list item by inflating the list item layout into itself. When the XML
 * attributes give them, it sets the placeholder and error images on the inflated TUrlImageView. It
 * mirrors TBGridItemLayout's constructor but uses a different layout and draws no divider.
 */
package com.taobao.uikit.extend.component.unify;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

import unnamed.UikitResources;

/**
 * 列表项布局。
 * <p>
 * 此布局最外层的容器是一个相对布局。
 * <p>
 * @see TBGridItemLayout
 */
public class TBListItemLayout extends RelativeLayout {
    /**
     * 初始化构造函数
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public TBListItemLayout(Context context, AttributeSet attrs) {
        // Passing defStyle 0 means no default style attribute from the theme is consulted for
        // ItemLayout values.
        this(context, attrs, 0);
    }

    /**
     * 初始化构造函数
     *
     * @param context  上下文
     * @param attrs    属性集
     * @param defStyle 默认风格
     */
    public TBListItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int enflateLayout = UikitResources.Layout2.uik_list_base_item;
        View root = View.inflate(context,enflateLayout, this);
        TUrlImageView uv = (TUrlImageView)root.findViewById(UikitResources.Id.uik_item_pic);
        int placeholderId = 0, errorId = 0;
        if (attrs != null) {
            // Entry 0 is the placeholder and entry 1 the error image. A missing one reads as 0 and
            // is skipped below, leaving the image view's own default.
            TypedArray a = context.obtainStyledAttributes(attrs, UikitResources.Styleable.ItemLayout, defStyle, 0);
            if (a != null) {
                placeholderId = a.getResourceId(0, 0);
                errorId = a.getResourceId(1, 0);
                a.recycle();
            }
        }
        if (placeholderId != 0) {
            uv.setPlaceHoldImageResId(placeholderId);
        }
        if (errorId != 0) {
            uv.setErrorImageResId(errorId);
        }
    }
}
