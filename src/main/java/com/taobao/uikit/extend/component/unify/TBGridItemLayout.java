/*
 * Builds a vertical LinearLayout list item by inflating the grid item layout into itself,
 * optionally overriding the image view's placeholder and error images from XML attributes. It then
 * draws a two-pixel bottom divider over its children on each draw pass.
 */
package com.taobao.uikit.extend.component.unify;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

import unnamed.UikitResources;

/**
 * 网格形式的列表项布局，底部绘制分割线。
 * <p>
 * 此布局最外层的容器是一个线性布局。
 * <p>
 * @see TBListItemLayout
 */
public class TBGridItemLayout extends LinearLayout {
    /**
     * 底部分割线颜色（深）
     */
    private static int darkLineColor = Color.parseColor("#d9d9d9");

    /**
     * 底部分割线颜色（浅）
     */
    private static int lightLineColor = Color.parseColor("#e7e7e7");

    /**
     * 分割线画笔
     */
    private Paint linePaint = new Paint();
    /**
     * 初始化构造函数
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public TBGridItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化构造函数
     *
     * @param context  上下文
     * @param attrs    属性集
     * @param defStyle 默认风格
     */
    public TBGridItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A stroke width of 1 keeps each divider to a single pixel row.
        linePaint.setStrokeWidth(1);
        setOrientation(LinearLayout.VERTICAL);
        int enflateLayout = UikitResources.Layout2.uik_grid_base_item;
        // Inflating with this as root attaches the layout's views as children and returns this
        // view, so the image lookup searches those children.
        View root = View.inflate(context, enflateLayout, this);
        TUrlImageView uv = (TUrlImageView)root.findViewById(UikitResources.Id.uik_item_pic);
        // 0 means no resource, so when attrs is null or an attribute is absent, the image view
        // keeps its own defaults.
        int placeholderId = 0, errorId = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, UikitResources.Styleable.ItemLayout, defStyle, 0);
            if (a != null) {
                // These are the first and second entries of the ItemLayout styleable. recycle
                // returns the TypedArray to a shared pool, so it must not be read afterwards.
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

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        linePaint.setColor(darkLineColor);
        // The lines are drawn after super.dispatchDraw so they sit over any children. For a height
        // of 100, the dark line lands at y=98 and the light one at y=99, the bottom two pixel
        // rows.
        canvas.drawLine(0, getHeight()-2, getWidth(),getHeight()-2,linePaint);
        linePaint.setColor(lightLineColor);
        canvas.drawLine(0, getHeight()-1, getWidth(),getHeight()-1,linePaint);
    }
}
