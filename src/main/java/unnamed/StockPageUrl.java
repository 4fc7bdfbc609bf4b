/*
 * Builds the stock2 page URL from QstUrlBuilder's qstId, userId and nonce plus its own appName and
 * skuId. setParams must run before buildUrl. buildUrl picks a daily or a normal base address, then
 * appends the id, uid, an, skuId and r parameters in that order.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* URL for the stock2 page */
public class StockPageUrl extends QstUrlBuilder {

    private String appName;
    private String skuId;

    public void setParams(String qstId, String userId, String appName, String skuId, String nonce, String host) {
        super.setParams(qstId, userId, nonce, host);
        
        this.appName = appName;
        this.skuId = skuId;
}

    @Override
public String buildUrl(boolean isDaily) {
        StringBuilder sb = new StringBuilder();
        
        if (isDaily) {
            sb.append("http://m.ajax.daily.store.example/stock2.htm?f=w");
        } else {
            sb.append("http://ax.m.store.example/stock2.htm?f=w");
        }
        
        sb.append("&id=").append(qstId);
        
        sb.append("&uid=").append(userId);
        sb.append("&an=");
        // value is URL-encoded twice
        if (appName != null) {
            try {
                // Encoding twice turns a space into "%2B": the inner pass gives "+", and the outer
                // pass encodes "+" as "%2B". A null appName leaves "an=" empty, and on an encoding
                // failure the raw name is appended.
                sb.append(URLEncoder.encode(URLEncoder.encode(appName, "utf-8"), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                sb.append(appName);
            }
        }
        // A null skuId becomes empty. qstId, userId and nonce are appended as they are, so a null
        // one prints "null".
        sb.append("&skuId=").append(skuId == null ? "" : skuId);
        sb.append("&r=").append(nonce);
        
        return sb.toString();
    }
    
}
