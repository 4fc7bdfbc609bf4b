/*
 * Reads the type and tag of a JSON field and asks each custom component class in turn whether it
 * matches. It returns the first match, or null when no custom component applies.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Creates the custom components from their JSON description.
 */
class ComponentParser implements ComponentBuilder2 {

	@Override
	public ComponentBase create(JSONObject field, ComponentContext context) {
		String cls = field.getString("type");
		String tag = field.getString("tag");
		if (CainiaoDeliveryComponent.matchesTag(cls, tag)) {
			return new CainiaoDeliveryComponent(field, context);
		} else if(VillagerComponent.matchesTag(cls, tag)){
			return new VillagerComponent(field, context);
		}
		return null;
	}

}
