/*
 * Carries storage settings: an encryption flag, a persistence flag, a compression flag, a name,
 * and minimum and maximum sizes in bytes. The fields are public and mutable, so an option can be
 * filled in directly, through a constructor, or through Builder, whose build() keeps maxSize at
 * least minSize.
 */
package com.taobao.cun.bundle.foundation.storage;

public class StorageOption {
    public boolean encrypted = false;
    public boolean persistent = false;
    public boolean compressed = false;
    public String name = "default";
    /**
     * 20 * 1024 * 1024 = 20,971,520 and 40 * 1024 * 1024 = 41,943,040 bytes; the int products fit,
     * and each is then widened to long.
     */
    public long minSize = 20 * 1024 * 1024;
    public long maxSize = 40 * 1024 * 1024;

    public StorageOption() {}

    /**
     * Copies all six fields, while the public constructors leave the fields they do not take at
     * their defaults.
     */
    private StorageOption(Builder b) {
        this.encrypted = b.encrypted;
        this.persistent = b.persistent;
        this.compressed = b.compressed;
        this.name = b.name;
        this.minSize = b.minSize;
        this.maxSize = b.maxSize;
    }

    /**
     * Leaves compressed and both sizes at their defaults, and skips build()'s size adjustment.
     */
    public StorageOption(boolean encrypted, boolean persistent, String name) {
        this.encrypted = encrypted;
        this.persistent = persistent;
        this.name = name;
    }

    public StorageOption(String name) {
        this.name = name;
    }

    public static class Builder {
        private boolean encrypted = false;
        private boolean persistent = false;
        private boolean compressed = false;
        private String name = "default";
        private long minSize = 20 * 1024 * 1024;
        private long maxSize = 40 * 1024 * 1024;

        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        public Builder setCompressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Stores the same value as setMinSizeBytes, so the argument is treated as bytes either
         * way.
         */
        @Deprecated
        public Builder setMinSize(long minSize) {
            this.minSize = minSize;
            return this;
        }

        public Builder setMinSizeBytes(long minSizeBytes) {
            this.minSize = minSizeBytes;
            return this;
        }

        public Builder setMaxSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public StorageOption build() {
            // Raises maxSize to minSize when it is smaller: setMinSizeBytes(50 MiB) with the
            // default 40 MiB maximum gives both 50 MiB. The builder's own field changes, so later
            // build calls keep the raised value.
            if (minSize > maxSize) {
                maxSize = minSize;
            }
            return new StorageOption(this);
        }
    }
}
