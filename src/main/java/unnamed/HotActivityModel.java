package unnamed;

import android.content.Context;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.detail.sdk.model.network.market.MarketHotActivity;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import pnf.this_.object.does.not.Exist;

/**
 * Component model that loads the current hot activity: the constructor requests it right after
 * base binding, and fetchActivity either answers from the cached activity or requests again after
 * registering its callback. Unlike the flash model, the callback is held by a strong reference and
 * replaced on each fetchActivity call.
 */
public class HotActivityModel extends BaseComponentModel {
    protected ResultCallback2<MarketHotActivity, Response> callback = null;
    /**
     * Initialized before the constructor body runs, so requestActivity has a listener when the
     * constructor calls it.
     */
    protected NetworkCallback<MarketHotActivity> listener = new HotActivityCallback(this);
    public MarketHotActivity activity;

    public HotActivityModel(ComponentModel component, DetailModel context) {
        super(component, context);

        requestActivity();
    }

    public void fetchActivity(Context context, ResultCallback2<MarketHotActivity, Response> cb) {
        Exist.mark(Exist.check() ? 1 : 0);
        // A null cb clears the previously registered callback.
        callback = cb;

        if (activity != null) {
            if (callback != null) {
                callback.onSuccess(activity);
            }
        } else {
            requestActivity();
        }
    }

    private void requestActivity() {
        Exist.mark(Exist.check() ? 1 : 0);
        RequestImpl request = new RequestImpl("http://shop.example/nativeApp/getActivity.do");
        new HotActivityRequest(this, null, request, listener).execute();
    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 41002;
    }
}
