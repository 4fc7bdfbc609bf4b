/*
 * Wraps an address component's JSON and exposes its label, contact phones, name, address text and
 * transit value as strings. The "fields" object of the inherited data is bound once into an
 * AddressField bean through fastjson and then cached. Every getter goes through that cached bean
 * and returns null when it is absent. getNotNullPhone layers a fallback on top of the two phone
 * getters.
 */
package com.taobao.order.sdk.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

public class AddressComponent extends Component {

    private AddressField mAddressField;

    public AddressComponent(JSONObject component) {
        super(component);
    }

    /**
     * The first call converts "fields" into an AddressField and keeps it. If "fields" is absent,
     * the cache stays null and the next call tries again.
     */
    public AddressField getAddressField() {
        if (mAddressField == null) {
            mAddressField = mData.getObject("fields", AddressField.class);
        }
        return mAddressField;
    }

    /**
     * 地址标签
     */
    public String getLabel() {
        // The getter call must come first, because it fills mAddressField before the field is
        // read. The same pattern holds for the getters below.
        return getAddressField() == null ? null : mAddressField.label;
    }

    /**
     * 获取手机号码
     */
    public String getMobilePhone() {
        return getAddressField() == null ? null : mAddressField.mobilephone;
    }

    /**
     * 获取固话号码
     */
    public String getPhone() {
        return getAddressField() == null ? null : mAddressField.phone;
    }

    /**
     * 如果手机号码为空，则拿固话号码
     */
    public String getNotNullPhone() {
        // An empty string counts as missing, just like null. So an empty mobile with a landline
        // set returns the landline. The result can still be null or empty when both are missing.
        String mobilephone = getMobilePhone();
        if (TextUtils.isEmpty(mobilephone)) {
            return getPhone();
        } else {
            return mobilephone;
        }
    }

    /**
     * 地址名
     */
    public String getName() {
        return getAddressField() == null ? null : mAddressField.name;
    }

    /**
     * 地址内容
     */
    public String getValue() {
        return getAddressField() == null ? null : mAddressField.value;
    }

    public String getTransitValue() {
        return getAddressField() == null ? null : mAddressField.transitValue;
    }

    @Override
    public String toString() {
        return "AddressComponent{" +
                "id=" + getId() +
                "key=" + getKey() +
                "label=" + getLabel() +
                "mobilephone=" + getMobilePhone() +
                "name=" + getName() +
                "value=" + getValue() +
                '}';
    }

    public static class AddressField {

        @JSONField(name = "label")
        public String label;

        @JSONField(name = "mobilephone")
        public String mobilephone;

        @JSONField(name = "phone")
        public String phone;

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "value")
        public String value;

        @JSONField(name = "transitValue")
        public String transitValue;
    }
}
