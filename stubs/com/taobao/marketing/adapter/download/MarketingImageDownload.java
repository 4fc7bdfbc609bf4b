// Stand-in for the marketing SDK's image loader (outside SDK, not available): pictures are shown
// through the app's image adapter that TBMarketingConfig.init() gave it.
package com.taobao.marketing.adapter.download;

import android.widget.ImageView;

import com.taobao.marketing.TBMarketingConfig;
import com.taobao.marketing.adapter.context.IMarketingImageDownload;

public class MarketingImageDownload {
    private static final MarketingImageDownload instance = new MarketingImageDownload();
    private IMarketingImageDownload adapter;

    public static MarketingImageDownload getInstance() {
        return instance;
    }

    public void setAdapter(IMarketingImageDownload adapter) {
        this.adapter = adapter;
    }

    public void loadImage(String url, ImageView imageView) {
        if (adapter == null) {
            TBMarketingConfig.init();
        }
        adapter.display(url, imageView);
    }
}
