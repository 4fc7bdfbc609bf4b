/*
 * Holder for the mix nick string that MarketingCallback stores as the userInfo payload.
 */
package unnamed;

public class MarketingData {
    public String payload;
}
