/*
 * Reads one setting named by group and key, with a default passed alongside.
 */
package com.taobao.android.detail.protocol.adapter.optional;

/**
 * 宿主应用的在线配置
 */
public interface IConfigAdapter {

    String getConfig(String group, String key, String defaultValue);
}
