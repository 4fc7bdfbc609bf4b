package com.taobao.cun.bundle.foundation.network.bean;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The work API that CTWNetworkFacade sends every operation to; the operation goes in the
 * operationType param.
 */
public class MtopMobileserverCuntaoserviceWorkRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.mobileserver.cuntaoservice.work";

    private String VERSION = "1.0";

    public String getAPI_NAME() {
        return API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }
}
