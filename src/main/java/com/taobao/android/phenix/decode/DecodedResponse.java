/*
 * Wraps a decode result together with an outcome code used for image-flow recording. It extends
 * the networking Response type, with the error wrapped in a VolleyError. failure builds a response
 * with no target, success one tagged SUCCESS with no error, and create takes all three values.
 */
package com.taobao.android.phenix.decode;

import com.taobao.android.phenix.intf.IImageFlowRecorder;
import com.taobao.android.phenix.volley.Response;
import com.taobao.android.phenix.volley.VolleyError;

public class DecodedResponse<T> extends Response<T> {
    private IImageFlowRecorder.DecodedResultEnum resultEnum;

    protected DecodedResponse(T target, IImageFlowRecorder.DecodedResultEnum resultEnum, Throwable error) {
        // A VolleyError is built even when error is null, so successful responses also carry one
        // with a null cause.
        super(target, new VolleyError(error));
        this.resultEnum = resultEnum;
    }

    public IImageFlowRecorder.DecodedResultEnum getResultEnum() {
        return resultEnum;
    }

    public static <T> Response<T> failure(IImageFlowRecorder.DecodedResultEnum resultEnum, Throwable exp) {
        return new DecodedResponse(null, resultEnum, exp);
    }

    public static <T> DecodedResponse<T> create(T target, IImageFlowRecorder.DecodedResultEnum resultEnum, Throwable exp) {
        return new DecodedResponse(target, resultEnum, exp);
    }

    public static <T> DecodedResponse<T> success(T target) {
        return new DecodedResponse(target, IImageFlowRecorder.DecodedResultEnum.SUCCESS, null);
    }
}
