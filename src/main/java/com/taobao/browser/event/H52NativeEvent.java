package com.taobao.browser.event;

/**
 * 由JS返回的事件
 */
public class H52NativeEvent {
}
