/*
 * Wraps one option group's JSON. Its options array is converted into SelectOption objects at
 * construction, while title and required are read from the JSON on each call.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OptionGroup {
	private JSONObject json;
	private List<SelectOption> options;

	public OptionGroup(JSONObject json) {
		// A null group or a missing options array raises IllegalStateException, so options is
		// non-null after construction.
		if (json == null) {
			throw new IllegalStateException();
		}
		this.json = json;
		parseOptions(json.getJSONArray("options"));
	}

	private void parseOptions(JSONArray optionArray) {
		if (optionArray == null) {
			throw new IllegalStateException();
		}
		options = new ArrayList<SelectOption>(optionArray.size());
		for (Object object : optionArray) {
			options.add(new SelectOption((JSONObject) object));
		}
	}

	public String getTitle() {
		return json.getString("title");
	}

	public boolean isRequired() {
		// A missing required flag reads as false.
		return json.getBooleanValue("required");
	}

	public List<SelectOption> getOptions() {
		return options;
	}

	@Override
	public String toString() {
		return "[title=" + getTitle() + ", required=" + isRequired()
				+ ", options=" + options + "]";
	}
}
