// Stand-in for the marketing SDK's config adapter (outside SDK, not available); the app's adapter
// (com.taobao.marketing.tbadapter) implements it.
package com.taobao.marketing.adapter.config;

public interface IMarketingOrangeConfig {
}
