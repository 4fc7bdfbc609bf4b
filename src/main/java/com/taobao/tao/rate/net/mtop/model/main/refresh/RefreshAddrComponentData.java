package com.taobao.tao.rate.net.mtop.model.main.refresh;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The refreshed component protocol, as a JSON string.
 */
public class RefreshAddrComponentData implements IMTOPDataObject {

    public String result;
}
