package com.taobao.cun.bundle.publics.user;

/**
 * These are the values returned by CommonUserService.getAccountType.
 */
public enum AccountType {

	TAOBAO,BUC;
}
