/*
 * Callback that receives a map of named parameters to apply.
 */
package unnamed;

import java.util.Map;

public interface ParamsConsumer {
    void apply(Map<String, Object> params);
}
