/*
 * Read-only view of a styled text's JSON object: its text, text color, background color and
 * picture, each looked up on every call.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class TextStyleInfo {
	
	private JSONObject data;
	
	public TextStyleInfo(JSONObject data){
		// Null data fails fast with IllegalStateException, so the getters can read it without
		// checks.
		if(data==null){
			throw new IllegalStateException();
		}
		this.data=data;
	}
	
	public String getText(){
		return data.getString("text");
	}

	public String getTextColor(){
		return data.getString("textColor");
	}
	
	public String getBackgroundColor(){
		return data.getString("backgroundColor");
	}
	
	public String getPic(){
		return data.getString("pic");
	}
	
	@Override
	public String toString() {
		return "[text="+getText()+", textColor="+getTextColor()+", backgroundColor="+getBackgroundColor()+", pic="+getPic()+"]";
	}
	
}
