package com.taobao.cun.bundle.alipay.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The signed parameter string, key=value pairs joined by '&'.
 */
public class CuntaomobileserverOpenapiClientServiceDoSignatureResponseData implements IMTOPDataObject {

    public String result;
}
