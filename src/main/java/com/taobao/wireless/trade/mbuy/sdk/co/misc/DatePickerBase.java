package com.taobao.wireless.trade.mbuy.sdk.co.misc;

import com.alibaba.fastjson.JSONObject;

/**
 * What a date picker opens with, read from a date component's fields: the chosen time in
 * milliseconds ("date", -1 while none is chosen), the title, the earliest and latest times
 * ("beginDate", "endDate") and the mode ("DATE" or "DATE_AND_TIME", DATE when absent).
 */
public class DatePickerBase {

    protected final JSONObject fields;

    public DatePickerBase(JSONObject fields) {
        this.fields = fields;
    }

    /** The chosen time; -1 while none is chosen. */
    public long getDate() {
        return fields.containsKey("date") ? fields.getLongValue("date") : -1;
    }

    /** The title. */
    public String getTitle() {
        return fields.getString("title");
    }

    /** The earliest time that may be chosen. */
    public long getBeginDate() {
        return fields.getLongValue("beginDate");
    }

    /** The latest time that may be chosen; no limit when absent. */
    public long getEndDate() {
        return fields.containsKey("endDate") ? fields.getLongValue("endDate") : Long.MAX_VALUE;
    }

    public DatePickerMode getMode() {
        String mode = fields.getString("mode");
        return DatePickerMode.DATE_AND_TIME.name().equals(mode) ? DatePickerMode.DATE_AND_TIME : DatePickerMode.DATE;
    }
}
