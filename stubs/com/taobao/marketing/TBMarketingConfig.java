// Stand-in for the marketing SDK's set-up call (outside SDK, not available): it hands the app's own
// adapters (com.taobao.marketing.tbadapter) to the SDK's facades, which do their work through them.
package com.taobao.marketing;

import com.taobao.marketing.adapter.cache.MarketingCache;
import com.taobao.marketing.adapter.context.MarketingContext;
import com.taobao.marketing.adapter.context.MarketingLogin;
import com.taobao.marketing.adapter.download.MarketingImageDownload;
import com.taobao.marketing.adapter.mtop.MarketingMtop;
import com.taobao.marketing.adapter.wv.MarketingWV;
import com.taobao.marketing.tbadapter.TBCacheAdapter;
import com.taobao.marketing.tbadapter.TBContextAdapter;
import com.taobao.marketing.tbadapter.TBImageDownloadAdapter;
import com.taobao.marketing.tbadapter.TBLoginAdapter;
import com.taobao.marketing.tbadapter.TBMTopAdapter;
import com.taobao.marketing.tbadapter.TBWVAdapter;

public final class TBMarketingConfig {
    private TBMarketingConfig() {
    }

    public static void init() {
        MarketingLogin.getInstance().setAdapter(new TBLoginAdapter());
        MarketingMtop.getInstance().setAdapter(new TBMTopAdapter());
        MarketingCache.getInstance().setAdapter(new TBCacheAdapter());
        MarketingContext.getInstance().setAdapter(new TBContextAdapter());
        MarketingWV.getInstance().setAdapter(new TBWVAdapter());
        MarketingImageDownload.getInstance().setAdapter(new TBImageDownloadAdapter());
    }
}
