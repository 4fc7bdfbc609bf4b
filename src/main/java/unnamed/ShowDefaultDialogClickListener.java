/*
 * A click opens the api's dialog with an empty options object, so showDialog's handling of absent
 * keys decides what is shown, and the result goes to the stored callback.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;

import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerUIApi;

import org.json.JSONObject;

public class ShowDefaultDialogClickListener implements View.OnClickListener {
    final VillageManagerUIApi api;
    final WVCallBackContext callback;

    public ShowDefaultDialogClickListener(VillageManagerUIApi api, WVCallBackContext callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // 展示默认对话框
        api.showDialog(new JSONObject(), callback);
    }
}
