/*
 * Read-only view of one matrix cell's JSON, returning its value string and a CssStyle, or null
 * when no css object exists.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class MatrixCell {
    private JSONObject json;

    public MatrixCell(JSONObject json) {
        this.json = json;
    }

    public String getValue() {
        return json.getString("value");
    }
    
    public CssStyle getCss() {
        JSONObject cssJson = json.getJSONObject("css");
        return cssJson != null ? new CssStyle(cssJson) : null;
    }
}
