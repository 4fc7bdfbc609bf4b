package com.taobao.cun.bundle.alipay.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks the server to sign the payment parameters (a JSON text in context) for the payment client.
 */
public class CuntaomobileserverOpenapiClientServiceDoSignatureRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.cuntaomobileserver.OpenapiClientService.doSignature";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;
    private String context = null;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
