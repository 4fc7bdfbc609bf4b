/*
 * Response wrapper for the provider lookup; getData is narrowed to ProviderResponseDate so callers
 * receive the typed payload.
 */
package com.taobao.cun.bundle.proxy;

import mtopsdk.mtop.domain.BaseOutDo;

public class ProviderResponse extends BaseOutDo {
    private ProviderResponseDate data;

    @Override
    public ProviderResponseDate getData() {
        return data;
    }

    public void setData(ProviderResponseDate data) {
        this.data = data;
    }
}
