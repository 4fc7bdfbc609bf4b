/*
 * Turns raw order response bytes into components and shows them. parseOrders runs on the worker
 * thread: it decodes the bytes as UTF-8 JSON, configures the activity's buy engine, parses the
 * "data" object and stores the submit-order and real-pay components on the builder. showOrders
 * then runs on the UI thread with that list. A null list finishes the activity; otherwise the list
 * becomes the builder's data source, the adapter is created or refreshed, and a pending
 * adjust-order callback runs once.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.ui.PurchaseViewBuilder;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.utils.PurchaseProfiler;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.List;

public class OrderDataLoadTask extends AsyncTask<Void, Void, List<Component>> {

    final byte[] data;
    final PurchaseViewBuilder builder;

    public OrderDataLoadTask(PurchaseViewBuilder buidler,byte[] data){
        this.builder = buidler;
        this.data = data;
    }

    @Override
    protected List<Component> doInBackground(Void... params) {
        return parseOrders(params);
    }

    @Override
    protected void onPostExecute(List<Component> data) {
        showOrders(data);
    }

    protected List<Component> parseOrders(Void... params){
        PurchaseProfiler.watchBuildOrderRefreshStart();
        List<Component> componentBaseList = null;
        JSONObject json = null;
        // Any decoding or JSON error is swallowed and json stays null, so the method returns null
        // and showOrders finishes the activity.
        try {
            json = JSONObject.parseObject(new String(data, "utf-8"));
        } catch (Throwable e) {}
        if (json != null) {
            JSONObject jsonData = json.getJSONObject("data");
            if (jsonData != null){
                BuyEngine buyEngine = builder.activity.buyEngine;
                // The expand parse rule and the registered rules are set before parseComponents so
                // that they apply to this parse.
                buyEngine.setExpandParseRule(PurchaseViewInterceptor.getExpandParseRule());
                PurchaseUtils.registerRules(buyEngine);
                componentBaseList = buyEngine.parseComponents(jsonData);
                // An empty list becomes null, so showOrders treats it like a failed parse; a
                // non-empty list has its two key components looked up before it is reordered.
                if(componentBaseList != null && !componentBaseList.isEmpty()){
                    builder.submitOrderComponent = (SubmitOrderComponent) buyEngine.findComponent(ComponentTag.SUBMIT_ORDER, null);
                    builder.realPayComponent = (RealPayComponent) buyEngine.findComponent(ComponentTag.REAL_PAY, null);
                    componentBaseList = builder.reorderComponet(componentBaseList);
                } else {
                    componentBaseList = null;
                }
            }
        }
        return componentBaseList;
    }

    protected void showOrders(List<Component> componentBases){
        builder.progressView.setVisibility(View.GONE);
        if(componentBases == null){
            PurchaseProfiler.watchBuildOrderRefreshEnd();
            PurchaseProfiler.watchBuildOrderLoadEnd();
            builder.activity.finish();
        } else {
            builder.dataSource = componentBases;
            // A new adapter is built when the builder asks for one or has none yet; otherwise the
            // existing adapter is given the data and notified.
            if(builder.updateAdapter || builder.adapter == null){
                // The purchase protocol's interceptor (the village purchase's provider, whose
                // holders show its own components) comes before this package's.
                builder.adapter = com.taobao.android.purchase.protocol.inject.wrapper.PurchaseViewInterceptor.createAdapter(builder.activity);
                if(builder.adapter == null){
                    builder.adapter = PurchaseViewInterceptor.getPurchaseAdapter(builder.activity);
                }
                // An adapter supplied by an interceptor receives the data through setDataSource,
                // while the default PurchaseAdapter takes it in its constructor.
                if(builder.adapter != null){
                    builder.setDataSource(builder.dataSource);
                } else {
                    builder.adapter = new PurchaseAdapter(builder.dataSource, builder.activity);
                }
                // The dynamic view type count is set before setAdapter because ListView reads the
                // view type count when an adapter is attached.
                if(builder.adapter instanceof PurchaseAdapter){
                    ((PurchaseAdapter) builder.adapter).setDynamicViewTypeCount(builder.dynamicViewTypeSet.size());
                }
                builder.listView.setAdapter(builder.adapter);
            } else {
                builder.setDataSource(builder.dataSource);
                builder.adapter.notifyDataSetChanged();
            }
            builder.showActionPriceBar();
            builder.exposureOrderConfirmation();
            builder.activity.buyEngine.setLinkageDelegate(builder);
            // The callback is cleared after it runs, so it fires on the next load only if it is
            // set again.
            if(builder.adjustOrderCallback != null){
                builder.adjustOrderCallback.execute();
                builder.adjustOrderCallback = null;
            }
            PurchaseProfiler.watchBuildOrderRefreshEnd();
            PurchaseProfiler.watchBuildOrderLoadEnd();
        }
    }
}
