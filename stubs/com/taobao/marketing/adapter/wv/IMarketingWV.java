// Stand-in for the marketing SDK's web container adapter (outside SDK, not available); the app's adapter
// (com.taobao.marketing.tbadapter) implements it.
package com.taobao.marketing.adapter.wv;

public interface IMarketingWV {
    String getCookie(String domain);
}
