/*
 * One page of replies: items lists ReplyModel entries, and hasMore tells whether more can be
 * fetched.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.cun.bundle.community.model.ReplyModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class ReplyListResponse extends BaseOutDo {

    public ReplyListResponseData data;

    @Override
    public ReplyListResponseData getData() {
        return data;
    }

    public static class ReplyListResponseData implements IMTOPDataObject {
        @JSONField(name = "items")
        public List<ReplyModel> items;

        /**
         * The annotation is needed because the camelCase field differs from the JSON key has_more,
         * while the items annotation only repeats its field name.
         */
        @JSONField(name = "has_more")
        public boolean hasMore;
    }
}
