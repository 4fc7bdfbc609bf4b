/*
 * Message callbacks identified by a type byte, a long id or text, carrying strings, value lists,
 * entities or object lists. Two boolean-returning handlers take an entity list under a text, or a
 * string-keyed map of entity lists.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface MessageListener {
    void onMessageByte(byte type, String text);

    void onMessageId(long id, String text);

    void onMessageIdPair(long id, String first, String second);

    void onMessageList(long id, String text, List<String> values, int count);

    void onMessageText(String text);

    void onMessageTextInt(String text, int value);

    void onMessageItem(String text, Entity entity, boolean flag);

    void onMessageObjects(List<Object> objects, boolean flag);

    boolean hasMessageList(String text, List<Entity> entities, boolean flag);

    boolean hasMessageMap(Map<String, List<Entity>> entityMap, boolean flag);
}
