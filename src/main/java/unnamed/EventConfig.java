/*
 * Event call settings filled by ConfigParser.parseEventConfig; refresh and isAsync default to
 * false.
 */
package unnamed;

public class EventConfig {
    public String eventName;
    public String sellerNick;
    public String url;
    public String host;
    public String appKey;
    public boolean refresh;
    public boolean isAsync;
}
