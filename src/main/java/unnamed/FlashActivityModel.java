/*
 * Component model that loads today's flash activity over the network: the constructor starts a
 * request right after base binding, and FlashActivityCallback caches the result in activity and
 * notifies whichever callback fetchActivity last registered. The callback is held weakly, so a
 * caller that has been garbage-collected stops receiving results.
 */
package unnamed;

import android.content.Context;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.lang.ref.WeakReference;

import pnf.this_.object.does.not.Exist;

public class FlashActivityModel extends BaseComponentModel {
    /**
     * Field initializers run before the constructor body, so listener already exists when the
     * constructor calls requestActivity.
     */
    protected NetworkCallback<MarketFlashActivity> listener = new FlashActivityCallback(this);
    protected WeakReference<ResultCallback2<MarketFlashActivity, Response>> callback;
    public MarketFlashActivity activity;

    public FlashActivityModel(ComponentModel component, DetailModel context) {
        super(component, context);

        requestActivity();
    }

    /**
     * Answers at once from the cached activity, otherwise issues another request; either way cb
     * replaces any earlier callback.
     */
    public void fetchActivity(Context context, ResultCallback2<MarketFlashActivity, Response> cb) {
        Exist.mark(Exist.check() ? 1 : 0);
        callback = new WeakReference<ResultCallback2<MarketFlashActivity, Response>>(cb);

        if (activity != null) {
            if (cb != null) {
                cb.onSuccess(activity);
            }
        } else {
            requestActivity();
        }
    }

    private void requestActivity() {
        Exist.mark(Exist.check() ? 1 : 0);
        RequestImpl request = new RequestImpl("http://shop.example/nativeApp/getTodayCrazy.do");
        new FlashActivityRequest(this, null, request, listener).execute();
    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 41003;
    }
}
