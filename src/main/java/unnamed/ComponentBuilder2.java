package unnamed;

import com.alibaba.fastjson.JSONObject;

//根据JSON数据创建组件
public interface ComponentBuilder2{
	/**
	 * Builds one component from its JSON data within the given context.
	 */
	public ComponentBase create(JSONObject data, ComponentContext context);
}
