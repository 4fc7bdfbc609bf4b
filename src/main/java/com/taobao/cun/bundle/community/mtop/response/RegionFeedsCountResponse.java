/*
 * Reads feed counts through three nested levels: data, then data_info, then my_region, which holds
 * a region id and two counts.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RegionFeedsCountResponse extends BaseOutDo {

    public RegionFeedsCountResponseData data;

    @Override
    public RegionFeedsCountResponseData getData() {
        return data;
    }

    public static class RegionFeedsCountResponseData implements IMTOPDataObject {
        @JSONField(name = "data_info")
        public DataInfo dataInfo;
    }

    /**
     * This DataInfo is its own nested class: it shares a name with FeedsUpdateResponse.DataInfo,
     * but its my_region holds an object instead of a plain string.
     */
    public static class DataInfo implements IMTOPDataObject {
        @JSONField(name = "my_region")
        public RegionFeedsCount myRegion;
    }

    /**
     * The JSON key region binds to id, and the counts are Strings here, so callers parse them
     * before use and get null rather than 0 when a key is missing.
     */
    public static class RegionFeedsCount implements IMTOPDataObject {
        @JSONField(name = "region")
        public String id;
        @JSONField(name = "good_feeds_count")
        public String goodFeedsCount;
        @JSONField(name = "region_feeds_count")
        public String regionFeedsCount;
    }
}
