/*
 * Converter callback that passes a price text element through as a String.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.node.PriceNode;

public class PriceTextConverter implements Converter {

    final PriceNode.PriceItem priceItem;

    public PriceTextConverter(PriceNode.PriceItem priceItem) {
        this.priceItem = priceItem;
    }

    @Override
    public Object convert(Object o) {
        return parsePriceText(o);
    }

    /**
     * A non-string element throws ClassCastException, and null yields null.
     */
    public String parsePriceText(Object o) {
        return (String) o;
    }
}
