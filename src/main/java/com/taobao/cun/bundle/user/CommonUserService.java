/*
 * Exposes a user's account type, nick and a map of extra string values.
 */
package com.taobao.cun.bundle.user;

import java.util.Map;

public interface CommonUserService {    

	/**
	 * 用户类型
	 */
	public AccountType getAccountType();
	
	public String getNick();
    
    public Map<String, String> getExtras();
}
