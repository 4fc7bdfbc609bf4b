/*
 * Holds the search-list payload as one public string, result, which is null until assigned.
 */
package com.sylarix.business.search.proxy.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCuntaoSearchItemListResponseData implements IMTOPDataObject {

	public String result;
}
