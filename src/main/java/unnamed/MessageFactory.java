/*
 * Maps a message type string to a model built from its JSON object.
 */
package unnamed;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class MessageFactory {
    public static BaseMessage2 create(String  type, JSONObject jobj) {
        Exist.b(Exist.a() ? 1 : 0);
        BaseMessage2 mvo = null;
        // Only "express" and "transaction" are known and any other type returns null; a null type
        // makes the switch throw NullPointerException.
        switch (type) {
            case "express":
                mvo = new ExpressMessage(jobj);
                break;
            case "transaction":
                mvo = new TransactionMessage(jobj);
                break;
        }
        return mvo;
    }

}
