/*
 * A rate-page check box, tagged CHECK by its constructor; its ids, label and checked and disabled
 * flags are plain public fields that callers fill in.
 */
package com.taobao.tao.rate.data.component.basic;

import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

/**
 * A check box (anonymous rate, share).
 */
public class CheckComponent extends RateComponent {

    public String id;
    public String commitId;
    public String name;
    public boolean isChecked;
    public boolean isDisabled;

    public CheckComponent() {
        type = ComponentType.CHECK;
    }
}
