/*
 * Request object for the meteorology MTOP API, carrying a station id plus the API name, version
 * and two flags, all exposed through getters and setters. Because every field has a setter, any
 * default can be overridden on a single request before it is executed.
 */
package com.taobao.cun.bundle.agriculture.mtop;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.network.BaseRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMeteorologyRequest extends BaseRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.cuntao.wireless.ctcommunity.agriculture.meteorology.get";
    private String VERSION = "1.0";
    /**
     * Unlike the top-seller request, this one starts with NEED_ECODE set to true.
     */
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * Stays 0 until setStationId is called; fetchMeteorology sets it from its stationId argument.
     */
    private long stationId = 0;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public long getStationId() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }
}
