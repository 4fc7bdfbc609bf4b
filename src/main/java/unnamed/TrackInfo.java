/*
 * Event source with fixed priority code 20019 that returns itself as data. It is built from a JSON
 * node and carries tracking names and parameters.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class TrackInfo implements EventSource {
    public String trackName;
    public String trackNamePre;

    /** tracking params. */
    public Map<String, String> trackParams;

    public TrackInfo(JSONObject root, DetailData detailData) {
        // A null root leaves all three fields null.
        if (root != null) {
            trackName = JsonUtils.readString(root.getString("trackName"));
            trackNamePre = JsonUtils.readString(root.getString("trackNamePre"));

            JSONObject paramsObj = root.getJSONObject("trackParams");
            // Each parameter value goes through a converter that resolves it against the detail
            // data's JSON.
            trackParams = JsonUtils.readMap(paramsObj, new TrackParamConverter(this, detailData));
        }
    }

    @Override
    public int getPriority() {
        return 20019;
    }

    @Override
    public Object getData() {
        return this;
    }
}
