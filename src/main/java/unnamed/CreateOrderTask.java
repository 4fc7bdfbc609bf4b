/*
 * Builds and sends a create-order request in two stages. On the worker thread, generateOrder
 * stores the cell phone number through the buy engine and then builds the order JSON between
 * profiler start and end marks. onPostExecute runs requestCreateOrder on the UI thread with that
 * string. A null string only hides the progress view; any other string is sent as a query through
 * the activity's create-order client.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.taobao.tao.purchase.network.CreateOrderQueryListener;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.network.QueryParamsMaker;
import com.taobao.tao.purchase.ui.PurchaseViewBuilder;
import com.taobao.tao.purchase.utils.PurchaseProfiler;
import com.taobao.tao.purchase.utils.PurchaseUtils;

import java.util.Map;

public class CreateOrderTask extends AsyncTask<Void, Void, String> {

    final PurchaseViewBuilder builder;

    public CreateOrderTask(PurchaseViewBuilder builder){
        this.builder = builder;
    }

    @Override
    protected String doInBackground(Void... params) {
        return generateOrder(params);
    }

    @Override
    protected void onPostExecute(String result) {
        requestCreateOrder(result);
    }

    protected String generateOrder(Void... params){
        PurchaseUtils.saveCellPhoneNum(builder.activity, builder.activity.buyEngine);
        PurchaseProfiler.watchCreateOrderGenerateStart();
        String result = builder.activity.buyEngine.buildCreateOrderData();
        PurchaseProfiler.watchCreateOrderGenerateEnd();
        return result;
    }

    protected void requestCreateOrder(String orderJsonParam){
        // A null JSON means no order data was built, so only the progress view is hidden and no
        // request goes out.
        if(orderJsonParam == null){
            builder.progressView.setVisibility(View.GONE);
        } else {
            PurchaseProfiler.watchCreateOrderRequestStart();
            String api = builder.activity.queryKey.getDomain();
            String func = builder.activity.queryKey.getCreateOrderApiName();
            String version = builder.activity.queryKey.getCreateOrderVersion();
            Map<String, String> data = QueryParamsMaker.makeCreateOrderParams(builder.activity, orderJsonParam);
            // The extra SDK info entry is added only when the engine enables pre-invoke and the
            // activity's stored info is non-empty; otherwise the parameters are sent without it.
            if(PurchaseUtils.enableAlipayPreInvoke(builder.activity.buyEngine) && !TextUtils.isEmpty(builder.activity.alipayEnvInfo)){
                data.put("alipaySDKInfo", builder.activity.alipayEnvInfo);
            }
            // Created on first use and stored on the activity, so later create-order requests
            // share one listener.
            QueryListener queryListener = builder.activity.createOrderListener;
            if(queryListener == null){
                queryListener = new CreateOrderQueryListener(builder.activity);
                builder.activity.createOrderListener = queryListener;
            }
            builder.activity.createOrderQueryClient.get()
                    .initQuery(builder.activity, api, func, version, data, queryListener)
                    .executeQuery();
        }
    }
}
