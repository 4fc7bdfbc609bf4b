package com.taobao.tao.rate.data.component.biz;

import com.taobao.android.trade.component.data.Component;
import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

import java.util.ArrayList;

/**
 * A star row: starNames and starValues match index for index; value is the chosen star's value.
 */
public class StarRateComponent extends RateComponent {

    public String id;
    public String commitId;
    public String showName;
    public ArrayList<String> starNames;
    public ArrayList<String> starValues;
    public String defaultValue;
    public String value;
    public Component sdkComponent;

    public StarRateComponent() {
        type = ComponentType.STAR_RATE;
    }
}
