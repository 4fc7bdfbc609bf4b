/*
 * Lists communities for a region: data maps the region_communities JSON array onto an ArrayList of
 * RegionCommunityModel.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.cun.bundle.community.model.RegionCommunityModel;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RegionCommunityListResponse extends BaseOutDo {

    public RegionCommunityListResponseData data;

    @Override
    public RegionCommunityListResponseData getData() {
        return data;
    }

    public static class RegionCommunityListResponseData implements IMTOPDataObject {
        /**
         * The concrete ArrayList type means the parser builds that class, and the field is null
         * rather than an empty list when the key is missing.
         */
        @JSONField(name = "region_communities")
        public ArrayList<RegionCommunityModel> regionCommunities;
    }
}
