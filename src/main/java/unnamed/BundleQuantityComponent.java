/*
 * Cart component exposing a bundle's quantity and title from its JSON fields.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class BundleQuantityComponent extends Component3{
	public BundleQuantityComponent(JSONObject json) {
		super(json);
	}
	/**
	 * A missing quantity reads as 0, since getLongValue returns 0 for an absent key.
	 */
	public long getQuantity(){ return fields.getLongValue("quantity"); }
	public String getTitle(){ return fields.getString("title"); }
	
	@Override
	public String toString(){
		return super.toString() + " - BundleQuantityComponent [quantity=" + getQuantity() + ",title=" + getTitle() + "]";
	}
}
