/*
 * Holds whether a validation passed, with an optional message and the buy-SDK component that
 * failed.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

//组件校验结果
public class ValidationResult {
	private String message;
	private Component component;
	/**
	 * Starts valid; a failure must be set explicitly with setValid(false).
	 */
	private boolean valid = true;
	
	public String getMessage() { return message; }
	public void setMessage(String mMessage) { message = mMessage; }
	public boolean isValid() { return valid; }
	public void setValid(boolean isValid) { valid = isValid; }
	public Component getComponent() { return component; }
	public void setComponent(Component mComponent) { component = mComponent; }
}
