/*
 * Reads a delivery address entry from the component's "fields" JSON: recipient name, label, mobile
 * and landline numbers, address value and transit value. The entry is bound once into AddressField
 * and cached. Getters return null when no binding is available.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 *         地址组件
 *         
 */
public class AddressComponent extends Component {

    public static class AddressField {
        public String name;
        public String label;
        public String mobilephone;
        public String phone;
        public String value;
        public String transitValue;
    }

    private AddressField addressField;

    public AddressComponent(JSONObject data) {
        super(data);
    }

    public AddressField getAddressField() {
        if (addressField == null) {
            addressField = data.getObject("fields", AddressField.class);
        }
        return addressField;
    }

    public String getLabel() {
        return getAddressField() == null ? null : addressField.label;
    }

    public String getMobilePhone() {
        return getAddressField() == null ? null : addressField.mobilephone;
    }

    public String getPhone() {
        return getAddressField() == null ? null : addressField.phone;
    }

    /**
     * Prefers the mobile number and falls back to the landline one when mobile is null or empty.
     * For example, mobilephone "" with phone "123" gives "123". If both are missing, the result is
     * null.
     */
    public String getNotNullPhone() {
        String s = getMobilePhone();
        if (TextUtils.isEmpty(s)) {
            s = getPhone();
        }

        return s;
    }

    public String getName() {
        return getAddressField() == null ? null : addressField.name;
    }

    public String getValue() {
        return getAddressField() == null ? null : addressField.value;
    }

    public String getTransitValue() {
        return getAddressField() == null ? null : addressField.transitValue;
    }

    @Override
    public String toString() {
        // Values are concatenated with no separators between the entries.
        return "AddressComponent{" + "id=" + getId() + "key=" + getKey() + "label=" + getLabel() + "mobilephone=" + getMobilePhone() + "name=" + getName() + "value=" + getValue() + '}';
    }
}
