/*
 * Plain data holder of link identifiers, session id and token, with no logic.
 */
package unnamed;

public class AppLinkInfo {
    public String adzoneId;
    public String appKey;
    public String pid;
    public String sessionId;
    public String token;
}
