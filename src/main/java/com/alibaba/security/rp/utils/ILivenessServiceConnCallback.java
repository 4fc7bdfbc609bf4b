package com.alibaba.security.rp.utils;

/**
 * ipc通信时，验脸服务的连接回调
 */
public interface ILivenessServiceConnCallback {
    /**
     * 服务绑定成功
     */
    void onConnected();

    /**
     * 服务连接断开
     */
    void onDisconnected();
}
