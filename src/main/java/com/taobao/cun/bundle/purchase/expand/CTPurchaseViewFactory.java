/*
 * Chooses custom view holders for the purchase page. createHolder maps view type 4 to
 * CTLabelViewHolder. createHolderByTag maps component tags to the delivery holder, an agency-pay
 * toggle, the address holder and the villager holder. Both methods return null for anything they
 * don't handle.
 */
package com.taobao.cun.bundle.purchase.expand;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.taobao.android.purchase.kit.view.holder.ToggleViewHolder;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.purchase.R;
import com.taobao.cun.ui.UIHelper;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

public class CTPurchaseViewFactory {
    public static PurchaseViewHolder createHolder(Context context, int type) {
        PurchaseViewHolder holder = null;

        // Only type 4 is handled; every other type returns null.
        switch (type) {
            case 4:
                holder = new CTLabelViewHolder(context);
                break;
        }

        return holder;
    }

    public static PurchaseViewHolder createHolderByTag(Context context, String tag) {
        if ("cainiaoSecDelivery".equals(tag)) {
            return new CTDeliveryViewHolder(context);
        } else if (ComponentTag.AGENCY_PAY.toString().equals(tag)) {
            return new ToggleViewHolder(context) {
                // Set on check and cleared on uncheck, so the tip shows once per change from
                // unchecked to checked and not again while the box stays checked.
                boolean toastShown = false;

                @Override
                public View makeView() {
                    View view = super.makeView();

                    // Attached after super.makeView so that checkBox exists.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Checks the tag of the component bound at the time of the event, not
                            // at creation.
                            if (ComponentTag.AGENCY_PAY.toString().equals(component.getTag())) {
                                if (isChecked) {
                                    if (!toastShown) {
                                        // The toast uses the top activity from
                                        // CunAppActivitiesManager as its context.
                                        UIHelper.showImageTextToast(
                                                CunAppActivitiesManager.getTopActivity(), R.drawable.toast_info,
                                                buttonView.getResources().getString(R.string.agency_alipay_tip));
                                    }
                                    toastShown = true;
                                } else {
                                    toastShown = false;
                                }
                            }
                        }
                    });
                    return view;
                }

                @Override
                public void bindData() {
                    super.bindData();
                }
            };
        } else if (ComponentTag.ADDRESS.toString().equals(tag)) {
            return new CTAddressViewHolder(context);
        } else if ("villager".equals(tag)) {
            return new CTVillagerViewHolder(context);
        }

        return null;
    }
}
