/*
 * Exposes the base parameter builder as a public type for general cloud calls; every override only
 * delegates to BaseRequestParams, so its behaviour matches the base class.
 */
package unnamed;

import java.util.Map;

/**
 * 云服务请求API参数
 */
public class BasicRequestParams extends BaseRequestParams {


	@Override
	public void setQpwd(String qpwd) {
		super.setQpwd(qpwd);
	}

	@Override
	public Map getParams() {
		return super.getParams();
	}

	@Override
	public void setKey(String key) {
		super.setKey(key);
	}
	
	@Override
	public void setActor(String actor) {
		super.setActor(actor);
	}
	
	@Override
	public void setOpTypeString(String opType) {
		super.setOpTypeString(opType);
	}
	
	@Override
	public void setOpType(int opType) {
		super.setOpType(opType);
	}

	@Override
	public String toJsonString() {
		return super.toJsonString();
	}
}
