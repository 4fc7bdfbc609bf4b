/*
 * Response for reporting a post; data is an empty type, so nothing from the payload is kept.
 */
package com.taobao.cun.bundle.community.mtop.response;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostReportResponse extends BaseOutDo {

    public PostReportResponseData data;

    @Override
    public PostReportResponseData getData() {
        return data;
    }

    public static class PostReportResponseData implements IMTOPDataObject {

    }
}
