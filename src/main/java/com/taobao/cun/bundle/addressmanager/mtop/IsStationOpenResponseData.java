/*
 * Payload of the station-open check: a string-to-string status map.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IsStationOpenResponseData implements IMTOPDataObject {

    public Map<String, String> codeStatus; //对应站点是否可用
}
