/*
 * Cart component exposing a bundle's price and price title from its JSON fields.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class BundlePayComponent extends Component3{
	public BundlePayComponent(JSONObject json) {
		super(json);
	}
	/**
	 * A missing price reads as 0, since getLongValue returns 0 for an absent key.
	 */
	public long getPrice(){ return fields.getLongValue("price"); }
	public String getPriceTitle(){ return fields.getString("priceTitle"); }
	
	@Override
	public String toString(){
		return super.toString() + " - BundlePayComponent [price=" + getPrice() + ",priceTitle=" + getPriceTitle() + "]";
	}
}
