package com.tmall.stylekit.listener;

/**
 * 资源加载接口
 */
public interface IResourceLoader {
    //注册资源更新监听器
    void attach(IResourceUpdate updateListener);

    //移除资源更新监听器
    void detach(IResourceUpdate updateListener);

    //通知资源更新
    void notifyResourceUpdate();
}
