/*
 * Parses a feed-update result: data_info holds a region string and two feed counts, and JSONField
 * renames each snake_case key to a camelCase field.
 */
package com.taobao.cun.bundle.community.mtop.response;

import com.alibaba.fastjson.annotation.JSONField;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class FeedsUpdateResponse extends BaseOutDo {

    public FeedsUpdateResponseData data;

    @Override
    public FeedsUpdateResponseData getData() {
        return data;
    }

    public static class FeedsUpdateResponseData implements IMTOPDataObject {
        @JSONField(name = "data_info")
        public DataInfo dataInfo;
    }

    /**
     * The counts are ints, so a missing key parses as 0, while myRegion stays null when absent.
     */
    public static class DataInfo implements IMTOPDataObject {
        @JSONField(name = "my_region")
        public String myRegion;
        @JSONField(name = "good_feeds_count")
        public int goodFeedsCount;
        @JSONField(name = "region_feeds_count")
        public int regionFeedsCount;
    }
}
