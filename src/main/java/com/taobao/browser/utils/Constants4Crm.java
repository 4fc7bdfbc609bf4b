package com.taobao.browser.utils;

/**
 * The CRM browser page's names in the trace, in the app's own form.
 */
public final class Constants4Crm {

    public static final class SPM {
        public static final String PAGE_NAME = "Page_CunCrmBrowser";
        public static final String SPM_ID = "a2d0p.crmbrowser.0.0";
    }
}
