/*
 * Parameter builder whose overrides delegate to the base class, except setQpwd, which writes qpwd
 * only into the HTTP map; the JSON form therefore never carries it.
 */
package unnamed;

import java.util.Map;

public class QpwdRequestParams extends BaseRequestParams {

	@Override
	public void setQpwd(String qpwd){
		httpParams.put("qpwd", qpwd);
	}

	@Override
	public  Map getParams(){
		return super.getParams();
	}

	@Override
	public  void setKey(String key){
		super.setKey(key);
	}
	 
	@Override
	public  void setOpTypeString(String opType){
		super.setOpTypeString(opType);
	}
	
	@Override
	public String toJsonString() {
		return super.toJsonString();
	}

	@Override
	public void setActor(String actor) {
		super.setActor(actor);
	}
	
	@Override
	public void setOpType(int opType) {
		super.setOpType(opType);
	}

}
