/*
 * A TextView that draws its text in an icon font loaded from the app's assets. The Typeface is
 * held in a static field shared by all instances, loaded by the first constructor that finds the
 * field null, and applied on every construction.
 */
package com.taobao.android.purchase.kit.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义iconfont字体的TextView，使用前，需要先将iconfont字体文件导入到assets/fonts目录
 */
public class IconFontView extends TextView {
	private static Typeface iconTypeface = null;

	public IconFontView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		loadTypeface(context);
	}

	public IconFontView(Context context, AttributeSet attrs) {
		super(context, attrs);

		loadTypeface(context);
	}

	public IconFontView(Context context) {
		super(context);

		loadTypeface(context);
	}

	private void loadTypeface(Context context) {
		try {
			// The asset is read only while the shared field is null, so later views reuse the
			// loaded Typeface.
			if (iconTypeface == null) {
				iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/purchase_iconfont.ttf");
			}

			setTypeface(iconTypeface);
		} catch (Exception e) {
			// On failure the field stays null, the view keeps its default typeface, and the next
			// instance tries the load again.
			iconTypeface = null;
		}

		// 设置不留自带的font边缘
		setIncludeFontPadding(false);
	}
}
