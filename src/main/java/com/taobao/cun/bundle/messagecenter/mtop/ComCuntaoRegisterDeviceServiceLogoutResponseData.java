/*
 * Data of the logout call; it declares no fields.
 */
package com.taobao.cun.bundle.messagecenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoRegisterDeviceServiceLogoutResponseData implements IMTOPDataObject{

}
