/*
 * Gives typed access to an add-on component's title and url, which are read from its fields JSON
 * on each call; a missing key gives null.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class AddOnComponent extends Component3 {
	
	public AddOnComponent(JSONObject data) {
		super(data);
	}
	
	public String getTitle() {
		return fields.getString("title");
	}
	
	public String getUrl() {
		return fields.getString("url");
	}


	@Override
	public String toString() {
		return super.toString()+" - CoudanComponent [title="+getTitle()+", url="+getUrl()+"]";
	}

}
