/*
 * Payload of the geoCodingByLocationId response, holding latitude and longitude as strings.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoAgentUserServiceGeoCodingByLocationIdResponseData implements IMTOPDataObject{
	public String lat;
	public String lng;
}
