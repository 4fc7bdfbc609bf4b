/*
 * Sends the chosen entry of a list dialog back to the web page: which is used as an index into
 * items, and that JSON object itself becomes the success result.
 */
package unnamed;

import android.content.DialogInterface;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerUIApi;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogItemClickListener implements DialogInterface.OnClickListener {
    final VillageManagerUIApi api;
    final JSONArray items;
    final WVCallBackContext callback;

    public DialogItemClickListener(VillageManagerUIApi api, JSONArray items, WVCallBackContext callback) {
        this.api = api;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // An index outside items or an entry that is not an object throws here, so the failure
            // result is sent and the dialog is left open.
            JSONObject obj = items.getJSONObject(which);
            api.packSuccessResult(obj, callback);
            dialog.dismiss();
        } catch (Exception e) {
            api.packFailResult(callback);
        }
    }
}
