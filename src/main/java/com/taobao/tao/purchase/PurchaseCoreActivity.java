/*
 * Runs the order-placement screen. onCreate injects the lazy query clients, builds build-order
 * parameters from the launching intent and starts that request before the layout is set, then
 * shows a progress view until the listener reports back. onActivityResult routes results by
 * request code: address data goes into the buy engine, some codes re-run or rebuild the
 * build-order request with location data, and any code it does not know goes to the injected
 * navigator. The lifecycle methods send profiling events, and onDestroy cancels any client that
 * was obtained and unregisters from the event center.
 */
package com.taobao.tao.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.event.SubscribeRunner;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.network.BuildOrderQueryListener;
import com.taobao.tao.purchase.network.QueryKey;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.network.QueryParamsMaker;
import com.taobao.tao.purchase.ui.PurchaseViewBuilder;
import com.taobao.tao.purchase.utils.AddressUtils;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.Map;

/**
 * 下单流程页面
 *
 */
public class PurchaseCoreActivity extends Activity {
    /**
     * Shared with AddressUtils and every QueryKey built here, so address results and request keys
     * work on the same engine.
     */
    public BuyEngine buyEngine = new BuyEngine();

    /**
     * Filled by InjectEngine.inject in onCreate, so these fields must not be read before that
     * call.
     */
    @ExternalInject
    public Lazy<NavigateProtocol> navigator;

    @ExternalInject
    public Lazy<QueryClient> buildOrderQueryClient;
    @ExternalInject
    public Lazy<QueryClient> createOrderQueryClient;
    @ExternalInject
    public Lazy<QueryClient> adjustOrderQueryClient;

    /**
     * Only the build-order listener is assigned in this class; the create and adjust listeners are
     * left for other code to set.
     */
    public QueryListener buildOrderListener;
    public QueryListener createOrderListener;
    public QueryListener adjustOrderListener;

    /**
     * Replaced when a rebuild changes the parameters, and its address id is updated when an
     * address comes back.
     */
    public QueryKey queryKey;

    /** The payment SDK's environment, sent with the order when the order asks for it; unset while payment is the stand-in. */
    public String alipayEnvInfo;

    public PurchaseViewBuilder viewBuilder;

    public boolean firstFrontTracked = true;

    /**
     * Hook that runs before injection and before super.onCreate, for subclasses that need to set
     * fields that early.
     */
    protected void onNew() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar0.apply(dex2jar0.check() ? 1 : 0);
        onNew();
        //inject
        InjectEngine.inject(this);
        //onCreate
        super.onCreate(savedInstanceState);
        //下单流程第一步：跟踪－从onCreate开始
        ProfileWrapper.forwardA();
        //下单流程第二步：buildOrder请求
        ProfileWrapper.forwardF();
        ProfileWrapper.forwardH();
        // The build-order request is sent before setTheme and setContentView, so the network call
        // and view inflation overlap.
        Map<String, String> prefetchParams = QueryParamsMaker.makeBuildOrderParams(getIntent());
        queryKey = new QueryKey(prefetchParams, buyEngine);
        String buildOrderDomain = queryKey.getDomain();
        String buildOrderApi = queryKey.getBuildOrderApiName();
        String buildOrderVersion = queryKey.getBuildOrderVersion();
        // The same listener instance is later reused by executeQuery when request code 69 returns
        // OK.
        buildOrderListener = new BuildOrderQueryListener(this);
        buildOrderQueryClient.get()
                .initQuery(this, buildOrderDomain,
                        buildOrderApi, buildOrderVersion, prefetchParams,
                        buildOrderListener)
                .executeQuery();

        //theme
        setTheme(R.style.Purchase_Activity);
        // Comes after setTheme so that the layout is inflated with the purchase style.
        setContentView(R.layout.purchase_activity);
        viewBuilder = new PurchaseViewBuilder(this);
        //show progress
        viewBuilder.showProgressView();
        SubscribeRunner.run(this);
        ProfileWrapper.forwardB();
    }

    @Override
    public void onResume() {
        super.onResume();
        //进入前台跟踪
        ProfileWrapper.forwardContext(this, getFrom());
    }

    @Override
    public void onPause() {
        super.onPause();
        //退出前台跟踪
        ProfileWrapper.forwardContextB(this, getFrom());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //cancel query
        if (buildOrderQueryClient.got) {
            buildOrderQueryClient.get().cancelQuery();
        }
        if (createOrderQueryClient.got) {
            createOrderQueryClient.get().cancelQuery();
        }
        if (adjustOrderQueryClient.got) {
            adjustOrderQueryClient.get().cancelQuery();
        }
        //退出跟踪
        ProfileWrapper.forwardC();
        //unregister
        EventCenterCluster.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dex2jar0.apply(dex2jar0.check() ? 1 : 0);
        super.onActivityResult(requestCode, resultCode, data);
        // Both outcomes of code 52 that are not handled here, and failures of codes 1001 and 1002,
        // are dropped without a message.
        if (requestCode == 52) {
            if (resultCode == RESULT_OK) {
                AddressUtils.dealWithAddress(data, buyEngine);
            } else if (resultCode == 772) {
                // finish is called before the toast, and the toast still uses this activity as its
                // context.
                finish();
                PurchaseUtils.showToast("\u7f3a\u5c11\u6536\u8d27\u5730\u5740\uff0c\u65e0\u6cd5\u5b8c\u6210\u4e0b\u5355", this);
            }
        } else if (requestCode == 69) {
            if (resultCode == RESULT_OK) {
                // Runs the build-order query again with the parameters it was first set up with.
                buildOrderQueryClient.get().executeQuery();
            } else {
                finish();
                PurchaseUtils.showToast("\u7f3a\u5c11\u6536\u8d27\u5730\u5740\uff0c\u65e0\u6cd5\u5b8c\u6210\u4e0b\u5355", this);
            }
        } else if (requestCode == 2 && resultCode == 1) {
            // Reads data without a null check, so this branch needs result code 1 to come with an
            // intent.
            String bridgeResult = data.getStringExtra("data");
            if (bridgeResult != null) {
                viewBuilder.setBridgeInfo(bridgeResult);
            }
        } else if (requestCode == 1002 || requestCode == 1001) {
            // The address id is stored in queryKey only when the intent has at least one of lon,
            // lat or addressid; otherwise the result is ignored.
            if (data != null && (data.hasExtra("lon") || data.hasExtra("lat") || data.hasExtra("addressid"))) {
                if (data.hasExtra("addressid")) {
                    String addressId = data.getStringExtra("addressid");
                    queryKey.setAddressId(addressId);
                }
                AddressUtils.dealWithAddress(data, buyEngine);
            }
        } else if (requestCode == 1004 || requestCode == 1003) {
            // Both codes rebuild the order from scratch, and a null intent closes the screen.
            reBuildOrderWithAddressInfo(data);
        } else {
            //provider
            navigator.get().navigateForResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Re-runs build-order with parameters taken again from the launching intent, adding the
     * returned location or address under exParams.life_order_location.
     */
    private void reBuildOrderWithAddressInfo(Intent data) {
        dex2jar0.apply(dex2jar0.check() ? 1 : 0);
        if (data == null) {
            finish();
        } else {
            String lon = null;
            String lat = null;
            String addressId = null;
            if (data.hasExtra("lon")) {
                lon = data.getStringExtra("lon");
            }

            if (data.hasExtra("lat")) {
                lat = data.getStringExtra("lat");
            }

            if (data.hasExtra("addressid")) {
                addressId = data.getStringExtra("addressid");
            }

            // Closes when there is no address id and either coordinate is empty. For example, lon
            // "120.1" with no lat and no addressid closes the screen, while an empty lat with
            // addressid "5" still rebuilds.
            if ((TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) && TextUtils.isEmpty(addressId)) {
                finish();
            } else {
                // Starts again from the intent's parameters, so any exParams change made in an
                // earlier rebuild is not carried over.
                Map<String, String> prefetchParams = QueryParamsMaker.makeBuildOrderParams(getIntent());
                String exParamsString = prefetchParams.get("exParams");
                JSONObject exParamsJson;
                if (exParamsString != null) {
                    exParamsJson = JSON.parseObject(exParamsString);
                } else {
                    exParamsJson = new JSONObject();
                }
                JSONObject coords;
                // An existing life_order_location object is updated in place, keeping its other
                // keys. For example, with no exParams and only addressid "5", exParams becomes an
                // object whose life_order_location holds just addressId "5".
                if (exParamsJson.containsKey("life_order_location")) {
                    coords = exParamsJson.getJSONObject("life_order_location");
                } else {
                    coords = new JSONObject();
                    exParamsJson.put("life_order_location", coords);
                }
                if (lon != null) {
                    coords.put("longitude", lon);
                }
                if (lat != null) {
                    coords.put("latitude", lat);
                }
                if (addressId != null) {
                    coords.put("addressId", addressId);
                }
                // exParams goes back into the map as a JSON string because the request parameters
                // are string-to-string.
                prefetchParams.put("exParams", exParamsJson.toJSONString());
                // A new key is built so that domain, API name and version are read from the
                // updated parameters.
                queryKey = new QueryKey(prefetchParams, buyEngine);
                String buildOrderDomain = queryKey.getDomain();
                String buildOrderApi = queryKey.getBuildOrderApiName();
                String buildOrderVersion = queryKey.getBuildOrderVersion();
                buildOrderListener = new BuildOrderQueryListener(this);
                buildOrderQueryClient.get().
                        initQuery(this, buildOrderDomain, buildOrderApi, buildOrderVersion, prefetchParams, buildOrderListener).
                        executeQuery();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        dex2jar0.apply(dex2jar0.check() ? 1 : 0);
        // Only the down event is checked, so a drag that ends inside the input box does not hide
        // the keyboard again; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null && isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false only when the focused view is an EditText and the tap lies strictly inside its
     * bounds. For example, a box at (10,100) of size 200x50 keeps the keyboard for a tap at
     * (50,120) and hides it for (50,160) or for a tap on its edge at x=10.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        dex2jar0.apply(dex2jar0.check() ? 1 : 0);
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // Focus on any view that is not an EditText also counts as a reason to hide the keyboard.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //退出下单
        ProfileWrapper.forwardD();
    }

    public void onBackClicked(View v) {
        finish();
        //退出下单
        ProfileWrapper.forwardD();
    }

    public int getFrom() {
        dex2jar0.apply(dex2jar0.check() ? 1 : 0);
        // Falls back to 3 when the launching intent has no purchase_from extra.
        return this.getIntent().getIntExtra("purchase_from", 3);
    }

    /**
     * Saves nothing, not even the default view state, so a recreated activity starts its order
     * flow afresh from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
