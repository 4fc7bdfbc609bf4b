package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.ui.PurchaseViewBuilder;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.utils.PurchaseProfiler;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

import java.util.List;

/**
 * Parses the order response bytes on a background thread, then binds the resulting components to
 * the builder's list on the main thread.
 */
public class OrderDataLoadTask extends AsyncTask<Void, Void, List<ComponentBase>> {

    final byte[] data;
    final PurchaseViewBuilder builder;

    public OrderDataLoadTask(PurchaseViewBuilder buidler,byte[] data){
        this.builder = buidler;
        this.data = data;
    }

    @Override
    protected List<ComponentBase> doInBackground(Void... params) {
        return parseOrders(params);
    }

    @Override
    protected void onPostExecute(List<ComponentBase> data) {
        showOrders(data);
    }

    protected List<ComponentBase> parseOrders(Void... params){
        PurchaseProfiler.watchBuildOrderRefreshStart();
        List<ComponentBase> componentBaseList = null;
        JSONObject json = null;
        // Any decoding or JSON failure is swallowed and leaves json null, which ends in a null
        // result.
        try {
            json = JSONObject.parseObject(new String(data, "utf-8"));
        } catch (Throwable e) {}
        if (json != null) {
            JSONObject jsonData = json.getJSONObject("data");
            if (jsonData != null){
                ComponentContext buyEngine = builder.purchaseEngine.buyEngine;
                PurchaseUtils.registerRules(buyEngine);
                componentBaseList = buyEngine.parseComponents(jsonData);
                // An empty list is turned into null so showOrders treats it like a parse failure
                // and finishes the engine.
                if(componentBaseList != null && !componentBaseList.isEmpty()){
                    // These builder fields are set from the background thread, and are looked up
                    // on the engine before interceptComponents runs.
                    builder.submitOrderComponent = (SubmitOrderComponent) buyEngine.findComponent(ComponentTag.SUBMIT_ORDER, null);
                    builder.realPayComponent = (RealPayComponent) buyEngine.findComponent(ComponentTag.REAL_PAY, null);
                    componentBaseList = builder.interceptComponents(componentBaseList);
                } else {
                    componentBaseList = null;
                }
            }
        }
        return componentBaseList;
    }

    protected void showOrders(List<ComponentBase> componentBases){
        // The progress view is hidden in both outcomes.
        builder.progressView.setVisibility(View.GONE);
        // null means no usable data: profiling is closed and the purchase engine is finished.
        if(componentBases == null){
            PurchaseProfiler.watchBuildOrderRefreshEnd();
            PurchaseProfiler.watchBuildOrderLoadEnd();
            builder.purchaseEngine.finish();
        } else {
            builder.componentBases = componentBases;
            // A new adapter is built when isSwitchOutfro is set or none exists yet; the
            // interceptor's adapter wins and PurchaseAdapter is the fallback. The view type count
            // is set before setAdapter.
            if(builder.isSwitchOutfro || builder.purchaseAdapter == null){
                builder.purchaseAdapter = PurchaseViewInterceptor.getPurchaseAdapter(builder.purchaseEngine);
                if(builder.purchaseAdapter != null){
                    builder.purchaseAdapter.setDataSource(builder.componentBases);
                } else {
                    builder.purchaseAdapter = new PurchaseAdapter(builder.componentBases, builder.purchaseEngine);
                }
                builder.purchaseAdapter.setDynamicViewTypeCount(builder.pageDynamicComponents.size());
                builder.purchaseListView.setAdapter(builder.purchaseAdapter);
            } else {
                builder.purchaseAdapter.setDataSource(builder.componentBases);
                builder.purchaseAdapter.notifyDataSetChanged();
            }
            builder.showActionPriceBar();
            builder.exposureOrderConfirmation();
            builder.purchaseEngine.buyEngine.setLinkageDelegate(builder);
            // A submit action waiting on this load runs once the data is shown, then is cleared so
            // it cannot run again.
            if(builder.submitAction != null){
                builder.submitAction.execute();
                builder.submitAction = null;
            }
            PurchaseProfiler.watchBuildOrderRefreshEnd();
            PurchaseProfiler.watchBuildOrderLoadEnd();
        }
    }
}
