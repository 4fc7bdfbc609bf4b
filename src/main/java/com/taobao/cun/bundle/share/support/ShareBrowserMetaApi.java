/*
 * Adds a share button to web pages that declare share meta tags. The browser collects the keys
 * listed in metaKeys and hands their values to handleMetaTags. If sharing is enabled, it posts
 * message 1115 to the web view's out handler with a "share" icon and a click listener. A click
 * builds a ShareContent for channel 111 and passes it to ShareService.
 */
package com.taobao.cun.bundle.share.support;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.taobao.browser.BrowserFacade;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.share.ShareContent;
import com.taobao.cun.bundle.share.ShareService;
import com.taobao.cun.bundle.share.model.CShareNormalModel;
import com.taobao.cun.util.StringUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享的meta标签支持
 *
 */
public class ShareBrowserMetaApi implements BrowserFacade.MetaApi {
    private String[] metaKeys = new String[] {
            "WV.Meta.Share.Enable", "WV.Meta.Share.Title", "WV.Meta.Share.Image",
            "WV.Meta.Share.Text", "WV.Meta.Share.Url" };

    @Override
    public List<String> getMetaKeys() {
        return Arrays.asList(metaKeys);
    }

    @Override
    public boolean handleMetaTags(final Activity activity, final BrowserHybridWebView webView, Map<String, String> metas) {
        // Only the exact string "true" enables sharing. Otherwise false is returned and no message
        // is posted.
        if (metas.isEmpty() || !"true".equals(metas.get("WV.Meta.Share.Enable"))) {
            return false;
        }

        final String title = StringUtil.emptyIfBlank(metas.get("WV.Meta.Share.Title"));
        final String image = StringUtil.emptyIfBlank(metas.get("WV.Meta.Share.Image"));
        final String text = StringUtil.emptyIfBlank(metas.get("WV.Meta.Share.Text"));
        // These four values are read once, when the tags are handled; only the text fallback is
        // read again at click time.
        final String url = StringUtil.defaultIfBlank(metas.get("WV.Meta.Share.Url"), webView.getUrl());

        // The args map travels to the target handler as msg.obj.
        Message msg = webView.getOutHandler().obtainMessage(1115);
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("iconFont", "share");
        args.put("onClick", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareContent content = new ShareContent();
                content.channel = 111;
                content.scene=1;
                // A blank page title is replaced by a fixed Chinese default phrase.
                content.title = StringUtil.isEmptyOrWhitespace(title) ? "我分享给你了一个村淘页面，快来看看吧" : title;
                // Blank text falls back to the web view's title as it is when the button is
                // clicked.
                content.content = StringUtil.defaultIfBlank(text, webView.getTitle());
                content.imgUrl = image;
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("appId", "cuntao");
                map.put("pageName", "webview");
                // The page URL goes into a nested requestMap inside the request parameters, next
                // to appId and pageName.
                Map<String, Object> otherMap = new HashMap<String, Object>();
                otherMap.put("url", url);
                map.put("requestMap", otherMap);
                content.requestParams = map;
                CShareNormalModel shareNativeModel = new CShareNormalModel();
                shareNativeModel.title = content.title;
                shareNativeModel.imgUrl = image;
                content.shareModel = shareNativeModel;

                // A null callback is passed, so the share result is not reported back here.
                BundlePlatform.getService(ShareService.class).share(activity, content, null);
            }
        });
        msg.obj = args;
        msg.sendToTarget();

        return true;
    }
}
