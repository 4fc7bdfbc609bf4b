/*
 * Adapts a list of activity gifts to selectable rows. Each row shows a checkbox, a picture, a
 * title, a price made of the currency symbol plus "0.00", and an "x"-prefixed quantity. getView
 * reuses recycled rows through a ViewHolder tag and sets the check state, then bindGift fills in
 * the rest.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityGift;

import java.util.List;

public class GiftPickAdapter extends BaseAdapter {

    /**
     * Used only to inflate rows, independent of the parent passed to getView.
     */
    private Context context;

    private List<ActivityGift> gifts;

    public GiftPickAdapter(Context context, List<ActivityGift> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public Object getItem(int position) {
        return getGift(position);
    }

    @Override
    public int getCount() {
        return gifts != null ? gifts.size() : 0;
    }

    /**
     * Shared by getItem and both binding steps, so all of them read the same gift for a position.
     */
    public ActivityGift getGift(int position) {
        return gifts.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            // Inflated with no parent, so layout params on the XML root are not applied and the
            // list supplies default ones.
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_panel_gift_item, null);
            holder = new ViewHolder();
            // Tagging the holder before its fields are filled works, because the tag refers to the
            // same holder object.
            convertView.setTag(holder);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_check);
            holder.image = (AliImageView) convertView.findViewById(R.id.item_image);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.extra = (TextView) convertView.findViewById(R.id.item_extra);
            holder.quantity = (TextView) convertView.findViewById(R.id.item_quantity);
            holder.price = (TextView) convertView.findViewById(R.id.item_price);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The checked state comes from isSelected(), while checkbox visibility in bindGift comes from isAvailable().
        // These are two separate flags.
        holder.checkBox.setChecked(getGift(position).isSelected());
        bindGift(holder,position);
        return convertView;
    }

    private void bindGift(final ViewHolder holder, final int position) {
        ActivityGift activityGift = getGift(position);
        if (activityGift != null) {

            // Despite its name, isSelect holds the availability flag.
            boolean isSelect = activityGift.isAvailable();
            holder.title.setText(activityGift.getTitle());
            // The amount is fixed at zero and only the currency symbol comes from the gift; a
            // symbol of "$" gives "$0.00".
            holder.price.setText(activityGift.getCurrencySymbol() + "0.00");
            // A quantity of 2 renders as "x2".
            holder.quantity.setText("x" + activityGift.getQuantity());
            ImageLoaderWrapper.loadImage(activityGift.getPic(), holder.image);
            // When isAvailable() is false the extra label reads "已领完" and the checkbox is hidden. INVISIBLE
            // keeps its space, so the row's text does not shift.
            holder.extra.setText(isSelect ? "赠品" : "已领完");
            // Both branches set the visibility because a recycled row may carry the other state.
            if (isSelect) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }

        }
    }

    static class ViewHolder {
        private AliImageView image;
        private CheckBox checkBox;
        private TextView title;
        private TextView extra;
        private TextView quantity;
        private TextView price;
    }

}
