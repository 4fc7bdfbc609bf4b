package com.taobao.tao.rate.data.component.biz;

import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

import java.util.ArrayList;

/**
 * A choice among selectNames (good, neutral, bad); value is the chosen entry of selectValues.
 */
public class SelectRateComponent extends RateComponent {

    public String commitId;
    public ArrayList<String> selectNames;
    public ArrayList<String> selectValues;
    public String defaultValue;
    public String value;

    public SelectRateComponent() {
        type = ComponentType.SELECT_RATE;
    }
}
