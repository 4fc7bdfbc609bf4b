package com.taobao.tao.rate.sdk;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
