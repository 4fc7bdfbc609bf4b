/*
 * Parameter builder for requests that carry a set of user ids, stored differently per transport.
 * setUids puts a preformatted string in the HTTP map, and setUidsArray puts a JSON array in the
 * JSON body; the other overrides delegate to the base class.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;

import java.util.Map;

public class UidsRequestParams extends BaseRequestParams {
	@Override
	public void setQpwd(String qpwd){
		super.setQpwd(qpwd);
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
	public void setOpType(int opType) {
		super.setOpType(opType);
	}

	public void setUids(String uids){
		httpParams.put("uids", uids);
	}

	@Override
	public void setActor(String actor) {
		super.setActor(actor);
	}

	/**
	 * The two uid setters are independent, so an instance that may go over either transport needs
	 * both set.
	 */
	public void setUidsArray(JSONArray array) {
		jsonParams.put("uids",array);
	}
}
