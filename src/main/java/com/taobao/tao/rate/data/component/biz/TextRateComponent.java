package com.taobao.tao.rate.data.component.biz;

import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

/**
 * The text of a rate, at most maxLength characters.
 */
public class TextRateComponent extends RateComponent {

    public String commitId;
    public int maxLength;
    public String hint;
    public String value;

    public TextRateComponent() {
        type = ComponentType.TEXT_RATE;
    }
}
