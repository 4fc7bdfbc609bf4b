/*
 * Declares four account operations: read the profile and its station, replace the address, and
 * test for an agent.
 */
package com.taobao.cun.bundle.account.cunmin;

import android.support.annotation.Keep;

@Keep
public interface AccountService {
    /**
     * 获取用户信息
     */
    AccountProfile getUserProfile();

    /**
     * 获取绑定村点信息
     */
    CunAddress.Station getStation();

    /**
     * 设置point地址信息
     */
    void setCunAddress(CunAddress cunAddress);

    /**
     * 是否是管家
     */
    boolean isAgent();
}
