/*
 * Parses one template parameter value into a key, a bare reference name and a kind: plain text, a
 * "this." reference or a "$" placeholder. Braces and a trailing array index are removed from the
 * name.
 */
package com.taobao.order.sdk.template.event.helper;

import android.text.TextUtils;

public class EventParam {

    public String key = null;
    public String value = null;
    // 0: plain value, 1: "this." reference, 2: "$" placeholder
    public int valueType;
    /**
     * Set when a '[' follows the name, so the caller knows the name refers to an element inside an
     * array.
     */
    public boolean isValueInArray = false;

    /**
     * Returns null if the key or value is empty. Example: "${this.items[0]}" has '$' at 0, so
     * index is 1 and "this." is found at 2. beginIndex becomes 7, '[' at 12 ends the name, and the
     * result is value "items" with type 1 and the array flag set. "${amount}" gives "amount" with
     * type 2.
     */
    public static EventParam parse(String key, String value) {
        EventParam param = null;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            param = new EventParam();
            param.key = key;
            int index = value.indexOf('$') + 1;
            if (index > 0) {
                int beginIndex = value.indexOf('{', index);
                int thisIndex = value.indexOf("this.", index);
                if (thisIndex < 0) {
                    param.valueType = 2;
                    // Without '{', as in "$amount", the name starts right after '$'. A missing '}'
                    // below makes it run to the end of the string.
                    if (beginIndex < 0) {
                        beginIndex = index;
                    } else {
                        beginIndex++;
                    }
                } else {
                    param.valueType = 1;
                    beginIndex = thisIndex + 5;
                }

                int endIndex = value.indexOf('}', beginIndex);
                if (endIndex < 0) {
                    endIndex = value.length();
                }
                int arrayIndex = value.indexOf('[', beginIndex);
                if (arrayIndex > 0) {
                    endIndex = arrayIndex;
                    param.isValueInArray = true;
                }

                try {
                    param.value = value.substring(beginIndex, endIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                    param = null;
                }
            } else {
                param.value = value;
                param.valueType = 0;
            }
        }
        return param;
    }

}
