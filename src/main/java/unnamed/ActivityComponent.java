/*
 * Cart component exposing an activity entry's picture, text, text colour, text background colour
 * and url, each read by key from the inherited fields JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class ActivityComponent extends Component3{
	public ActivityComponent(JSONObject json) {
		super(json);
	}
	
	/**
	 * Each getter reads fields on every call, so it yields null when its key is absent.
	 */
	public String getPic() { return fields.getString("pic"); }
	public String getText() { return fields.getString("text"); }
	public String getTextColor() { return fields.getString("textColor"); }
	public String getTextBgColor() { return fields.getString("textBgColor"); }
	public String getUrl() { return fields.getString("url"); }
	
	@Override
	public String toString(){
		return super.toString() + " - ActivityComponent [pic=" + getPic() + ",text=" + getText() + ",textColor=" + getTextColor() + ",textBgColor=" + getTextBgColor() + ",url=" + getUrl() + "]";
	}
}
