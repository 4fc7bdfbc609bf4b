/*
 * Callbacks keyed mostly by a long id. The boolean methods receive entity lists, four strings or
 * ViewItem lists, each with a flag.
 */
package unnamed;

import java.util.List;

public interface ListResultListener {
    void onObjectList(List<Object> objects, boolean flag);

    void onLongInt(long id, int value);

    boolean onLongItems(long id, List<Entity> entities, boolean flag);

    boolean onLongStrings(long id, String first, String second, String third, String fourth, boolean flag);

    boolean onLongViewItemList(long id, List<ViewItem> viewItems, boolean flag);
}
