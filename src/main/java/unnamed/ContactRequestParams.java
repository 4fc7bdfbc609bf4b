/*
 * Parameters for a contact request paged by a next key. Each added setter writes both forms.
 * setPwd is widened to public so callers can set pwd directly instead of through generatePwd, and
 * uid and actor are also kept in fields.
 */
package unnamed;

import java.util.Map;

public class ContactRequestParams extends BaseRequestParams {

	private String uid;
	private String actor;

	@Override
    public  void setQpwd(String qpwd){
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

	@Override
	public void setPwd(String pwd) {
		httpParams.put("pwd", pwd);
		jsonParams.put("pwd",pwd);
	}

	public void setUid(String uid) {
		this.uid = uid;
		httpParams.put("uid", uid);
		jsonParams.put("uid",uid);
	}

	@Override
	public void setActor(String actor) {
		this.actor = actor;
		httpParams.put("actor", actor);
		jsonParams.put("actor",actor);
	}

	public void setBeginTime(long btime) {
		httpParams.put("btime", String.valueOf(btime));
		jsonParams.put("btime",btime);
	}

	public void setEndTime(long etime) {
		httpParams.put("etime", String.valueOf(etime));
		jsonParams.put("etime",etime);
	}

	public void setCount(int count) {
		httpParams.put("count", String.valueOf(count));
		jsonParams.put("count",count);
	}
	
	/**
	 * The key name differs between forms: "nextkey" for HTTP and "next_key" for JSON.
	 */
	public void setNextKey(String nextKey) {
		httpParams.put("nextkey", nextKey);
		jsonParams.put("next_key",nextKey);
	}
	
	/**
	 * Removes the paging key from both forms, so a reused instance sends no next key.
	 */
	public void clearNextKey() {
		httpParams.remove("nextkey");
		jsonParams.remove("next_key");
	}
	
	@Deprecated 
	public void setOrder(String order) {
		httpParams.put("order", order);
	}
}
