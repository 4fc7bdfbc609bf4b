/*
 * Holds the logged-in user's account data as a serializable MTOP data object. Its getters read
 * into the nested default address and return an empty string when a link on the way is null.
 */
package com.taobao.cun.bundle.publics.account.cunmin;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 账户信息
 *
 */
public class AccountProfile implements Serializable,IMTOPDataObject {
	
	private static final long serialVersionUID = 1L;
	
	public static final int  USER_TYPE_VILLAGE = 0;

	public static final int  USER_TYPE_AGENT = 1;
	
	public static final int  USER_TYPE_HELPER = 2;

	public String userId;

	public String userName;
	
	public String parentStationId; //村点ID,针对合伙人
	
	public String alipayLoginId;
	
	public String avatarUrl;
	
	public String mobile;
	
	public int  userType; //用户类型，见USER_TYPE_*常量
	
	public CunAddress.Station station;// 用于存储村点信息
	
	public CunAddress defaultAddress; //默认的村地址

	public boolean exsitCainiaoId;

	public String getDefaultUicAddressId(){
		// Returns "" only when defaultAddress or its address is missing; if uicAddressId itself is
		// null, null is returned.
		return defaultAddress!=null && defaultAddress.address!=null?defaultAddress.address.uicAddressId:"";
	}
	
	public String getDefaultCainiaoId(){
		return defaultAddress!=null && defaultAddress.station!=null?defaultAddress.station.cainiaoId:"";
	}
	
	public String getPartnerUserId() {
		// Users of type 1 or 2 (USER_TYPE_AGENT, USER_TYPE_HELPER) return their own userId. Any
		// other type, such as 0 (USER_TYPE_VILLAGE), reads partnerUserId from the default
		// address's station.
		if (userType == 1 || userType == 2) {
			return userId;
		}
		return defaultAddress != null && defaultAddress.station != null ? defaultAddress.station.partnerUserId
				: "";
	}
}
