/*
 * Shared constants: byte flag values and a lookup from a numeric app id to a display name.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class AppDefs {
    /**
     * The fields are static but not final, so they can be reassigned at run time. ANDing a byte
     * with mask 0x0F keeps only its low four bits.
     */
    public static class ByteFlags {
        public static byte on = 1;
        public static byte off = 0;
        public static byte mask = 0x0F;
    }

    public static class AppNames {
        /**
         * Maps an id to a display name through a switch. Ids with no case, such as 0 or 4, fall to
         * the default branch and get the fixed fallback name.
         */
        public static String nameOf(int taobaoId) {
            switch (taobaoId) {
                case 1:
                    return "千牛";
                case 32:
                    return "中文站";
                case 3:
                    return "淘宝";
                case 8:
                    return "天猫";
                case 33:
                    return "速卖通";
                case 12:
                    return "导购宝";
                case 31:
                    return "国际站";
                case 2:
                    return "旺信";
                case 64:
                    return "百川";
                case 34:
                    return "sc卖家版";
                case 35:
                    return "swp工作平台";
                case 36:
                    return "村淘";
                case 7:
                    return "淘宝旅行";
                default:
                    Exist.b(Exist.a() ? 1 : 0);
                    return "未知应用";
            }
        }
    }
}
