/*
 * Response for the home activity request; its data carries one string, page, bound to the JSON key
 * of the same name.
 */
package com.taobao.cun.bundle.community.mtop.response;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class HomeActivityResponse extends BaseOutDo {

    public HomeActivityResponseData data;

    @Override
    public HomeActivityResponseData getData() {
        return data;
    }

    public static class HomeActivityResponseData implements IMTOPDataObject {
        /**
         * Null when the reply omits page.
         */
        public String page;
    }
}
