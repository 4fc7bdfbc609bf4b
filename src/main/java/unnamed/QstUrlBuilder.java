/*
 * Stores four query values and appends them to one of two fixed question-page bases. setParams
 * must run first, or each value appears as the text null.
 */
package unnamed;

public class QstUrlBuilder {
    String qstId;

    String userId;

    String nonce;

    String callbackName;

    public void setParams(String qstId, String userId, String nonce, String callbackName) {
        this.qstId = qstId;
        this.userId = userId;
        this.nonce = nonce;
        this.callbackName = callbackName;
    }

    /**
     * enabled picks the first base; the values are appended exactly as given, in the order id,
     * uid, r, cb.
     */
    public String buildUrl(boolean enabled) {
        StringBuilder builder = new StringBuilder();
        if (enabled) {
            builder.append("https://qst-daily.example/qst.htm?f=w");
        } else {
            builder.append("https://qst.example/qst.htm?f=w");
        }
        builder.append("&id=").append(qstId);
        builder.append("&uid=").append(userId);
        builder.append("&r=").append(nonce);
        builder.append("&cb=").append(callbackName);
        return builder.toString();
    }
}
