package com.uc.webview.export.internal.interfaces;

/**
 *获取定位权限
 */
public interface IGeolocationPermissions {
}
