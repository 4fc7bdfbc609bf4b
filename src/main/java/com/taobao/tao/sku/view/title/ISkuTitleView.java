/*
 * Declares what a presenter can set on the SKU title bar: preview image, quantity, choice tip and
 * price, plus opening the large image and closing.
 */
package com.taobao.tao.sku.view.title;

import com.taobao.tao.sku.entity.bean.TitlePriceVO;
import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;

public interface ISkuTitleView extends IBaseSkuView {

    void setPreviewPicUrl(String url, String tip);

    void setQuantity(String qty);

    void setChoiceTip(String tip);

    void setPrice(TitlePriceVO data);

    void viewLargeImage(SkuImageVO data);

    void dismiss();
}
