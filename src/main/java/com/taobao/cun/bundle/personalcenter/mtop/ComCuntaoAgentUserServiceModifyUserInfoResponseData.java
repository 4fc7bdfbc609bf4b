/*
 * Payload type for the modifyUserInfo response, declaring no fields.
 */
package com.taobao.cun.bundle.personalcenter.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoAgentUserServiceModifyUserInfoResponseData implements IMTOPDataObject {

}
