/*
 * fastjson model of one section: id, title, style, ext and its items. JSONField names map
 * hyphenated keys such as "padding-top" onto the fields. Color and size fields go through
 * ColorValueDeserializer and PixelValueDeserializer, so strings like "12dp" arrive as pixel ints.
 */
package com.taobao.cun.ui.dynamic.data;

import android.support.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

@Keep
public class DynamicComponentData {
	public String sectionId;
	public String title;
	public Style style;
	public Ext ext;
	/**
	 * Starts empty, so a section without an "items" key still has a list.
	 */
	public ArrayList<DynamicItemData> items = new ArrayList<>();

	@Keep
	public static class Style {
		@JSONField(deserializeUsing = ColorValueDeserializer.class, name = "background-color")
		public String backgroundColor;
		@JSONField(name = "background-image")
		public String backgroundUrl;
		/**
		 * Read as a plain float with no unit conversion, unlike the paddings.
		 */
		public float height;
		@JSONField(deserializeUsing = PixelValueDeserializer.class, name = "padding-bottom")
		public int paddingBottom;
		@JSONField(deserializeUsing = PixelValueDeserializer.class, name = "padding-top")
		public int paddingTop;
		@JSONField(deserializeUsing = PixelValueDeserializer.class, name = "padding-left")
		public int paddingLeft;
		@JSONField(deserializeUsing = PixelValueDeserializer.class, name = "padding-right")
		public int paddingRight;
	}

	@Keep
	public static class Ext {
		/**
		 * With no name given, the JSON key is the field name itself.
		 */
		@JSONField(deserializeUsing = PixelValueDeserializer.class)
		public int fixedWidth;
		@JSONField(deserializeUsing = PixelValueDeserializer.class)
		public int fixedHeight;
		public String extType;
		public int displayInterval;

		public ExtValue extValue;

		@Keep
		public static class ExtValue{
			public String id;
			public String name;
		}
	}
}
