/*
 * Express message model filled from one JSON object. Every field uses optString, so a missing key
 * yields an empty string instead of an exception.
 */
package unnamed;

import org.json.JSONObject;

public class ExpressMessage extends BaseMessage2 {
    public String imageUrl;
    public String title;
    public String content;
    public String createTime;
    public String tradeId;
    public String orderId;

    public ExpressMessage(JSONObject jobj) {
        this.tradeId = jobj.optString("tradeId");
        this.imageUrl = jobj.optString("imageUrl");
        this.title = jobj.optString("title");
        // This reads the same "tradeId" key, so orderId always equals tradeId.
        this.orderId = jobj.optString("tradeId");
        this.content = jobj.optString("content");
        this.createTime = jobj.optString("msgCreateTime");
    }
}
