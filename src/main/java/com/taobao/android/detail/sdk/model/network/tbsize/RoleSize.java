package com.taobao.android.detail.sdk.model.network.tbsize;

import java.util.List;

/**
 * The buyer's own sizes (RoleSizeChartView): a is the title, b the tip, e the sizes.
 */
public class RoleSize {
    public String a;
    public String b;
    public List<SizeDo> e;

    /**
     * One size: a is its width in characters, b its name, c the key it is saved under, d and e
     * the largest and smallest value offered, f the value, g the unit.
     */
    public static class SizeDo {
        public int a;
        public String b;
        public String c;
        public int d;
        public int e;
        public String f;
        public String g;

        public SizeDo() {
        }

        public SizeDo(SizeDo other) {
            a = other.a;
            b = other.b;
            c = other.c;
            d = other.d;
            e = other.e;
            f = other.f;
            g = other.g;
        }
    }
}
