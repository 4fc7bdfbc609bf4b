/*
 * Renders the first LabelComponent of a cell as a row of text labels inside an inflated container.
 * bindLabels inflates a label row, fills its text container with one item per LabelDesc and adds
 * the row to the section's view. When the component asks for an arrow, the row becomes clickable
 * and carries the component as its tag, so onClick hands it to handleComponent.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.basic.LabelComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

public class LabelSection extends BaseCell2 implements View.OnClickListener {

    public LabelSection(AbsFragment act) {
        super(act);
    }

    @Override
    protected boolean onBind(Object info) {
        return bindLabels((Cell) info);
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_container,
                parent, false);
    }

    protected boolean bindLabels(Cell cell) {

        List<Component> components = cell.getComponents();
        if (components == null) {
            return false;
        }

        // Labels are added only when the view from createView is a ViewGroup; otherwise nothing is
        // bound and false is returned.
        if (this.view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) this.view;
            for (Component obj : components) {
                if (obj == null || !(obj instanceof LabelComponent)) {
                    continue;
                }

                LabelComponent lc = (LabelComponent) obj;
                List<Component.LabelDesc> labels = lc.getValues();
                if (labels == null || labels.isEmpty()) {
                    // An empty label list stops the whole bind with false before any row is added.
                    return false;
                }

                View labelContainer = LayoutInflater.from(activity).
                        inflate(AppResources5.Layout2.orderdetail_label, container, false);

                if (lc.isShowArrow()) {
                    labelContainer.setOnClickListener(this);
                    labelContainer.setTag(lc);
                    labelContainer.findViewById(AppResources5.Id.label_arrow).setVisibility(View.VISIBLE);
                } else {
                    labelContainer.findViewById(AppResources5.Id.label_arrow).setVisibility(View.INVISIBLE);
                }

                LinearLayout layoutContainer = (LinearLayout)
                        labelContainer.findViewById(AppResources5.Id.label_text_container);
                if (layoutContainer == null) {
                    return false;
                }

                for (Component.LabelDesc label : labels) {
                    TextView tv = (TextView) LayoutInflater.
                            from(activity).
                            inflate(AppResources5.Layout2.orderdetail_label_item, layoutContainer, false);
                    String labelVal;
                    // Name and value are joined with a full-width colon, e.g. name "A" and value
                    // "B" give "A：B". If one side is empty, the other is shown alone.
                    labelVal =  TextUtils.isEmpty(label.name)?
                            label.value:
                            (TextUtils.isEmpty(label.value)?
                            label.name :
                            label.name + "：" +  label.value);

                    setTextOrHide(tv, labelVal);
                    layoutContainer.addView(tv);
                }

                container.addView(labelContainer);
                // Only the first LabelComponent that reaches this point is rendered.
                break;
            }
            return true;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        // Only arrow rows get this listener and a component tag, so other views pass through
        // without effect.
        if (v.getTag() instanceof Component) {
            handleComponent((Component) v.getTag());
        }
    }

}
