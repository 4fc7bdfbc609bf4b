/*
 * Stand-in for the maker's photo publishing service (outside code, not available): how a pick or
 * an edit runs; only the multiple choice and its maximum matter here.
 */
package com.taobao.interact.publish.service;

public class PublishConfig {

    boolean multiple;
    int maxCount = 1;
    boolean edit;
    boolean filter;
    boolean camera;
    int editLimit;

    public static class Builder {

        private final PublishConfig config = new PublishConfig();

        /** Edit the picture. */
        public Builder a(boolean edit) {
            config.edit = edit;
            return this;
        }

        /** Offer the camera. */
        public Builder b(boolean camera) {
            config.camera = camera;
            return this;
        }

        /** Offer filters. */
        public Builder e(boolean filter) {
            config.filter = filter;
            return this;
        }

        /** Several pictures may be chosen. */
        public Builder d(boolean multiple) {
            config.multiple = multiple;
            return this;
        }

        /** The most pictures that may be chosen. */
        public Builder a(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        /** The number of edit tools. */
        public Builder b(int editLimit) {
            config.editLimit = editLimit;
            return this;
        }

        public PublishConfig a() {
            return config;
        }
    }
}
