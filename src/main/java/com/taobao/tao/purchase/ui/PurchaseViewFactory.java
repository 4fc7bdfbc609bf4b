/*
 * Translates between components and row views for the purchase list. getItemViewType picks a
 * PurchaseViewType index from a component's type, and for BIZ components also from its tag. make
 * turns such an index back into a view holder, first offering the type to PurchaseViewInterceptor
 * and otherwise building a built-in holder. The two methods share the PurchaseViewType index
 * space. PurchaseViewBuilder.filter drops native rows whose index is UNKNOWN, so those never reach
 * make.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;

import com.taobao.android.purchase.kit.model.ItemSyntheticComponent;
import com.taobao.tao.purchase.model.LineComponent;
import com.taobao.tao.purchase.ui.holder.AddressViewHolder;
import com.taobao.tao.purchase.ui.holder.BridgeViewHolder;
import com.taobao.tao.purchase.ui.holder.CascadeViewHolder;
import com.taobao.tao.purchase.ui.holder.DatePickerViewHolder;
import com.taobao.tao.purchase.ui.holder.DeliverySelectViewHolder;
import com.taobao.tao.purchase.ui.holder.GiftViewHolder;
import com.taobao.tao.purchase.ui.holder.InputViewHolder;
import com.taobao.tao.purchase.ui.holder.InstallmentViewHolder;
import com.taobao.tao.purchase.ui.holder.InvalidGroupViewHolder;
import com.taobao.tao.purchase.ui.holder.ItemViewHolder;
import com.taobao.tao.purchase.ui.holder.LabelViewHolder;
import com.taobao.tao.purchase.ui.holder.LineViewHolder;
import com.taobao.tao.purchase.ui.holder.MultiSelectViewHolder;
import com.taobao.tao.purchase.ui.holder.OrderGroupViewHolder;
import com.taobao.tao.purchase.ui.holder.OrderInfoViewHolder;
import com.taobao.tao.purchase.ui.holder.OrderPayViewHolder;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.ui.holder.QuantityViewHolder;
import com.taobao.tao.purchase.ui.holder.SelectViewHolder;
import com.taobao.tao.purchase.ui.holder.TableViewHolder;
import com.taobao.tao.purchase.ui.holder.TermsViewHolder;
import com.taobao.tao.purchase.ui.holder.TipsViewHolder;
import com.taobao.tao.purchase.ui.holder.ToggleViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class PurchaseViewFactory {

    /**
     * Decides by component type first; only BIZ and SYNTHETIC components need a second look.
     */
    public static int getItemViewType(Component component) {
        ComponentType type = component.getType();
        // The tag is parsed for every component, although only the BIZ branch uses it.
        ComponentTag compTag = ComponentTag.fromString(component.getTag());
        switch (type) {
            case BIZ:
                // Each listed business tag has its own row type; any other BIZ tag maps to
                // UNKNOWN, and filter then drops the row.
                switch (compTag) {
                    case ACTIVITY:
                        return PurchaseViewType.ACTIVITY.getIndex();
                    case QUANTITY:
                        return PurchaseViewType.QUANTITY.getIndex();
                    case INSTALLMENT:
                        return PurchaseViewType.INSTALLMENT.getIndex();
                    case INVALID_GROUP:
                        return PurchaseViewType.INVALID_GROUP.getIndex();
                    case ORDER_INFO:
                        return PurchaseViewType.ORDER_INFO.getIndex();
                    case ORDER_GROUP:
                        return PurchaseViewType.ORDER_GROUP.getIndex();
                    case ORDER_PAY:
                        return PurchaseViewType.ORDER_PAY.getIndex();
                    case TERMS:
                        return PurchaseViewType.TERMS.getIndex();
                    case ADDRESS:
                        return PurchaseViewType.ADDRESS.getIndex();
                    case DELIVERY_METHOD:
                        return PurchaseViewType.DELIVERY_METHOD.getIndex();
                    default:
                        return PurchaseViewType.UNKNOWN.getIndex();
                }
            case LABEL:
                return PurchaseViewType.LABEL.getIndex();
            case TABLE:
                return PurchaseViewType.TABLE.getIndex();
            case INPUT:
                return PurchaseViewType.INPUT.getIndex();
            case DATEPICKER:
                return PurchaseViewType.DATEPICKER.getIndex();
            case SELECT:
                return PurchaseViewType.SELECT.getIndex();
            case CASCADE:
                return PurchaseViewType.CASCADE.getIndex();
            case MULTISELECT:
                return PurchaseViewType.MULTISELECT.getIndex();
            case TIPS:
                return PurchaseViewType.TIPS.getIndex();
            case BRIDGE:
                return PurchaseViewType.BRIDGE.getIndex();
            case TOGGLE:
                return PurchaseViewType.TOGGLE.getIndex();
            case EXPAND:
                return PurchaseViewType.EXPAND.getIndex();
            // Synthetic components are told apart by their Java class rather than by tag; the two
            // LineComponent classes from different packages both map to LINE.
            case SYNTHETIC:
                if (component instanceof ItemSyntheticComponent) {
                    return PurchaseViewType.ITEM_INFO.getIndex();
                } else if (component instanceof LineComponent || component instanceof com.taobao.android.purchase.kit.model.LineComponent) {
                    return PurchaseViewType.LINE.getIndex();
                }
                // Any other synthetic class falls through to UNKNOWN.
                break;
        }
        // Reached for component types missing from the switch and for unmatched synthetic classes.
        return PurchaseViewType.UNKNOWN.getIndex();
    }

    /**
     * Returns null for indices at or beyond the enum size, and for any type without a built-in
     * case below (such as EXPAND or UNKNOWN) unless the interceptor supplies a holder.
     */
    public static PurchaseViewHolder make(int layoutType, Context context) {
        // Out-of-range indices are rejected before the enum lookup.
        if (layoutType >= PurchaseViewType.size()) {
            return null;
        }
        PurchaseViewHolder holder = null;
        PurchaseViewType viewType =
                PurchaseViewType.getPurchaseViewTypeByIndex(layoutType);
        // An interceptor's holder wins over the built-in one for every view type.
        holder = PurchaseViewInterceptor.getCustomViewHolder(viewType, context);
        if (holder != null) {
            return holder;
        }
        // Fallback: each known type gets its own holder class.
        switch (viewType) {
            case ITEM_INFO:
                holder = new ItemViewHolder(context);
                break;
            case TABLE:
                holder = new TableViewHolder(context);
                break;
            case LABEL:
                holder = new LabelViewHolder(context);
                break;
            case INPUT:
                holder = new InputViewHolder(context);
                break;
            case DATEPICKER:
                holder = new DatePickerViewHolder(context);
                break;
            case INSTALLMENT:
                holder = new InstallmentViewHolder(context);
                break;
            case SELECT:
                holder = new SelectViewHolder(context);
                break;
            case CASCADE:
                holder = new CascadeViewHolder(context);
                break;
            case ACTIVITY:
                // ACTIVITY rows are drawn by the gift holder.
                holder = new GiftViewHolder(context);
                break;
            case QUANTITY:
                holder = new QuantityViewHolder(context);
                break;
            case TERMS:
                holder = new TermsViewHolder(context);
                break;
            case ORDER_INFO:
                holder = new OrderInfoViewHolder(context);
                break;
            case ORDER_GROUP:
                holder = new OrderGroupViewHolder(context);
                break;
            case ORDER_PAY:
                holder = new OrderPayViewHolder(context);
                break;
            case TIPS:
                holder = new TipsViewHolder(context);
                break;
            case BRIDGE:
                holder = new BridgeViewHolder(context);
                break;
            case ADDRESS:
                holder = new AddressViewHolder(context);
                break;
            case DELIVERY_METHOD:
                holder = new DeliverySelectViewHolder(context);
                break;
            case INVALID_GROUP:
                holder = new InvalidGroupViewHolder(context);
                break;
            case LINE:
                holder = new LineViewHolder(context);
                break;
            case MULTISELECT:
                holder = new MultiSelectViewHolder(context);
                break;
            case TOGGLE:
                holder = new ToggleViewHolder(context);
                break;
            // Types without a case leave the holder null.
            default:
                break;
        }
        return holder;
    }

}
