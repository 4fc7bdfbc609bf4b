/*
 * Shows one logistics summary row inside an order detail list. createView inflates the row and
 * keeps its two text views, and onBind passes a LogisticBagObject to bindLogistic, which fills
 * them and registers this holder as the row's click handler. A click passes the first
 * HolderComponent of the cell given at construction to handleComponent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.cainiao.logistic.response.model.LogisticTransitObject;
import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.HolderComponent;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class LogisticHolder extends BaseCell2 implements View.OnClickListener {
    private TextView logisticInfo;
    private TextView logisticTime;
    /**
     * Cell whose components are searched on click; set once in the constructor.
     */
    private Cell cell;

    @Override
    protected boolean onBind(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        return bindLogistic((LogisticBagObject) data);
    }

    public LogisticHolder(AbsFragment fragment, Cell cell) {
        super(fragment);
        this.cell = cell;
    }

    @Override
    protected View createView(ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        View view = LayoutInflater.from(activity)
                .inflate(AppResources5.Layout2.orderdetail_logistic, parent, false);
        // The text views are looked up only when inflation returned a view; otherwise they stay
        // null.
        if (view != null) {
            logisticInfo = (TextView) view.findViewById(AppResources5.Id.tv_logistic_info);
            logisticTime = (TextView) view.findViewById(AppResources5.Id.tv_logistic_info_time);
        }
        return view;
    }

    protected boolean bindLogistic(LogisticBagObject data) {
        Exist.b(Exist.a() ? 1 : 0);
        ArrayList<LogisticTransitObject> transits = data.transitList;
        int size = transits.size();
        // With entries present the last one in the list is shown, e.g. three transits show the one
        // at index 2; an empty list shows a fixed placeholder text and hides the time view.
        if (size >= 1) {
            ClickEventProfilerHelper.a(new String[]{"ShowLogistic"}, ClickEventProfilerHelper.EventType.BUTTON);
            LogisticTransitObject logisticTransitObject = transits.get(size - 1);
            setTextOrHide(logisticInfo, logisticTransitObject.message);
            setTextOrHide(logisticTime, logisticTransitObject.time);
        } else {
            setTextOrHide(logisticInfo, "暂无物流信息");
            logisticTime.setVisibility(View.GONE);
        }
        // The listener is attached again on every bind, after the texts are set, and both branches
        // return true.
        view.setOnClickListener(this);
        return true;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        List<Component> components = cell.getComponents();
        // Stops at the first HolderComponent, so later ones are ignored, and nothing happens when
        // none is found.
        for (Component component : components) {
            if (component != null && component instanceof HolderComponent) {
                handleComponent(cell == null ? null : component);
                break;
            }
        }
    }
}
