/*
 * Stand-in for the API gateway client's IRemoteParserListener (outside SDK, not available): handed
 * a RemoteBusiness request's answer on the worker thread, before the main thread hears of it.
 */
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteParserListener extends MtopListener {

    void parseResponse(MtopResponse response);
}
