/*
 * Request descriptor that names the remote profile-lookup API and its version. Everything else
 * comes from BaseRequest.
 */
package com.taobao.cun.bundle.account.mtop;

import com.taobao.cun.bundle.foundation.network.BaseRequest;

public class ProfileRequest extends BaseRequest {

	public String API_NAME = "mtop.cuntaomobileserver.userService.getProfile";

	public String VERSION = "4.0";
}
