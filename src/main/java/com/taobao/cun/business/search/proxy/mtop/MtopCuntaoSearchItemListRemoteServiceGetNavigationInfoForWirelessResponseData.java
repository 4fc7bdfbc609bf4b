/*
 * Carries the navigation-info reply as one public String field, result, which is null until
 * something assigns it.
 */
package com.taobao.cun.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
* mtop response data class
* API_NAME="mtop.cuntao.searchItemListRemoteService.getNavigationInfoForWireless"
* VERSION="1.0"
*/
public class MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponseData implements IMTOPDataObject
{

	public String result;
  

}
