/*
 * Provides the marketing context's current timestamp by returning
 * TimestampSynchronizer.currentTimeStamp() directly, with no caching or adjustment.
 */
package com.taobao.marketing.tbadapter;

import com.pnf.dex2jar3;
import com.taobao.marketing.adapter.context.IMarketingContext;
import com.taobao.taobaocompat.lifecycle.TimestampSynchronizer;

public class TBContextAdapter implements IMarketingContext {
    @Override
    public long getTimestamp() {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        return TimestampSynchronizer.currentTimeStamp();
    }
}
