/*
 * Response wrapper for the station-open check; getData returns the payload typed only as Object.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class IsStationOpenResponse extends BaseOutDo {

    public IsStationOpenResponseData data;

    @Override
    public Object getData() {
        return data;
    }
}
