/*
 * Wraps the component refresh answer; getData returns the RefreshAddrComponentData stored by
 * setData, whose result holds the JSON string.
 */
package com.taobao.tao.rate.net.mtop.model.main.refresh;

import mtopsdk.mtop.domain.BaseOutDo;

public class RefreshAddrComponentResponse extends BaseOutDo {

    private RefreshAddrComponentData data;

    @Override
    public RefreshAddrComponentData getData() {
        return data;
    }

    public void setData(RefreshAddrComponentData data) {
        this.data = data;
    }
}
