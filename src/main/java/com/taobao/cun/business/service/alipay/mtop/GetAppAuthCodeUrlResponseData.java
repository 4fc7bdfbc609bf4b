/*
 * Payload of the auth-code URL response; result holds the page URL.
 */
package com.taobao.cun.business.service.alipay.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetAppAuthCodeUrlResponseData implements IMTOPDataObject {

    //授权页URl
    public String result;
}
