/*
 * Query callbacks for a text with an int state and an object list, plus boolean handlers for
 * entity lists or string-keyed maps of them.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface MessageQueryListener {
    void onQueryState(String text, int state);

    void onQueryList(List<Object> objects, boolean flag);

    boolean hasQueryList(String text, List<Entity> entities, boolean flag);

    boolean hasQueryMap(Map<String, List<Entity>> entityMap, boolean flag);
}
