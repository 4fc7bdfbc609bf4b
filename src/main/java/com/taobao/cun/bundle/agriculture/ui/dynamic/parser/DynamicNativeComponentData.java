package com.taobao.cun.bundle.agriculture.ui.dynamic.parser;

/**
 * A native section of the agriculture home page as the page description gives it: the template
 * it is drawn with and its ext part, whose extType picks the section (weather, information,
 * community, sellers) and whose extValue names its source.
 */
public class DynamicNativeComponentData {
	public String templateType;
	public Ext ext;

	public String getTemplateType() {
		return templateType;
	}

	public Ext getExt() {
		return ext;
	}

	public static class Ext {
		public String extType;
		public ExtValue extValue;

		public String getExtType() {
			return extType;
		}

		public ExtValue getExtValue() {
			return extValue;
		}
	}

	public static class ExtValue {
		public String id;
		public String name;
	}
}
