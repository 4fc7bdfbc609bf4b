/*
 * Dispatches page UI actions by name. Each dialog branch answers the callback from its button or
 * item listener, while back2Index routes to "home" and answers at once. Unknown actions, or no
 * context, return false so the bridge treats them as unhandled. Handled actions return true even
 * though the answer comes later. Alert and confirm cannot be cancelled, while the list and date
 * dialogs can be dismissed without any callback.
 */
package com.taobao.browser.jsbridge;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.widget.DatePicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.utils.WvApiPluginUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;

import java.util.Calendar;
import java.util.Locale;

/**
 * The page's dialogs (UIService, also under CUNUI): alert and confirm {"title", "message"},
 * showSingleSelect and showItemsDialog {"title", "items": [texts]} answer {"index"},
 * showDatePicker answers {"date": "yyyy-MM-dd"}, back2Index goes to the home screen.
 */
public class CunUiPlugin extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, final WVCallBackContext callback) {
        if (mContext == null) {
            return false;
        }
        JSONObject json = WvApiPluginUtil.parseJsonOrEmpty(params);
        if ("back2Index".equals(action)) {
            BundlePlatform.route(mContext, "home");
            WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
        } else if ("alert".equals(action)) {
            // The title and message may be null; the builder then shows none.
            new AlertDialog.Builder(mContext).setTitle(json.getString("title")).setMessage(json.getString("message"))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
                        }
                    }).setCancelable(false).show();
        } else if ("confirm".equals(action)) {
            // Both buttons answer success, with {"ok": true} or {"ok": false}; the page tells them
            // apart by the value, never by a fail.
            new AlertDialog.Builder(mContext).setTitle(json.getString("title")).setMessage(json.getString("message"))
                    .setPositiveButton(android.R.string.ok, answer(callback, "ok", true))
                    .setNegativeButton(android.R.string.cancel, answer(callback, "ok", false))
                    .setCancelable(false).show();
        } else if ("showSingleSelect".equals(action) || "showItemsDialog".equals(action)) {
            JSONArray items = json.getJSONArray("items");
            // An absent or empty list answers fail at once and shows nothing.
            if (items == null || items.isEmpty()) {
                WvApiPluginUtil.callbackFail(callback);
                return true;
            }
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                // getString turns items that are not strings into text.
                texts[i] = items.getString(i);
            }
            new AlertDialog.Builder(mContext).setTitle(json.getString("title"))
                    .setItems(texts, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JSONObject result = new JSONObject();
                            // which is the 0-based position in items: tapping the second text
                            // answers {"index": 1}.
                            result.put("index", which);
                            WvApiPluginUtil.callbackSuccess(result, callback);
                        }
                    }).show();
        } else if ("showDatePicker".equals(action)) {
            // The picker opens on today's date.
            Calendar now = Calendar.getInstance();
            new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    JSONObject result = new JSONObject();
                    // DatePicker months are 0-based, hence month + 1: month 2, day 5 gives
                    // "-03-05" after the year. Locale.US keeps the digits ASCII.
                    result.put("date", String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
                    WvApiPluginUtil.callbackSuccess(result, callback);
                }
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Makes a listener that answers success with one fixed key and value; confirm's two buttons
     * share it.
     */
    private static DialogInterface.OnClickListener answer(final WVCallBackContext callback, final String key, final boolean value) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JSONObject result = new JSONObject();
                result.put(key, value);
                WvApiPluginUtil.callbackSuccess(result, callback);
            }
        };
    }
}
