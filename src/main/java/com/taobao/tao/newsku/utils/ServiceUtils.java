/*
 * Works with service ids of the form "pid|uniqueId": splits them into parts, builds them from
 * parts, compares them, and looks up the matching entries in ServiceNode lists. A missing or empty
 * unique id is read as "0". Equality treats "123", "123|" and "123|0" as the same id.
 */
package com.taobao.tao.newsku.utils;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.ServiceNode;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ServiceUtils {
    /**
     * Returns the first sub-service whose id equals uniqueId; returns null when none match, the id
     * is empty or the list is null or empty.
     */
    public static ServiceNode.ServiceItem.SubServiceItem findSubServiceByUniqueId(String uniqueId, List<ServiceNode.ServiceItem.SubServiceItem> sub_services) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!TextUtils.isEmpty(uniqueId) && sub_services != null
                && !sub_services.isEmpty()) {
            for (ServiceNode.ServiceItem.SubServiceItem subService : sub_services) {
                if (uniqueId.equals(subService.id)) {
                    return subService;
                }
            }
        }
        return null;
    }

    /**
     * Linear search over the price list, matching the service pid against each entry's id; returns
     * the first match, or null.
     */
    public static ServiceNode.ServicePrice findServicePriceByServicePid(String servicePiD, List<ServiceNode.ServicePrice> services) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!CheckUtils.isEmpty(services) && !TextUtils.isEmpty(servicePiD)) {
            for (ServiceNode.ServicePrice service : services) {
                if (servicePiD.equals(service.id)) {
                    return service;
                }
            }
        }
        return null;
    }

    public static ServiceNode.ServicePrice.SubServicePrice findSubServicePriceByUniqueId(String uniqueId, ServiceNode.ServicePrice servicePrice) {
        Exist.b(Exist.a() ? 1 : 0);
        if (servicePrice != null
                && !CheckUtils.isEmpty(servicePrice.subServicePrices)) {
            for (ServiceNode.ServicePrice.SubServicePrice subServicePrice : servicePrice
                    .subServicePrices) {
                // CheckUtils.equals lets a null uniqueId match an entry whose id is also null.
                if (CheckUtils.equals(subServicePrice.id, uniqueId)) {
                    return subServicePrice;
                }
            }
        }
        return null;
    }

    public static String extractServicePid(String serviceId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TextUtils.isEmpty(serviceId)) {
            return "";
        }
        // Takes the part before the first "|", or the whole string if there is none: "123|4" gives
        // "123" and "123" gives "123".
        int i = serviceId.indexOf("|");
        i = i < 0 ? serviceId.length() : i;
        return serviceId.substring(0, i);
    }

    public static String extractServiceUniqueId(String serviceId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TextUtils.isEmpty(serviceId)) {
            return "0";
        }
        // No "|" ("123") or nothing after it ("123|") both give "0"; "123|4|5" gives "4|5", since
        // only the first "|" splits.
        int i = serviceId.indexOf("|");
        if (i < 0) {
            return "0";
        }
        serviceId = serviceId.substring(i + 1);
        if (TextUtils.isEmpty(serviceId)) {
            return "0";
        }
        return serviceId;
    }

    public static String joinServiceId(String servicePid, String uniqueId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TextUtils.isEmpty(servicePid)) {
            return "";
        } else if (TextUtils.isEmpty(uniqueId)) {
            return servicePid + "|0";
        } else {
            return servicePid + "|" + uniqueId;
        }
    }

    public static String joinServiceIdList(List<String> mServicesId) {
        Exist.b(Exist.a() ? 1 : 0);
        // Joins ids with "-", for example ["1|0","2|3"] gives "1|0-2|3".
        return CheckUtils.isEmpty(mServicesId) ? "" : ConvertUtils.joinList(mServicesId, "-");
    }

    public static boolean isServiceIdEquals(String src, String dst) {
        Exist.b(Exist.a() ? 1 : 0);
        // Ids that are equal as plain strings, both null included, return true early; only other
        // ids go on to be split and compared part by part.
        if (CheckUtils.equals(src, dst)) {
            return true;
        }
        // Example: "123" and "123|0" both have pid "123" and unique id "0", so they count as
        // equal.
        String src_service_pid = ServiceUtils.extractServicePid(src);
        String dst_service_pid = ServiceUtils.extractServicePid(dst);
        if (!CheckUtils.equals(src_service_pid, dst_service_pid)) {
            return false;
        }
        String src_unique_id = ServiceUtils.extractServiceUniqueId(src);
        String dst_unique_id = ServiceUtils.extractServiceUniqueId(dst);
        return isUniqueIdEquals(src_unique_id, dst_unique_id);
    }

    public static boolean isUniqueIdEquals(String src_unique_id, String dst_unique_id) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!CheckUtils.equals(src_unique_id, dst_unique_id)) {
            // an empty id and "0" both mean "no unique id" and count as equal
            boolean src_null, dst_null;
            src_null = CheckUtils.equals(src_unique_id, "0") || TextUtils.isEmpty(src_unique_id);
            dst_null = CheckUtils.equals(dst_unique_id, "0") || TextUtils.isEmpty(dst_unique_id);

            // Unequal ids match only when both are empty or "0"; "5" against "0" returns false.
            if (!src_null || !dst_null) {
                return false;
            }
        }
        return true;
    }
}
