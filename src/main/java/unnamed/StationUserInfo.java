/*
 * User record built for userType 1, adding a station id and station name.
 */
package unnamed;

public class StationUserInfo extends UserInfo {
    public Long stationId;
    public String stationName;
}
