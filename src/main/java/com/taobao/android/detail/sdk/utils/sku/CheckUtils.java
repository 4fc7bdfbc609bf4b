package com.taobao.android.detail.sdk.utils.sku;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.detail.domain.component.RadioBox;

import java.util.List;
import java.util.Map;

/**
 * The SKU empty checks (isEmpty, equals) of com.taobao.tao.newsku.utils.CheckUtils, under the name
 * the detail SKU code uses.
 */
public class CheckUtils extends com.taobao.tao.newsku.utils.CheckUtils {

    /**
     * Whether the SKU panel's extra inputs are complete: each radio input has one of its choices
     * taken. No inputs, check boxes and inputs without choices pass.
     */
    public static boolean checkSkuComponents(List<BaseInputView> components) {
        if (isEmpty(components)) {
            return true;
        }
        for (BaseInputView component : components) {
            if (component instanceof RadioBox && !isEmpty(((RadioBox) component).elements)) {
                boolean taken = false;
                for (BaseInputView.Element element : ((RadioBox) component).elements) {
                    if (element != null && element.selected) {
                        taken = true;
                        break;
                    }
                }
                if (!taken) {
                    return false;
                }
            }
        }
        return true;
    }
}
