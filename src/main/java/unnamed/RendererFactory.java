/*
 * Chooses the row renderer for a message type and returns a new renderer instance on each call.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class RendererFactory {
    public static MessageItemRenderer create(String type) {
        Exist.b(Exist.a() ? 1 : 0);
        MessageItemRenderer mir = null;
        // Only "express" and "transaction" produce a renderer and other types give null; a null
        // type throws NullPointerException in the switch.
        switch (type) {
            case "express":
                mir = new ExpressItemView();
                break;
            case "transaction":
                mir = new TransactionItemView();
                break;
        }
        return mir;
    }

}
