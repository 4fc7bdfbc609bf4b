/*
 * Read-only view over one icon's JSON object; each getter looks up its key on every call.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class IconItem {
	
	private JSONObject data;
	
	public IconItem(JSONObject data){
		// A null object is rejected here, so the getters never meet a null map.
		if(data==null){
			throw new IllegalStateException();
		}
		this.data=data;
	}
	
	public String getImg(){
		return data.getString("img");
	}
	
	public String getLink(){
		return data.getString("link");
	}
	
	public String getName(){
		return data.getString("name");
	}
	
	public String getTitle(){
		return data.getString("title");
	}
	
	@Override
	public String toString() {
		return "[img="+getImg()+", link="+getLink()+", name="+getName()+", title="+getTitle()+"]";
	}

}
