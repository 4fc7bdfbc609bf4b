/*
 * One page of posts: discuss_list holds PostDetailModel entries, and has_more says whether another
 * page exists.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.taobao.cun.bundle.community.model.PostDetailModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class UserPostListResponse extends BaseOutDo {

    public UserPostListResponseData data;

    @Override
    public UserPostListResponseData getData() {
        return data;
    }

    public static class UserPostListResponseData implements IMTOPDataObject {
        public List<PostDetailModel> discuss_list;
        /**
         * Both keys match the field names exactly, so renaming either field breaks parsing unless
         * a JSONField name is added.
         */
        public boolean has_more;
    }
}
