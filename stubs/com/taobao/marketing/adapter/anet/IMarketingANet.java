// Stand-in for the marketing SDK's network adapter (outside SDK, not available); the app's adapter
// (com.taobao.marketing.tbadapter) implements it.
package com.taobao.marketing.adapter.anet;

public interface IMarketingANet {
}
