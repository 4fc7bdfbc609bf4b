/*
 * Holds process-wide client settings filled in by init: the client type, flags derived from it,
 * and product, environment, storage and provider values pushed into AtmGlobalConfig and
 * BaseProviderContract. The account-id helpers add or swap the account prefix depending on whether
 * the client type is tb_country. Until init runs clientType is null, so every type check returns
 * false and ids get the non-tb prefix.
 */
package com.alibaba.icbu.openatm.util;

import android.text.TextUtils;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmGlobalConfig;
import com.alibaba.icbu.openatm.framework.IAtmConfig;
import com.alibaba.icbu.openatm.provider.table.BaseProviderContract;
import com.alibaba.mobileim.channel.constant.WXType;
import unnamed.AccountUtils;

/**
 * 旺信配置工具类
 */
public class AtmConfigUtil {
    /**
     * init sets these flags only for tb_country and never resets them, so calling init again with
     * another client type leaves them as they were.
     */
    private static boolean tbFlagB = false;
    private static boolean cnFlag=false;
    private static boolean debugFlag=false;
    private static boolean defaultEnabledFlag=true;
    private static boolean tbCountryFlag = false;
    private static boolean globalFlagG = false;
    private static boolean hiddenFlagH = false;


    private static IAtmConfig.ClientType clientType;//客户端类型

    public static void init(IAtmConfig atmConfig){
    	clientType = atmConfig.getClientType();
    	// A config that gives no client type is treated as int_seller.
    	if(clientType == null){
    		clientType = IAtmConfig.ClientType.int_seller;//默认海外旺信
    	}

    	if (!TextUtils.isEmpty(atmConfig.getDeviceId())) {
    		AtmGlobalConfig.FileConstants.setRootFolder(atmConfig.getDeviceId());
    	}

    	//tb country
    	if(isTbCountry()){
	        AtmGlobalConfig.productName = "cnhhupan";
	        AtmGlobalConfig.channelCode = 36;
	        AtmGlobalConfig.serviceType = "CT";

	        tbFlagB = true;
	        cnFlag=true;
	        debugFlag=true;
	        defaultEnabledFlag=false;
	        tbCountryFlag = true;
	        globalFlagG= true;
	        hiddenFlagH = true;
    	}

       //开启日志时使用测试环境
       if(atmConfig.isLogEnabled()){
           AtmGlobalConfig.envType = WXType.WXEnvType.test;
       }

       String appVersion = atmConfig.getAppVersion();
       if(!TextUtils.isEmpty(appVersion)){
           BaseProviderContract.setAuthority(appVersion);
       }
    }

    /**
     * 给用户id加上账号前缀，tb国家用户使用tb国家前缀
     * @param userId
     * @return
     */
    public static String toFullAccountId(String userId){
    	// Null or empty ids, and ids that carry their prefix already, are returned as given.
    	if(!TextUtils.isEmpty(userId) && !AccountUtils.isCnhHupanId(userId) && !AccountUtils.isEnAliIntId(userId)){
    		if(isTbCountry())
    			userId = AccountUtils.toCnHupanId(userId);
    		else
    			userId = AccountUtils.toEnAliIntId(userId);
    	}
    	return userId;
    }


    /**
     * 规范化用户id
     * @param userId
     * @return
     */
    public static String normalizeUserId(String userId){

    	String resultUserId = "";

    	// Null or empty input yields an empty string, never null.
    	if(StringUtil.isEmpty(userId))
    		return resultUserId;

    	if(isTbCountry()){
    		//"a1:a2" -> "a1"
	    	int index = userId.indexOf(":");
			// index > 0 leaves an id that starts with a colon untouched; only the part before the
			// first colon is kept, so "a1:a2:a3" gives "a1".
			if(index > 0){
				userId = userId.substring(0, index);
			}
    	}
    	// This runs for every client type, so any prefixed id comes back with the prefix of the
    	// current client type.
    	if(AccountUtils.isSupportedP2pId(userId)){
    		//去掉前缀后再加上当前客户端类型的前缀
        	String pid = AccountUtils.getShortUserId(userId);
    		userId = isTbCountry() ? AccountUtils.toCnHupanId(pid) : AccountUtils.toEnAliIntId(pid);
        }

    	resultUserId = userId;

		return resultUserId;
    }

    /**
     * 是否不是tb国家
     * @return
     */
    public static boolean isNotTbCountry(){
    	return !isTbCountry();
    }

    public static boolean isFeatureEnabled() {
        // Returns defaultEnabledFlag, which is true unless init ran with tb_country.
        return defaultEnabledFlag;
    }

    public static boolean isCnSite(){
        return cnFlag;
    } 
        
    /**
     * Returns tbFlagB, which is true only after init with tb_country.
     */
    public static boolean isDebugMode() {
        return tbFlagB;
    }

    public static boolean isDefaultEnabled() {
        // Returns debugFlag, which init also sets only for tb_country.
        return debugFlag;
    }

    /**
     * 是否tb国家
     */
    public static boolean isTbCountry() {
        // The constant is compared first, so a null clientType before init yields false rather
        // than an exception.
        return IAtmConfig.ClientType.tb_country.equals(clientType);
    }

    public static boolean isIntSeller() {
    	return IAtmConfig.ClientType.int_seller.equals(clientType);
    }

    public static boolean isIntBuyer() {
    	return IAtmConfig.ClientType.int_buyer.equals(clientType);
    }


    /**
     * 获取旗帜G
     * @return true G旗帜ON  false G旗帜OFF
     */
	public static boolean isGlobalFlagG() {
		return globalFlagG;
	}


	/**
	 * 获取旗帜H
	 * @return true H旗帜ON false H旗帜OFF
	 */
	public static boolean isHiddenFlagH() {
		return hiddenFlagH;
	}


}
