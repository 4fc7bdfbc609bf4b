/*
 * The owning screen implements this so RequestImp can hand each request to it to send.
 */
package com.taobao.custom;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.Map;

public interface IDispatchRequest {

    public void dispatch(final int apiId, final IRemoteBaseListener listener, final Map<String, Object> params) ;
}
