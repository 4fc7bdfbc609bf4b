/*
 * Turns a component model's type string into a concrete model. The id from ComponentTypes selects
 * PriceComponent for 44001 and FlashSaleComponent for 44002. A null component, an empty type or
 * any other id yields null, so callers must handle a null result.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 
 * 详情Model层：组件 工厂
 *
 */
public class ComponentFactory2 implements ComponentFactory {

	@Override
	public BaseComponentModel createModel(ComponentModel componentBase, DetailData data) {
		BaseComponentModel model = null;
		if (componentBase != null) {
			String typeStr = componentBase.type;
			if (!TextUtils.isEmpty(typeStr)) {
				switch (ComponentTypes.getComponentId(typeStr)) {
					case 44001:
						model = new PriceComponent(componentBase, data);
						break;
					case 44002:
						model = new FlashSaleComponent(componentBase, data);
						break;
					default:
						break;
				}
			}
		}
		return model;
	}
    
}
