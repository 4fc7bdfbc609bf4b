/*
 * Holds a template id with its parsed JSON data; both start null.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class TemplateResult {
	public String templateId;
	public JSONObject data;
}
