package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Reads a value out of an item by a dotted key ("a.b"): map entries first, else public fields.
 * A missing step gives null.
 */
public class DataResolver {

    public static Object resolve(Object data, String key) {
        if (data == null || key == null) {
            return null;
        }
        Object current = data;
        for (String part : key.split("\\.")) {
            if (current == null) {
                return null;
            }
            if (current instanceof Map) {
                current = ((Map<?, ?>) current).get(part);
            } else {
                try {
                    Field field = current.getClass().getField(part);
                    current = field.get(current);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return current;
    }
}
