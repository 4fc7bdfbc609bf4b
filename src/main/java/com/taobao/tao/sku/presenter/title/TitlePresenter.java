/*
 * Drives the title area of the SKU panel, which shows the stock count, price, a hint about what is
 * chosen or still missing, and a preview picture, all computed from a NewSkuModel.
 * notifyDataSetChanged runs the four display steps in turn and runs again on every property-value
 * change; a service change redraws only the price. Taps on the preview picture are tracked and
 * open a large image, and the close button dismisses the view. setSkuModel must come before any
 * display call, since those steps read the model and view without null checks.
 */
package com.taobao.tao.sku.presenter.title;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.detail.sdk.utils.sku.ConvertUtils;
import com.taobao.android.detail.sdk.utils.sku.PpathUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.bean.TitlePriceVO;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.presenter.base.BasePresenter;
import com.taobao.tao.sku.util.TrackUtils;
import com.taobao.tao.sku.view.title.ISkuTitleView;

import java.util.List;

public class TitlePresenter extends BasePresenter implements NewSkuModel.PropValueChangedListener,
        NewSkuModel.ServiceIdChangedListener, ITitlePresenter {
    private ISkuTitleView mView;

    public TitlePresenter(ISkuTitleView view) {
        mView = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if (mSkuModel != null) {
            mSkuModel.registerPropValueChangedListener(this);
            mSkuModel.registerServiceIdChangedListener(this);
        }
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        super.setDisplayDTO(displayDTO);
    }

    @Override
    public void notifyDataSetChanged() {
        displayQuantity();
        displayPrice();
        displayChoiceTip();
        displayPreviewPic();
    }

    private void displayQuantity() {
        // Stock stays empty when the item hides quantity or the model reports Long.MAX_VALUE. A
        // quantity of 25 gives 库存25件.
        String quanText = "";
        if (!mSkuModel.getSkuItem().hideQuantity
                && Long.MAX_VALUE != mSkuModel.getCurrentQuantity()) {
            quanText = "库存" + mSkuModel.getCurrentQuantity() + "件";
        }
        mView.setQuantity(quanText);
    }

    private void displayPreviewPic() {
        String picUrl = null;
        String picText = null;
        List<SkuBaseNode.SkuProperty> skuPropList = mSkuModel.getSkuProps();
        List<String> checkedPvIdList = mSkuModel.getCheckedPropValueIdList();
        // For each property, the first checked value that has an image supplies the URL and
        // caption, with alias preferred over name. break leaves only the inner loop, so a later
        // property with such a value replaces an earlier one.
        if (!CheckUtils.isEmpty(skuPropList) && !CheckUtils.isEmpty(checkedPvIdList)) {
            for (SkuBaseNode.SkuProperty skuProp : skuPropList) {
                for (SkuBaseNode.SkuPropertyValue skuPropValue : skuProp.values) {
                    String pathId = PpathUtils.buildPath(skuProp.propId, skuPropValue.valueId);
                    if (checkedPvIdList.contains(pathId) && !TextUtils.isEmpty(skuPropValue.imgUrl)) {
                        picUrl = skuPropValue.imgUrl;
                        picText = TextUtils.isEmpty(skuPropValue.alias) ? skuPropValue.name : skuPropValue.alias;
                        break;
                    }
                }
            }
        }
        // When no chosen value provides an image, the first non-empty item image is used with a
        // generic caption. If that is missing too, a null URL and null text go to the view.
        if (TextUtils.isEmpty(picUrl)
                && mSkuModel.getItemNode().images != null
                && !mSkuModel.getItemNode().images.isEmpty()
                && !TextUtils.isEmpty(mSkuModel.getItemNode().images.get(0))) {
            picUrl = mSkuModel.getItemNode().images.get(0);
            picText = "商品款式";
        }
        mView.setPreviewPicUrl(picUrl, picText);
    }

    private void displayChoiceTip() {
        String tipText;
        // When every property is chosen, the checked value captions are joined after 已选：, or the
        // tip is empty if the join gives nothing. Otherwise the names of the properties still
        // unchosen follow 请选择, or the tip is empty when none are listed.
        if (mSkuModel.isSkuPropComplete()) {
            List<String> propValCapList = mSkuModel.getCheckedPropValueCaptionList();
            String propCap = ConvertUtils.join(propValCapList, " ", "\"");
            if (TextUtils.isEmpty(propCap)) {
                tipText = "";
            } else {
                tipText = "已选：" + propCap;
            }
        } else {
            List<String> unCheckedPropNameList = mSkuModel.getUnCheckedPropNameList();
            if (!CheckUtils.isEmpty(unCheckedPropNameList)) {
                tipText = "请选择 " + ConvertUtils.join(unCheckedPropNameList, " ");
            } else {
                tipText = "";
            }
        }
        mView.setChoiceTip(tipText);
    }

    private void displayPrice() {
        SkuCoreNode.SkuAttribute priceAttr = mSkuModel.getCurrentSkuAttribute();
        // Without a current SKU attribute, no price is pushed to the view.
        if (priceAttr != null) {
            String priceVal = "";
            String priceCap = "";
            String priceMarker = "￥";
            String promotionVal = null;
            String promotionMarker = "￥";
            String promotionCap = null;
            if (mSkuModel.isSkuPropComplete()) {
                // sku属性完整
                double totalPrice = mSkuModel.calcTotalPrice();
                // The model's total is shown to two decimals, so 12.5 becomes 12.50. If a
                // sub-price exists, the total becomes the promotion value and the attribute's own
                // price text becomes the main value; otherwise the total is the main value and the
                // promotion stays null.
                String totalPriceText = String.format("%.2f", totalPrice);
                if (priceAttr.subPrice != null) {
                    if (priceAttr.price != null
                            && !TextUtils.isEmpty(priceAttr.price.priceText)) {
                        priceVal = priceAttr.price.priceText;
                    }
                    promotionVal = totalPriceText;
                } else {
                    priceVal = totalPriceText;
                }
            } else {
                // Before all properties are chosen, the attribute's price and sub-price texts are
                // shown as they are. Each stays blank or null when its text is empty.
                if (priceAttr.price != null && !TextUtils.isEmpty(priceAttr.price.priceText)) {
                    priceVal = priceAttr.price.priceText;
                }
                if (priceAttr.subPrice != null && !TextUtils.isEmpty(priceAttr.subPrice.priceText)) {
                    promotionVal = priceAttr.subPrice.priceText;
                }
            }
            // Currency markers default to ￥ and are replaced by priceChar when it is given. The
            // promotion caption is copied even when empty, while the main caption keeps its empty
            // default.
            if (priceAttr.price != null) {
                if (!TextUtils.isEmpty(priceAttr.price.priceChar)) {
                    priceMarker = priceAttr.price.priceChar;
                }
                if (!TextUtils.isEmpty(priceAttr.price.priceTitle)) {
                    priceCap = priceAttr.price.priceTitle;
                }
            }
            if (priceAttr.subPrice != null) {
                promotionCap = priceAttr.subPrice.priceTitle;
                if (!TextUtils.isEmpty(priceAttr.subPrice.priceChar)) {
                    promotionMarker = priceAttr.subPrice.priceChar;
                }
            }
            TitlePriceVO vo = new TitlePriceVO();
            vo.price = priceVal;
            vo.priceName = priceCap;
            vo.monetary = priceMarker;
            vo.subPrice = promotionVal;
            vo.subMonetary = promotionMarker;
            vo.subPriceName = promotionCap;
            mView.setPrice(vo);
        }
    }

    @Override
    public void onPropValueIdChanged(List<String> usefulValueIdList) {
        notifyDataSetChanged();
    }

    @Override
    public void onServiceIdChanged(List<String> usefulSeriveIdList) {
        if (mView != null) {
            displayPrice();
        }
    }

    @Override
    public void destroy() {
        if (mSkuModel != null) {
            // setSkuModel registers for two listener kinds, while removal is a single
            // unRegisterListener call with this presenter.
            mSkuModel.unRegisterListener(this);
        }
    }

    @Override
    public void onTitlePicClicked(SkuImageVO skuImage) {
        // A tap is tracked and opens the large image only when the picture has a URL. Tracking
        // still happens when the view is null.
        if (skuImage != null && !TextUtils.isEmpty(skuImage.mImgUrl)) {
            TrackUtils.ctrlClicked(TrackType.BUTTON, "SKUPic", mMandatoryTrackParams);
            if (mView != null) {
                mView.viewLargeImage(skuImage);
            }
        }
    }

    @Override
    public void onCloseBtnClicked() {
        if (mView != null) {
            mView.dismiss();
        }
    }
}
