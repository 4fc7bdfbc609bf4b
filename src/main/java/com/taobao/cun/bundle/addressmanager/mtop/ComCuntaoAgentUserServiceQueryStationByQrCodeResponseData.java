/*
 * Station and user fields as public Strings, marked IMTOPDataObject so they can serve as the mtop
 * response payload.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoAgentUserServiceQueryStationByQrCodeResponseData implements IMTOPDataObject{
	/**
	 * Every field, ids included, is a String with no accessors or checks, and stays null unless
	 * assigned.
	 */
	public String address;
    public String alipayAccountNo;
    public String alipayLoginId;
    public String city;
    public String county;
    public String id;
    public String moblie;
    public String name;
    public String province;
    public String taobaoNick;
    public String town;
    public String userId;
    public String userName;
}
