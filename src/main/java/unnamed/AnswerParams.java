/*
 * Holds the item id, session token and quantity (stored as type) from loadQuestion, which answer
 * submission and order creation read back later.
 */
package unnamed;

public class AnswerParams {
    private String sessionId;
    /**
     * Holds the order quantity; createOrder copies it into the request's quantity.
     */
    private int type;
    private String itemId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
