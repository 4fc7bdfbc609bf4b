package com.taobao.browser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the bundles hand to the browser, kept for its screens.
 */
class BrowserContext {
    /** Meta-tag handlers, asked in registration order. */
    static final List<BrowserFacade.MetaApi> metaApis = new CopyOnWriteArrayList<BrowserFacade.MetaApi>();
    /** Url filters of the bundles, asked in registration order. */
    static final List<BrowserFacade.UrlFilter> urlFilters = new CopyOnWriteArrayList<BrowserFacade.UrlFilter>();
    /** Set by a screen whose intent asks for no url check. */
    static volatile boolean urlCheckDisabled;
    /** Set by the web container's bundle: makes bundle messages of JSON text. */
    static volatile BrowserFacade.MessageCreator messageCreator;
}
