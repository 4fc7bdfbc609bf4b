/*
 * Any click on the attached view reports a failure result to the stored web callback through the
 * api; nothing else happens.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;

import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerUIApi;

public class FailClickListener implements View.OnClickListener {
    final VillageManagerUIApi api;
    final WVCallBackContext callback;

    public FailClickListener(VillageManagerUIApi api, WVCallBackContext callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        api.packFailResult(callback);
    }
}
