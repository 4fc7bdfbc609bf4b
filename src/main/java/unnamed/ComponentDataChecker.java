/*
 * ComponentFactoryManager uses this as the filter for ComponentCreator. Each id in the switch
 * requires some part of the detail data to be present and non-empty, or, for 30011, a positive tax
 * amount. Every other id passes.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Checks whether the detail data holds what the component with the given key
 * needs to be shown.
 */
public class ComponentDataChecker implements MatchPredicate{

    @Override
    public boolean matches(String key, DetailModel data) {
        // An empty key or null data returns false for every id, including ids that the default
        // branch would otherwise let through.
        if (!TextUtils.isEmpty(key) && data != null) {
            switch (ComponentTypes.getComponentId(key)) {
                case 30004:
                    return data.price != null && data.price.priceItems != null && !data.price.priceItems.isEmpty();
                case 30008:
                    return data.rights != null && data.rights.rightsList != null && !data.rights.rightsList.isEmpty();
                case 30011:
                    // && binds tighter than ||. With price null but item.taxAmount 3, the result
                    // is true; with no promotion items and taxAmount 0, it is false.
                    return data.price != null && data.price.promotionItems != null && !data.price.promotionItems.isEmpty()
                            || data.item != null && data.item.taxAmount > 0;
                case 30012:
                    return data.item != null && !TextUtils.isEmpty(data.item.subtitle);
                case 30014:
                    return data.rate != null && data.rate.rateTags != null && !data.rate.rateTags.isEmpty();
                case 30015:
                    return data.rate != null && data.rate.rateList != null && !data.rate.rateList.isEmpty();
                default:
                    return true;
            }
        }
        return false;
    }
}
