/*
 * Carries one account event code to message subscribers: 0 login failed, 1 login success, 2 login
 * cancelled, 3 logout.
 */
package com.taobao.cun.bundle.foundation.account;

import com.taobao.cun.bundle.framework.Message;

public class CommonAcountMessage implements Message{
	
	/**
	 * Kept private so every message must be built with an explicit type.
	 */
	private CommonAcountMessage(){}
	
	// 0: login failed, 1: login success, 2: login cancelled, 3: logout
	private int type;
	
	public CommonAcountMessage(int type){
		this.type=type;
	}
	
	public int getType(){
		return type;
	}
    
    @Override
    public int getThreadMode() {
        return 2;
    }

}
