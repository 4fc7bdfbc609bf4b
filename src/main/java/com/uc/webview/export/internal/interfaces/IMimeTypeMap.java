package com.uc.webview.export.internal.interfaces;

/**
 * MIME类型接口
 */
public interface IMimeTypeMap {
}
