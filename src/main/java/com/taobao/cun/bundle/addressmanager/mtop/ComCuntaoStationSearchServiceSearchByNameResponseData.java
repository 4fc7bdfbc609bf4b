/*
 * Payload of the search-by-name response: a single string result.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoStationSearchServiceSearchByNameResponseData implements IMTOPDataObject {
	
	public String result;
	
}
