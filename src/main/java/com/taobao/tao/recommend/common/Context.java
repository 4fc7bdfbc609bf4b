/*
 * Pairs an Android Context with a ttid string in two public fields.
 */
package com.taobao.tao.recommend.common;

public class Context {
	public android.content.Context mContext;
	public String ttid;
}
