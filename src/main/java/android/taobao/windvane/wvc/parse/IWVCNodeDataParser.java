package android.taobao.windvane.wvc.parse;

import com.alibaba.fastjson.JSONObject;

/**
 * A part of the page description that reads itself from its JSON (parse) and takes later
 * changes (update); both answer whether the data was taken.
 */
public interface IWVCNodeDataParser {
    boolean parse(JSONObject json);

    boolean update(JSONObject json);
}
