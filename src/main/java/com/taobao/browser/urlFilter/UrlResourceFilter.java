package com.taobao.browser.urlFilter;

import com.uc.webview.export.WebResourceResponse;

/**
 * Answers a page's resource request itself instead of the network.
 */
public interface UrlResourceFilter {
    boolean matches(String url);

    /** @return the answer, or null to let the next filter or the network answer */
    WebResourceResponse intercept(String url);
}
