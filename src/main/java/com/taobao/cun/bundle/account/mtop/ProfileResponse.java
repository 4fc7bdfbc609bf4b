/*
 * Response wrapper whose data field receives the parsed AccountProfile. getData returns that field
 * with a narrowed return type.
 */
package com.taobao.cun.bundle.account.mtop;

import com.taobao.cun.bundle.account.cunmin.AccountProfile;

import mtopsdk.mtop.domain.BaseOutDo;

public class ProfileResponse extends BaseOutDo{
   public AccountProfile data;

@Override
public AccountProfile getData() {
	return data;
}
}
