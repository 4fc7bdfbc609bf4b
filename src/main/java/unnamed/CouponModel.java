/*
 * Holds coupon data read from a fastjson object: the url and the item, seller and shop ids. The
 * url is then extended with every entry of a nested url_params object as a query parameter.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class CouponModel implements EventSource {

    /** 领券URL */
    public String url = "";
    /** 当前商品itemId */
    public String itemId = "";
    /** 当前商品卖家Id*/
    public String sellerId = "";
    /** 当前商品店铺id*/
    public String shopId = "";

    public CouponModel(JSONObject coupon) {
        // A null coupon leaves all four fields at their empty-string defaults.
        if (null != coupon) {
            this.url = JsonUtils.safeString(coupon.getString("url"));
            this.itemId = JsonUtils.safeString(coupon.getString("itemId"));
            this.sellerId = JsonUtils.safeString(coupon.getString("sellerId"));
            this.shopId = JsonUtils.safeString(coupon.getString("shopId"));

            JSONObject urlParamsBparams = coupon.getJSONObject("url_params");
            if (null != urlParamsBparams) {
                Uri uriParsed = Uri.parse(url);
                Uri.Builder builder = uriParsed.buildUpon();
                Iterator<Entry<String, Object>> entries = urlParamsBparams.entrySet().iterator();
                Map.Entry<String, Object> entry;

                for (; entries.hasNext();) {
                    entry = entries.next();
                    // Each value is turned into text with toString(), so a null value in
                    // url_params throws a NullPointerException. For example, a url ending in /c
                    // with {"a":1} becomes /c?a=1.
                    builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
                }

                this.url = builder.toString();
            }
        }
    }

    /**
     * The priority is fixed at 20020, and getData always returns null for this model.
     */
    @Override
    public int getPriority() {

        return 20020;
    }

    @Override
    public Object getData() {

        return null;
    }

    
    public String getTitle(){
    	return "优惠券";
    }
}
