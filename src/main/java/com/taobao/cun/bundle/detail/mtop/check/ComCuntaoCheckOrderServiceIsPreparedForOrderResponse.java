/*
 * Response wrapper for the readiness check. getData() is overridden to return the typed payload
 * stored by setData(), and it is null until that setter runs.
 */
package com.taobao.cun.bundle.detail.mtop.check;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoCheckOrderServiceIsPreparedForOrderResponse extends BaseOutDo{

    private ComCuntaoCheckOrderServiceIsPreparedForOrderResponseData data;

    @Override
    public ComCuntaoCheckOrderServiceIsPreparedForOrderResponseData getData() {
        return data;
    }

    public void setData(
        ComCuntaoCheckOrderServiceIsPreparedForOrderResponseData data) {
        this.data = data;
    }
}
