/*
 * Search and string helpers for service data. Linear searches return the first service item,
 * service or option whose id or value matches. Other helpers split, build and compare "id|value"
 * pair strings. isCompatible uses getIdPart, getValuePart and sameOrBothZero together, so a pair
 * with no value counts as having value "0".
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.ServiceNode;

import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ServiceNodeUtils {
    /**
     * Returns the first item whose id equals targetId, or null if the id is empty, the list is
     * null or empty, or nothing matches. Calling equals on targetId lets an item with a null id
     * simply fail to match.
     */
    public static ServiceNode.ServiceGroup.ServiceItem findServiceItem(String targetId, List<ServiceNode.ServiceGroup.ServiceItem> items) {
		Exist.sink(Exist.probe() ? 1 : 0);
        ServiceNode.ServiceGroup.ServiceItem targetItem = null;
        if(!TextUtils.isEmpty(targetId) && items != null && !items.isEmpty()) {
            Iterator iterator = items.iterator();

            ServiceNode.ServiceGroup.ServiceItem currentItem;
            while(true) {
                if(!iterator.hasNext()) {
                    return targetItem;
                }

                currentItem = (ServiceNode.ServiceGroup.ServiceItem)iterator.next();
                if(targetId.equals(currentItem.id)) {
                    break;
                }
            }

            targetItem = currentItem;
        }

        return targetItem;
    }

    /**
     * The same first-match search over services: an empty list or an empty targetId yields null.
     */
    public static ServiceNode.Service findService(String targetId, List<ServiceNode.Service> services) {
		Exist.sink(Exist.probe() ? 1 : 0);
        ServiceNode.Service targetService = null;
        if(!EmptyChecks.isEmptyList(services)) {
            if(!TextUtils.isEmpty(targetId)) {
                Iterator iterator = services.iterator();

                ServiceNode.Service currentService;
                while(true) {
                    if(!iterator.hasNext()) {
                        return targetService;
                    }

                    currentService = (ServiceNode.Service)iterator.next();
                    if(targetId.equals(currentService.id)) {
                        break;
                    }
                }

                targetService = currentService;
                return targetService;
            }

            targetService = null;
        }

        return targetService;
    }

    /**
     * Options are matched on value with equalsNullSafe, so a null targetValue finds the first
     * option whose value is also null.
     */
    public static ServiceNode.Service.Option findServiceOption(String targetValue, ServiceNode.Service service) {
		Exist.sink(Exist.probe() ? 1 : 0);
        ServiceNode.Service.Option targetOption = null;
        if(service != null && !EmptyChecks.isEmptyList(service.options)) {
            Iterator iterator = service.options.iterator();

            ServiceNode.Service.Option currentOption;
            while(true) {
                if(!iterator.hasNext()) {
                    return targetOption;
                }

                currentOption = (ServiceNode.Service.Option)iterator.next();
                if(EmptyChecks.equalsNullSafe(currentOption.value, targetValue)) {
                    break;
                }
            }

            targetOption = currentOption;
        }

        return targetOption;
    }

    /**
     * "12|3" gives "12"; with no "|" the whole string is returned, and null or empty input gives
     * "".
     */
    public static String getIdPart(String pairString) {
		Exist.sink(Exist.probe() ? 1 : 0);
        String result;
        if (TextUtils.isEmpty(pairString)) {
            result = "";
        } else {
            int index = pairString.indexOf("|");
            result = pairString.substring(0, index < 0 ? pairString.length() : index);
        }

        return result;
    }

    /**
     * "12|3" gives "3", while "12|", "12" and empty input all give "0".
     */
    public static String getValuePart(String pairString) {
		Exist.sink(Exist.probe() ? 1 : 0);
        String result;
        if(TextUtils.isEmpty(pairString)) {
            result = "0";
        } else {
            int index1 = pairString.indexOf("|");
            if(index1 < 0) {
                result = "0";
            } else {
                result = pairString.substring(index1 + 1);
                if(TextUtils.isEmpty(result)) {
                    result = "0";
                }
            }
        }

        return result;
    }

    /**
     * An empty value is written as "0", so getValuePart reads the pair back the same way;
     * joinPair("12", null) gives "12|0", and an empty id gives "".
     */
    public static String joinPair(String id, String value) {
		Exist.sink(Exist.probe() ? 1 : 0);
        String result;
        if (TextUtils.isEmpty(id)) {
            result = "";
        } else {
            result = !TextUtils.isEmpty(value) ? id + "|" + value : id + "|0";
        }

        return result;
    }

    public static String joinValues(List<String> values) {
		Exist.sink(Exist.probe() ? 1 : 0);
        // Joined with "-" and no wrapper, so ["a","b"] becomes "a-b".
        return EmptyChecks.isEmptyList(values)?"":CollectionJoiner.joinList(values, "-");
    }

    /**
     * "12" and "12|0" are compatible because getValuePart turns "12" into "0", while "12|1" and
     * "13|1" are not, because their ids differ.
     */
    public static boolean isCompatible(String pair1, String pair2) {
		Exist.sink(Exist.probe() ? 1 : 0);
        boolean result;
        if (EmptyChecks.equalsNullSafe(pair1, pair2)) {
            result = true;
        } else if (EmptyChecks.equalsNullSafe(getIdPart(pair1), getIdPart(pair2))) {
            result = sameOrBothZero(getValuePart(pair1), getValuePart(pair2));
        } else {
            result = false;
        }

        return result;
    }

    // True when both values are equal, or both are "0" or empty.
    public static boolean sameOrBothZero(String first, String second) {
		Exist.sink(Exist.probe() ? 1 : 0);
        boolean result = true;
        if(!EmptyChecks.equalsNullSafe(first, second)) {
            // Each flag is 1 when its value is null, empty or "0": "0" and "" keep the result
            // true, while "0" and "5" make it false.
            int isAZero = !EmptyChecks.equalsNullSafe(first, "0") && !TextUtils.isEmpty(first)?0:1;
            int isBZero = !EmptyChecks.equalsNullSafe(second, "0") && !TextUtils.isEmpty(second)?0:1;
            if(isAZero == 0 || isBZero == 0) {
                result = false;
            }
        }

        return result;
    }
}
