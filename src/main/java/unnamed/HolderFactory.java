/*
 * Maps a component tag to the custom view holder that renders it, and returns null for tags it
 * does not know.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

public class HolderFactory {

    public static PurchaseViewHolder createHolder(Context context, String tag) {
        if ("cainiaoSecDelivery".equals(tag)) {
            return new CainiaoDeliveryHolder(context);
        } else if (ComponentTag.AGENCY_PAY.F.equals(tag)) {
            return new AgencyPayHolder(context);
        } else if (ComponentTag.ADDRESS.F.equals(tag)) {
            return new AddressHolder(context);
        }else if ("villager".equals(tag)) {
            return new VillagerHolder(context);
        } else {
            // Any other tag, null included, lands here, since each check calls equals on the
            // constant.
            return null;
        }
    }

}
