/*
 * A label component that exposes value, url and an optional css object from its fields; toString
 * adds value and url to the base description.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * 标签2 组件
 * 
 *
 */
public class LabelComponent2 extends ComponentBase {
    
    public LabelComponent2(JSONObject fields, ComponentContext context) {
        super(fields, context);
    }

    public String getValue() {
        return fields.getString("value");
    }
    
    /**
     * 文字的CssStyle
     */
    public CssStyle getCss() {
        // Returns null when the fields carry no css object, so callers must check before reading
        // the color.
        JSONObject cssJson = fields.getJSONObject("css");
        return cssJson != null ? new CssStyle(cssJson) : null;
    }
    
    public String getUrl() {
        return fields.getString("url");
    }
    
    @Override
    public String toString() {
        return super.toString() + " - LabelComponent [value=" + getValue() + " url="+getUrl()+"]";
    }
}
