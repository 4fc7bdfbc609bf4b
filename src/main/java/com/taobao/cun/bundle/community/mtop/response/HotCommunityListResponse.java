/*
 * Holds the hot community list: data exposes the hot_communities JSON array as a List of
 * HotCommunityModel through a JSONField rename.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.cun.bundle.community.model.HotCommunityModel;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class HotCommunityListResponse extends BaseOutDo {

    public HotCommunityListResponseData data;

    @Override
    public HotCommunityListResponseData getData() {
        return data;
    }

    public static class HotCommunityListResponseData implements IMTOPDataObject {
        /**
         * Declared as the List interface, so the parser picks the concrete list class and callers
         * should not cast it to ArrayList.
         */
        @JSONField(name = "hot_communities")
        public List<HotCommunityModel> hotCommunities;
    }
}
