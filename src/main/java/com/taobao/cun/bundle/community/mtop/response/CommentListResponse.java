/*
 * Holds one page of comments: items lists CommentModel entries, and has_more tells whether another
 * page can be requested.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.taobao.cun.bundle.community.model.CommentModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class CommentListResponse extends BaseOutDo {

    public CommentListResponseData data;

    @Override
    public CommentListResponseData getData() {
        return data;
    }

    public static class CommentListResponseData implements IMTOPDataObject {
        public List<CommentModel> items;
        /**
         * A boolean defaults to false when the key is missing, which reads the same as a last
         * page.
         */
        public boolean has_more;
    }
}
