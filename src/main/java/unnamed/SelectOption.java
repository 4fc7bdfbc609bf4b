/*
 * Wraps an option's JSON and exposes optionId, name and value as strings; getPrice reads the same
 * value field as getValue.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class SelectOption {
	protected JSONObject json;

	public SelectOption(JSONObject json) {
		// A null JSON object is rejected here, so the accessors read it without a null check.
		if (json == null) {
			throw new IllegalStateException();
		}
		this.json = json;
	}

	public String getOptionId() {
		return json.getString("optionId");
	}

	public String getName() {
		return json.getString("name");
	}

	public String getValue() {
		return json.getString("value");
	}
	
	/**
	 * 每个选项自己要带有价格
	 */
	public String getPrice() {
		return json.getString("value");
	}
	@Override
	public String toString() {
		return "[id=" + getOptionId() + ", name=" + getName() + ", value="
				+ getValue() + "]";
	}
}
