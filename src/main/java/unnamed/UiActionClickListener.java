/*
 * On click, opens a fixed URL through IntentUtils from the api's context, which must be an
 * Activity or the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerUIApi;

public class UiActionClickListener implements View.OnClickListener {

    final VillageManagerUIApi api;

    public UiActionClickListener(VillageManagerUIApi api) {
        this.api = api;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity)api.getContext();
        IntentUtils.openUrl(activity, "");
    }
}
