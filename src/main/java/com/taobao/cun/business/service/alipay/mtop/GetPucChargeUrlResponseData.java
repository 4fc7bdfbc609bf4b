/*
 * Charge URL payload: url holds the page link, and the other strings carry account ids, tokens and
 * expiry values.
 */
package com.taobao.cun.business.service.alipay.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetPucChargeUrlResponseData implements IMTOPDataObject {

    public String url;

    public String accessToken;
    public String userId;
    public String alipayUserId;
    public String reExpiresIn;
    public String expiresIn;
    public String refreshToken;
}
