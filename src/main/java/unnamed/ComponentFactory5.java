/*
 * Picks the detail component model class for a template component by the string in model.b. The
 * values ct_provider_info, ct_shop_header, ct_shop_info, title and subinfo each map to one class
 * built from the same model and detail data, and any other value gives null.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 
 * 详情组件标准组件工厂
 * 
 */
public class ComponentFactory5 implements ComponentModelFactory{
	
	private BaseComponentModel createComponent(ComponentModel model, DetailData detailData){
		BaseComponentModel component = null;
		// model and model.b must be non-null, because a String switch on null throws
		// NullPointerException.
		switch (model.b) {
			case "ct_provider_info":
				component = new ProviderComponent(model, detailData); 
				break;
			case "ct_shop_header":
				component = new ShopHeaderComponent(model, detailData);
				break;
			case "ct_shop_info":
				component = new ShopInfoComponent(model, detailData);
				break;
			case "title":
				component = new ItemInfoComponent(model, detailData);
				break;
			case "subinfo":
				component = new SubInfoComponent(model, detailData);
				break;
		}
		return component;
	}

	@Override
	public BaseComponentModel create(ComponentModel model, DetailData detailData) {
		return createComponent(model, detailData);
	}


}
