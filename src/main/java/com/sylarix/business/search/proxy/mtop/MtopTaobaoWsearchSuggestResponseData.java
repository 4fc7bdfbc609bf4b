/*
 * Holds the suggest payload as two public strings, result and magic, both null until assigned.
 */
package com.sylarix.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoWsearchSuggestResponseData implements IMTOPDataObject {

	public String result;
	
	public String magic;
}
