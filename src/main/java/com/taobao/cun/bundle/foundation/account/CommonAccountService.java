package com.taobao.cun.bundle.foundation.account;

import android.content.Context;

import java.io.Serializable;

/**
 * 通用账号服务
 */
public interface CommonAccountService {
    
    /**
     * 拉起登录页面
     */
    void login(Context context, boolean toastLoginSuccess);

    /**
     * 退出当前用户
     */
    void logout(Context context);

    /**
     * 是否校验过session
     */
    boolean isSessionValid();
    
    /**
     * 获取sid
     */
    String getSid();
    
    /**
     * 获取用户id
     */
    String getUserId();
    
    /**
     * 获取用户nick
     */
    String getNick();
    
    /**
     * Get the cached user info
     */
    public <T extends Serializable> T getObject(String id,Class<T> clazz);
    
    /**
     * Save the user info to storage
     */
    public <T extends Serializable> boolean putObject(String id,T obj);
}
