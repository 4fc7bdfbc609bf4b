/*
 * Event source carrying an ActivityModel, reported with fixed priority code 20702; getData hands
 * back that model. It is built either from a ready model or from a JSON object.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class ActivityItem implements EventSource {

    public ActivityModel model;

    public ActivityItem(ActivityModel model) {
        this.model = model;
    }

    /**
     * fastjson's getLongValue yields 0 for a missing key, so absent times become 0. The JSON key
     * "itemUrl" fills itemUrl and "title" fills title.
     */
    public ActivityItem(JSONObject o) {
        String itemId = o.getString("itemId");
        long startTime = o.getLongValue("startTime");
        long endTime = o.getLongValue("endTime");
        String linkUrl = o.getString("itemUrl");
        String text = o.getString("title");
        model = new ActivityModel(itemId, startTime, endTime);
        model.title = text;
        model.itemUrl = linkUrl;
    }

    @Override
    public int getPriority() {
        return 20702;
    }

    @Override
    public Object getData() {
        return model;
    }
}
