/*
 * Adds query parameters through UrlBuilder2. appendExtraParams adds the map's "id" entry as its
 * own parameter, then adds the whole map, id included, as JSON under "exParams" unless that JSON
 * reaches 512 characters. A null map returns the URL unchanged.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class UrlParams {
    public static String appendParam(String url, String key, String value) {
		Exist.sink(Exist.probe() ? 1 : 0);
        return (new UrlBuilder2(url)).addParam(key, value).toString();
    }

    public static String appendExtraParams(String url, Map<String, String> map) {
		Exist.sink(Exist.probe() ? 1 : 0);
        String result = url;
        if(map != null) {
            String id = map.get("id");
            if(id != null) {
                result = appendParam(url, "id", id);
            }

            String json = JSON.toJSONString(map);
            if(json.length() < 512) {
                result = appendParam(result, "exParams", json);
            }
        }

        return result;
    }
}
