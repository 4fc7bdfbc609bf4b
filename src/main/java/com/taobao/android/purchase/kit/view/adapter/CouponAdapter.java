/*
 * Adapts a list of coupon options to list rows. Each row shows an optional icon, a title, a value
 * and a description, with a divider under every row except the last. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CouponOption;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<CouponOption> options;

    public CouponAdapter(List<CouponOption> options) {
        this.options = options;
    }

    @Override
    public int getCount() {
        return this.options != null ? options.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CouponOption option = (CouponOption) getItem(position);

        ViewHolder holder;

        if (convertView == null) {
            // Inflated against the parent so that its layout params apply, but not attached; the
            // list adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_panel_coupon_item, parent, false);

            holder = new ViewHolder();

            holder.icon = (AliImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.value = (TextView) convertView.findViewById(R.id.tv_value);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.divider = convertView.findViewById(R.id.v_divider);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may still show an earlier icon, so both branches set the visibility
        // explicitly.
        if (!TextUtils.isEmpty(option.getIcon())) {
            holder.icon.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.loadImage(option.getIcon(), holder.icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        holder.title.setText(option.getTitle());
        holder.value.setText(option.getValue());
        holder.desc.setText(option.getDesc());

        // INVISIBLE rather than GONE keeps the last row the same height as the others. With 3
        // options, positions 0 and 1 show the divider and position 2 hides it.
        holder.divider.setVisibility(position == options.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }

    class ViewHolder {
        AliImageView icon;
        TextView title;
        TextView value;
        TextView desc;
        View divider;
    }
}
