/*
 * Base for components built from a detail model that must report a ratio and a count through the
 * two abstract methods.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public abstract class MeasuredComponent extends BaseComponentModel {
    public MeasuredComponent(ComponentModel model, DetailModel data) {
        super(model, data);
    }

    public abstract double getRatio();

    public abstract int getCount();
}
