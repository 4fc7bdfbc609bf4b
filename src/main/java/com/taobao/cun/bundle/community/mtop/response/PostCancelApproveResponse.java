/*
 * Response for cancelling a post approval; the data class keeps no payload fields, so callers can
 * only test data for null.
 */
package com.taobao.cun.bundle.community.mtop.response;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostCancelApproveResponse extends BaseOutDo {

    public PostCancelApproveResponseData data;

    @Override
    public PostCancelApproveResponseData getData() {
        return data;
    }

    public static class PostCancelApproveResponseData implements IMTOPDataObject {

    }
}
