/*
 * Holds the query for the update-list call: the API name and version, two flags saying neither
 * ecode nor session is needed, and device, user and bundle fields that stay null, or 0 for
 * netStatus, until set.
 */
package com.taobao.cun.bundle.update.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopGetBaseUpdateListRequest implements IMTOPDataObject {

	public String API_NAME = "mtop.atlas.getBaseUpdateList";

	public String VERSION = "1.0";

	public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

	public String model = null;
	public String androidVersion = null;
	public long netStatus = 0L;
	public String userId = null;
	public String name = null;
	public String md5 = null;
	public String brand = null;
	public String group = null;
	public String city = null;
	public String version = null;
}
