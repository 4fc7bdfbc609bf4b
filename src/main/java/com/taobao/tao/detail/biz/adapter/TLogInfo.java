/*
 * Holds the values that DetailTLog.logMsg formats. Instances come only from Builder, whose setters
 * return the builder for chaining and whose build copies the current values across; unset fields
 * stay null or 0.
 */
package com.taobao.tao.detail.biz.adapter;

import java.util.Map;

public class TLogInfo {
	String position;
	int level;
	String errorMsg;
	String detail;
	Map<String,String> params;
	
	/**
	 * The params map is stored by reference, not copied, so later changes to the caller's map
	 * appear in the formatted text.
	 */
	private TLogInfo(Builder builder){
		this.position = builder.position;
		this.level = builder.level;
		this.errorMsg = builder.errorMsg;
		this.detail = builder.detail;
		this.params = builder.params;
	}
	
	public static class Builder{
		String position;
		int level;
		String errorMsg;
		String detail;
		Map<String,String> params;
		
		public Builder position(String position){
			this.position = position;
			return this;
		}
		
		public Builder level(int level){
			this.level = level;
			return this;
		}
		
		public Builder errorMsg(String errorMsg){
			this.errorMsg = errorMsg;
			return this;
		}
		public Builder detail(String detail){
			this.detail = detail;
			return this;
		}		
		public Builder params(Map<String,String> params){
			this.params = params;
			return this;
		}
		
		public TLogInfo build(){
			return new TLogInfo(this);
		}
		
	}
}
