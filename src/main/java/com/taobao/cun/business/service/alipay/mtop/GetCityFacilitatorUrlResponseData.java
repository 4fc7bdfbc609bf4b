/*
 * Payload of the county-site response; result carries the page URL.
 */
package com.taobao.cun.business.service.alipay.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetCityFacilitatorUrlResponseData implements IMTOPDataObject {

    //县域站点URl
    public String result;
}
