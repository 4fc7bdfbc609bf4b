/*
 * Looks up service and service-price nodes by id, and handles service keys of the form "id|value".
 * buildServiceKey writes keys, and getServiceId and getServiceValue read them back. isSameService
 * compares two keys and treats an empty or missing value the same as "0". joinServiceKeys chains
 * several keys with "-". Each find method scans in list order and returns the first node whose id
 * matches, or null.
 */
package com.taobao.android.detail.sdk.utils.sku;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.ServiceNode;

import java.util.Iterator;
import java.util.List;

public class ServiceUtils {

    public static ServiceNode.ServiceItem.SubServiceItem findSubServiceItem(String id, List<ServiceNode.ServiceItem.SubServiceItem> list) {
        ServiceNode.ServiceItem.SubServiceItem subServiceItem = null;
        if (!TextUtils.isEmpty(id) && list != null && !list.isEmpty()) {
            for (ServiceNode.ServiceItem.SubServiceItem candidate : list) {
                // equals is called on the non-empty id, so candidates with a null id are skipped
                // rather than throwing.
                if (!id.equals(candidate.id)) continue;
                subServiceItem = candidate;
                break;
            }
        }
        return subServiceItem;
    }

    public static ServiceNode.ServicePrice findServicePrice(String id, List<ServiceNode.ServicePrice> list) {
        ServiceNode.ServicePrice servicePrice;
        servicePrice = null;
        // An empty list and an empty id both return null before any scanning.
        if (CheckUtils.isEmpty(list)) {
            return servicePrice;
        }
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            servicePrice = (ServiceNode.ServicePrice) iterator.next();
            if (!id.equals(servicePrice.id)) continue;
            return servicePrice;
        }
        return null;
    }

    public static ServiceNode.ServicePrice.SubServicePrice findSubServicePrice(String id, ServiceNode.ServicePrice servicePrice) {
        if (servicePrice == null || CheckUtils.isEmpty(servicePrice.subServicePrices)) {
            return null;
        }
        for (ServiceNode.ServicePrice.SubServicePrice subServicePrice : servicePrice.subServicePrices) {
            // Unlike the other finders, an empty id is not rejected first; the match is left
            // entirely to CheckUtils.equals.
            if (!CheckUtils.equals(subServicePrice.id, id)) continue;
            return subServicePrice;
        }
        return null;
    }

    public static String getServiceId(String key) {
        String serviceId = "";
        if (TextUtils.isEmpty(key)) {
            return serviceId;
        }
        int n = key.indexOf("|");
        if (n < 0) {
            // Without "|" the whole key is the id, so "12" gives "12", and "12|3" also gives "12".
            n = key.length();
        }
        serviceId = key.substring(0, n);
        return serviceId;
    }

    public static String getServiceValue(String key) {
        // The value defaults to "0" when the key is empty, has no "|", or ends right after it. So
        // "", "12" and "12|" all give "0", while "12|3" gives "3".
        String serviceValue = "0";
        if (TextUtils.isEmpty(key)) {
            return serviceValue;
        }
        int n = key.indexOf("|");
        if (n < 0) {
            return serviceValue;
        }
        serviceValue = key.substring(n + 1);
        if (TextUtils.isEmpty(serviceValue)) {
            serviceValue = "0";
        }
        return serviceValue;
    }

    public static String buildServiceKey(String serviceId, String serviceValue) {
        if (TextUtils.isEmpty(serviceId)) {
            return "";
        }

        // A missing value is written as "0", so ("12", null) gives "12|0", matching what
        // getServiceValue returns for "12".
        return TextUtils.isEmpty(serviceValue) ? serviceId + "|0": serviceId + "|" + serviceValue;
    }

    public static String joinServiceKeys(List<String> list) {
        // Joins with "-" and no wrapper, so ["1|0","2|3"] gives "1|0-2|3".
        return CheckUtils.isEmpty(list) ? "" : ConvertUtils.join(list, "-");
    }

    public static boolean isSameService(String key, String otherKey) {
        if (CheckUtils.equals(key, otherKey)) {
            return true;
        }
        String serviceId = ServiceUtils.getServiceId(key);
        String otherServiceId = ServiceUtils.getServiceId(otherKey);
        // Ids are compared first, and values decide only when the ids are equal. So "12" and
        // "12|0" match, while "12|1" and "12|0" do not.
        if (!CheckUtils.equals(serviceId, otherServiceId)) {
            return false;
        }
        String serviceValue = ServiceUtils.getServiceValue(key);
        String otherServiceValue = ServiceUtils.getServiceValue(otherKey);
        return ServiceUtils.isSameValue(serviceValue, otherServiceValue);
    }

    // equal values, or both values "0" / empty
    public static boolean isSameValue(String value, String otherValue) {
        boolean same = true;
        if (CheckUtils.equals(value, otherValue)) {
            return true;
        }
        // For "" against "0" both flags are true and same stays true. For "0" against "2" the
        // second flag is false, so false is returned.
        boolean firstIsZero = CheckUtils.equals(value, "0") || TextUtils.isEmpty(value);
        boolean secondIsZero = CheckUtils.equals(otherValue, "0") || TextUtils.isEmpty(otherValue);
        if (!firstIsZero || !secondIsZero) {
            same = false;
        }
        return same;
    }
}
