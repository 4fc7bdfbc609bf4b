package com.taobao.tao.rate.kit;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
