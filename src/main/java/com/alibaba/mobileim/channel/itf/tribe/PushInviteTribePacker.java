/*
 * Decodes a pushed group-invitation JSON into plain fields that are read back through the getters.
 * Encoding is not supported, so packData yields null. A caller runs unpackData first and checks
 * its return code before reading tid, name, recommender, validatecode, manager and ackId.
 */
package com.alibaba.mobileim.channel.itf.tribe;

import com.alibaba.mobileim.channel.itf.JsonPacker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CrashReporter;

public class PushInviteTribePacker implements JsonPacker {

	private String name;

	private String recommender;
	
	private String validatecode;

	private long tid;
	
	private String manager;

	private String ackId;
	
	public long getTid() {
		return tid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public String getName() {
		return name;
	}

	public void setName(String userid) {
		this.name = userid;
	}

	public String getRecommender() {
		return recommender;
	}

	public void setRecommender(String recommender) {
		this.recommender = recommender;
	}

	public String getValidatecode() {
		return validatecode;
	}

	public void setValidatecode(String validatecode) {
		this.validatecode = validatecode;
	}

	@Override
	public String packData() {
		return null;
	}

	@Override
	public int unpackData(String jsonData) {
		// Starts at -1 and becomes 0 only after all six keys are read. getLong and getString throw
		// for a missing key, so any absent key yields -1, while fields assigned before the failing
		// key keep their new values.
		int retCode = -1;
		try {
			JSONObject jsonObj = new JSONObject(jsonData);
			tid = jsonObj.getLong("tid");
			name = jsonObj.getString("name");
			recommender = jsonObj.getString("recommender");
			validatecode = jsonObj.getString("validatecode");
			manager = jsonObj.getString("manager");
			ackId=jsonObj.getString("ackId");
			retCode = 0;
		} catch (JSONException e) {
			CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
		}
		return retCode;
	}

	/**
	 * @return the ackId
	 */
	public String getAckId() {
		return ackId;
	}

	/**
	 * @param ackId the ackId to set
	 */
	public void setAckId(String ackId) {
		this.ackId = ackId;
	}

	/**
	 * @return the manager
	 */
	public String getManager() {
		return manager;
	}

	/**
	 * @param manager the manager to set
	 */
	public void setManager(String manager) {
		this.manager = manager;
	}

}
