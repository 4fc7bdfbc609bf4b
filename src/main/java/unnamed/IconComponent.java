/*
 * Builds a new list of IconItem wrappers from the "icons" array in its fields on each call, so
 * edits to the list do not reach the fields.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class IconComponent extends Component3 {
	
	
	public IconComponent(JSONObject data) {
		super(data);
	}

	public List<IconItem> getIcons() {
		List<IconItem> list=new ArrayList<IconItem>();
		JSONArray icons=fields.getJSONArray("icons");
		IconItem item;
		if(icons!=null && !icons.isEmpty()){
			for (Object obj : icons) {
				if(obj!=null){
					// Null entries are skipped, and so is any entry that fails to wrap, such as a
					// non-object element.
					try {
						item=new IconItem((JSONObject) obj);
						list.add(item);
					} catch (Throwable e) {
						
					}
					
				}
			}
		}
		return list;
	}
	
	@Override
	public String toString() {
		return super.toString()+" - IconComponent [icons="+getIcons()+"]";
	}

}
