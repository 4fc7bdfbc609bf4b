/*
 * Maps each cell kind to a numeric index and a text key, and builds a static map once at class
 * load so that a key read from data turns back into a constant, with UNKNOWN as the fallback.
 */
package com.taobao.order.cell;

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
    MEMO(11, "memo"),
    HOLDER(12, "holder"),
    STEP(13, "step"),
	/**
	 * Indexes are not contiguous: 14 and 15 are skipped and the dividers sit at 94 to 98, so index
	 * is not the ordinal.
	 */
	CONTAINER(16, "container"),
	/**
	 * MAIN's key is "custom1", so looking up "custom1" yields MAIN.
	 */
	MAIN(17, "custom1"),
	ORDER_TIMEOUT(18, "ordertimeout"),
	RECOMMEND(19,"recommend"),
	LOGISTICS(20,"logistics"), //物流component
	BANNER(21, "banner"), //广告component
	GALLERY(22,"gallery"),
	PAY_DETAIL_V2(23, "paydetailV2"),//新version的付款详情
    ITEM_DIVIDER_BG(94,"item_divider_bg"),// 分割背景
    LABEL(95,"label"), //分割标签
	ITEM_DIVIDER(96,"item_divider"), //Card间距
	LINE_DIVIDER(97,"line_divider"), //ITEM间距
	BUNDLE_DIVIDER(98,"bundle_divider"), //主副商品间距
	UNKNOWN(99, "unknown");

    private static Map<String, CellType> typeByDesc;
    public int    index;
    public String desc;

    static {
        typeByDesc = new HashMap<String, CellType>();
        for (CellType type : CellType.values()) {
            typeByDesc.put(type.desc, type);
        }
    }

    /**
     * Any key without a match, including null (HashMap accepts a null lookup), yields UNKNOWN, so
     * this never returns null.
     */
    public static CellType getComponentTypeByDesc(String desc) {
        CellType type = typeByDesc.get(desc);

        return (type == null) ? UNKNOWN : type;
    }

    public static int size() {
        return values().length;
    }

    CellType(int index, String desc){
        this.index = index;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return desc;
    }

}
