package unnamed;

import java.util.HashMap;

/**
 * Turns an object's fields into a string map of request parameters.
 */
public interface ParamsProvider2 {
    HashMap<String, String> toParams();
}
