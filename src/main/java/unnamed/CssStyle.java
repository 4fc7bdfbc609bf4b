/*
 * Wraps a css JSON object and reads its color entry as a string on each call.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class CssStyle {
    private JSONObject json;
    
    public CssStyle(JSONObject json) {
        this.json = json;
    }
    
    public String getColor() {
        return json.getString("color");
    }
}
