/*
 * Implements the marketing configuration interface with an empty body, adding no members.
 */
package com.taobao.marketing.tbadapter;

import com.taobao.marketing.adapter.config.IMarketingOrangeConfig;

public class TBOrangeAdapter implements IMarketingOrangeConfig {
}
