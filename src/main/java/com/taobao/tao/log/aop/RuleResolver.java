/*
 * Holds an IMethodInfoCollector given through setLogController; its resolve and hook methods have
 * empty bodies and do nothing.
 */
package com.taobao.tao.log.aop;

import com.alibaba.fastjson.JSONObject;

/**
 * 规则解析
 *
 */
public class RuleResolver{
	
	private IMethodInfoCollector mLog;
	protected RuleResolver(){
		
	}
	
	public void setLogController(IMethodInfoCollector logController){
		mLog = logController;
	}
	
	public void resolveAndHook(JSONObject rule){
	}
	
	public void hookBefore(String className,String methodName,String filters){
	}

	public void hookAfter() {
	}
}
