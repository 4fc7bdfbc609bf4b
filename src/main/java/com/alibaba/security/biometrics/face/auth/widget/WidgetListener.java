package com.alibaba.security.biometrics.face.auth.widget;

/**
 * widget接口
 */
public interface WidgetListener {
}
