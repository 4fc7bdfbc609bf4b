package com.taobao.cun.bundle.extension.service;

/**
 * Implemented by every service proxy that ServiceCache hands out, so the cache can rebind the
 * proxy to a newly registered service or detach it when the service is removed.
 */
public interface IHandlerAssist<T> {

    void _handlerAssist$attach(T target);

    void _handlerAssist$deattach();

    boolean _handlerAssist$isNull();
}
