/*
 * Stand-in for the API gateway client's IRemoteBaseListener (outside SDK, not available): an
 * IRemoteListener that hears system errors (gateway, network, session) apart from business errors.
 */
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteBaseListener extends IRemoteListener {

    void onSystemError(int requestType, MtopResponse response, Object requestContext);
}
