/*
 * Applies a CtRefreshEvent to the current detail data and rebuilds the page. Each params entry
 * goes into the bundle JSON's "vertical" object and each extras entry into "trade". buyEnable and
 * buyText are also copied onto the typed trade node. A mask is shown while MainStructureEngine
 * builds a new MainStructure from the changed bundle on an AsyncTask. onPostExecute then hides the
 * mask and hands the result to the controller.
 */
package com.taobao.cun.bundle.detail.subscriber;

import android.os.AsyncTask;
import android.view.View;

import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.structure.MainStructure;
import com.taobao.android.detail.sdk.structure.MainStructureEngine;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.cun.bundle.detail.event.CtRefreshEvent;
import com.taobao.tao.detail.activity.DetailActivity;

public class CtNativeRefreshSubscriber implements EventSubscriber {
    private final DetailActivity activity;

    public CtNativeRefreshSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return refreshNative((CtRefreshEvent)event);
    }

    public EventResult refreshNative(CtRefreshEvent event){
        if (event == null) {
            // A null event returns DetailEventResult.b, the same value as a completed refresh.
            return DetailEventResult.b;
        }
        final DetailController controller = activity.getController();
        final NodeBundle bundle = controller.nodeBundle.bundle;
        for(String key : event.params.keySet()){
            // getJSONObject("vertical") is looked up for every key, and each put overwrites an
            // existing key of the same name.
            bundle.json.getJSONObject("vertical").put(key, event.params.get(key));
        }
        for(String key : event.extras.keySet()) {
            bundle.json.getJSONObject("trade").put(key, event.extras.get(key));
            if ("buyEnable".equals(key)) {
                // The value is turned into text and parsed, so Boolean true or the text "TRUE"
                // give true, while "yes" or 1 give false.
                bundle.trade.buyEnable = Boolean.parseBoolean(String.valueOf(event.extras.get(key)));
            }
            if ("buyText".equals(key)) {
                // String.valueOf turns a null value into the text "null".
                bundle.trade.buyText = String.valueOf(event.extras.get(key));
            }
        }

        if(activity.getMask()!=null){
            activity.getMask().setVisibility(View.VISIBLE);
        }
        new AsyncTask<String, Void, MainStructure>() {

            @Override
            protected MainStructure doInBackground(String... params) {
                // Runs off the main thread and reads the same bundle object that was changed
                // above.
                MainStructure main=new MainStructureEngine().loadLayout(activity).buildMainStructure(bundle);
                return main;
            }

            @Override
            protected void onPostExecute(MainStructure result) {
                super.onPostExecute(result);
                if(activity.getMask()!=null){
                    activity.getMask().setVisibility(View.GONE);
                }
                // onPostExecute runs on the main thread, so the controller updates views there
                // after the mask is hidden.
                controller.showMainStructure(result);
            }

        }.execute();

        return DetailEventResult.b;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
