/*
 * Exposes a cart-confirmation component's url, action and method strings, read from its fields on
 * each call; a missing key gives null.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class ConfirmCartComponent extends Component3 {
	
	public ConfirmCartComponent(JSONObject data) {
		super(data);
	}

	public String getUrl() {
		return fields.getString("url");
	}
	
	public String getAction() {
		return fields.getString("action");
	}
	
	public String getMethod() {
		return fields.getString("method");
	}
	
	@Override
	public String toString() {
		return super.toString()+" - ConfirmCartComponent [url="+getUrl()+",method="+getMethod()+",action="+getAction()+"]";

	}

}
