/*
 * Binds each service address option of a component to a row showing name, phone, a default tag,
 * address detail and an invalid marker. Tapping a valid row toggles the component's selected id.
 * Selection state lives only in the component: binding reads getSelectedId(), and the click
 * listener writes to it. A second tap on the selected row clears the id to an empty string.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.widget.IconFontView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressOption;

import java.util.List;

/**
 * Lists the service address options of a ServiceAddressComponent, and a tap selects or clears one.
 * The selected id is compared through component.getSelectedId() and written through component.setSelectedId(String).
 */
public class InstallationAddressAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds both the options and the selection. If it is null, the adapter reports no rows.
     */
    private ServiceAddressComponent component;

    public InstallationAddressAdapter(Context context, ServiceAddressComponent component) {
        this.context = context;
        this.component = component;
    }

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    @Override
    public int getCount() {

        int count = 0;

        if (component != null) {

            List<ServiceAddressOption> options = component.getOptions();

            if (options != null) {
                count = options.size();
            }
        }

        return count;
    }

    /**
     * Returns null only when the component or its option list is null. A position outside the list
     * still throws from List.get.
     */
    public ServiceAddressOption getOption(int position) {

        ServiceAddressOption option = null;

        if (component != null) {

            List<ServiceAddressOption> options = component.getOptions();

            if (options != null) {
                option = options.get(position);
            }
        }

        return option;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated with no parent, so layout params on the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_panel_installation_address_item, null);

            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.phone = (TextView) convertView.findViewById(R.id.item_phone);
            holder.defaultTag = (TextView) convertView.findViewById(R.id.item_default);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.check = (IconFontView) convertView.findViewById(R.id.item_check);
            holder.invalid = (TextView) convertView.findViewById(R.id.item_invaild);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Rows with isValid() false get the invalid label. They never show the check icon, and a tap on
        // them is ignored.
        final ServiceAddressOption option = getOption(position);

        // 地址名称
        holder.title.setText(option.getFullName());

        //电话号码
        holder.phone.setText(option.getMobile());

        //默认地址
        holder.defaultTag.setVisibility(option.isDefault() ? View.VISIBLE : View.GONE);

        //说明
        holder.desc.setText(option.getAddressDetail());

        //如果是不可用地址，显示不可用字样
        holder.invalid.setVisibility(option.isValid() ? View.GONE : View.VISIBLE);

        //设置选中图标
        if (option.isValid() &&
                !TextUtils.isEmpty(component.getSelectedId())
                && component.getSelectedId().equalsIgnoreCase(option.getId())) {//如果选中了某一项，显示选中图标

            // The check icon shows only for a valid option whose id matches getSelectedId()
            // ignoring case. An empty selected id matches no row.
            holder.check.setVisibility(View.VISIBLE);

        } else {
            // Hidden in every other case, which also clears an icon left over on a recycled row.
            holder.check.setVisibility(View.GONE);
        }

        // Each bind sets a new listener that replaces the old one, so a recycled row acts on the
        // option it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Options without a getId() value are ignored, as are unusable ones below.
                if (option == null || TextUtils.isEmpty(option.getId()))
                    return;

                if (!option.isValid())
                    return;

                // The comparison ignores case, the same rule used for the check icon, so "A1" and
                // "a1" count as the same selection.
                if (!TextUtils.isEmpty(component.getSelectedId())
                        && option.getId().equalsIgnoreCase(component.getSelectedId())) {

                    // Deselecting writes an empty string; binding treats an empty id as no
                    // selection.
                    component.setSelectedId("");
                } else {
                    // Nothing here refreshes the list, so the check icon moves only when the rows
                    // are bound again.
                    component.setSelectedId(option.getId());
                }
            }
        });
        return convertView;
    }

    /**
     * Inner class holding the row's views so that recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        TextView title;
        TextView phone;
        TextView defaultTag;
        TextView desc;
        IconFontView check;
        TextView invalid;
    }
}
