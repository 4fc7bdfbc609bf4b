/*
 * Bundle holder for web apps. Constructing it publishes the manager to WebappBootstrap, and
 * activation runs WebappBootstrap.init before the activator's onReady. When the activator header
 * names WebappActivator, the activator is built directly from the bundle-urls header instead of by
 * reflection. Any other class goes through the inherited path.
 */
package unnamed;

import com.taobao.cun.bundle.framework.BundleFrameworkException;
import com.taobao.cun.bundle.framework.extension.WebappActivator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebappBundle extends BundleHolder {
    public WebappBundle(BundleManager hub) {
        super(hub);
        WebappBootstrap.setConfig(hub);
    }

    @Override
    protected void activate() {
        WebappBootstrap.init();
        super.activate();
    }

    @Override
    protected ContainerListener createActivator(String clsname,
            Map<String, String> map) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        if (WebappActivator.class.getName().equals(clsname)) {
            // bundle-urls must be a JSON array of objects with url and title strings. For example,
            // [{"url":"a/b","title":"T"}] maps a/b to T, and a repeated url keeps the last title.
            // Unlike the inherited path, bundle-activator-params is not read.
            String urlStr = map.get("bundle-urls");
            if (urlStr == null) {
                throw new BundleFrameworkException("Default webapp bundle shuold have param bundle-urls");
            }
            try {
                JSONArray array = new JSONArray(urlStr);
                HashMap<String, String> urls = new HashMap<>();
                for (int i = 0, length = array.length(); i < length; i++) {
                    JSONObject json = array.getJSONObject(i);
                    urls.put(json.getString("url"), json.getString("title"));
                }
                return new WebappActivator(urls);
            } catch (JSONException e) {
                // Any parse failure, including a missing url or title key, is reported as a format
                // error.
                throw new BundleFrameworkException("URL is not json array format");
            }
        }
        return super.createActivator(clsname, map);
    }
}
