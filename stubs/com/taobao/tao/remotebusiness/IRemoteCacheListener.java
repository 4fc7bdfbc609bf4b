/*
 * Stand-in for the API gateway client's IRemoteCacheListener (outside SDK, not available): told of
 * an answer taken from the client's cache.
 */
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;

public interface IRemoteCacheListener extends MtopListener {

    void onCached(MtopCacheEvent event, BaseOutDo outDo, Object requestContext);
}
