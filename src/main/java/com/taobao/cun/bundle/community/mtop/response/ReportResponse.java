/*
 * Wraps a list of PostDetailModel entries under items and, unlike the paged list responses, has no
 * has_more flag.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.taobao.cun.bundle.community.model.PostDetailModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class ReportResponse extends BaseOutDo {

    public ReportResponseData data;

    @Override
    public ReportResponseData getData() {
        return data;
    }

    public static class ReportResponseData implements IMTOPDataObject {
        public List<PostDetailModel> items;

    }
}
