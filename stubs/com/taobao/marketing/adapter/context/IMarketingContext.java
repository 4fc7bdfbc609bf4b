// Stand-in for the marketing SDK's clock adapter (outside SDK, not available); the app's adapter
// (com.taobao.marketing.tbadapter) implements it.
package com.taobao.marketing.adapter.context;

public interface IMarketingContext {
    long getTimestamp();
}
