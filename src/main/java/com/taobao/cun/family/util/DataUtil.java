/*
 * Validates a family role form and turns it into a request. isRoleModelValid gives a yes/no
 * answer, while getRoleModelError walks the same checks in the same order and returns the
 * localized message for the first one that fails, or null when all pass. Both rely on
 * isValidRoleType and isValidPhoneNumber. buildRoleRequest copies the model into a
 * FamilyRoleRequest for sending, and the two address helpers turn a CunAddress into display text,
 * giving an empty string when the parts they read are missing.
 */
package com.taobao.cun.family.util;

import android.content.Context;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.family.R;
import com.taobao.cun.family.model.FamilyRoleModel;
import com.taobao.cun.family.model.RoleType;
import com.taobao.cun.family.mtop.FamilyRoleRequest;
import com.taobao.cun.util.StringUtil;

import java.util.regex.Pattern;

public class DataUtil {

    /**
     * Accepts exactly 11 digits starting with 1, and the lookahead rejects the one number whose
     * remaining ten digits are all 1: "13800000000" matches, while "11111111111" and the ten-digit
     * "1380000000" do not.
     */
    private static final Pattern phonePattern = Pattern.compile("^[1]((?!1111111111)(\\d{10}))$");

    public static boolean isRoleModelValid(FamilyRoleModel model) {
        boolean ret = isValidRoleType(model.roleTypeId)
                && StringUtil.containsNonWhitespace(model.name)
                && isValidPhoneNumber(model.phoneNumber)
                && StringUtil.containsNonWhitespace(model.addressId)
                && StringUtil.containsNonWhitespace(model.birthday);
        return ret;
    }

    /**
     * Checks run in form order so the user sees one message at a time, and a null model gets the
     * generic internal-error text instead of a field message; keep this order in step with
     * isRoleModelValid.
     */
    public static String getRoleModelError(FamilyRoleModel model) {
        Context context = CunAppContext.getApplication();
        if (model == null) {
            return context.getString(R.string.system_internal_exception);
        } else if (!isValidRoleType(model.roleTypeId)) {
            return context.getString(R.string.family_detail_role_hint);
        } else if (StringUtil.isEmptyOrWhitespace(model.name)) {
            return context.getString(R.string.family_detail_name_error);
        } else if (!isValidPhoneNumber(model.phoneNumber)) {
            return context.getString(R.string.family_detail_phone_number_error);
        } else if (StringUtil.isEmptyOrWhitespace(model.addressId)) {
            return context.getString(R.string.family_detail_address_error);
        } else if (StringUtil.isEmptyOrWhitespace(model.birthday)) {
            return context.getString(R.string.family_detail_brithday_error);
        }
        return null;
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        // Both checks must pass, and the pattern alone already rejects any whitespace because it
        // allows only digits.
        boolean ret = StringUtil.containsNonWhitespace(phoneNumber) && phonePattern
                .matcher(phoneNumber)
                .matches();
        return ret;
    }

    public static boolean isValidRoleType(int roleType) {
        // Any code that RoleType.fromCode maps to DEFAULT counts as no role chosen.
        return RoleType.fromCode(roleType) != RoleType.DEFAULT;
    }

    public static FamilyRoleRequest buildRoleRequest(FamilyRoleModel model) {
        FamilyRoleRequest ret = new FamilyRoleRequest();
        if (model != null) {
            ret.id = model.id;
            ret.name = model.name;
            ret.phoneNumber = model.phoneNumber;
            ret.addressId = model.addressId;
            // The request carries the role type as text, so 3 becomes "3", and reserved is always
            // sent empty; a null model yields a request with every field left unset.
            ret.roleTypeId = model.roleTypeId + "";
            ret.tags = model.tags;
            ret.birthday = model.birthday;
            ret.clothesSize = model.clothesSize;
            ret.reserved = "";
            ret.shoeSize = model.shoeSize;
        }

        return ret;
    }

    public static String getStationName(CunAddress cunAddress) {
        if (cunAddress != null && cunAddress.station != null) {
            return cunAddress.station.name;
        }
        return "";
    }

    public static String getFullAddress(CunAddress cunAddr) {
        if (cunAddr == null || cunAddr.address == null) {
            return "";
        }

        CunAddress.Address addr = cunAddr.address;

        // Each part is followed by one space, so empty parts leave runs of spaces and the text
        // always ends in a space: province "P" and village "V" with the other three empty give "P
        // V ".
        String address = StringUtil.emptyIfBlank(addr.province) + " " +
                StringUtil.emptyIfBlank(addr.city) + " " +
                StringUtil.emptyIfBlank(addr.area) + " " +
                StringUtil.emptyIfBlank(addr.town) + " " +
                StringUtil.emptyIfBlank(addr.village) + " ";

        return address;
    }

}
