package com.taobao.cun.bundle.framework.service;

/**
 * 服务注册信息回调
 */
public interface ServiceCallback {

    /**
     * 服务刚注册成功时回调
     *
     * @param type 服务的声明类型
     * @param newService 服务实例对象
     */
    public void onServiceAdded(Class<?> type, Object newService);

    /**
     * 服务被去注册时回调
     *
     * @param type         服务的声明类型
     * @param oldService 服务实例对象
     */
    public void onServiceRemoved(Class<?> type, Object oldService);
}
