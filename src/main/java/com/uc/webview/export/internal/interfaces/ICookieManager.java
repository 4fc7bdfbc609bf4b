/*
 * Declares one operation that applies a set-cookie string to a given domain name.
 */
package com.uc.webview.export.internal.interfaces;

/**
 * Cookie接口
 */
public interface ICookieManager {
    void setCookie(String domainName, String setCookie);
}
