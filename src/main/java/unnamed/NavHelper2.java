/*
 * Opens the shop page or the order detail page through Nav, returning without navigating when
 * required input is missing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.tao.util.NavUrls;

public class NavHelper2 {

    /**
     * Navigate to shop page with shop user id.
     */
    public static void navigateToShop(Context context, String shopUserId) {

        if (TextUtils.isEmpty(shopUserId) || context == null) {
            return;
        }

        // Builds the first shop URL from NavUrls with a user_id query, so id 123 gives that URL
        // followed by ?user_id=123.
        StringBuilder shopUrlBuilder = new StringBuilder();
        shopUrlBuilder.append(NavUrls.nav_urls_shop[0]).append("?user_id=").append(shopUserId);
        Nav.a(context).b(shopUrlBuilder.toString());
    }


    /**
     * Navigate to order detail page,it needs to pass both bizOrderId and archive .
     */
    public static void navigateToOrderDetail(Activity activity, String bizOrderId, String archive) {

        if (activity == null) {
            return;
        }
        // Null ids are stored as given; the from extra carries the calling activity's simple class
        // name, such as OrderListActivity.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("bizOrderId", bizOrderId);
        bundle.putString("archive", archive);
        bundle.putString("from", activity.getClass().getSimpleName());

        Nav.a(activity).a(bundle).b("http://orders.example/order/order_detail.htm");
    }


}
