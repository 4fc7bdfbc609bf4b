package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.ArrayList;

/**
 * The shipping date choice of an order: {"dates": [...], "times": [...], "disabledDates": [...],
 * "disabledTimes": {date: [times]}, "defaultTimes": {date: time}, "timeTips": [one per date],
 * "defaultTimeTips", "selectedDate", "selectedTime", "selectedText", "selectable", "cancelable"}.
 * selectable is false when every date is full. A choice is announced through the component that
 * holds the picker, when there is one.
 */
public class DeliveryMethodDatePicker {

    protected JSONObject data;

    protected Component owner;

    public DeliveryMethodDatePicker(JSONObject data) {
        this.data = data;
    }

    public DeliveryMethodDatePicker(JSONObject data, Component owner) {
        this.data = data;
        this.owner = owner;
    }

    /** The chosen date as shown; empty while none is chosen. */
    public String getSelectedText() {
        return data.getString("selectedText");
    }

    public boolean isSelectable() {
        return data.getBooleanValue("selectable");
    }

    /** Whether the buyer may leave the choice empty. */
    public boolean isCancelable() {
        return data.getBooleanValue("cancelable");
    }

    public ArrayList<String> getDates() {
        return strings(data.getJSONArray("dates"));
    }

    public ArrayList<String> getTimes() {
        return strings(data.getJSONArray("times"));
    }

    public boolean hasSelection() {
        return getSelectedDate() != null;
    }

    public String getSelectedDate() {
        return data.getString("selectedDate");
    }

    public String getSelectedTime() {
        return data.getString("selectedTime");
    }

    /** The note under the times for the date at this index; the general note for -1. */
    public String getTimeTips(int dateIndex) {
        JSONArray tips = data.getJSONArray("timeTips");
        if (dateIndex >= 0 && tips != null && dateIndex < tips.size()) {
            return tips.getString(dateIndex);
        }
        return data.getString("defaultTimeTips");
    }

    public boolean isDateEnabled(String date) {
        return !strings(data.getJSONArray("disabledDates")).contains(date);
    }

    public boolean isTimeEnabled(String date, String time) {
        if (!isDateEnabled(date)) {
            return false;
        }
        JSONObject disabled = data.getJSONObject("disabledTimes");
        return disabled == null || !strings(disabled.getJSONArray(date)).contains(time);
    }

    /** The time that a date starts with when it is chosen; null when there is none. */
    public String getDefaultTime(String date) {
        JSONObject defaults = data.getJSONObject("defaultTimes");
        return defaults != null ? defaults.getString(date) : null;
    }

    /** Chooses a date and time; null for both clears the choice. */
    public void select(String date, String time) {
        if (date == null) {
            data.remove("selectedDate");
            data.remove("selectedTime");
            data.remove("selectedText");
        } else {
            data.put("selectedDate", date);
            data.put("selectedTime", time);
            data.put("selectedText", time != null ? date + " " + time : date);
        }
        if (owner != null) {
            owner.postSetNotification();
            owner.notifyLinkageDelegate();
        }
    }

    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getString(i));
            }
        }
        return list;
    }
}
