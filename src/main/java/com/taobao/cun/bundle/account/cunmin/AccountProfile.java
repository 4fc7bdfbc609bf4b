/*
 * Serializable account profile whose getters guard against a missing default address or missing
 * parts of it and then return an empty string.
 */
package com.taobao.cun.bundle.account.cunmin;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AccountProfile implements Serializable, IMTOPDataObject {
    final private static long serialVersionUID = 1L;

    /**
     * 普通村小二
     */
    public final static int USER_TYPE_VILLAGE = 0;
    /**
     * 农业经理人
     */
    public final static int USER_TYPE_AGENT = 1;
    /**
     * 村小二服务人员
     */
    public final static int USER_TYPE_HELPER = 2;

    public String userId;

    public String userName;

    public String alipayLoginId;

    public String avatarUrl;

    /**
     * Compared with the USER_TYPE constants; an unset value is 0 and so counts as
     * USER_TYPE_VILLAGE.
     */
    public int userType;

    public String parentStationId;

    public String mobile;

    /**
     * 菜鸟站点信息
     */
    public CunAddress.Station station;

    /**
     * 默认收货地址
     */
    public CunAddress defaultAddress;

    /**
     * 已经存在菜鸟村代
     */
    public boolean exsitCainiaoId;


	/**
	 * 
	 * @return 用户绑定的UIC地址ID
	 */
    public String getDefaultUicAddressId() {
        // The empty string comes back only when a container is missing; if uicAddressId itself is
        // null, null is returned.
        if (defaultAddress != null && defaultAddress.address != null) {
            return defaultAddress.address.uicAddressId;
        }
        return "";
    }
    
    public String getDefaultCainiaoId(){
    	if (defaultAddress != null && defaultAddress.station != null) {
            return defaultAddress.station.cainiaoId;
        }
        return "";
    }
    
    public String getPartnerUserId(){
    	// Types 1 and 2 return the profile's own userId; type 0 falls through to the partner id on
    	// the default address's station, not the top-level station field.
    	if (USER_TYPE_AGENT == userType || USER_TYPE_HELPER == userType) {
            return userId;
        }
    	
        if (defaultAddress != null && defaultAddress.station != null) {
            return defaultAddress.station.partnerUserId;
        }
        return "";
    }
}
