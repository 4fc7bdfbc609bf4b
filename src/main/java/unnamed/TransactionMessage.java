/*
 * Transaction message model filled from one JSON object; a missing key gives an empty string
 * through optString.
 */
package unnamed;

import org.json.JSONObject;

public class TransactionMessage extends BaseMessage2 {

    public String id;
    public String title;
    public String content;
    public String time; /// 需要格式化一下
    public String actionUrl;
    public String summary;


    public TransactionMessage (JSONObject jobj) {
        this.id = jobj.optString("id");
        this.title = jobj.optString("title");
        this.actionUrl = jobj.optString("actionUrl");
        // The raw "time" value is replaced below by DateUtils2.reformatDate's result with the
        // given pattern, and TransactionItemView compares that reformatted text.
        this.time = jobj.optString("time");
        this.summary = jobj.optString("summary");
        this.content = jobj.optString("content");
        // 格式化时间
        this.time = DateUtils2.reformatDate(this.time, "yyyy-MM-dd HH:mm:ss");
    }

}
