/*
 * Implements the shared user service: area extras come from a proxy object supplied at configure
 * time, and the nick comes from the account profile's user id, falling back to "all_user" when
 * there is no profile or the id is blank.
 */
package com.taobao.cun.bundle.personalcenter;

import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.user.AccountType;
import com.taobao.cun.bundle.user.CommonUserService;
import com.taobao.cun.bundle.user.UserInfoProxy;
import com.taobao.cun.util.StringUtil;

import java.util.Map;

/**
 * 个人中心给别的bundle提供的接口
 * 
 */
public class CommonUserServiceImpl implements CommonUserService {

	/**
	 * Set by PersonalActivator from the "proxy" configuration entry. It stays null if that entry
	 * is missing or cannot be instantiated.
	 */
	private UserInfoProxy userInfoProxy;
	
	private String defaultUserId = "all_user";
	
	public void setUserInfoProxy(UserInfoProxy userInfoProxy) {
		this.userInfoProxy = userInfoProxy;
	}


	@Override
	public Map<String, String> getExtras() {
		return userInfoProxy.getCurrentAreaInfo();
	}

	@Override
	public String getNick() {
		AccountProfile profile = BundlePlatform.getService(AccountService.class).getUserProfile();
		if(profile != null){
			// A blank id also falls back. For example, a profile whose userId is "  " yields
			// "all_user".
			return StringUtil.defaultIfBlank(profile.userId,defaultUserId);	
		}
		return defaultUserId;
	}


	@Override
	public AccountType getAccountType() {
		return AccountType.TAOBAO;
	}
}
