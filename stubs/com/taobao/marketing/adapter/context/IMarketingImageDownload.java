// Stand-in for the marketing SDK's image adapter (outside SDK, not available); the app's adapter
// (com.taobao.marketing.tbadapter) implements it.
package com.taobao.marketing.adapter.context;

import android.widget.ImageView;

public interface IMarketingImageDownload {
    void display(String imgUrl, ImageView iv);
}
