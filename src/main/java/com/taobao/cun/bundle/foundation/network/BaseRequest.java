package com.taobao.cun.bundle.foundation.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * A gateway request: API_NAME and VERSION name the call, NEED_ECODE and NEED_SESSION are its
 * flags. Subclasses add their parameters as fields; MtopApiExecutor hands the object on as it is.
 */
public class BaseRequest implements IMTOPDataObject {

	public String API_NAME = null;

	public String VERSION = null;

	public boolean NEED_ECODE = false;

	public boolean NEED_SESSION = false;
}
