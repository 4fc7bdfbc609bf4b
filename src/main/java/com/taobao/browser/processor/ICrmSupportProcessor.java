package com.taobao.browser.processor;

import com.taobao.browser.BrowserHybridWebView;

/**
 * What a CRM host adds to the CRM browser page: its sign-in cookie for a plug-in's page, and the
 * trace of the page's opening. This app's own bundles give none.
 */
public interface ICrmSupportProcessor {

    void addCrmWapH5AuthCookie(BrowserHybridWebView webView, String url, String pluginId);

    void widgetTappedByUrl(String pageName, String url);
}
