/*
 * One page of posts: items holds PostDetailModel entries in an ArrayList, and has_more reports
 * whether a further page exists.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.taobao.cun.bundle.community.model.PostDetailModel;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostListResponse extends BaseOutDo {

    public PostListResponseData data;

    @Override
    public PostListResponseData getData() {
        return data;
    }

    public static class PostListResponseData implements IMTOPDataObject {
        public ArrayList<PostDetailModel> items;

        /**
         * False when the key is absent, the same as on a last page.
         */
        public boolean has_more;
    }
}
