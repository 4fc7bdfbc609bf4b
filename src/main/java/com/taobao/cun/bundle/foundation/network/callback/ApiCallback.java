package com.taobao.cun.bundle.foundation.network.callback;

/**
 * The common type of the request callbacks: ApiPrepareCallback, ApiSuccessCallback and
 * ApiFailureCallback; the executor calls whichever of them a callback implements.
 */
public interface ApiCallback {
}
