/*
 * Data part of the work API's answer: result is the raw JSON text, which the caller still has to
 * parse.
 */
package com.taobao.cun.bundle.foundation.network.bean;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMobileserverCuntaoserviceWorkResponseData implements IMTOPDataObject {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
