package com.taobao.cun.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
* mtop response data class
* API_NAME="mtop.taobao.wsearch.suggest"
* VERSION="1.0"
*/
public class MtopTaobaoWsearchSuggestResponseData implements IMTOPDataObject
{
	/**
	 * Both fields are public raw strings, read directly rather than through getters.
	 */
	public String magic;
	public String result;
}
