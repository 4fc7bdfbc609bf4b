/*
 * Joins the configured appSpmA and the page name, so spmA "a1" and page "home" give "a1.home.0.0".
 */
package com.taobao.cun.bundle.foundation.trace;

public class SPMUtil {

	public static String buildSpm(String pageName) {
		StringBuilder sb = new StringBuilder();
		sb.append(TraceActivator.appSpmA).append(".").append(pageName).append(".0.0");
		return sb.toString();

	}

}
