/*
 * Per-request UI options read by RequestImp; showProgress defaults to false.
 */
package com.taobao.custom;

public class UIParam {
	boolean showProgress;

}
