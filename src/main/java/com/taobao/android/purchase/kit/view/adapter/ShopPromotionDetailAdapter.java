/*
 * Shows shop promotion detail options as rows of an optional icon, a title, a value and a divider.
 * Rows are recycled through a view holder stored in each row's tag, and a null list counts as
 * empty.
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
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ShopPromotionDetailOption;

import java.util.List;

public class ShopPromotionDetailAdapter extends BaseAdapter {

    private List<ShopPromotionDetailOption> options;

    public ShopPromotionDetailAdapter(List<ShopPromotionDetailOption> options) {
        this.options = options;
    }

    @Override
    public int getCount() {
        return options != null ? options.size() : 0;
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
        ViewHolder holder = null;
        ShopPromotionDetailOption option = (ShopPromotionDetailOption) getItem(position);
        if (convertView == null) {
            // Passing the parent with attach set to false gives the row the parent's layout params
            // without adding it to the parent.
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.purchase_panel_shoppromotiondetail_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (AliImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.value = (TextView) convertView.findViewById(R.id.tv_value);
            holder.divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An option with an empty icon string hides the image instead of loading.
        if (!TextUtils.isEmpty(option.getIcon())) {
            holder.icon.setVisibility(View.VISIBLE);
            // The requested size is read from the inflated layout params rather than the measured
            // size, so it is there before layout runs.
            int w = holder.icon.getLayoutParams().width;
            int h = holder.icon.getLayoutParams().height;
            ImageLoaderWrapper.loadImage(option.getIcon(), w, h, holder.icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.title.setText(option.getTitle());
        holder.value.setText(option.getValue());
        // The last row keeps its divider's space but hides it.
        holder.divider.setVisibility(position == options.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        AliImageView icon;
        TextView title;
        TextView value;
        View divider;
    }
}
