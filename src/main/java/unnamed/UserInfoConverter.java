/*
 * Turns a profile response into a UserInfo subtype chosen by userType: 1 gives StationUserInfo, 2
 * gives AgentUserInfo, 0 gives a plain UserInfo, and any other value gives null. Each builder
 * fills the shared fields, parses the address JSON string, and then adds station fields where the
 * type has them. Blank strings become empty and missing ids become -1, so filled fields do not
 * hold null.
 */
package unnamed;

import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoAgentUserServiceGetProfileResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoConverter {
    public static UserInfo convert(ComCuntaoAgentUserServiceGetProfileResponseData data) {
        // data.userType is read directly, so data must not be null here. For example, userType 3
        // falls through every branch and returns null.
        if (1 == data.userType) {
            return toStationUser(data);
        } else if (2 == data.userType) {
            return toAgentUser(data);
        } else if (data.userType == 0) {
            return toBasicUser(data);
        } else {
            return null;
        }
    }

    /**
     * The three fillers write disjoint fields, so their order does not change the result.
     */
    static StationUserInfo toStationUser(ComCuntaoAgentUserServiceGetProfileResponseData data) {
        if (data == null) {
            return null;
        }

        StationUserInfo stationUserInfo = new StationUserInfo();
        fillBasicInfo(stationUserInfo, data);
        fillAddressInfo(stationUserInfo, data.address);
        fillStation(stationUserInfo, data);
        return stationUserInfo;
    }


    /**
     * Like toStationUser, but station data comes from fillAgentStation, which also copies
     * agentStationId and cainiaoStationExist.
     */
    static AgentUserInfo toAgentUser(ComCuntaoAgentUserServiceGetProfileResponseData data) {
        if (data == null) {
            return null;
        }

        AgentUserInfo agentUserInfo = new AgentUserInfo();
        fillBasicInfo(agentUserInfo, data);
        fillAddressInfo(agentUserInfo, data.address);
        fillAgentStation(agentUserInfo, data);
        return agentUserInfo;
    }

    /**
     * Used for userType 0. The record gets basic and address fields only, with no station data.
     */
    static UserInfo toBasicUser(ComCuntaoAgentUserServiceGetProfileResponseData data) {
        if (data == null) {
            return null;
        }

        UserInfo userInfo = new UserInfo();
        fillBasicInfo(userInfo, data);
        fillAddressInfo(userInfo, data.address);

        return userInfo;
    }

    /**
     * Returns "" whenever StringUtils2.isBlank accepts the input, and otherwise returns the input
     * unchanged, so non-blank text keeps any surrounding spaces.
     */
    static String nullToEmpty(String str) {
        return StringUtils2.isBlank(str) ? "" : str;
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    static int identity(int value) {
        return value;
    }

    /**
     * Maps a missing id to -1: null gives -1L, and 42L stays 42L.
     */
    static Long nullToMinusOne(Long value) {
        return value == null ? new Long(-1) : value;
    }

    /**
     * Does nothing unless both arguments are non-null. Every string it copies is passed through
     * nullToEmpty.
     */
    static void fillBasicInfo(UserInfo userInfo, ComCuntaoAgentUserServiceGetProfileResponseData data) {
        if (userInfo != null && data != null) {
            userInfo.name = nullToEmpty(data.name);
            userInfo.userId = nullToEmpty(data.userId);
            userInfo.mobile = nullToEmpty(data.mobile);
            userInfo.alipayLoginId = nullToEmpty(data.alipayLoginId);
            userInfo.userType = identity(data.userType);
            userInfo.tbNick = nullToEmpty(data.tbNick);
            userInfo.qrCode = nullToEmpty(data.qrCode);
            userInfo.avatarUrl = nullToEmpty(data.avatarUrl);
        }
    }

    /**
     * A blank address sets hasAddress to false and leaves every address field as it was. Any other
     * text sets hasAddress to true before parsing, so the flag stays true even when the text is
     * not valid JSON and the catch below leaves the fields unset.
     */
    static void fillAddressInfo(UserInfo userInfo, String address) {
        if (userInfo != null) {
            if (StringUtils2.isBlank(address)) {
                userInfo.hasAddress = false;
            } else {
                userInfo.hasAddress = true;
                try {
                    // optString yields "" for an absent key, so any field the JSON lacks becomes
                    // an empty string.
                    JSONObject json = new JSONObject(address);
                    userInfo.fullName = nullToEmpty(json.optString("fullName"));
                    userInfo.addressMobile = nullToEmpty(json.optString("mobile"));
                    userInfo.status = nullToEmpty(json.optString("status"));
                    userInfo.province = nullToEmpty(json.optString("province"));
                    userInfo.provinceCode = nullToEmpty(json.optString("provinceCode"));
                    userInfo.city = nullToEmpty(json.optString("city"));
                    userInfo.cityCode = nullToEmpty(json.optString("cityCode"));
                    userInfo.area = nullToEmpty(json.optString("area"));
                    userInfo.areaCode = nullToEmpty(json.optString("areaCode"));
                    userInfo.town = nullToEmpty(json.optString("town"));
                    userInfo.townCode = nullToEmpty(json.optString("townCode"));
                    userInfo.village = nullToEmpty(json.optString("village"));
                    userInfo.addressDetail = nullToEmpty(json.optString("addressDetail"));
                    userInfo.addressId = nullToEmpty(json.optString("addressId"));
                    // zoneCode goes through StringUtils2.nullToEmpty instead of this class's own
                    // nullToEmpty.
                    userInfo.zoneCode = StringUtils2.nullToEmpty(json.optString("zoneCode"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the station and agent-station ids (-1 when absent), the station name ("" when blank)
     * and cainiaoStationExist as given. Does nothing if either argument is null.
     */
    static void fillAgentStation(AgentUserInfo agentUserInfo, ComCuntaoAgentUserServiceGetProfileResponseData data) {
        if (agentUserInfo != null && data != null) {
            agentUserInfo.stationId = nullToMinusOne(data.stationId);
            agentUserInfo.stationName = nullToEmpty(data.stationName);
            agentUserInfo.agentStationId = nullToMinusOne(data.agentStationId);
            agentUserInfo.cainiaoStationExist = data.cainiaoStationExist;
        }
    }

    /**
     * Station users get only stationId (-1 when absent) and stationName, with no agent id or flag.
     */
    static void fillStation(StationUserInfo stationUserInfo, ComCuntaoAgentUserServiceGetProfileResponseData data) {
        if (stationUserInfo != null && data != null) {
            stationUserInfo.stationId = nullToMinusOne(data.stationId);
            stationUserInfo.stationName = nullToEmpty(data.stationName);
        }
    }
}
