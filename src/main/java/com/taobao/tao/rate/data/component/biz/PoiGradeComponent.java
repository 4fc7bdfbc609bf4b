package com.taobao.tao.rate.data.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

import java.util.List;

/**
 * The shop grade (LBS) of a sub-order, read from a GradeComponent's fields.
 */
public class PoiGradeComponent extends RateComponent {

    public String desc;
    public String groupId;
    public Boolean isNeeded;
    public List<JSONObject> optionList;
    public String relatedOrderId;

    public PoiGradeComponent() {
        type = ComponentType.POI_GRADE;
    }
}
