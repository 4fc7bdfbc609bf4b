package com.taobao.android.detail.sdk.vmodel.desc.content;

import com.taobao.detail.domain.template.android.ComponentVO;

import java.util.Map;

/**
 * func:商品信息（图、标题、价格），一格一个商品；点击打开 navUrl。The row keys are the item fields'
 * names of the description data: picUrl, title, price, linkUrl, itemId, avType.
 */
public class ItemInfo2ViewModel extends DescContentModel {

    public String picUrl;
    public String itemTitle;
    public String price;
    public String navUrl;
    public String itemId;
    public String avType;

    public ItemInfo2ViewModel(ComponentVO vo) {
        super(vo);
    }

    @Override
    public void bindData(Map<String, String> map) {
        super.bindData(map);
        if (map == null) {
            return;
        }
        picUrl = map.get("picUrl");
        itemTitle = map.get("title");
        price = map.get("price");
        navUrl = map.get("linkUrl");
        itemId = map.get("itemId");
        avType = map.get("avType");
    }

    @Override
    public int getViewType() {
        return 35012;
    }
}
