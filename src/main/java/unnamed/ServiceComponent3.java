/*
 * Here the "title" key holds a JSON array of strings rather than a single string. getTitle copies
 * those strings into a new list on each call, and toString prints that list.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ServiceComponent3 extends Component3 {
    public ServiceComponent3(JSONObject fields) {
        super(fields);
    }

    public List<String> getTitle() {
        Exist.record(Exist.probe() ? 1 : 0);
        List<String> result = new ArrayList<String>();
        JSONArray apps = fields.getJSONArray("title");
        if (apps != null && !apps.isEmpty()) {
            for (Object app : apps) {
                if (app != null) {
                    try {
                        // A non-string entry makes the cast throw, and the catch drops it, so
                        // ["a", 1] yields ["a"]. A missing or empty array gives an empty list.
                        result.add((String) app);
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return super.toString() + " - ServiceComponent [title=" + getTitle() + "]";
    }
}
