/*
 * Maps checkout components to integer view types, and maps those view types to freshly built
 * holder instances, so a list adapter can ask getViewType for each component and createHolder for
 * each type. getViewType decides mostly by the component's ComponentType. BIZ components are split
 * further by their tag, and SYNTHETIC ones by their runtime class. createHolder reverses the
 * lookup and builds one holder class per number. The two switches must agree on the numbers: a
 * value returned by getViewType with no case in createHolder gets a null holder.
 */
package com.taobao.android.purchase.kit.view;

import android.content.Context;

import com.taobao.android.purchase.kit.model.BoldGrayLineComponent;
import com.taobao.android.purchase.kit.model.BottomGrayLineComponent;
import com.taobao.android.purchase.kit.model.ItemSyntheticComponent;
import com.taobao.android.purchase.kit.model.NormalGrayLineComponent;
import com.taobao.android.purchase.kit.model.WhiteLineComponent;
import com.taobao.android.purchase.kit.view.holder.AddressViewHolder;
import com.taobao.android.purchase.kit.view.holder.BridgeViewHolder;
import com.taobao.android.purchase.kit.view.holder.CascadeViewHolder;
import com.taobao.android.purchase.kit.view.holder.CouponViewHolder;
import com.taobao.android.purchase.kit.view.holder.DatePickerViewHolder;
import com.taobao.android.purchase.kit.view.holder.DeliverySelectViewHolder;
import com.taobao.android.purchase.kit.view.holder.GiftHolder;
import com.taobao.android.purchase.kit.view.holder.InputViewHolder;
import com.taobao.android.purchase.kit.view.holder.InstallationAddressHolder;
import com.taobao.android.purchase.kit.view.holder.InstallmentPickerHolder;
import com.taobao.android.purchase.kit.view.holder.InstallmentToggleHolder;
import com.taobao.android.purchase.kit.view.holder.InvalidGroupViewHolder;
import com.taobao.android.purchase.kit.view.holder.ItemViewHolder;
import com.taobao.android.purchase.kit.view.holder.LabelViewHolder;
import com.taobao.android.purchase.kit.view.holder.LineViewHolder;
import com.taobao.android.purchase.kit.view.holder.MultiSelectViewHolder;
import com.taobao.android.purchase.kit.view.holder.OrderGroupViewHolder;
import com.taobao.android.purchase.kit.view.holder.OrderInfoViewHolder;
import com.taobao.android.purchase.kit.view.holder.OrderPayViewHolder;
import com.taobao.android.purchase.kit.view.holder.QuantityViewHolder;
import com.taobao.android.purchase.kit.view.holder.RichSelectViewHolder;
import com.taobao.android.purchase.kit.view.holder.SelectViewHolder;
import com.taobao.android.purchase.kit.view.holder.ShipDatePickerHolder;
import com.taobao.android.purchase.kit.view.holder.ShopPromotionDetailViewHolder;
import com.taobao.android.purchase.kit.view.holder.TableViewHolder;
import com.taobao.android.purchase.kit.view.holder.TaxInfoHolder;
import com.taobao.android.purchase.kit.view.holder.TermsViewHolder;
import com.taobao.android.purchase.kit.view.holder.ToggleViewHolder;
import com.taobao.android.purchase.kit.view.holder.TownRemindViewHolder;
import com.taobao.android.purchase.kit.view.holder.VerificationCodeViewHolder;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

/**
 * Both methods are static and keep no state, so the shared numeric view types are the only link
 * between them.
 */
public class PurchaseViewFactory {

    /**
     * Builds a new holder for the view type with the given context. Values with no case here, such
     * as 30 from EXPAND and the 33 fallback from getViewType, reach the default branch and give
     * null. For example, an EXPAND component gets 30 from getViewType, and createHolder(context,
     * 30) then returns null.
     */
    public static PurchaseViewHolder createHolder(Context context, int viewType) {
        PurchaseViewHolder holder = null;

        switch (viewType) {
            // Case order does not matter; each listed value builds exactly one holder class.
            case 0:
                holder = new BridgeViewHolder(context);
                break;

            case 6:
                holder = new SelectViewHolder(context);
                break;

            case 5:
                holder = new MultiSelectViewHolder(context);
                break;

            case 23:
                holder = new InstallmentPickerHolder(context);
                break;

            case 24:
                holder = new InstallmentToggleHolder(context);
                break;

            case 25:
                holder = new InstallationAddressHolder(context);
                break;

            case 34:
                holder = new RichSelectViewHolder(context);
                break;

            case 4:
                holder = new LabelViewHolder(context);
                break;

            case 7:
                holder = new TableViewHolder(context);
                break;

            case 8:
                holder = new ToggleViewHolder(context);
                break;

            case 16:
                holder = new QuantityViewHolder(context);
                break;

            case 22:
                holder = new ShopPromotionDetailViewHolder(context);
                break;

            case 13:
                holder = new OrderInfoViewHolder(context);
                break;

            case 14:
                holder = new OrderGroupViewHolder(context);
                break;

            case 17:
                holder = new TermsViewHolder(context);
                break;

            case 9:
                holder = new AddressViewHolder(context);
                break;

            case 21:
                holder = new CouponViewHolder(context);
                break;

            case 15:
                holder = new OrderPayViewHolder(context);
                break;

            case 10:
                holder = new DeliverySelectViewHolder(context);
                break;

            case 1:
                holder = new CascadeViewHolder(context);
                break;

            case 12:
                holder = new InvalidGroupViewHolder(context);
                break;

            case 18:
                holder = new TaxInfoHolder(context);
                break;

            case 19:
                holder = new GiftHolder(context);
                break;

            case 2:
                holder = new DatePickerViewHolder(context);
                break;

            case 11:
                holder = new ItemViewHolder(context);
                break;

            // bold, thin, white and bottom gray lines share one holder
            case 26:
            case 27:
            case 28:
            case 29:
                holder = new LineViewHolder(context);
                break;

            case 31:
                holder = new VerificationCodeViewHolder(context);
                break;

            case 20:
                holder = new ShipDatePickerHolder(context);
                break;

            case 3:
                holder = new InputViewHolder(context);
                break;

            case 32:
                holder = new TownRemindViewHolder(context);
                break;

            default:
                break;
        }

        return holder;
    }

    /**
     * Chooses the view type for one component, which must be non-null because getType() is called
     * on it first. The returned number is what createHolder switches on.
     */
    public static int getViewType(Component component) {
        // 33 is the fallback. It also survives the SYNTHETIC branch when the component is none of
        // the five classes checked there, because that branch has no final else.
        int viewType = 33;

        ComponentType componentType = component.getType();
        // The tag is parsed for every component but is read only in the BIZ branch.
        ComponentTag tag = ComponentTag.fromString(component.getTag());

        // Simple input types map directly. For example, SELECT gives 6, which createHolder builds
        // as SelectViewHolder, and RICHSELECT gives 34, built as RichSelectViewHolder.
        switch (componentType) {
            case SELECT:
                viewType = 6;
                break;

            case RICHSELECT:
                viewType = 34;
                break;

            case MULTISELECT:
                viewType = 5;
                break;

            case TOGGLE:
                viewType = 8;
                break;

            case TABLE:
                viewType = 7;

                break;
            case LABEL:
                viewType = 4;

                break;

            case BRIDGE:
                viewType = 0;
                break;

            case DATEPICKER:
                viewType = 2;

                break;

            case INPUT:
                viewType = 3;

                break;

            case VERIFICATION_CODE:
                viewType = 31;
                break;

            case CASCADE:
                viewType = 1;
                break;

            // EXPAND gets 30, a number createHolder has no case for.
            case EXPAND:
                viewType = 30;
                break;

            // All BIZ components share one ComponentType, so the parsed tag picks the number. For
            // example, an ADDRESS tag gives 9 (AddressViewHolder), and a COUPON tag gives 21
            // (CouponViewHolder).
            case BIZ:
                switch (tag) {
                    case ADDRESS:
                        viewType = 9;
                        break;

                    case SERVICE_ADDRESS:
                        viewType = 25;
                        break;

                    case INSTALLMENT_PICKER:
                        viewType = 23;
                        break;

                    case INSTALLMENT_TOGGLE:
                        viewType = 24;
                        break;

                    case ORDER_GROUP:
                        viewType = 14;
                        break;

                    case ORDER_INFO:
                        viewType = 13;
                        break;

                    case ORDER_PAY:
                        viewType = 15;
                        break;

                    case INVALID_GROUP:
                        viewType = 12;
                        break;

                    case DELIVERY_METHOD:
                        viewType = 10;
                        break;

                    case COUPON:
                        viewType = 21;
                        break;

                    case QUANTITY:
                        viewType = 16;
                        break;

                    case TERMS:
                        viewType = 17;
                        break;

                    case TAX_INFO:
                        viewType = 18;
                        break;

                    // An ACTIVITY tag gives 19, the type createHolder builds GiftHolder for.
                    case ACTIVITY:
                        viewType = 19;
                        break;
                    case SHIP_DATE_PICKER:
                        viewType = 20;
                        break;

                    case TOWN_REMIND:
                        viewType = 32;
                        break;

                    case SHOP_PROMOTION_DETAIL:
                        viewType = 22;
                        break;

                    // Any tag not listed above resets to the 33 fallback.
                    default:
                        viewType = 33;
                        break;

                }

                break;

            // SYNTHETIC components are told apart by class. The checks run in order and the first
            // match wins, so if one of these classes extends another, the earlier check claims it.
            case SYNTHETIC:

                // ItemSyntheticComponent maps to 11, which createHolder builds as ItemViewHolder.
                if (component instanceof ItemSyntheticComponent) {
                    viewType = 11;
                } else if (component instanceof NormalGrayLineComponent) {
                    // Normal gray lines are 27 and bold ones 26. White and bottom lines follow as
                    // 28 and 29.
                    viewType = 27;
                } else if (component instanceof BoldGrayLineComponent) {
                    viewType = 26;
                } else if (component instanceof WhiteLineComponent) {
                    viewType = 28;
                } else if (component instanceof BottomGrayLineComponent) {
                    viewType = 29;
                }

                break;

            // Any other ComponentType gets 33, the same as an unlisted BIZ tag.
            default:
                viewType = 33;
                break;
        }

        // Every value set above lies between 0 and 34 inclusive.
        return viewType;
    }

}
