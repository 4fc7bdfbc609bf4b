package com.taobao.cun.family.mtop;

import java.util.ArrayList;

/**
 * A family role as FamilyProxy.saveRole sends it; DataUtil.buildRoleRequest fills it from a
 * FamilyRoleModel. A blank id means a new role.
 */
public class FamilyRoleRequest {

    public String id;

    public String name;

    public String phoneNumber;

    public String addressId;

    /** The role type code as text, e.g. "3". */
    public String roleTypeId;

    /** Shopping preference tags. */
    public ArrayList<String> tags;

    public String birthday;

    public String clothesSize;

    /** Sent as the pants size; always "". */
    public String reserved;

    public String shoeSize;
}
