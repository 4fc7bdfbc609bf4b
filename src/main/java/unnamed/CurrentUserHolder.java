/*
 * Process-wide holder for the converted profile of the signed-in user. It is filled by updateFrom
 * after a profile fetch and read by the click handlers, and its accessors return fallback values
 * when nothing is cached.
 */
package unnamed;

import com.taobao.cun.bundle.personalcenter.mtop.ComCuntaoAgentUserServiceGetProfileResponseData;

public class CurrentUserHolder {
    private static CurrentUserHolder instance;
    private UserInfo userInfo;

    private CurrentUserHolder() {
        userInfo = null;
    }

    static {
        // Created eagerly when the class loads, so getInstance never returns null.
        instance = new CurrentUserHolder();
    }

    public static CurrentUserHolder getInstance() {
        return instance;
    }

    // user type 1: station user, 2: agent user
    public boolean isStationOrAgent() {
        // Only userType 1 or 2 counts here; type 0, any other type, or no cached record gives
        // false.
        return getUserInfo() != null &&
                (userInfo.userType == 1
                        || userInfo.userType == 2);
    }

    public int getUserType() {
        // Returns 0 when no record is cached.
        return getUserInfo() != null ? userInfo.userType : 0;
    }

    public String getName() {
        return userInfo != null ? userInfo.name : "";
    }

    public boolean isCertified() {
        return userInfo != null && userInfo.certified;
    }

    public boolean hasAddress() {
        return userInfo != null && userInfo.hasAddress;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void updateFrom(ComCuntaoAgentUserServiceGetProfileResponseData data) {
        // UserInfoConverter returns null for user types other than 0, 1 and 2, so an unknown type
        // leaves the holder empty.
        userInfo = UserInfoConverter.convert(data);
    }

    public void clear() {
        // Replaces the record with a blank UserInfo rather than null, so getUserInfo still returns
        // an object after clearing.
        userInfo = new UserInfo();
    }
}
