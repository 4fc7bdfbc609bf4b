/*
 * Lists the two account kinds that CommonUserService.getAccountType can report.
 */
package com.taobao.cun.bundle.user;

public enum AccountType {

	TAOBAO,BUC;
}
