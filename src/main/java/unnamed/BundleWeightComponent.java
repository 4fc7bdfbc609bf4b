/*
 * Reads a bundle weight's title and numeric value from its fields JSON; getLongValue yields 0 when
 * "value" is missing or null.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class BundleWeightComponent extends Component3 {
	
	public BundleWeightComponent(JSONObject data) {
		super(data);
	}

	public String getTitle() {
		return fields.getString("title");
	}
	
	public long getValue() {
		return fields.getLongValue("value");
	}
	
	@Override
	public String toString() {
		return super.toString()+" - BundleWeightComponent [title="+getTitle()+",value="+getValue()+"]";	
	}
	

}
