/*
 * Declares one report method that takes a region string for error collection.
 */
package com.uc.webview.export.internal.interfaces;

/**
 * 错误收集（Breakpad）的接口。
 */
public interface IBreakpad {
    void report(String region);
}
