package com.taobao.tao.recommend;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
