/*
 * Payload of the station-by-address-code query, holding a list of StationItem in result. It
 * extends BaseOutDo and returns that list from its own getData as a plain Object, so callers must
 * cast it back to List.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetStationByAddressCodeResponseData extends BaseOutDo {

    public List<StationItem> result;

    @Override
    public Object getData() {
        return result;
    }

    /**
     * One station entry in the result list; all fields are public and set from the response.
     */
    public static class StationItem implements IMTOPDataObject {

        public String id; // //商家id
        /**
         * A primitive float, so it reads 0 when the response omits it.
         */
        public float distance;
        public String name; //点名称
        public String address;// 点地址
        public String userId; //服务站负责人id
        public String userName;//服务站负责人姓名
        public String userTypeDesc;//服务站负责人称呼
    }
}
