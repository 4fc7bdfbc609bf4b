/*
 * Lists the extra pay infos of an order info cell as label and value rows added to the root view,
 * colouring highlighted entries with the colour read in createView. Long-pressing a value opens a
 * CopyPopupWindow anchored at it. The popup is given this holder as its ViewClickCallback, and
 * onViewClicked shows a short toast for a text view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.OrderInfoComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class OrderInfoHolder extends BaseCell2 implements ViewClickCallback {
    /**
     * One listener shared by every value row.
     */
    private View.OnLongClickListener copyListener = new OrderInfoLongClickListener(this);
    /**
     * Created in createView; the long click listener reads it through this field.
     */
    CopyPopupWindow infoAdapter;
    private int highlightColor;

    @Override
    protected boolean onBind(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        return bindOrderInfo((Cell) data);
    }

    public OrderInfoHolder(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    protected View createView(ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_orderinfo, parent, false);
        infoAdapter = new CopyPopupWindow(activity, this);
        highlightColor = activity.getResources().getColor(AppResources5.ColorIds.black);
        return view;
    }

    protected boolean bindOrderInfo(Cell data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (data.getComponents() == null)
            return false;

        List<Component> components = data.getComponents();
        for (Component component : components) {
            if (component == null)
                continue;

            // Every non-null component is cast without a type check, so the list is expected to
            // hold only OrderInfoComponent entries.
            OrderInfoComponent orderInfoComponent = (OrderInfoComponent) component;
            List<Component.LabelDesc> infos = orderInfoComponent.getExtraPayInfos();
            // A component without extra pay infos returns false at once, skipping any components
            // after it.
            if (infos == null || infos.isEmpty())
                return false;

            for (Component.LabelDesc desc : infos) {
                // A row needs both a name and a value; e.g. an entry with an empty value adds no
                // row.
                if (desc == null || TextUtils.isEmpty(desc.name) || TextUtils.isEmpty(desc.value))
                    continue;

                View itemView = LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_orderinfo_item, (ViewGroup) view, false);

                TextView name = (TextView) itemView.findViewById(AppResources5.Id.tv_orderinfo_name);
                // The label gets a full-width colon appended.
                name.setText(desc.name + "：");

                TextView value = (TextView) itemView.findViewById(AppResources5.Id.tv_orderinfo_value);
                value.setText(desc.value);
                value.setLongClickable(true);
                value.setOnLongClickListener(copyListener);

                // Highlighted entries colour both label and value; other entries keep the layout's
                // colours.
                if (desc.highLight) {
                    name.setTextColor(highlightColor);
                    value.setTextColor(highlightColor);
                }

                ((ViewGroup) view).addView(itemView);
            }

        }
        return true;
    }

    @Override
    public void onViewClicked(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (view instanceof TextView) {
            DialogHelper.showShortToast(activity, "复制成功");
        }
    }
}
