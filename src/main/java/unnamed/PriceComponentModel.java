/*
 * Price component model that copies the main price and price list from the context's price node,
 * and activity details such as current and original price, discount flag, time window, count, jhs
 * info and tags from the vertical activity info. It needs a non-null context, since it reads the
 * price node directly after base binding.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.node.JhsNode;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class PriceComponentModel extends BaseComponentModel {
    public PriceNode.PriceData price;
    public ArrayList<PriceNode.PriceData> prices;
    public String currentPrice;
    public String originalPrice;
    public Boolean hasDiscount;
    public long startTime;
    public long endTime;

    public Long count;
    public JhsNode.JhsInfo jhsInfo;
    public ArrayList<String> tags;

    public PriceComponentModel(ComponentModel component, DetailModel context) {
        super(component, context);
        price = context.price.mainPrice;
        prices = context.price.priceList;
        if (context.vertical.activityInfo != null) {
            currentPrice = context.vertical.activityInfo.currentPrice;
            originalPrice = context.vertical.activityInfo.originalPrice;
            // Any non-zero discount counts as discounted: 0 gives false, 5 gives true.
            hasDiscount = (context.vertical.activityInfo.discount == 0 ? false : true);
            startTime = context.vertical.activityInfo.startTime;
            endTime = context.vertical.activityInfo.endTime;
            count = context.vertical.activityInfo.count;
            jhsInfo = context.vertical.activityInfo.jhsInfo;
            tags = context.vertical.activityInfo.tags;
        } else {
            // Without activity info the prices become empty strings and times 0, while count,
            // jhsInfo and tags stay null.
            currentPrice = "";
            originalPrice = "";
            hasDiscount = false;
            startTime = 0;
            endTime = 0;
        }

    }

    @Override
    public int getType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return 40002;
    }
}
