/*
 * Pairs each cell kind with a numeric index and a lowercase text code, and turns a text code back
 * into its constant through a map filled once when the enum loads. Lookups match the code exactly,
 * and a code that is missing, null or unknown falls back to UNKNOWN.
 */
package com.taobao.order.sdk.cell;

import java.util.HashMap;
import java.util.Map;

public enum CellType {

    STORAGE(0, "storage"),
    HEAD(1, "head"),
    SUB(2, "sub"),
    ORDER_OP(3, "orderop"),
    PAY(4, "pay"),
    ADDRESS(5, "address"),
    TALK_SELLER(6, "talkseller"),
    ORDER_INFO(7, "orderinfo"),
    PAY_DETAIL(8, "paydetail"),
    SELLER(9, "seller"),
    STATUS(10, "status"),
    MEMO(11,"memo"),
    HOLDER(12,"holder"),
    STEP(13, "step"),
    CONTAINER(16,"container"),
    /**
     * The code for MAIN is "custom1", so looking up "main" gives UNKNOWN.
     */
    MAIN(17,"custom1"),
    ORDER_TIMEOUT(18,"ordertimeout"),
    UNKNOWN(99, "unknown");


    public int index;
    public String desc;

    private static Map<String, CellType> descMap = new HashMap<>();

    static {
        for (CellType cellType : CellType.values()) {
            descMap.put(cellType.desc, cellType);
        }
    }

    /**
     * For example, "orderop" gives ORDER_OP, while "OrderOp" or null gives UNKNOWN.
     */
    public static CellType getCellTypeByDesc(String desc) {
        CellType type = descMap.get(desc);
        return type != null ? type : UNKNOWN;
    }

    CellType(int index, String desc) {
        this.index = index;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return this.desc;
    }
}
