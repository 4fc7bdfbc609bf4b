/*
 * Renders an order's operation buttons into a horizontal row and turns taps on them into events.
 * accepts clears the row, takes the ORDEROP business component or, failing that, SUB_ORDER_OP,
 * sets the background from which one it found, keeps the cell's storage component and hands off to
 * bindOperates. The first three built events become buttons, and any remaining events go into a
 * popup opened by a "more" label. Buttons and popup entries all report to onClick, which reads the
 * OperateEvent from the view tag and sends it with the stored storage component, so accepts must
 * run before any tap.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.model.OperateEvent;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.Constants;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.android.order.kit.widget.OperationPopWindow;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按钮区：最多显示3个按钮，其余放入"更多"弹窗
 */
public class OperateHolder extends AbsHolder<OrderCell> implements View.OnClickListener{

    /**
     * Created in createView; accepts clears it before any check, so createView must have run
     * first.
     */
    private LinearLayout containerLayout;
    /**
     * Only reassigned when a bind yields more than three events, so it can still refer to a popup
     * from an earlier cell; onClick only uses it to dismiss a showing popup.
     */
    private OperationPopWindow popWindow;
    private StorageComponent storageComponent;

    public OperateHolder(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup parent) {
        containerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_operate, null);
        return containerLayout;
    }

    @Override
    public boolean accepts(OrderCell cell) {
        // Cleared before the null checks, so a rejected cell leaves an empty row rather than the
        // previous cell's buttons.
        containerLayout.removeAllViews();
        if(cell == null || cell.getComponentList() == null) return false;
        OrderOpComponent biz = (OrderOpComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.ORDEROP);
        if(biz == null){
            biz = (OrderOpComponent) cell.getComponent(ComponentType.BIZ,ComponentTag.SUB_ORDER_OP);
        }
        if(biz == null) return false;

        // The order-level component gets a white background and the sub-order component gets the
        // item background colour.
        if(ComponentTag.ORDEROP.getDesc().equals(biz.getTag())){
            containerLayout.setBackgroundResource(R.color.order_c_white);
        }else{
            containerLayout.setBackgroundResource(R.color.order_item_background);
        }


        storageComponent = cell.getStorageComponent();

        return bindOperates(biz);
    }

    private boolean bindOperates(OrderOpComponent component){
        List<String> operates = component.getOrderOperate();
        // A component with no operate codes is rejected, but codes that build no events still
        // return true with an empty row.
        if(operates == null || operates.isEmpty()) return false;

        List<OperateEvent> events = Tools.buildOperateEvents(operates, component.getTag(),component.getExtraInfo(),component.getExtraUrl(),component.getExtraStyle());
        if(events == null || events.size() <= 0) return true;

        // With 5 events, count is 3: events 0 to 2 become buttons and events 3 and 4 go to the
        // popup. sortIndex is set only on these first three.
        int count = Math.min(3,events.size());
        for (int i = 0; i < count; i++) {
            OperateEvent event = events.get(i);
            event.sortIndex = component.getIndex();
            // Each button is inserted at index 0, so events 0, 1, 2 appear left to right as 2, 1,
            // 0.
            addButton(event);
        }

        if(events.size()>3){
            ArrayList<OperateEvent> morEvents = new ArrayList<>();
            morEvents.addAll(events.subList(3,events.size()));
            if(morEvents.size()>0){
                addMoreButton(morEvents,component);
            }
        }
        return true;
    }

    private void addMoreButton(ArrayList<OperateEvent> morEvents, OrderOpComponent biz){
        final TextView textView = new TextView(getContext());
        textView.setText(R.string.order_more_tv);
        textView.setClickable(true);
        textView.setTextColor(getContext().getResources().getColor(R.color.order_f_k));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);

        // The popup gets this holder as its listener, so its entries are handled by the same
        // onClick as the buttons.
        popWindow = new OperationPopWindow(getContext(),morEvents,this);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.show(view);
            }
        });

        // Width is wrap-content with weight 1, so the label takes the row's leftover width;
        // paddings are dp values scaled by Constants.density.
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.operate_btn_height);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,height);
        lp.weight = 1;
        textView.setLayoutParams(lp);
        textView.setPadding(0,(int) (5*Constants.density),0,(int) (5*Constants.density));

        // Added after the buttons at index 0, so the label ends up leftmost.
        containerLayout.addView(textView,0);
    }

    private void addButton(OperateEvent operate){
        Button button = Tools.createButton(getContext(),operate,(int)(12*Constants.density),this);
        button.setPadding((int)(9*Constants.density),(int)(4*Constants.density),(int)(9*Constants.density),(int)(4*Constants.density));
        containerLayout.addView(button,0);
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means picking a popup entry closes the popup before its event is sent.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }

        Object o = view.getTag();
        // Views whose tag is not an OperateEvent are ignored.
        if(o != null && o instanceof OperateEvent){
            BasicInfo basicInfo = ((OperateEvent) o).basicInfo;
            String uri = ((OperateEvent) o).params;

            // Events with params send code 10 with that uri; events without params send code 8
            // with the basic info and the event's sortIndex as "itemIndex".
            if(!TextUtils.isEmpty(uri)){

                EventParam p = new EventParam(uri);
                p.setBasicInfo(basicInfo);
                p.setStorageComponent(storageComponent);

                if(!TextUtils.isEmpty(basicInfo.code)){
                    // need_refresh is true only for the four rating codes; when code is empty the
                    // extra is not put at all.
                    boolean refresh =
                            "tmallAppendRate".equals(basicInfo.code) ||
                                    "appendRate".equals(basicInfo.code) ||
                                    "rateOrder".equals(basicInfo.code) ||
                                    "tmallRateOrder".equals(basicInfo.code);

                    p.putExtra("need_refresh", refresh);
                }

                sendEvent(10, p);
            }else{
                EventParam p = new EventParam(basicInfo,storageComponent);
                p.putExtra("itemIndex",((OperateEvent) o).sortIndex);
                sendEvent(8, p);
            }
        }

    }

    /**
     * createHolder delegates to newHolder, which returns the concrete OperateHolder type.
     */
    public static class Factory implements ICellHolderFactory {
        @Override
        public AbsHolder createHolder(Context context) {
            return newHolder(context);
        }

        public OperateHolder newHolder(Context context) {
            return new OperateHolder(context);
        }
    }
}
