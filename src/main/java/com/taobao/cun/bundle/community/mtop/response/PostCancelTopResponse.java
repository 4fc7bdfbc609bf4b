/*
 * Response for cancelling a post's top placement; data declares no fields and keeps nothing from
 * the payload.
 */
package com.taobao.cun.bundle.community.mtop.response;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostCancelTopResponse extends BaseOutDo {

    public PostCancelTopResponseData data;

    @Override
    public PostCancelTopResponseData getData() {
        return data;
    }

    public static class PostCancelTopResponseData implements IMTOPDataObject {

    }
}
