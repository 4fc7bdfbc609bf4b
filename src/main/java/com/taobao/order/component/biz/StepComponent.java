/*
 * Parses a component's "fields" JSON once into a list of StepInfo entries and hands that list out
 * through getExtraPayInfos. Each entry is one step with its name, status, amounts, fee breakdowns
 * and labels.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.model.FeeInfo;

import java.util.List;

public class StepComponent extends Component {
    private StepField stepField;

    public StepComponent() {
    }

    public StepComponent(JSONObject component) {
        super(component);
    }

    /**
     * The parse result is cached only when it is non-null, so missing fields are read again on
     * each call.
     */
    public StepField getStepField() {
        if (stepField == null) {
            stepField = this.data.getObject("fields", StepField.class);
        }
        return stepField;
    }

    public static class StepField {
        public List<StepInfo> values;
    }

    public static class StepInfo {
        public String name;
        public String status;
        public String num;
        public String quantity;
        public List<Component.LabelDesc> labels;
        public String totalFee; // 应付金额
        public List<FeeInfo> payDetails;
        public List<FeeInfo> orderPriceDetails;
        public boolean notShowValue;
        public boolean current;
        public Component.LabelDesc statusMemo;
    }

    /**
     * Returns the parsed list as it is, or null when there are no fields or no values key.
     */
    public List<StepInfo> getExtraPayInfos() {
        return getStepField() == null ? null : stepField.values;
    }

}
