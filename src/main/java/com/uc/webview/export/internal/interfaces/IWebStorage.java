/*
 * Marker interface for web storage; it declares no methods of its own.
 */
package com.uc.webview.export.internal.interfaces;

public interface IWebStorage {
}
