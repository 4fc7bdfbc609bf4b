/*
 * Network task that loads the home page layout. On completion it rebuilds the result as a JSON
 * object holding a parsed section array and a style object. The server sends both parts as JSON
 * strings, and each is parsed on its own. A part that fails to parse is left out rather than
 * failing the whole result. sendCallback returns this object, or null when no usable response has
 * arrived; the keys match what HomeSections.hasSections checks.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.market.mtop.MtopCuntaoWirelessHomepageLoadPageContentRequest;
import com.taobao.cun.bundle.market.mtop.MtopCuntaoWirelessHomepageLoadPageContentResponse;
import com.taobao.cun.bundle.market.mtop.MtopCuntaoWirelessHomepageLoadPageContentResponseData;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页请求
 */
public class HomepageProxy extends BaseProxy.Param<MtopCuntaoWirelessHomepageLoadPageContentResponse> {

    private JSONObject content; // format: { section: [], sectionContainerStyle: {} }

    public HomepageProxy(Message callback) {
        super(callback);

        MtopCuntaoWirelessHomepageLoadPageContentRequest data = new MtopCuntaoWirelessHomepageLoadPageContentRequest();
        setRequestData(data);
    }

    @Override
    public void onComplete() {
        // When the error handler rejects the response, content stays as it was, which is null on a
        // first call.
        if (!NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity())) {
            return;
        }

        MtopCuntaoWirelessHomepageLoadPageContentResponse response = getResponse();
        if (response == null) {
            return;
        }

        MtopCuntaoWirelessHomepageLoadPageContentResponseData data = response.getData();
        if (data == null) {
            return;
        }

        // A fresh object is built for each response, so a part missing from a later response does
        // not keep the earlier value.
        content = new JSONObject();

        // The parse helpers return null on malformed text, and the key is then simply omitted.
        JSONArray section = parseJsonArray(data.section);
        if (section != null) {
            try {
                content.put("section", section);
            } catch (Exception e) {} // no exception
        }

        JSONObject sectionContainerStyle = parseJsonObject(data.sectionContainerStyle);
        if (sectionContainerStyle != null) {
            try {
                content.put("sectionContainerStyle", sectionContainerStyle);
            } catch (Exception e) {} // no exception
        }
    }

    public JSONObject sendCallback() {
        return content;
    }

    /**
     * Logs the failure and returns null instead of throwing.
     */
    private JSONObject parseJsonObject(String json) {
        JSONObject obj = null;

        try {
            obj = new JSONObject(json);
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }

        return obj;
    }

    /**
     * Same contract for arrays: any parse failure is logged and null is returned.
     */
    private JSONArray parseJsonArray(String json) {
        JSONArray arr = null;

        try {
            arr = new JSONArray(json);
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }

        return arr;
    }
}
