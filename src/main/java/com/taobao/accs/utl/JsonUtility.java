/*
 * Provides a chainable builder over a JSONObject. Each put skips a null value, so the key is left
 * out rather than stored as null. build returns the builder's own object, so any later put also
 * changes JSON that was already returned.
 */
package com.taobao.accs.utl;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtility {

    public static class JsonObjectBuilder {
        JSONObject json = new JSONObject();

        public JsonObjectBuilder put(String name, String value) {
            // A null name is also skipped here. The Integer overload below checks only the value.
            if (!(value == null || name == null)) {
                try {
                    this.json.put(name, value);
                } catch (JSONException e) {
                }
            }
            return this;
        }

        public JsonObjectBuilder put(String name, Integer value) {
            if (value != null) {
                try {
                    this.json.put(name, value);
                } catch (JSONException e) {
                }
            }
            return this;
        }

        public JSONObject build() {
            return this.json;
        }
    }
}
