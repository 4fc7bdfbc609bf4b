/*
 * Shared constants: an empty String array and one JsonUtils.ParamsHolder instance.
 */
package unnamed;

public class Defaults {

    public static final String[] EMPTY_STRINGS = new String[0];

    public static final JsonUtils.ParamsHolder paramsHolder = new JsonUtils.ParamsHolder();
}
