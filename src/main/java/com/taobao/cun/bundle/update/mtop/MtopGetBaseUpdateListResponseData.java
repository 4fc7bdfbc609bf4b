/*
 * Carries the update reply's three values, each kept as a String.
 */
package com.taobao.cun.bundle.update.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopGetBaseUpdateListResponseData implements IMTOPDataObject {
	public String hasAvailableUpdate;
	public String remindNum;
	public String updateInfo;
}
