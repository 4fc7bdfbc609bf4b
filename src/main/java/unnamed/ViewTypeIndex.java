package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each template key its own list view type, numbered on from the last native type.
 */
public class ViewTypeIndex {

    private final int lastIndex;
    private final Map<String, Integer> indexes = new HashMap<String, Integer>();

    public ViewTypeIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int indexOf(String key) {
        Integer index = indexes.get(key);
        if (index == null) {
            index = lastIndex + 1 + indexes.size();
            indexes.put(key, index);
        }
        return index;
    }
}
