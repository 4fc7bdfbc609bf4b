/*
 * Bundle-framework message that carries a villager's name, phone, address and remark, plus an int
 * type. Two shared instances exist, with types 0 and 1. hasType compares the type exactly.
 * isComplete is true only when phone, remark and address each contain non-whitespace text.
 */
package com.taobao.cun.bundle.profile;

import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.util.StringUtil;

public class VillagerMessage implements Message {

    /**
     * These shared instances are not final, and their setters change them in place for every
     * holder of the reference.
     */
    public static VillagerMessage TYPE_ZERO = new VillagerMessage(0);
    public static VillagerMessage TYPE_ONE = new VillagerMessage(1);

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private int type;
    private String name;
    private String phone;
    private String address;
    private String remark;

    public VillagerMessage(int type) {
        this.type = type;

    }

    /**
     * Exact int match: TYPE_ONE.hasType(1) is true and TYPE_ONE.hasType(0) is false.
     */
    public boolean hasType(int messageType) {
        return type == messageType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Name is not checked; a phone made only of spaces counts as missing.
     */
    public boolean isComplete() {
        return StringUtil.containsNonWhitespace(getPhone()) && StringUtil.containsNonWhitespace(getRemark())
                && StringUtil.containsNonWhitespace(getAddress());
    }

    @Override
    public int getThreadMode() {
        // The same value for every instance, whatever its type.
        return 2;
    }
}
