/*
 * Exposes the buy component's title, tips and action strings, each read from its fields JSON on
 * every call, so later field changes show through.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class BuyComponent extends Component3{

	public BuyComponent(JSONObject data) {
		super(data);
	}
	
	public String getTitle() {
		return fields.getString("title");
	}
	
	public String getTips() {
		return fields.getString("tips");
	}
	
	public String getAction() {
		return fields.getString("action");
	}
	
	
	@Override
	public String toString() {
		return super.toString()+" - BuyComponent [title="+getTitle()+",tips="+getTips()+",action="+getAction()+"]";
	}
}
