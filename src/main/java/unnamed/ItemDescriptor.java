/*
 * Holds a display item's id, type, label, icon, url, description, value and extra string map. A
 * fluent Builder fills these fields, and each of its setters returns the builder so that calls
 * chain before build. The constructor is private, so instances come only from Builder.build, which
 * copies the builder's current values. Fields left unset stay null.
 */
package unnamed;

import java.util.Map;

public class ItemDescriptor {

    public String id;

    public String type;

    public String label;

    public String icon;

    public String url;

    public String description;

    public String value;

    public Map<String, String> extras;

    /**
     * Copies the fields one by one. The extras map reference is shared with the builder, not
     * copied, so later changes to that map show through both.
     */
    private ItemDescriptor(Builder builder) {
        id = builder.id;
        type = builder.type;
        label = builder.label;
        icon = builder.icon;
        url = builder.url;
        description = builder.description;
        value = builder.value;
        extras = builder.extras;
    }

    public static class Builder {
        public String id;
        public String type;
        public String label;
        public String icon;
        public String url;
        public String description;
        public String value;
        Map<String, String> extras;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Each call makes a new descriptor from the current builder values, so one builder can
         * produce several descriptors, with fields changed between calls.
         */
        public ItemDescriptor build() {
            return new ItemDescriptor(this);
        }
    }
}
