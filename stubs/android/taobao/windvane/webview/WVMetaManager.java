// Stand-in for the hybrid web container's (WindVane) page meta store: the meta data of the
// current page, and the meta keys the app reads.
package android.taobao.windvane.webview;

import org.json.JSONException;
import org.json.JSONObject;

public class WVMetaManager {

    private static final WVMetaManager INSTANCE = new WVMetaManager();

    private JSONObject metaData;
    private String[] metaKeys = new String[0];

    public static WVMetaManager getInstance() {
        return INSTANCE;
    }

    /** Takes the page's meta data as a JSON object string; other text clears it. */
    public synchronized void setMetaData(String json) {
        try {
            metaData = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            metaData = null;
        }
    }

    public synchronized JSONObject getMetaData() {
        return metaData;
    }

    public synchronized void setMetaKeys(String[] keys) {
        metaKeys = keys == null ? new String[0] : keys;
    }

    public synchronized String[] getMetaKeys() {
        return metaKeys;
    }

    public synchronized void clear() {
        metaData = null;
        metaKeys = new String[0];
    }
}
