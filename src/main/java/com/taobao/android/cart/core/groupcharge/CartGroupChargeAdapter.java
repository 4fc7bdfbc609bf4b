/*
 * ListView adapter that renders one row per GroupChargeData, showing title, total quantity, total
 * price and a charge button. Rows are recycled through a ViewHolder stored in the view's tag. A
 * charge click first sends view event 20010 with the row's event data through CartGlobalCore, then
 * calls the listener set by setOnChargeClickListener. setData only swaps the list reference, so
 * the caller must call notifyDataSetChanged afterwards.
 */
package com.taobao.android.cart.core.groupcharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.core.CartGlobalCore;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.cart.protocol.utils.DiffSizeTextUtils;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupChargeData;

import java.util.List;

public class CartGroupChargeAdapter extends BaseAdapter {


    private Context context;
    private List<GroupChargeData> data;
    private View.OnClickListener clickListener;

    public CartGroupChargeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GroupChargeData> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // An index at or past the end yields null instead of throwing; a negative index still
        // reaches get and throws.
        return data != null && data.size() > i ? data.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
      //no-op
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Called only for positions below getCount, so data is not null here.
        final GroupChargeData groupData = data.get(i);
        ViewHolder holder;
        if(convertView == null){
            // Inflating with a null parent drops the layout parameters of the row's root element.
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_group_charge_listview_item,null);
            holder = new ViewHolder();
            holder.titleView = (TextView)convertView.findViewById(R.id.tv_group_title);
            holder.quantityView = (TextView)convertView.findViewById(R.id.tv_total_quantity);
            holder.priceView = (TextView)convertView.findViewById(R.id.tv_total_price);
            holder.chargeView = convertView.findViewById(R.id.btn_charge);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // A new listener is set on every bind, so a recycled row's button acts for the item it now
        // shows; the captured groupData is this position's item.
        holder.chargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CartGlobalCore berlinGlobalCore = CartGlobalCore.getInstance2();
                if (berlinGlobalCore != null) {
                    ViewEventInterface viewEvent = berlinGlobalCore.getViewEvent();
                    if(viewEvent != null) {
                        viewEvent.onViewEvent(view, 20010, groupData.getEventData());
                    }
                }
                // The outside listener runs after the view event, so by then the event has already
                // been sent.
                if(clickListener != null ){
                    clickListener.onClick(view);
                }
            }
        });
        // A null item leaves the row's texts as they were, which for a recycled view is the
        // previous item's text.
        if(groupData != null){
            // The string resource is a format pattern that takes the total quantity as its one
            // argument.
            String quantityFormat = context.getResources().getString(R.string.cart_group_charge_quantity);
            holder.quantityView.setText(String.format(quantityFormat,groupData.getTotalQuantity()));
            DiffSizeTextUtils.setSizedText(holder.priceView,groupData.getTotalPrice());
            holder.titleView.setText(groupData.getTitle());
        }
        return convertView;
    }

    public void refresh() {
      //no-op
    }

    public static class ViewHolder {
        TextView titleView;
        TextView quantityView;
        TextView priceView;
        View chargeView;
    }

    /**
     * Stored once and used by every row's button; a later call replaces it for all rows bound
     * afterwards.
     */
    public void setOnChargeClickListener(View.OnClickListener onChargeClickListener) {
        this.clickListener = onChargeClickListener;
    }
}
