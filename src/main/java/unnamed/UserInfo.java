package unnamed;

/**
 * The signed-in user's profile as the profile answer gives it (UserInfoConverter fills it);
 * userType 0 is a plain user, 1 a station user (StationUserInfo), 2 an agent (AgentUserInfo).
 */
public class UserInfo {
    public String name;
    public String userId;
    public String mobile;
    public String alipayLoginId;
    public int userType;
    public String tbNick;
    public String qrCode;
    public String avatarUrl;
    public boolean certified;

    public boolean hasAddress;
    public String fullName;
    public String addressMobile;
    public String status;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String area;
    public String areaCode;
    public String town;
    public String townCode;
    public String village;
    public String addressDetail;
    public String addressId;
    public String zoneCode;
}
