package com.taobao.cun.bundle.foundation.account;

/**
 * 淘宝账号服务
 */
public interface AccountTBService extends CommonAccountService{


    /**
     * Get the user display name. By tb can get the nickname
     */
    public String getDisplayName();
    
    /**
     * Get the ecode
     */
    public String getEcode();
}
