/*
 * Response for approving a post; its data class declares no fields, so callers can only check
 * whether data arrived.
 */
package com.taobao.cun.bundle.community.mtop.response;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostApproveResponse extends BaseOutDo {

    public PostApproveResponseData data;

    @Override
    public PostApproveResponseData getData() {
        return data;
    }

    public static class PostApproveResponseData implements IMTOPDataObject {

    }
}
