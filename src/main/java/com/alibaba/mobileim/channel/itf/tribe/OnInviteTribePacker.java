package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrashReporter;

/**
 * TCP回包-->邀请加群
 *
 */
public class OnInviteTribePacker implements JsonPacker {
	private long tid;//群tid
	
	private String manager;//管理员uid

	private String recommender;//被邀请人
	
	private String validatecode;//群验证码
	
	private int result;
	
	
	/**
	 * @return the tid
	 */
	public long getTid() {
		return tid;
	}
	/**
	 * @param tid the tid to set
	 */
	public void setTid(long tid) {
		this.tid = tid;
	}
	/**
	 * @return the manager
	 */
	public String getManager() {
		return manager;
	}
	/**
	 * @param adminid the manager to set
	 */
	public void setManager(String adminid) {
		this.manager = adminid;
	}
	/**
	 * @return the recommender
	 */
	public String getRecommender() {
		return recommender;
	}
	/**
	 * @param recommender the recommender to set
	 */
	public void setRecommender(String recommender) {
		this.recommender = recommender;
	}
	/**
	 * @return the validatecode
	 */
	public String getValidatecode() {
		return validatecode;
	}
	/**
	 * @param validatecode the validatecode to set
	 */
	public void setValidatecode(String validatecode) {
		this.validatecode = validatecode;
	}
	/**
	 * @return the result
	 */
	public int getResult() {
		return result;
	}
	/**
	 * @param result the result to set
	 */
	public void setResult(int result) {
		this.result = result;
	}
	@Override
	public String packData() {
		JSONObject jObj = new JSONObject();
		String jsonStr = null;
		try {
			jObj.put("tid",tid);
			jObj.put("manager",manager);
			jObj.put("recommender",recommender);
			jObj.put("validatecode", validatecode);
			jObj.put("result", result);
			jsonStr = jObj.toString();
		}catch(JSONException e){
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
		}
		return jsonStr;
	}

	/**
	 * This is an outgoing reply only: the input is ignored and 0 is always returned.
	 */
	@Override
	public int unpackData(String jsonData) {
		return 0;
	}

}
