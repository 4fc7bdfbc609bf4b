/*
 * Plain holder for session key, seller nick, app key and API name.
 */
package unnamed;

public class AppInfo2 {
	public String sessionKey;
	
	public String sellerNick;
	
	public String appKey;
	
	public String apiName;
}
