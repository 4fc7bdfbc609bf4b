/*
 * Adds a sale count string to the row binding it inherits, and reports its own view type code.
 */
package com.taobao.android.detail.sdk.vmodel.desc.content;

import java.util.Map;

import com.taobao.detail.domain.template.android.ComponentVO;

/**
 * func:商品信息（大图、标题、价格、销量），点击打开 linkUrl。Row keys as in ItemInfo2ViewModel, plus
 * saleCount.
 */
public class ItemInfoViewModel extends ItemInfo2ViewModel {

    public String saleCount;

    public ItemInfoViewModel(ComponentVO vo) {
        super(vo);
    }

    @Override
    public void bindData(Map<String, String> map) {
        super.bindData(map);
        // A null map skips the lookup, so saleCount keeps whatever value it held before; a missing
        // key sets it to null.
        if (map != null) {
            saleCount = map.get("saleCount");
        }
    }

    @Override
    public int getViewType() {
        return 35007;
    }
}
