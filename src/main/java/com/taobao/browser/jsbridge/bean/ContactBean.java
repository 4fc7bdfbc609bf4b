/*
 * Holds one contact's fields as strings, filled only through the nested Builder and read through
 * getters. getFormattedAddress joins the address parts into one string.
 */
package com.taobao.browser.jsbridge.bean;

import android.text.TextUtils;

/**
 * 通讯录联系人：页面传来的 contactInfo，用于插入系统通讯录
 */
public class ContactBean {
    /**
     * Every field may be null; a field the Builder never set stays null.
     */
    private String name;
    private String title;
    private String department;
    private String mobile;
    private String phone;
    private String email;
    private String company;
    private String street;
    private String city;
    private String state;
    private String country;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartment() {
        return department;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    /**
     * 国家、省、市、街道依次相连，空的部分略去
     */
    public String getFormattedAddress() {
        StringBuilder address = new StringBuilder();
        // Parts are joined in country, state, city, street order with no separator; e.g. country
        // "C1", empty state, city "C2" and street "S" give "C1C2S".
        for (String part : new String[] {country, state, city, street}) {
            // TextUtils.isEmpty skips both null and empty parts, so the text "null" never appears;
            // with every part empty the result is "".
            if (!TextUtils.isEmpty(part)) {
                address.append(part);
            }
        }
        return address.toString();
    }

    /**
     * Each setter writes straight into one shared instance and returns the Builder for chaining;
     * calling the same setter again overwrites the earlier value.
     */
    public static class Builder {
        /**
         * The single instance that every setter writes into and that build() hands out.
         */
        private final ContactBean contact = new ContactBean();

        public Builder setName(String name) {
            contact.name = name;
            return this;
        }

        public Builder setTitle(String title) {
            contact.title = title;
            return this;
        }

        public Builder setDepartment(String department) {
            contact.department = department;
            return this;
        }

        public Builder setMobile(String mobile) {
            contact.mobile = mobile;
            return this;
        }

        public Builder setPhone(String phone) {
            contact.phone = phone;
            return this;
        }

        public Builder setEmail(String email) {
            contact.email = email;
            return this;
        }

        public Builder setCompany(String company) {
            contact.company = company;
            return this;
        }

        public Builder setStreet(String street) {
            contact.street = street;
            return this;
        }

        public Builder setCity(String city) {
            contact.city = city;
            return this;
        }

        public Builder setState(String state) {
            contact.state = state;
            return this;
        }

        public Builder setCountry(String country) {
            contact.country = country;
            return this;
        }

        /**
         * Returns that same instance each time, not a copy, so setters called after build() still
         * change the contact already returned.
         */
        public ContactBean build() {
            return contact;
        }
    }
}
