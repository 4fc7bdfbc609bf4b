/*
 * Process-wide cache of the raw agent profile and a login flag, both kept in one RawUserProfile.
 * GetProfileCall clears it, sets the login flag from whether agentList is empty, and merges the
 * first agent object through updateFromJson. Getters read straight from the current
 * RawUserProfile, which clear replaces with a fresh one.
 */
package unnamed;

import org.json.JSONObject;

public class UserInfoManager {
    private static UserInfoManager instance;
    /**
     * Never null: it is set in the constructor and replaced, never nulled, by clear.
     */
    private RawUserProfile userInfo;

    private UserInfoManager() {
        userInfo = new RawUserProfile();
    }

    static {
        // Eager creation at class load means getInstance never returns null.
        instance = new UserInfoManager();
    }

    public static UserInfoManager getInstance() {
        return instance;
    }

    public void setLogin(boolean isLogin) {
        userInfo.login = isLogin;
    }

    /**
     * 是否处于登录状态
     */
    public boolean isLogin() {
        // Reflects the last setLogin call. After clear, it reads whatever a fresh RawUserProfile
        // starts with.
        return userInfo.login;
    }

    /**
     * 当前登陆用户信息
     */
    public RawUserProfile getUserInfo() {
        // Returns the live object, so later setLogin or updateFromJson changes are visible through
        // it. After clear, earlier holders keep the old, detached object.
        return userInfo;
    }

    /**
     * 获取用户支付宝登录Id
     */
    public String getAlipayLoginId() {
        return userInfo.alipayLoginId;
    }

    /**
     * 获取用户电话号码
     */
    public String getMobile() {
        return userInfo.mobile;
    }

    /**
     * 获取用户支付宝账号
     */
    public String getAlipayAccountNo() {
        return userInfo.alipayAccountNo;
    }

    /**
     * 获取用户淘宝昵称
     */
    public String getTaobaoNick() {
        return userInfo.taobaoNick;
    }

    /**
     * 从json对象更新
     */
    public void updateFromJson(JSONObject dataJson) {
        // A null object is ignored. Each key overwrites its field only when its value is
        // non-empty, so absent or empty keys keep the previous value, which after clear is a fresh
        // RawUserProfile's default.
        if (dataJson != null) {
            String id = dataJson.optString("id");
            if (!StringUtils2.isEmpty(id)) {
                userInfo.id = id;
            }

            String address = dataJson.optString("address");
            if (!StringUtils2.isEmpty(address)) {
                userInfo.address = address;
            }

            String name = dataJson.optString("name");
            if (!StringUtils2.isEmpty(name)) {
                userInfo.name = name;
            }

            String userId = dataJson.optString("userId");
            if (!StringUtils2.isEmpty(userId)) {
                userInfo.userId = userId;
            }

            String alipayLoginId = dataJson.optString("alipayLoginId");
            if (!StringUtils2.isEmpty(alipayLoginId)) {
                userInfo.alipayLoginId = alipayLoginId;
            }

            String alipayAccountNo = dataJson.optString("alipayAccountNo");
            if (!StringUtils2.isEmpty(alipayAccountNo)) {
                userInfo.alipayAccountNo = alipayAccountNo;
            }

            String taobaoNick = dataJson.optString("taobaoNick");
            if (!StringUtils2.isEmpty(taobaoNick)) {
                userInfo.taobaoNick = taobaoNick;
            }

            String userName = dataJson.optString("userName");
            if (!StringUtils2.isEmpty(userName)) {
                userInfo.userName = userName;
            }

            // cainiaoId is the exception: it is always written, with "0" as the defaultIfBlank
            // fallback.
            userInfo.cainiaoId = StringUtils2.defaultIfBlank(dataJson.optString("cainiaoId"), "0");

            String mobile = dataJson.optString("mobile");
            if (!StringUtils2.isEmpty(mobile)) {
                userInfo.mobile = mobile;
            }

            // Region data is read in pairs, with getJsonString and getJsonName called on the same
            // key, for example province and provinceName. Each result is stored only when
            // non-empty.
            String province = StringUtils2.getJsonString(dataJson, "province");
            if (!StringUtils2.isEmpty(province)) {
                userInfo.province = province;
            }

            String provinceName = StringUtils2.getJsonName(dataJson, "province");
            if (!StringUtils2.isEmpty(provinceName)) {
                userInfo.provinceName = provinceName;
            }

            String city = StringUtils2.getJsonString(dataJson, "city");
            if (!StringUtils2.isEmpty(city)) {
                userInfo.city = city;
            }

            String cityName = StringUtils2.getJsonName(dataJson, "city");
            if (!StringUtils2.isEmpty(cityName)) {
                userInfo.cityName = cityName;
            }

            String county = StringUtils2.getJsonString(dataJson, "county");
            if (!StringUtils2.isEmpty(county)) {
                userInfo.county = county;
            }

            String countyName = StringUtils2.getJsonName(dataJson, "county");
            if (!StringUtils2.isEmpty(countyName)) {
                userInfo.countyName = countyName;
            }

            String town = StringUtils2.getJsonString(dataJson, "town");
            if (!StringUtils2.isEmpty(town)) {
                userInfo.town = town;
            }

            String townName = StringUtils2.getJsonName(dataJson, "town");
            if (!StringUtils2.isEmpty(townName)) {
                userInfo.townName = townName;
            }
        }
    }

    /**
     * 清除缓存
     */
    public void clear() {
        // Swaps in a new RawUserProfile, which also resets the login flag held inside it.
        userInfo = new RawUserProfile();
    }
}
