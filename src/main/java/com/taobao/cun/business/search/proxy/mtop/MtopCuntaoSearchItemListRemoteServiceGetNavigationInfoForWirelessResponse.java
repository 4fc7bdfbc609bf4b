/*
 * Wraps the navigation-info reply: getData overrides the BaseOutDo accessor with a narrower return
 * type, so it returns the typed data object, which is null until setData stores one.
 */
package com.taobao.cun.business.search.proxy.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
* mtop response class
* API_NAME="mtop.cuntao.searchItemListRemoteService.getNavigationInfoForWireless"
* VERSION="1.0"
*/
public class MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponse extends BaseOutDo
{
	private MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponseData data;
	
	@Override
	public MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponseData getData() {
		return data;
	}
	
	public void setData(MtopCuntaoSearchItemListRemoteServiceGetNavigationInfoForWirelessResponseData data) {
		this.data = data;
	}
}
