/*
 * Validates every visible component in the context's store and reports the first failure. Children
 * of cascade components that opt out of child validation are collected first and skipped.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//校验所有组件
public class ComponentValidator {
	protected ComponentContext context;
	
	public ComponentValidator(ComponentContext mContext){
		context = mContext;
	}
	
	/**
	 * Starts valid, so a missing store or an empty map counts as passing.
	 */
	public ValidationResult validateAll(){
		ValidationResult result = new ValidationResult();
		result.setValid(true);
		ComponentStore3 store = context.getStore();
		if(store == null) return result;
		List<String> childKeys = collectCascadeChildKeys();
		Map<String, ComponentBase> componentMap = store.getComponentMap();//获得所有组件列表
		if(componentMap != null){
			for(ComponentBase component : componentMap.values()){
				//跳过隐藏组件以及需要排除的级联子组件
				if(component.getStatus() != ComponentStatus.HIDDEN
						&& !childKeys.contains(component.getKey())){
					ValidationResult r = component.validate();//校验单个组件
					// Stops at the first invalid component and attaches it to the result, so the
					// caller knows which one failed.
					if(!r.isValid()){
						 r.setComponent(component);
						 return r;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * 获得不需要校验的级联子组件的keys。
	 */
	private List<String> collectCascadeChildKeys(){
		// store is used unchecked here; validateAll only calls this after its own null check.
		ComponentStore3 store = context.getStore();
		List<String> keys = new ArrayList<String>();
		if(store.getComponentMap() != null){
			for(ComponentBase c : store.getComponentMap().values()){
				if(c.getType() == ComponentType.CASCADE){
					CascadeComponent cascade = (CascadeComponent)c;
					if(false == cascade.shouldValidateChildren()){
						List<ComponentBase> children = cascade.getChildren();
						for(ComponentBase child : children){
							keys.add(child.getKey());
						}
					}
				}
			}
		}
		return keys;
	}
}
