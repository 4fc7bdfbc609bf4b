/*
 * fastjson model of one item in a section. Style keeps its placement as fractions (x, y, width,
 * height) of a content rectangle. update(rect) turns those fractions into pixel bounds. Fields
 * marked serialize = false hold computed values and are left out when the object is written back
 * to JSON.
 */
package com.taobao.cun.ui.dynamic.data;

import android.graphics.Rect;
import android.support.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class DynamicItemData {
	public String type;
	public Style style;
	public JSONObject ext;
	public JSONObject content;

	@Keep
	public static class Style {

		@JSONField
		public float width;
		@JSONField
		public float height;
		@JSONField
		public float x;
		@JSONField
		public float y;

		@JSONField(serialize = false)
		public int left;
		@JSONField(serialize = false)
		public int right;
		@JSONField(serialize = false)
		public int top;
		@JSONField(serialize = false)
		public int bottom;

		@JSONField(serialize = false)
		public int fixedHeight;

		@JSONField(deserializeUsing = PixelValueDeserializer.class, name = "x-offset")
		public int xOffset;
		@JSONField(deserializeUsing = PixelValueDeserializer.class, name = "y-offset")
		public int yOffset;

		@JSONField(serialize = false)
		private Rect contentRect;

		/**
		 * Recomputes only when the rect differs from the stored one; a null rect keeps the
		 * previous bounds, and the Rect object itself is stored.
		 */
		public void update(Rect rect) {
			if (contentRect == null || !contentRect.equals(rect)) {
				contentRect = rect;
				if (contentRect != null) {
					calculate();
				}
			}
		}

		private void calculate() {
			int contentLeft = contentRect.left + xOffset;
			int contentTop = contentRect.top + yOffset;
			// Rect left 0 and width 1000, xOffset 10, x 0.25 and width 0.5 give left 260 and right
			// 760; adding 0.5 before truncating rounds to nearest.
			left = contentLeft + (int) (contentRect.width() * x + 0.5f);
			top = contentTop + (int) (contentRect.height() * y + 0.5f);
			right = contentLeft + (int) (contentRect.width() * (x + width) + 0.5f);
			// A nonzero fixedHeight replaces the fractional height and is measured from top.
			if (fixedHeight == 0) {
				bottom = contentTop + (int) (contentRect.height() * (y + height) + 0.5f);
			} else {
				bottom = top + fixedHeight;
			}
		}

		/**
		 * abs keeps the size positive even if the bounds come out reversed.
		 */
		public int width() {
			return Math.abs(right - left);
		}

		public int height() {
			return Math.abs(bottom - top);
		}
	}
}
