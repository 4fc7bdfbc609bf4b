/*
 * Turns a loosely written JSON object string into a flat String map, after rewriting single quotes
 * to double quotes and semicolons to commas across the whole string, values included. For example,
 * {'a':'1';'b':'2'} becomes {"a":"1","b":"2"} and yields a=1, b=2. Null or empty input gives an
 * empty map.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class JsonMapParser {

    public static Map<String,String> parseJsonMap(String jsonStr) {
        Map<String,String> kvs = new HashMap<String, String>();
        if (!TextUtils.isEmpty(jsonStr)) {
            jsonStr = jsonStr.replaceAll("'", "\"").replaceAll(";", ",");
            JSONObject json = JSON.parseObject(jsonStr);

            if(json.keySet().size()>0){
                for (Object key : json.keySet()) {
                    String k = String.valueOf(key);
                    kvs.put(k,(String) json.get(k));
                }
            }
        }
        return kvs;
    }

}
