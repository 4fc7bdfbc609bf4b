/*
 * Payload of the location response: a single string field named result.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComCuntaoAgentUserServiceLocationResponseData implements IMTOPDataObject{
    public String result;
}
