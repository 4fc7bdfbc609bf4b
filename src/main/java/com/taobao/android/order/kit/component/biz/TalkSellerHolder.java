/*
 * Shows up to two contact entries for an order cell: a phone entry for code "talkphone" and a chat
 * entry shared by codes "talkww" and "alicare". accepts walks the cell's components, finds every
 * TalkSellerComponent, looks up a BasicInfo for each of its codes in the "orderop" group, and
 * stores that BasicInfo and the cell's storage component as a HashMap tag on the matching
 * container. onClick reads the tag back and posts event 8 through AbsHolder.sendEvent. createView
 * must run before accepts, because accepts writes to the views that createView finds.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TalkSellerComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;
import java.util.List;

public class TalkSellerHolder extends AbsHolder<OrderCell> implements View.OnClickListener {

    /**
     * These four views are set in createView; AbsHolder.bindData calls accepts only once the root
     * view exists, so they are not null there.
     */
    View wwContainer;
    View phoneContainer;
    TextView wwText;
    TextView phoneText;

    public TalkSellerHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_talkseller, parent, false);

        wwContainer = layout.findViewById(R.id.ll_order_contact_ww);
        phoneContainer = layout.findViewById(R.id.ll_order_contact_phone);

        wwText = (TextView) layout.findViewById(R.id.tv_contact_ww);
        phoneText = (TextView) layout.findViewById(R.id.tv_contact_phone);

        return layout;
    }

    @Override
    protected boolean accepts(OrderCell data) {
        boolean render = false;
        // A cell without a component list is rejected before the reset below, so the views keep
        // whatever the previous binding left on them.
        if(data.getComponentList() == null){
            return false;
        }

        // The holder is reused across cells, so both entries are hidden and untagged first;
        // otherwise a code missing from this cell would leave the last cell's entry showing with
        // its old tag.
        phoneContainer.setTag(null);
        phoneContainer.setVisibility(View.GONE);
        wwContainer.setTag(null);
        wwContainer.setVisibility(View.GONE);

        for(Component component : data.getComponentList()){
            if(component != null && component instanceof TalkSellerComponent){
                TalkSellerComponent talkSellerComponent = (TalkSellerComponent) component;
                List<String> codes = talkSellerComponent.getTalkSellerValues();
                // A null or empty code list stops the scan and makes the whole cell return false,
                // even if an earlier TalkSellerComponent had already made an entry visible.
                if(codes == null || codes.isEmpty()){
                    render = false;
                    break;
                }else{
                    for (String code : codes){
                        // A code with no valid BasicInfo is skipped, so its entry stays hidden.
                        BasicInfo basicInfo = OrderEngine.getInstance().findValidBasicInfo("orderop", code);

                        if(basicInfo != null){
                            // Example: codes ["talkphone", "talkww"], both valid, make both
                            // containers visible, each tagged with its own BasicInfo, and accepts
                            // returns true.
                            if("talkphone".equals(code)){
                                phoneContainer.setOnClickListener(this);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("basic_info", basicInfo);
                                map.put("storage_component", data.getStorageComponent());
                                phoneContainer.setTag(map);
                                // Only the label is hidden when the BasicInfo text is empty; the
                                // container is still made visible and clickable.
                                setTextOrHide(phoneText,basicInfo.text);
                                phoneContainer.setVisibility(View.VISIBLE);
                                render = true;
                                // A code can match only one literal, so the chat check is skipped.
                                continue;
                            }

                            // Both codes fill the same container, so if both appear, the later one
                            // in the list replaces the tag and the text.
                            if("talkww".equals(code) || "alicare".equals(code)){
                                wwContainer.setOnClickListener(this);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("basic_info", basicInfo);
                                map.put("storage_component", data.getStorageComponent());
                                wwContainer.setTag(map);
                                setTextOrHide(wwText,basicInfo.text);
                                wwContainer.setVisibility(View.VISIBLE);
                                render = true;
                            }
                        }
                    }
                }
            }
        }

        return render;
    }

    @Override
    public void onClick(View v) {
        // Only containers tagged by accepts carry a HashMap, so a click on a view whose tag was
        // reset to null posts nothing.
        if (v.getTag() instanceof HashMap) {
            HashMap<String, Object> tag = (HashMap<String, Object>) v.getTag();

            BasicInfo basicInfo = (BasicInfo) tag.get("basic_info");
            StorageComponent storageComponent = (StorageComponent) tag.get("storage_component");

            // Listeners on the event center for this holder's namespace receive id 8 with the
            // BasicInfo and storage component of the clicked entry.
            sendEvent(8, new EventParam(basicInfo, storageComponent));
        }

    }

    /**
     * createHolder returns the raw AbsHolder type the factory interface asks for; newHolder gives
     * callers the concrete type.
     */
    public static class Factory implements ICellHolderFactory {

        @Override
        public AbsHolder createHolder(Context context) {
            return newHolder(context);
        }

        public TalkSellerHolder newHolder(Context context) {
            return new TalkSellerHolder(context);
        }
    }
}
