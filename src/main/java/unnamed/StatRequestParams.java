/*
 * Parameter builder that adds an integer stat field to both forms. setQpwd writes only the HTTP
 * map, and the other overrides delegate to the base class.
 */
package unnamed;

import java.util.Map;

public class StatRequestParams extends BaseRequestParams {
	
	@Override
	public void setQpwd(String qpwd) {
		httpParams.put("qpwd", qpwd);
	}

	@Override
	public String toJsonString() {
		return super.toJsonString();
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
	public void setActor(String actor) {
		super.setActor(actor);
	}
	
	


	@Override
	public void setOpTypeString(String opType) {
		super.setOpTypeString(opType);
	}


	/**
	 * stat becomes text in the HTTP map and stays a number in the JSON.
	 */
	public void setStat(int stat) {
		httpParams.put("stat", String.valueOf(stat));
		jsonParams.put("stat",stat);
	}
	
	@Override
	public void setOpType(int opType) {
		super.setOpType(opType);
	}
}
