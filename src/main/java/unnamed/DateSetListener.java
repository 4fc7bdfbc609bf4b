/*
 * Returns a picked date to the web page: when the date dialog reports a choice, year, month and
 * day go into a JSON object sent on the callback's success path, and a JSON build error goes to
 * its error path instead.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.widget.DatePicker;

import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerBaseApi;
import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerUIApi;

import org.json.JSONException;
import org.json.JSONObject;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final VillageManagerUIApi api;
    final WVCallBackContext callback;

    public DateSetListener(VillageManagerUIApi api, WVCallBackContext callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        JSONObject obj = new JSONObject();
        try {
            // Values pass through as the picker gives them; Android's picker month is zero-based,
            // so March arrives as 2.
            obj.put("year", year);
            obj.put("monthOfYear", monthOfYear);
            obj.put("dayOfMonth", dayOfMonth);
            callback.success(VillageManagerBaseApi.toResult(1, "", obj));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.error(VillageManagerBaseApi.toResultSimpleError());
        }
    }
}
