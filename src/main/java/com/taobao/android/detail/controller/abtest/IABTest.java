package com.taobao.android.detail.controller.abtest;

/**
 * 试验接口
 */
public interface IABTest {
}
