package unnamed;

import java.util.Map;

public interface ParamsProvider {
    /**
     * Returns the extra values by name; BaseMessage hands out its own map, not a copy.
     */
    Map<String, Object> getExtras();
}
