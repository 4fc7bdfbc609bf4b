/*
 * Raw page content as a JSON string, parsed by both page loaders.
 */
package com.taobao.cun.bundle.market.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCuntaoWirelessHomepageLoadPageContentResponseData implements IMTOPDataObject {

	public String page;
	
}
