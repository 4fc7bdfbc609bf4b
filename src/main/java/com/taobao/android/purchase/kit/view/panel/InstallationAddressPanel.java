/*
 * Installation-service address list. setData stores the ServiceAddressComponent and sizes header
 * image rows from the portrait screen width. It then attaches a header and an
 * InstallationAddressAdapter and fills both through refreshList. The header has a tips line and
 * two sections of service images, supported and unsupported, with four images per row;
 * refreshHeader clears and rebuilds it each time. show registers a subscriber for code 1002 that
 * calls refreshList, and dismiss passes the same code to the event center. The action-bar option
 * hands a PurchaseEvent with code 1001 and the component to the event center.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.InstallationAddressAdapter;
import com.taobao.android.purchase.protocol.event.AbsSubscriber;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressItem;

import java.util.List;

/**
 * 安装服务地址列表面板
 */
public class InstallationAddressPanel extends SwipePanel<ServiceAddressComponent> {
    private ListView listView;
    private InstallationAddressAdapter adapter;
    private RelativeLayout headerLayout;
    private TextView optionView;

    private ServiceAddressComponent component;

    /**
     * Height in pixels of each header image row, set in setData. A 1080 by 1920 screen gives 270
     * in either orientation.
     */
    private int itemSize;

    public InstallationAddressPanel(Activity activity) {
        super(activity);
    }

    /**
     * 显示面板
     */
    @Override
    public void show(ServiceAddressComponent component) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.show(component);
        // A new subscriber is registered on every show, after super.show has returned.
        EventCenterCluster.a(activity).a(1002,
                new AbsSubscriber() {
                    @Override
                    public EventResult handleEvent(PurchaseEvent event) {
                        // Each 1002 event rebuilds the header and redraws the list from the
                        // component held by this panel.
                        refreshList();
                        return EventResult.d;
                    }
                });
    }

    @Override
    public void dismiss() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.dismiss();
        // Called with the same code that show registered.
        EventCenterCluster.a(activity).a(1002);
    }

    @Override
    public View createView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        View view = View.inflate(activity, R.layout.purchase_panel_installation_address, null);
        listView = (ListView) view.findViewById(R.id.lv_installation_address);
        // Inflated once and reused; refreshHeader clears and refills its sub-container on each
        // refresh.
        headerLayout =
                (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.purchase_panel_installation_address_header, null);
        return view;
    }

    @Override
    public void initActionBar(View rootView) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.initActionBar(rootView);
        optionView = (TextView) rootView.findViewById(R.id.tv_option);
        optionView.setVisibility(View.VISIBLE);
        optionView.setText(R.string.purchase_option_new_text);
        optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // Passes the component this panel currently shows along with code 1001.
                EventCenterCluster.a(activity).a(new PurchaseEvent(activity, component, 1001));
            }
        });
    }

    @Override
    public void setData(ServiceAddressComponent component) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.component = component;
        setTitle(activity.getString(R.string.Purchase_Panel_InstallationAddress_Title));

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Takes the side that is the width in portrait, so itemSize stays the same when the device
        // rotates.
        int sw = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? dm.widthPixels :
                dm.heightPixels;
        itemSize = (int) (sw / 4);

        listView.addHeaderView(headerLayout);
        adapter = new InstallationAddressAdapter(activity, this.component);
        listView.setAdapter(adapter);

        // The header sections are empty until this first refresh.
        refreshList();
    }

    public void refreshList() {
        refreshHeader();
        adapter.notifyDataSetChanged();
    }

    private void refreshHeader() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        LinearLayout headerContainer = (LinearLayout) headerLayout.findViewById(R.id.header_subcontainer);
        TextView supportTitle = (TextView) headerLayout.findViewById(R.id.header_tips);
        TextView supportDesc = (TextView) headerLayout.findViewById(R.id.header_desc);

        supportTitle.setText(activity.getString(R.string.Purchase_Panel_InstallationAddress_Tips));
        List<ServiceAddressItem> servicesSupported = component.getSupportedServices();
        List<ServiceAddressItem> servicesNoSupported =
                component.getUnsupportedServices();

        // A null list counts as zero. The description is hidden when both lists are empty. A
        // single unsupported service is enough to switch to the part-support text.
        int countSupport = servicesSupported != null ? servicesSupported.size() : 0;
        int countNoSupport = servicesNoSupported != null ? servicesNoSupported.size() : 0;
        if (countSupport + countNoSupport > 0) {
            String text = activity.getString(R.string.Purchase_Panel_InstallationAddress_SupportTips);
            if (servicesNoSupported != null && servicesNoSupported.size() > 0) {
                text = activity.getString(R.string.Purchase_Panel_InstallationAddress_PartSupoortTips);
            }
            supportDesc.setText(text);
            supportDesc.setVisibility(View.VISIBLE);
        } else {
            supportDesc.setVisibility(View.GONE);
        }

        // 移除原来的
        headerContainer.removeAllViews();

        // Supported services always come above unsupported ones. A null or empty list adds no
        // section.
        addAddressSection(headerContainer, servicesSupported, activity.getString(R.string.Purchase_Panel_InstallationAddress_SupportTitle));
        addAddressSection(headerContainer, servicesNoSupported, activity.getString(R.string.Purchase_Panel_InstallationAddress_NoSupportTitle));
    }

    private void addAddressSection(LinearLayout headerContainer, List<ServiceAddressItem> addressList, String title) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (addressList != null && addressList.size() > 0) {
            //添加标题
            View itemView = LayoutInflater.from(activity).inflate(R.layout.purchase_panel_installation_address_header_text, null);
            TextView titleTextView = (TextView) itemView.findViewById(R.id.order_item_title);
            titleTextView.setText(title);
            headerContainer.addView(itemView);

            // 添加内容
            int[] markView = {R.id.header_image_0, R.id.header_image_1, R.id.header_image_2, R.id.header_image_3};
            // Rows are ceil(n / 4). For example, 6 services give 2 rows; in the second row, slots
            // 0 and 1 show positions 4 and 5, and slots 2 and 3 become INVISIBLE.
            int rowCount = (int) Math.ceil(addressList.size() / 4F);
            for (int line = 0; line < rowCount; line++) {
                View rowView = LayoutInflater.from(activity).inflate(R.layout.purchase_panel_installation_address_header_image, null);
                // Each row is itemSize tall, so setData must have run first.
                headerContainer.addView(rowView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemSize));

                for (int item = 0; item < 4; item++) {
                    int position = line * 4 + item;
                    ServiceAddressItem serviceItem = null;
                    if (position < addressList.size()) {
                        serviceItem = addressList.get(position);
                    }

                    AliImageView imageView =
                            (AliImageView) rowView.findViewById(markView[item]);
                    // A service whose picture is empty leaves its slot blank, the same as a slot
                    // past the end of the list.
                    if (serviceItem != null && !TextUtils.isEmpty(serviceItem.getPic())) {
                        ImageLoaderWrapper.loadImage(serviceItem.getPic(), imageView);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the slot's space in the row, unlike GONE.
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
