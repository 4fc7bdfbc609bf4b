/*
 * Generic factory turning a ComponentModel plus DetailData into a typed component model.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public interface ComponentFactory<T extends BaseComponentModel>{
	T createModel(ComponentModel component, DetailData context);
}
