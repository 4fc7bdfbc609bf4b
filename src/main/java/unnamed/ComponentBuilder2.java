/*
 * Contract for turning a JSON data object into a buy-SDK component, with the buy engine passed as
 * context.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

//根据JSON数据创建组件
public interface ComponentBuilder2{
	public Component create(JSONObject data, BuyEngine context);
}
