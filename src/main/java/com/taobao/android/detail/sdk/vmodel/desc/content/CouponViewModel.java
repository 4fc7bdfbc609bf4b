package com.taobao.android.detail.sdk.vmodel.desc.content;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.Map;

/**
 * func:优惠券
 */
public class CouponViewModel extends DescContentModel {

    public CouponViewModel(ComponentVO vo) {
        super(vo);
    }

    public String  price;
    public String  timePeriod;
    public String  tips;
    public JSONObject getCouponApi;
    public String  title;

    @Override
    public void bindData(Map<String, String> map) {
        super.bindData(map);
        if (map == null) {
            return;
        }
        price = map.get("price");
        timePeriod = map.get("timePeriod");
        tips = map.get("tips");
        title = map.get("title");
        String getCouponApiString = map.get("getCouponApi");
        // A missing or empty getCouponApi string, or one that fails to parse as JSON, sets
        // getCouponApi to null. An earlier value is kept only when the map is null. Missing text keys also become
        // null.
        if (TextUtils.isEmpty(getCouponApiString)) {
            getCouponApi = null;
        } else {
            try {
                getCouponApi = JSONObject.parseObject(map.get("getCouponApi"));
            } catch (Exception e) {
                getCouponApi = null;
            }
        }
    }

    @Override
    public int getViewType(){
        return 35008;
    }
}
