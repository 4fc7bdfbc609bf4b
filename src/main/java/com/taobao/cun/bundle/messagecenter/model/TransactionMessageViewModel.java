/*
 * Transaction message model read from a JSON object; optString yields an empty string for any
 * missing key. The time text is then passed, with the pattern yyyy-MM-dd HH:mm:ss, through
 * TimeUtil.parseAndFormatDate, and the result replaces it.
 */
package com.taobao.cun.bundle.messagecenter.model;

import com.taobao.cun.util.TimeUtil;

import org.json.JSONObject;

public class TransactionMessageViewModel extends MessageViewModel {

    public String id;
    public String title;
    public String actionUrl;
    public String time;
    public String summary;
    public String content;

    public TransactionMessageViewModel(JSONObject in) {
        id = in.optString("id");
        title = in.optString("title");
        actionUrl = in.optString("actionUrl");
        time = in.optString("time");
        summary = in.optString("summary");
        content = in.optString("content");

        time = TimeUtil.parseAndFormatDate(time,"yyyy-MM-dd HH:mm:ss");
    }
}
