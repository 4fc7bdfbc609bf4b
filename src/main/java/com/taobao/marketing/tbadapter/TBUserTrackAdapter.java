/*
 * Implements the marketing user-tracking interface with an empty body, adding no members.
 */
package com.taobao.marketing.tbadapter;

import com.taobao.marketing.adapter.context.IMarketingUserTrack;

public class TBUserTrackAdapter implements IMarketingUserTrack {
}
