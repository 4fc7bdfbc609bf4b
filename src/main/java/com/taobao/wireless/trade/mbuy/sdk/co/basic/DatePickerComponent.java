package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerBase;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A titled date choice (fields: title, and the chosen date as text in desc, absent while none is chosen;
 * the picker's date, beginDate, endDate and mode, see DatePickerBase).
 */
public class DatePickerComponent extends Component {

    public DatePickerComponent(JSONObject json, BuyEngine engine) {
        super(json, engine);
    }

    /** The title. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** The chosen date as shown; null while none is chosen. */
    public String getDesc() {
        return fields.getString("desc");
    }

    /** What the date picker opens with. */
    public DatePickerBase getDate() {
        return new DatePickerBase(fields);
    }

    /** Stores the chosen time and its text ("2024-03-10", with " 14:30" in DATE_AND_TIME mode). */
    public void setDate(long time) {
        String pattern = getDate().getMode() == DatePickerMode.DATE_AND_TIME ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        fields.put("date", time);
        fields.put("desc", new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time)));
        postSetNotification();
        notifyLinkageDelegate();
    }

    /** Whether the time may be chosen, with the reason when it may not. */
    public Pair<Boolean, String> validateDate(long time) {
        DatePickerBase date = getDate();
        if (time < date.getBeginDate() || time > date.getEndDate()) {
            return new Pair<Boolean, String>(false, "所选日期不在可选范围内");
        }
        return new Pair<Boolean, String>(true, null);
    }
}
