/*
 * Represents a product entry in a trade list, holding icon, name, price and URL strings and
 * converting to and from a JSON object with the keys icon, name, price and url.
 */
package unnamed;

import org.json.JSONObject;

public class ProductItem2 extends TradeItem {
	/**
	 * Public and not final, so getType reports whatever value this field holds at call time.
	 */
	public static int PRODUCT_TYPE = 1;

	private String icon;
	private String productName;
	private String price;
	private String url;

	public ProductItem2(String icon, String productName, String price,
			String url) {
		super();
		this.icon = icon;
		this.productName = productName;
		this.price = price;
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public String getProductName() {
		return productName;
	}

	public String getPrice() {
		return price;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int getType() {
		return PRODUCT_TYPE;
	}

	@Override
	public long getCreateTime() {
		// Returns a fixed -123456 rather than the createTime inherited from TradeItem.
		return -123456L;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		// An exception from put is ignored, so fields written before it stay and the rest are left
		// out.
		try {
			json.put("icon", icon);
			json.put("name", productName);
			json.put("price", price);
			json.put("url", url);
		} catch (Exception ex) {
		}
		return json;
	}

	public static ProductItem2 fromJson(JSONObject json) {
		if (json == null) {
			return null;
		}
		// Missing keys become empty strings, so only a null argument yields null.
		String icon = json.optString("icon", "");
		String name = json.optString("name", "");
		String price = json.optString("price", "");
		String url = json.optString("url", "");
		return new ProductItem2(icon, name, price, url);
	}

}
