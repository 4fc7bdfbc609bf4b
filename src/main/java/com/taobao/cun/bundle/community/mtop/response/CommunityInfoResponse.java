/*
 * Response for community information; data wraps one CommunityInfoModel taken from the JSON key
 * data_info rather than from a key named after the field.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.cun.bundle.community.model.CommunityInfoModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class CommunityInfoResponse extends BaseOutDo {

    private CommunityInfoResponseData data;
    public CommunityInfoResponseData getData() {
        return data;
    }
    public void setData(CommunityInfoResponseData data) {
        this.data = data;
    }

    public static class CommunityInfoResponseData implements IMTOPDataObject {
        /**
         * JSONField maps the snake_case key data_info to the camelCase field, so renaming the
         * field alone keeps parsing working, but changing the name attribute does not.
         */
        @JSONField(name = "data_info")
        public CommunityInfoModel dataInfo;
    }
}
