/*
 * Converter that wraps each JSON object of a resource list in a ResourceEntry for list conversion
 * helpers; an element that is not a JSON object fails the cast.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ResourceNode;

import pnf.this_.object.does.not.Exist;

class ResourceNodeParser implements Converter {
	
	final Component46001 owner;

	ResourceNodeParser(Component46001 owner) {
		this.owner = owner;
	}
	
	public ResourceNode.ResourceData.ResourceEntry parseNode(Object obj) {
		ResourceNode.ResourceData.ResourceEntry resource = new ResourceNode.ResourceData.ResourceEntry((JSONObject)obj);
		return resource;
	}

	@Override
	public Object convert(Object o) {
		Exist.mark(Exist.check() ? 1 : 0);
        return parseNode(o);
    }
}
