/*
 * Turns order actions into navigation. Internal pages and links go through MessageCenterBundle's
 * openPage and openUrl. H5 pages are wrapped as a tb_h5container link whose myBrowserUrl parameter
 * carries the target. Order detail starts OrderDetailActivity directly with extras for the order
 * id, archive flag, caller and spm. openAppendRate builds the review-append URL and hands it to
 * openH5WithParams. Several entry points ignore a null context or an empty URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.cun.config.AppConfig;
import com.taobao.order.sdk.component.biz.ItemComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.ui.detail.ui.OrderDetailActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class OrderNavigator {

    public static void openPage(Context context, String url) {
        if (!TextUtils.isEmpty(url) && context != null) {

            Bundle bundle = new Bundle();

        }
    }

    public static void openLogistics(Context context, String url, String archive) {
        if (!TextUtils.isEmpty(url)) {
            // Only url is checked; it is sent as the orderid parameter of the logistics page.
            MessageCenterBundle.getInstance().openPage(context,"logistics","orderid="+url);
        }
    }

    /**
     * 打开WebView页面
     *
     * @param context
     */
    public static void openWebView(Context context, String sourceUrl) {
        if (!TextUtils.isEmpty(sourceUrl) && context != null) {
            MessageCenterBundle.getInstance().openPage(context,"webview","url="+sourceUrl);
        }
    }

    /**
     * 打开H5容器
     */
    public static void openH5Page(Context context, String url, Bundle params) {

        if (!TextUtils.isEmpty(url) && context != null) {

            StringBuilder builder = new StringBuilder();
            if (!url.startsWith("http")) {
                url = AppConfig.isDebug() ? "http:" + url : "https:" + url;
            }

            try {
                // Encodes the whole target so its own ? and & stay inside myBrowserUrl. If
                // encoding throws, the unencoded url is used.
                url = URLEncoder.encode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
                if (AppConfig.isDebug()) {
                    e.printStackTrace();
                }
            }
            builder.append("myBrowserUrl=").append(url);
            if (params != null) {
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    builder.append("&").append(key).append("=").append(params.get(key));
                }
            }

            MessageCenterBundle.getInstance().openUrl(context,"tb_h5container?"+builder.toString());
        }
    }

    public static void openH5WithParams(Context context, String url, Map<String, String> params) {
        if (context != null && !TextUtils.isEmpty(url)) {
            // Pieces are joined with &, so url must already carry a parameter, as the append-rate
            // URL does. These params become part of the target page URL itself.
            url += "&no_title=0";
            if (params != null) {
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    url = url + "&" + key + "=" + params.get(key);
                }
            }

            String linkUrl = new UrlBuilder().setHost("tb_h5container").addEncodedParam("myBrowserUrl", url)
                    .build();
            MessageCenterBundle.getInstance().openUrl(context,linkUrl);
        }
    }

    /**
     * Needs a component with a main order id. The id is written into traceParam as orderID and
     * parentBizOrderId, which changes the caller's map when one is passed. Nothing opens unless
     * includePost is true.
     */
    public static void openAppendRate(Context context, StorageComponent proto, Map<String, String> traceParam, boolean includePost) {
        if (proto != null) {
            String orderId = proto.getMainOrderId();
            String archive = proto.getArchive();
            if (orderId != null) {
                if (traceParam == null) {
                    traceParam = new HashMap<>();
                }
                traceParam.put("orderID", orderId);
                traceParam.put("parentBizOrderId", orderId);
                if (includePost) {
                    String url;
                    String urlPrefix = "http://h5.shop.example/rate/appendRate.html#!parentBizOrderId=";
                    String urlPrefixTmall = "http://h5.shop.example/rate/mallAppendRate.html#!parentBizOrderId=";
                    // B2C orders use the mall review page. For example, order 123 with archive
                    // "true" on a non-B2C order gives
                    // appendRate.html#!parentBizOrderId=123&isArchive=1, before the trace params
                    // are added.
                    if (proto.isB2C()) {
                        url = urlPrefixTmall;
                    } else {
                        url = urlPrefix;
                    }
                    url += orderId + "&isArchive=" + ("true".equals(archive) ? "1" : "0");
                    OrderNavigator.openH5WithParams(context, url, traceParam);
                }
            }
        }
    }

    public static void openOrderDetail(StorageComponent proto, Activity activity) {
        if (activity != null && proto != null) {
            startOrderDetail(activity, proto.getMainOrderId(), proto.getArchive());
        }
    }

    public static void startOrderDetail(Activity activity, String orderId, String isArchive) {
        if (activity != null) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("bizOrderId", orderId);
            intent.putExtra("archive", isArchive);
            // from records the launching activity's simple class name; spm carries the tracking
            // code built for the detail page.
            intent.putExtra("from", activity.getClass().getSimpleName());
            intent.putExtra("spm", SpmUtils.buildPageSpm("7857226"));
            activity.startActivity(intent);
        }
    }

    public static void openItemDetail(Context context, String itemId, ItemComponent component) {
        if (!TextUtils.isEmpty(itemId) && context != null) {
            MessageCenterBundle.getInstance().openPage(context, "detail", "itemId=" + itemId + "&spm=" + SpmUtils.buildPageSpm("7864664"));

        }
    }
}
