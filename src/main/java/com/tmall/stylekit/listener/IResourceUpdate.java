/*
 * Listener notified of resource updates; a resource loader adds it with attach and removes it with
 * detach.
 */
package com.tmall.stylekit.listener;

/**
 * 资源更新监听器
 */
public interface IResourceUpdate {
    void onResourceUpdate();
}
