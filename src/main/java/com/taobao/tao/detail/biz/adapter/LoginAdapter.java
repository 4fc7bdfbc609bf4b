/*
 * Exposes login state through a host-assigned static Login object.
 */
package com.taobao.tao.detail.biz.adapter;

import java.io.Serializable;

/**
 * 详情页登录功能适配层
 * 
 */
public class LoginAdapter {

    public interface Login extends Serializable {
        boolean isLogined();
    }

    public static Login login;

    public static boolean isUnLogined() {
        // Returns false while login is unset.
        return login != null && ! login.isLogined();
    }
}
