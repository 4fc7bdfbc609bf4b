package com.taobao.android.detail.protocol.adapter.core;

/**
 * 宿主应用的 WeApp 容器。The detail code only registers and hands on the host's adapter; it calls
 * nothing on it.
 */
public interface IWeAppAdapter {
}
