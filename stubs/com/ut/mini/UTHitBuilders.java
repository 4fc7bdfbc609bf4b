/*
 * Stand-in for the user-track analytics SDK's hit builders: they build the map of an event that
 * UTTracker.send records to the log.
 */
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

public class UTHitBuilders {
    public static class UTHitBuilder {
        protected final Map<String, String> hit = new HashMap<>();

        public UTHitBuilder setProperties(Map<String, String> properties) {
            if (properties != null) {
                hit.putAll(properties);
            }
            return this;
        }

        public UTHitBuilder setEventPage(String page) {
            hit.put("page", page);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }

    /**
     * The keys these builders fill ("page", "control", "event", "label") are plain names of this
     * stub, not the SDK's own log-field keys.
     */
    public static class UTControlHitBuilder extends UTHitBuilder {
        public UTControlHitBuilder(String page, String control) {
            hit.put("page", page);
            hit.put("control", control);
            hit.put("event", "control");
        }
    }

    public static class UTCustomHitBuilder extends UTHitBuilder {
        public UTCustomHitBuilder(String eventLabel) {
            hit.put("event", "custom");
            hit.put("label", eventLabel);
        }
    }
}
