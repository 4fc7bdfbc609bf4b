/*
 * Opens the order list by calling Nav with this activity, a bundle whose OrderListType is
 * WAIT_TO_EVALUATE, FLAG_ACTIVITY_CLEAR_TOP and the first URL in NAV_URL_ORDER_LIST. It then
 * finishes at once.
 */
package com.taobao.tao.rate.ui.commit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.android.nav.Nav;
import com.taobao.tao.util.NavUrls;

public class NavRateSucessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString("OrderListType", "WAIT_TO_EVALUATE");
        Nav.a(this).a(bundle).a(Intent.FLAG_ACTIVITY_CLEAR_TOP).b(NavUrls.NAV_URL_ORDER_LIST[0]);
        finish();
    }
}
