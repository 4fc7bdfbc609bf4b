/*
 * Stand-in for the update SDK's ResponseData (outside SDK, not available): a parsed update
 * answer. a: a newer version is offered; b: what it is.
 */
package com.alibaba.android.update4mtl.data;

public class ResponseData {

    public boolean a;
    public UpdateInfo b;

    /** b size, c version name, d priority, e hint, f download url, g package MD5. */
    public static class UpdateInfo {
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;
    }
}
