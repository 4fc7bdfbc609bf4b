/*
 * MTOP response data object that carries its whole payload in one public string field.
 */
package com.taobao.cun.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCuntaoSearchItemListResponseData implements IMTOPDataObject {
	
	public String result;

}
