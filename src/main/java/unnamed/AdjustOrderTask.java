/*
 * Sends an adjust-order request for the component carried by a linkage event, doing the whole
 * build-and-send sequence inside doInBackground on an AsyncTask worker thread. The payload comes
 * from the activity's buy engine, and the domain, API name and version come from its query key.
 * The activity's adjust-order listener is created on first use and stored back on the activity, so
 * later tasks reuse the same listener.
 */
package unnamed;

import android.os.AsyncTask;

import com.taobao.tao.purchase.network.AdjustOrderQueryListener;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.network.QueryParamsMaker;
import com.taobao.tao.purchase.ui.PurchaseViewBuilder;

import java.util.Map;

public class AdjustOrderTask extends AsyncTask<Void, Void, Void> {

    final LinkageEvent linkageEvent;
    final PurchaseViewBuilder builder;

    public AdjustOrderTask(PurchaseViewBuilder builder, LinkageEvent linkageEvent) {
        this.builder = builder;
        this.linkageEvent = linkageEvent;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return requestAdjustOrder(params);
    }

    /**
     * Returns null in every case, so the outcome of the query reaches the listener rather than the
     * task result.
     */
    protected Void requestAdjustOrder(Void... params) {
        String data = builder.activity.buyEngine.buildAdjustOrderData(linkageEvent.getComponent());
        String api = builder.activity.queryKey.getDomain();
        String func = builder.activity.queryKey.getAdjustOrderApiName();
        String version = builder.activity.queryKey.getAdjustOrderVersion();
        Map<String, String> requestParams = QueryParamsMaker.makeAdjustOrderParams(data);
        QueryListener queryListener = builder.activity.adjustOrderListener;
        if (queryListener == null) {
            queryListener = new AdjustOrderQueryListener(builder.activity);
            builder.activity.adjustOrderListener = queryListener;
        }
        builder.activity.adjustOrderQueryClient.get()
                .initQuery(builder.activity, api, func, version, requestParams, queryListener)
                .executeQuery();
        return null;
    }
}
