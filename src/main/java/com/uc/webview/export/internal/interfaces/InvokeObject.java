/*
 * Generic dispatch point: one invoke method takes an integer id and an argument array and returns
 * an Object result.
 */
package com.uc.webview.export.internal.interfaces;

public interface InvokeObject {
    Object invoke(int id, Object[] args);
}
