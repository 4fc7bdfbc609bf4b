// Stand-in for the marketing SDK's image loader (outside SDK, not available). Image loading is not
// rebuilt: the view keeps the picture it already shows.
package com.taobao.marketing.adapter.download;

import android.widget.ImageView;

public class MarketingImageDownload {
    private static final MarketingImageDownload instance = new MarketingImageDownload();

    public static MarketingImageDownload getInstance() {
        return instance;
    }

    public void loadImage(String url, ImageView imageView) {
    }
}
