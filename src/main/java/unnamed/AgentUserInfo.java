/*
 * User record built for userType 2, adding station ids, station name and a flag.
 */
package unnamed;

public class AgentUserInfo extends UserInfo {
    public Long stationId;
    public String stationName;

    public Long agentStationId;

    public boolean cainiaoStationExist;
}
