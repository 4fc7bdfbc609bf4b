/*
 * Implements the marketing navigation interface with an empty body, adding no members.
 */
package com.taobao.marketing.tbadapter;

import com.taobao.marketing.adapter.context.IMarketingNav;

public class TBNavAdapter implements IMarketingNav {
}
