/*
 * Exposes the current user's account type, nickname and a map of extra string attributes.
 */
package com.taobao.cun.bundle.publics.user;

import com.taobao.cun.bundle.user.AccountType;

import java.util.Map;

public interface CommonUserService {

	public AccountType getAccountType();
	
	public String getUserNick();
	
	public Map<String,String> getUserExtras();
}
