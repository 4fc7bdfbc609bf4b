/*
 * Holds one of the three style constants in the mutable generalStyle; the no-argument constructor
 * leaves it 0, which matches none of them.
 */
package com.taobao.tao.sku.config;

/**
 * sku基本配色方案
 */
public class SkuColorStyle {
	public static final int TMALL_STYLE= 1;
	public static final int TAOBAO_STYLE= 2;
	public static final int JHS_STYLE= 3;
	public int generalStyle;

	public SkuColorStyle(){
		super();
	}

	public SkuColorStyle(int style){
		super();
		this.generalStyle = style;
	}
	
}
