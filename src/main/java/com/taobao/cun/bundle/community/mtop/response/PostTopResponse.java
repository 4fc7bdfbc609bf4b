/*
 * Response for putting a post on top; the data class has no fields and keeps no payload values.
 */
package com.taobao.cun.bundle.community.mtop.response;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostTopResponse extends BaseOutDo {

    public PostTopResponseData data;

    @Override
    public PostTopResponseData getData() {
        return data;
    }

    public static class PostTopResponseData implements IMTOPDataObject {

    }
}
