/*
 * Builds bottom-bar component models: create delegates to createComponent, which returns a
 * Component10001 only when componentModel.b is "ct_sys_button", and null for an empty or any other
 * value.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ButtonComponentFactory implements BottomBarModelFactory {

	@Override
	public BaseComponentModel create(ComponentModel componentModel, DetailData data) {
		return createComponent(componentModel, data);
	}
	
	public MeasuredComponent createComponent(ComponentModel componentModel, DetailData data){
		MeasuredComponent component = null;
		
		// componentModel itself must be non-null; only its b value is checked for null or empty.
		if(!TextUtils.isEmpty(componentModel.b)){
			switch (componentModel.b) {
				case "ct_sys_button":
				    component = new Component10001(componentModel, data);
					break;
			}
		}
	 
		return component;
	}

}
