/*
 * Holds one post's detail: data pairs the PostDetailModel from discuss with permission_info, a
 * list of strings, and JSONField names bind both.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.cun.bundle.community.model.PostDetailModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostGetResponse extends BaseOutDo {

    public PostGetResponseData data;

    @Override
    public PostGetResponseData getData() {
        return data;
    }

    /**
     * Data can be filled either as the public field or through this setter, and the overriding
     * getter returns the typed value.
     */
    public void setData(PostGetResponseData data) {
        this.data = data;
    }

    public static class PostGetResponseData implements IMTOPDataObject {
        @JSONField(name = "discuss")
        public PostDetailModel discuss;

        @JSONField(name = "permission_info")
        public List<String> permissionInfo;
    }
}
