/*
 * Reports a selection from a list dialog to the web page, then dismisses the dialog. The result is
 * an object whose selectedItem is the chosen entry of items and whose selectedIndex is the
 * dialog's which value.
 */
package unnamed;

import android.content.DialogInterface;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerBaseApi;
import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerUIApi;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectItemClickListener implements DialogInterface.OnClickListener {
    final VillageManagerUIApi api;
    final JSONArray items;
    final WVCallBackContext callback;

    public SelectItemClickListener(VillageManagerUIApi api, JSONArray items, WVCallBackContext callback) {
        this.api = api;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JSONObject obj = new JSONObject();
            // An out-of-range index or a non-object entry throws here; the catch then sends the
            // simple error result straight to the callback and the dialog stays open.
            obj.put("selectedItem", items.getJSONObject(which));
            obj.put("selectedIndex", which);
            api.packSuccessResult(obj, callback);
            // The result is also logged at error level as JSON text, after it has been sent.
            Log.e("API", JSON.toJSONString(obj));
            dialog.dismiss();
        } catch (Exception e) {
            callback.error(VillageManagerBaseApi.toResultSimpleError());
            e.printStackTrace();
        }
    }
}
