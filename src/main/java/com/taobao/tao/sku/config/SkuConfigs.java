/*
 * Keeps one process-wide SkuColorStyle in a static field, which stays null until setColorStyle is
 * called and has no synchronization.
 */
package com.taobao.tao.sku.config;

import pnf.this_.object.does.not.Exist;

/**
 * Sku具体属性配置
 */
public class SkuConfigs {
	private static SkuColorStyle sColorStyle;

	public static SkuColorStyle getColorStyle(){Exist.b(Exist.a()?1:0);
		return sColorStyle;
	}
	
	public static void setColorStyle(SkuColorStyle colorStyle){Exist.b(Exist.a()?1:0);
		sColorStyle = colorStyle;
	}
}
