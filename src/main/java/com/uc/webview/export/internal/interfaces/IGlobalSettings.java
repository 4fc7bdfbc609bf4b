/*
 * Global settings keyed by string id, with typed setters for int, string and boolean values and an
 * isEnabled query.
 */
package com.uc.webview.export.internal.interfaces;

/**
 * 全局Settings接口
 */
public interface IGlobalSettings {
    void setInt(String id, int value);

    void setString(String id, String value);

    void setBoolean(String id, boolean value);

    boolean isEnabled(String id);
}
