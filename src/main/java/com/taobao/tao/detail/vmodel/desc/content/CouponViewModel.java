package com.taobao.tao.detail.vmodel.desc.content;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.base.Unit;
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
    public Unit   getCouponApi;
    public String  title;

    @Override
    public void setData(Map<String, String> map) {
        super.setData(map);
        price = map.get("price");
        timePeriod = map.get("timePeriod");
        tips = map.get("tips");
        title = map.get("title");
        String getCouponApiString = map.get("getCouponApi");
        // A missing or empty getCouponApi string, or one that fails to parse as a Unit, sets
        // getCouponApi to null. An earlier value is never kept. Missing text keys also become
        // null.
        if (TextUtils.isEmpty(getCouponApiString)) {
            getCouponApi = null;
        } else {
            try {
                getCouponApi = JSONObject.parseObject(map.get("getCouponApi"), Unit.class);
            } catch (Exception e) {
                getCouponApi = null;
            }
        }
    }

    @Override
    public int getViewModelType(){
        return 35008;
    }
}
