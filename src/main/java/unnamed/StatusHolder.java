/*
 * Shows the order status text from the first StatusComponent of a cell, hiding the whole row when
 * that text is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.StatusComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class StatusHolder extends BaseCell2 {
    private TextView statusText;

    @Override
    protected boolean onBind(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        return bindStatus((Cell) data);
    }

    public StatusHolder(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    protected View createView(ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_status, parent, false);
        statusText = (TextView) view.findViewById(AppResources5.Id.tv_orderStatus);
        return view;
    }


    protected boolean bindStatus(Cell data) {

        // Only a null component list returns false; a list with no StatusComponent returns true
        // and leaves the row as it was.
        if (data.getComponents() == null)
            return false;

        List<Component> components = data.getComponents();
        for (Component component : components) {
            if (component == null || !(component instanceof StatusComponent))
                continue;

            StatusComponent status = (StatusComponent) component;
            if (TextUtils.isEmpty(status.getText())) {
                // Visibility is set in both branches, so a row hidden by an earlier bind reappears
                // when text arrives.
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                setTextOrHide(statusText, status.getText());
            }
            break;
        }
        return true;
    }
}
