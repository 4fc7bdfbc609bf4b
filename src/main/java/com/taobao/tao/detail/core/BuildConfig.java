package com.taobao.tao.detail.core;

public final class BuildConfig {

    public final static boolean DEBUG = true;
}
