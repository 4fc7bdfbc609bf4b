/*
 * Holds the services grouped by group name, in the order each group is first seen, and feeds a
 * ServiceAdapter. Construction starts a LoadServicesTask on AsyncTask's serial executor. That task
 * reads the remote or asset JSON and posts setServices back to the main thread, which rebuilds the
 * groups and refreshes the adapter if one is set.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceRepository {
    private ServiceAdapter adapter;

    /**
     * The LinkedHashMap's insertion order sets the order of the groups on screen.
     */
    public LinkedHashMap<String, ArrayList<ServiceItem>> services = new LinkedHashMap<String, ArrayList<ServiceItem>>();

    public ServiceRepository() {

        // Services Load
        // 开启异步的线程去获取服务数据
        AsyncTask.execute(new LoadServicesTask(this));
    }

    /**
     * Returns null when no StringResolver2 service is registered or when the resolved text yields
     * no services array; parse errors are logged.
     */
    final JSONArray loadRemoteServices() {
        JSONArray ja = null;
        //如果容器中有服务，就在容器中寻找
        StringResolver2 sr = ServiceNavigator.getInstance().getService(StringResolver2.class);
        if (sr != null) {
            try {
                JSONObject jo = new JSONObject(sr.resolve("service_config_4.0", "")); //获取字符串解析出的JSON对象
                ja = jo.optJSONArray("services");
            } catch (Exception e) {
                LogUtils2.logThrowable(e);
            }
        }
        return ja;
    }

    /**
     * Reads services.json from the app assets; a missing file or bad JSON is logged and gives
     * null.
     */
    final JSONArray loadServicesFromAssets() {
        JSONArray ja = null;
        //否则从资源文件中获取
        try {
            AssetManager am = AppInitializer.getApplication().getAssets();
            InputStream is = am.open("services.json");
            JSONObject jo = new JSONObject(IoUtils.readStringFromStream(is));
            ja = jo.optJSONArray("services");
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
        return ja;
    }

    /**
     * Notifying at once makes the adapter build its rows from whatever services are loaded so far,
     * which may be none.
     */
    public void setAdapter(ServiceAdapter adapter) {
        this.adapter = adapter;
        this.adapter.notifyDataSetChanged();
    }

    public void setServices(JSONArray ja) {
        // A null array leaves both the current services and the adapter untouched.
        if (ja != null) {
            services.clear();
            for (int i = 0; i < ja.length(); i++) {
                addService(ServiceItem.parse(ja.optJSONObject(i)));
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Groups items by si.group, creating each list when its group first appears, so items keep
     * their array order within a group. Null items are skipped.
     */
    public void addService(ServiceItem si) {
        if (si != null) {
            ArrayList<ServiceItem> list = services.get(si.group);
            if (list == null) {
                list = new ArrayList<ServiceItem>();
                services.put(si.group, list);
            }
            list.add(si);
        }
    }
}
