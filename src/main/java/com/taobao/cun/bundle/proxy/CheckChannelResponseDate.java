/*
 * Data object with one public string field, data, and no accessors.
 */
package com.taobao.cun.bundle.proxy;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CheckChannelResponseDate implements IMTOPDataObject{

	public String data;
}
