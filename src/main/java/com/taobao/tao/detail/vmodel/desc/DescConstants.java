/*
 * Holds the string param keys read by description components: position, start and end coordinates,
 * and style.
 */
package com.taobao.tao.detail.vmodel.desc;

public class DescConstants {
	public interface PARAMS {
		String K_POSITION = "position";
		String K_START_X = "startX";
		String K_START_Y = "startY";
		String K_END_X = "endX";
		String K_END_Y = "endY";
		/**
		 * 商品描述的风格
		 */
		String K_STYLE = "style";
	}
}
