/*
 * Price model built from DetailData. When a timed price node exists, it copies the timed price
 * range with its start and end times. It always copies the main price, the extra-price list and
 * the item label. isValid checks only the timed price node.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

public class PriceComponent extends BaseComponentModel {

    public PriceComponent(ComponentModel componentBase, DetailData context) {
        super(componentBase, context);

        if(context.promotionNodes != null && context.promotionNodes.timedPriceNode != null) {
            minPriceText = context.promotionNodes.timedPriceNode.minPriceText;
            maxPriceText = context.promotionNodes.timedPriceNode.maxPriceText;
            startTime = context.promotionNodes.timedPriceNode.startTime;
            endTime = context.promotionNodes.timedPriceNode.endTime;
        }
        // The context, its priceNode and its itemNode must be non-null, because they are
        // dereferenced here without checks.
        priceNode = context.priceNode.price;
        // The list reference is shared with the context, not copied.
        priceNodes = context.priceNode.extraPrices;
        label = context.itemNode.label;
    }

    @Override
    public int getType() {
    	return 44001;
    }

    @Override
    public boolean isValid() {
        // The check reads the context each time it is called, so it reflects the context's current
        // state rather than its state at construction.
        return context.promotionNodes != null && context.promotionNodes.timedPriceNode != null;
    }

    public String minPriceText;
    public String maxPriceText;
    public long startTime;
    public long endTime;
    public PriceNode.PriceItem priceNode;
    public ArrayList<PriceNode.PriceItem> priceNodes;
    public String label;
}
