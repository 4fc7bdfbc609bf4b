/*
 * Turns the server's item-detail result (the detailVO held by BaseDetailModel) into the view
 * objects the detail page draws: item, price, seller, delivery, comments, sku text, buy action,
 * description links and feature-specific data. Most getters read detailVO on each call and copy
 * fields into a fresh VO. The seller VO and description VO are built once and cached. resetData
 * swaps detailVO, resets the sku model in place and clears only the seller cache. otherMap holds
 * caller-supplied overrides that getMainSku and getControl apply on top of the server data, and
 * isConfirmed gates isSkuSelected for hybrid sku pages.
 */
package com.taobao.tao.detail.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.utils.ConvertUtils;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.clientDomain.TBDetailResultVO.ItemInfoModel;
import com.taobao.detail.clientDomain.TBDetailResultVO.WeAppItemModel;
import com.taobao.detail.domain.DetailVO.DynamicItem.Delivery;
import com.taobao.detail.domain.DetailVO.DynamicItem.ItemControl;
import com.taobao.detail.domain.DetailVO.DynamicItem.ShopPromotion;
import com.taobao.detail.domain.DetailVO.StaticItem.DescInfo;
import com.taobao.detail.domain.DetailVO.StaticItem.GuaranteeInfo;
import com.taobao.detail.domain.DetailVO.StaticItem.GuaranteeInfo.Guarantee;
import com.taobao.detail.domain.DetailVO.StaticItem.RateInfo;
import com.taobao.detail.domain.DetailVO.StaticItem.Seller;
import com.taobao.detail.domain.DetailVO.StaticItem.Seller.EvaluateInfoVO;
import com.taobao.detail.domain.base.PriceUnit;
import com.taobao.detail.domain.base.TipDO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.detail.domain.component.BaseComponent;
import com.taobao.detail.domain.control.WaitingControl;
import com.taobao.detail.domain.feature.EbookInfo;
import com.taobao.detail.domain.feature.JHSItemInfo;
import com.taobao.detail.domain.feature.PreSale;
import com.taobao.detail.domain.feature.PreSale.PreSaleStepInfo;
import com.taobao.detail.domain.meal.ComboInfo;
import com.taobao.detail.domain.rate.RateDetail;
import com.taobao.tao.detail.biz.DetailBizConfig;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;
import com.taobao.tao.detail.component.LinkComponent;
import com.taobao.tao.detail.component.TextComponent;
import com.taobao.tao.detail.uimodel.AdsVO;
import com.taobao.tao.detail.uimodel.BuyActionVO;
import com.taobao.tao.detail.uimodel.CommentVO;
import com.taobao.tao.detail.uimodel.ControlVO;
import com.taobao.tao.detail.uimodel.DeliveryVO;
import com.taobao.tao.detail.uimodel.EvaluateItemVO;
import com.taobao.tao.detail.uimodel.GuaranteeItemVO;
import com.taobao.tao.detail.uimodel.IdsVO;
import com.taobao.tao.detail.uimodel.ItemDescribePageVO;
import com.taobao.tao.detail.uimodel.ItemPriceVO;
import com.taobao.tao.detail.uimodel.ItemVO;
import com.taobao.tao.detail.uimodel.MainDescVO;
import com.taobao.tao.detail.uimodel.MainSkuVO;
import com.taobao.tao.detail.uimodel.MoreServiceFragementVO;
import com.taobao.tao.detail.uimodel.SellerVO;
import com.taobao.tao.detail.uimodel.ShopPromotionVO;
import com.taobao.tao.detail.uimodel.SpecVO;
import com.taobao.tao.detail.uimodel.TitleVO;
import com.taobao.tao.detail.uimodel.WanrentuanVO;
import com.taobao.tao.detail.uimodel.YellowDiamondCommentVO;
import com.taobao.tao.detail.uimodel.ebook.EbookVO;
import com.taobao.tao.detail.uimodel.presale.PreSaleVO;
import com.taobao.wireless.detail.model.BaseDetailModel;
import com.taobao.wireless.lang.CheckUtils;
import com.taobao.wireless.lang.Convert;
import com.taobao.wireless.lang.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DetailModel extends BaseDetailModel {
    public static final String HAS_QUANTITY = "库存: ";
    /**
     * Prefix for the "choose ..." prompts that getMainSku builds, such as TOSHOSE + "配送区域" when
     * the delivery area has not been picked yet.
     */
    public static final String TOSHOSE = "选择 ";
    /**
     * Filled by the first getDesc call and returned from then on. resetData does not clear it.
     */
    private MainDescVO _mainDescVO;
    /**
     * Filled by getSeller and read again through it by getIds. resetData sets it back to null so
     * the next call rebuilds it from the new detailVO.
     */
    private SellerVO _sellerVO;
    /**
     * Created eagerly in the constructor only for items with skuProps. Otherwise getSkuModel
     * creates it on first use.
     */
    private SkuModel skuModel;

    /**
     * Keys read in this class are "skuOtherInfo" (getMainSku) and "quantity", "buySupport" and
     * "cartSupport" (getControl).
     */
    public Map<String, String> otherMap = new HashMap<String, String>(); //原始传参合和
    /**
     * Consulted only by isSkuSelected, and there only when the sku page is hybrid.
     */
    public boolean isConfirmed = false;//是否已确认规格

    public DetailModel(TBDetailResultVO detailVO, Map<String, String> options) {
        super(detailVO, options);
        // With debug logging on, an "_sku_url" option injects an h5Url into the sku model,
        // creating the sku model if needed. Because isSkuHybrid only checks that h5Url is
        // non-null, this turns the page into a hybrid sku page.
        if(DetailBizConfig.debugLog && this.detailVO!=null && options.containsKey("_sku_url")){
            if(this.detailVO.skuModel == null)
                this.detailVO.skuModel= new TBDetailResultVO.SkuModel();
            this.detailVO.skuModel.h5Url = new Unit();
            this.detailVO.skuModel.h5Url.name = "http";
            this.detailVO.skuModel.h5Url.value = options.get("_sku_url");
        }
        // Items without skuProps get no SkuModel here. getSkuModel builds one later on demand.
        if(isSkuItem())
            skuModel = new SkuModel(this.detailVO, options);
    }

    @Override
    public SkuModel getSkuModel(){
        if(skuModel!=null)
            return skuModel;
        skuModel = new SkuModel(detailVO, options);
        return skuModel;
    }

    public TBDetailResultVO getDetailVO(){
        return detailVO;
    }

    /**
     * Replaces the backing result. The sku model is reset in place and the seller cache is
     * dropped. _mainDescVO is kept, so getDesc keeps returning the description built from the
     * earlier data.
     */
    public void resetData(TBDetailResultVO detailVO){
        this.detailVO = detailVO;
        if(skuModel != null)
            skuModel.reset(this.detailVO);
        _sellerVO = null;
    }

    /**
     * Builds a fresh ItemVO on every call. An empty or null pictures or videos list leaves the
     * array field unset rather than empty, and a null sku flag becomes false.
     */
    public ItemVO getItemVO() {
        ItemVO itemVO = new ItemVO();
        ItemInfoModel itemInfo = detailVO.itemInfoModel;
        itemVO.favcount = Convert.a(itemInfo.favcount);
        itemVO.itemNumId = itemInfo.itemId;
        itemVO.stuffStatus = itemInfo.stuffStatus;
        itemVO.location = itemInfo.location;
        if (itemInfo.picsPath != null && !itemInfo.picsPath.isEmpty()) {
            itemVO.picsPath = itemInfo.picsPath.toArray(new String[0]);
        }
        if (itemInfo.videosPath != null && !itemInfo.videosPath.isEmpty()) {
            itemVO.videoPath = itemInfo.videosPath.toArray(new String[0]);
        }
        itemVO.quantity = Convert.a(detailVO.itemInfoModel.quantity);
        itemVO.quantityText = itemInfo.quantityText;
        itemVO.sku = itemInfo.sku == null ? false : itemInfo.sku;
        itemVO.title = itemInfo.title;
        itemVO.totalSoldQuantity = Convert.a(itemInfo.totalSoldQuantity);
        return itemVO;
    }

    /**
     * Returns null, not an empty list, when there is no guarantee info or when it yields no
     * entries, so callers can hide the section on null.
     */
    public List<GuaranteeItemVO> getGuarantees() {
        List<GuaranteeItemVO> result = null;
        GuaranteeInfo guaranteeInfo = detailVO.guaranteeInfo;
        if (guaranteeInfo != null) {
            List<GuaranteeItemVO> guarantees = new ArrayList<GuaranteeItemVO>();
            addGuarantee(guaranteeInfo.list(), guarantees);
            if (!guarantees.isEmpty())
                result = guarantees;
        }
        return result;
    }

    /**
     * Appends one VO per guarantee, keeping server order and copying only title and icon. A null
     * source list adds nothing.
     */
    private void addGuarantee(List<Guarantee> guarantees, List<GuaranteeItemVO> guaranteeVOs) {
        if (guarantees != null) {
            for (Guarantee guarantee : guarantees) {
                GuaranteeItemVO item = new GuaranteeItemVO();
                item.title = guarantee.title;
                item.icon = guarantee.icon;
                guaranteeVOs.add(item);
            }
        }
    }

    /**
     * Returns null when there is no delivery block. Only the first two fees are kept, each with
     * every ':' removed. For example, ["快递: 10", "EMS: 20", "x"] gives ["快递 10", "EMS 20"].
     * firstFee keeps the first fee as sent, colon included.
     */
    public DeliveryVO getDelivery() {
        DeliveryVO result = null;
        Delivery delivery = detailVO.delivery;
        if (delivery == null)
            return result;
        result = new DeliveryVO();
        result.destination = delivery.destination;
        result.areaId = delivery.areaId;
        List<String> deliveryFees = delivery.deliveryFees;
        if (deliveryFees != null && !deliveryFees.isEmpty()) {
            result.deliveryFees = new ArrayList<String>();
            for (int i = 0, size = deliveryFees.size(); i < 2 && i < size
                    ; i++) {
                result.deliveryFees.add(deliveryFees.get(i).replace(":", ""));
            }
            result.firstFee = deliveryFees.get(0);
        }
        return result;
    }

    /**
     * Builds the seller VO once and caches it until resetData. It returns null without caching
     * when the result has no seller, so later calls check again.
     */
    public SellerVO getSeller() {

        if (_sellerVO != null) {
            return _sellerVO;
        }
        Seller seller = detailVO.seller;
        if (seller == null)
            return null;

        SellerVO sellerVO = new SellerVO();
        // The seller block counts as visible only when the hide flag is null or empty. Any
        // non-empty value hides it.
        sellerVO.visuable = TextUtils.isEmpty(seller.hide);
        sellerVO.userNumId = Convert.a(seller.userNumId);
        sellerVO.nick = seller.nick;
        sellerVO.shopTitle = seller.shopTitle;
        sellerVO.type = seller.type;
        sellerVO.shopId = Convert.a(seller.shopId);
        sellerVO.certify = seller.certify;
        // A missing credit level defaults to 1.
        sellerVO.level = seller.creditLevel == null ? 1 : seller.creditLevel;
        List<EvaluateInfoVO> evaluateInfo = seller.evaluateInfo;
        // Detailed score entries are copied only when hideDsr is empty and at least one entry
        // exists. Otherwise evaluateInfo stays null.
        if (TextUtils.isEmpty(seller.hideDsr) && evaluateInfo != null && !evaluateInfo.isEmpty()) {
            EvaluateItemVO[] evaluateItems = new EvaluateItemVO[evaluateInfo.size()];
            EvaluateInfoVO item;
            EvaluateItemVO tempItem;
            for (int i = 0; i < evaluateInfo.size(); i++) {
                tempItem = new EvaluateItemVO();
                item = evaluateInfo.get(i);
                tempItem.highGap = item.highGap;
                tempItem.score = item.score;
                tempItem.title = item.title;
                tempItem.name = item.name;
                evaluateItems[i] = tempItem;
            }
            sellerVO.evaluateInfo = evaluateItems;
        }
        sellerVO.goodRatePercentage = seller.goodRatePercentage;
        sellerVO.userRegDate = seller.starts;
        sellerVO.bailAmount = seller.bailAmount;
        sellerVO.counts = seller.actionUnits;
        sellerVO.logo = detailVO.seller.shopIcon;
        sellerVO.itemId = detailVO.itemInfoModel.itemId;
        sellerVO.headUrl = seller.picUrl;
        sellerVO.goldSellerLogo = detailVO.seller.certificateLogo;
        sellerVO.hideWangwang = Convert.a(seller.hideWangwang);
        sellerVO.shopType = seller.shopType;
        sellerVO.fansCountText = seller.fansCountText;
        sellerVO.shopLocation = seller.shopLocation;
        sellerVO.distance = seller.distance;
        sellerVO.o2oMapUrl = seller.o2oMapUrl;
        _sellerVO = sellerVO;
        return sellerVO;
    }

    /**
     * Returns null when rate info is missing or its hide flag is non-empty. Only the first rate
     * detail is shown. A missing count becomes "" and a missing star defaults to 1.
     */
    public CommentVO getComment() {
        RateInfo rateInfo = detailVO.rateInfo;
        if (rateInfo != null && TextUtils.isEmpty(rateInfo.hide)) {
            CommentVO result = new CommentVO();
            result.commentNum = rateInfo.rateCounts != null ? String
                    .valueOf(rateInfo.rateCounts) : "";

            if (rateInfo.rateDetailList != null && !rateInfo.rateDetailList.isEmpty()) {
                result.rateList = new ArrayList<YellowDiamondCommentVO>();
                RateDetail rateDetail = rateInfo.rateDetailList.get(0);
                YellowDiamondCommentVO item = new YellowDiamondCommentVO();
                item.userNick = rateDetail.nick;
                item.feedback = rateDetail.feedback;
                item.userHeadPicUrl = rateDetail.headPic;
                item.userStar = rateDetail.star == null ? 1 : rateDetail.star;
                item.sku = rateDetail.subInfo;
                result.rateList.add(item);
            }
            result.tagList = rateInfo.tagList;
            return result;
        }
        return null;
    }

    /**
     * Returns null when there are no price units. Otherwise it builds one VO per unit in server
     * order. A missing display type defaults to 2. price and priceCss take either the plain or the
     * range value of each unit, chosen by what CheckUtils.a reports for the range value.
     */
    public List<ItemPriceVO> getItemPrice() {
        List<ItemPriceVO> result = null;
        if (detailVO.itemInfoModel == null || detailVO.itemInfoModel.priceUnits == null)
            return result;
        List<PriceUnit> units = detailVO.itemInfoModel.priceUnits;
        if (units == null || units.size() == 0)
            return result;
        result = new ArrayList<ItemPriceVO>(units.size());
        ItemPriceVO itemPriceVO;
        int size = units.size();
        for (int i = 0; i < size; i++) {
            itemPriceVO = new ItemPriceVO();
            PriceUnit priceUnit = units.get(i);
            setName(size, i, itemPriceVO, priceUnit);
            // Defaults to 2 when the server sends no display type.
            itemPriceVO.displayType = priceUnit.display == null ? 2 : priceUnit.display;
            itemPriceVO.price = CheckUtils.a(priceUnit.rangePrice) ? priceUnit.price : priceUnit.rangePrice;
            itemPriceVO.priceCss = CheckUtils.a(priceUnit.rangePriceCss) ? priceUnit.priceCss : priceUnit.rangePriceCss;
            itemPriceVO.tips = priceUnit.tips;
            itemPriceVO.tips2 = priceUnit.tips2;
            result.add(itemPriceVO);
        }
        return result;
    }

    /**
     * The first unit's name goes to promoName, and becomes "" when it is exactly "价格". Every later
     * unit's name goes to name instead. The size argument is not read here.
     */
    private void setName(int size, int i, ItemPriceVO itemPriceVO, PriceUnit priceUnit) {
        if (i == 0) {
            itemPriceVO.promoName = "价格".equals(priceUnit.name) ? ""
                    : priceUnit.name;
        } else {
            itemPriceVO.name = priceUnit.name;
        }
    }

    /**
     * Reads the first price unit's price and keeps the text before the first '-', so
     * "99.00-199.00" passes "99.00" on, with 0.0 as the fallback. Any exception, such as a null
     * price string, leaves the result at 0.0.
     */
    public double getPrice() {
        double result = 0.0D;
        if (detailVO.itemInfoModel == null || detailVO.itemInfoModel.priceUnits == null
                || detailVO.itemInfoModel.priceUnits.size() == 0) {
            return result;
        }
        PriceUnit priceUnit = detailVO.itemInfoModel.priceUnits.get(0);
        String priceStr = priceUnit.price;
        try {
            result = Convert.a(priceStr.split("-")[0], 0.0D);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Picks the sku summary lines in priority order. First the sku model's own prop text, then a
     * "choose" prompt naming the sku titles, and otherwise separate prompts or names for delivery
     * area and service. Extra lines from otherMap are appended after these.
     */
    public MainSkuVO getMainSku() {
        MainSkuVO mainSkuVO = new MainSkuVO();
        final SkuModel skuModel = getSkuModel();
        mainSkuVO.city = skuModel.cityName;

        mainSkuVO.texts = new ArrayList<String>();
        if(skuModel!=null && !TextUtils.isEmpty(skuModel.propTexts)){
            mainSkuVO.texts.add(skuModel.propTexts);
        }else if(isSkuItem() && detailVO.skuModel.skuProps!=null){
            mainSkuVO.texts.add(TOSHOSE + DetailModelHelper.getSkuTitles(detailVO));
        }else {
            if(TextUtils.isEmpty(mainSkuVO.city) && isAreaSold()){
                mainSkuVO.texts.add(TOSHOSE + "配送区域");
            }
            // An empty serviceIdValues means no service is chosen yet, so the prompt is shown.
            // Otherwise the chosen service names are shown when present.
            if(hasService() && TextUtils.isEmpty(skuModel.serviceIdValues)){
                mainSkuVO.texts.add(TOSHOSE + "服务类型");
            }else if(hasService() && !TextUtils.isEmpty(skuModel.serviceNames)){
                mainSkuVO.texts.add(skuModel.serviceNames);
            }
        }
        // "skuOtherInfo" is split on the literal "||", so "红色||XL" adds two lines, "红色" and "XL".
        if(otherMap.containsKey("skuOtherInfo")){
            final String otherInfo = otherMap.get("skuOtherInfo");
            if(!CheckUtils.a(otherInfo)){
                for(String text : otherInfo.split("\\|\\|")){
                    mainSkuVO.texts.add(text);
                }
            }
        }
        // The server's skuTitle is a last fallback, used only when no earlier step added any line.
        if (mainSkuVO.texts.isEmpty() && detailVO.skuModel!=null && !TextUtils.isEmpty(detailVO.skuModel.skuTitle)){
            mainSkuVO.texts.add(detailVO.skuModel.skuTitle);
        }
        return mainSkuVO;
    }

    /**
     * True when any kind of sku selection applies: props, delivery area, service, hybrid h5 page,
     * or sku components.
     */
    public boolean hasSkuFragment() {
        return isSkuItem() || isAreaSold() || hasService() || isSkuHybrid() || hasSkuComponents();
    }

    /**
     * Sku item means the result carries a sku model with non-null skuProps.
     */
    public boolean isSkuItem() {
        return !(detailVO.skuModel == null || detailVO.skuModel.skuProps == null);
    }

    /**
     * Area sold means the delivery block carries sale-region info.
     */
    public boolean isAreaSold() {
        return !(detailVO.delivery == null || detailVO.delivery.saleRegionInfo == null);
    }

    /**
     * Service means the service info carries a non-null serIdMap.
     */
    public boolean hasService() {
        return !(detailVO.serviceInfo == null || detailVO.serviceInfo.serIdMap == null);
    }

    public boolean hasSkuComponents() {
        return !(detailVO.skuModel == null || detailVO.skuModel.components == null
                || detailVO.skuModel.components.isEmpty());
    }

    @Deprecated
    public String getItemTitle() {
        return detailVO.itemInfoModel.title;
    }

    public TitleVO getTitle() {
        TitleVO titleVO = new TitleVO();
        titleVO.itemTitle = detailVO.itemInfoModel.title;
        titleVO.sellPoint = detailVO.itemInfoModel.subTitle;
        titleVO.logo = detailVO.itemInfoModel.itemIcon;

        return titleVO;

    }

    /**
     * Returns "" rather than null when item info is missing.
     */
    public String getItemNumId() {
        return this.detailVO.itemInfoModel == null ? "" : this.detailVO.itemInfoModel.itemId;
    }

    /**
     * Only tips stored under key "1" become ads. The result is null when that key is absent and
     * empty when its list is empty.
     */
    public List<AdsVO> getAdsVO() {
        List<AdsVO> result = null;
        if (detailVO.tips != null && detailVO.tips.get("1") != null) {
            List<TipDO> tips1 = detailVO.tips.get("1");
            result = new ArrayList<AdsVO>(tips1.size());
            for (TipDO tdo : tips1) {
                AdsVO ads = new AdsVO();
                ads.img = tdo.logo;
                ads.url = tdo.url;
                result.add(ads);
            }
        }
        return result;
    }

    @Override
    public ControlVO getControl(){
        ControlVO defaultC = DetailModelHelper.getControl(detailVO, getSkuModel().skuId);
        if(otherMap!=null){
            final String parmNum = otherMap.get("quantity");
            if(parmNum!=null){
                defaultC.quantity = Convert.a(parmNum, 1);
            }
            if(otherMap.containsKey("buySupport")){
                defaultC.buySupport = !"false".equals(otherMap.get("buySupport"));
                defaultC.cartSupport = !"false".equals(otherMap.get("cartSupport"));
            }
            if(defaultC.buySupport || defaultC.cartSupport){
                defaultC.msgTip=null;
            }
        }
        return defaultC;
    }


    /**
     * When the seller is missing it returns an almost empty VO. The item id and rate count are
     * filled only after the seller check passes.
     */
    public ItemDescribePageVO getItemDescribePageVO() {
        ItemDescribePageVO itemDescribePageVO = new ItemDescribePageVO();
        Seller seller = detailVO.seller;
        if (seller != null) {
            itemDescribePageVO.sellerUserNumId = String.valueOf(seller.userNumId);
            itemDescribePageVO.sellerType = seller.type;
            itemDescribePageVO.propsList = detailVO.props;
        } else
            return itemDescribePageVO;
        ItemInfoModel itemInfoModel = detailVO.itemInfoModel;
        if (itemInfoModel != null) {
            itemDescribePageVO.itemNumId = itemInfoModel.itemId;
        }
        RateInfo rateInfo = detailVO.rateInfo;
        if (rateInfo != null) {
            itemDescribePageVO.evaluateCount = Convert.a(rateInfo.rateCounts);
        }

        return itemDescribePageVO;
    }

    public String getPicsPath0() {
        return DetailModelHelper.getMainPic(detailVO);
    }

    /**
     * Reuses getDelivery and getGuarantees, so the delivery fees are trimmed to two and the
     * guarantee item may be null.
     */
    public MoreServiceFragementVO getMoreServiceFragementVO() {
        MoreServiceFragementVO vo = new MoreServiceFragementVO();
        vo.delivery = getDelivery();
        ItemInfoModel info = detailVO.itemInfoModel;
        vo.favcount = Convert.a(info.favcount);
        vo.stuffStatus = info.stuffStatus;
        vo.quantity = Convert.a(detailVO.itemInfoModel.quantity);
        vo.title = info.title;
        vo.guaranteeItem = getGuarantees();
        ShopPromotion sp = detailVO.shopPromotion;
        if (sp != null) {
            vo.promotionName = sp.title;
            vo.promotionList = sp.descriptions;
        }

        return vo;
    }

    @Override
    public BuyActionVO getBuyAction() {
        BuyActionVO vo = new BuyActionVO();
        ControlVO controlVO = getControl();
        vo.controlVO = controlVO;
        SkuModel skuModel = null;
        if(!getSkuModel().isSkuSelected()){
            controlVO.msgTip = "请先选择商品属性";
            controlVO.buySupport=false;
            controlVO.cartSupport=false;
        }else{
            ItemControl itemControl = detailVO.itemControl;
            skuModel = getSkuModel();
            vo.itemId = getItemNumId();
            vo.skuId = skuModel.skuId;
            vo.serviceIdValues = skuModel.serviceIdValues;
            vo.areaId = skuModel.areaId;
            vo.quantity = skuModel.quantity;
            // A limit multiple below 1 is treated as 1.
            vo.multiplyCoefficient = controlVO.limitMultiCount >= 1?controlVO.limitMultiCount:1;
            vo.options = this.options;
            if(detailVO.paramInfo!=null){
                vo.buyParams = detailVO.paramInfo.buyParam;
                vo.cartParams = detailVO.paramInfo.cartParam;
            }
            // The V3 trade flag is set only when buyUrl is exactly "buildOrderVersion=3.0".
            vo.useV3Trade = "buildOrderVersion=3.0".equals(itemControl.buyUrl);
            vo.buyUrl = itemControl.buyUrl;
        }
        return vo;
    }

    /**
     * On a hybrid sku page the selection also needs isConfirmed to be true. On other pages the sku
     * model's own answer decides.
     */
    public boolean isSkuSelected(){
        return skuModel.isSkuSelected() && (!isSkuHybrid() || isConfirmed);
    }

    /**
     * A server-supplied subInfos list is returned as is. Otherwise it builds one from the first
     * delivery fee, the sold-quantity text and the location, in that order, skipping empty parts.
     */
    public List<String> getSubInfos(){
        if(detailVO == null)
            return null;
        if(detailVO.subInfos != null)
            return detailVO.subInfos;
        List<String> result = new ArrayList<String>();
        if(detailVO.delivery != null && detailVO.delivery.deliveryFees != null && detailVO.delivery.deliveryFees.size() != 0){
            String deliveryfree = detailVO.delivery.deliveryFees.get(0).replace(":", "");
            //形如“非数字 数字”时补上单位“元”,其它情况保持原样
            String[] arrs = deliveryfree.split(" ");
            if(2 == arrs.length && ConvertUtils.a(arrs[1])){
                deliveryfree = deliveryfree + "元";
            }
            if(!TextUtils.isEmpty(deliveryfree))
                result.add(deliveryfree);
        }
        ItemInfoModel itemInfoModel = detailVO.itemInfoModel;
        if(itemInfoModel!=null && !TextUtils.isEmpty(itemInfoModel.soldQuantityText))
            result.add(itemInfoModel.soldQuantityText);
        if(itemInfoModel!=null && !TextUtils.isEmpty(itemInfoModel.location))
            result.add(itemInfoModel.location);
        return result;
    }

    /**
     * Only the first call builds the VO. Later calls return it even with different forceH5 or
     * buyerId arguments. The VO is cached before its fields are set, and with no descInfo it keeps
     * only the item id.
     */
    public MainDescVO getDesc(boolean forceH5, String buyerId) {
        if (_mainDescVO != null) {
            return _mainDescVO;
        }

        final MainDescVO mainDescVO = new MainDescVO();
        this._mainDescVO = mainDescVO;
        mainDescVO.itemNumId = getItemNumId();
        DescInfo descInfo = detailVO.descInfo;
        if (descInfo != null) {
            // forceH5 uses the plain h5 description URL. Otherwise the URL is built from
            // h5DescUrl2 with added query parameters.
            if (forceH5) {
                mainDescVO.fullDescUrl = descInfo.h5DescUrl;
            } else {
                mainDescVO.fullDescUrl = getH5DescUrl(buyerId);
            }
            mainDescVO.mBriefDescUrl = descInfo.wapDescUrl;
            mainDescVO.moduleDescUrl = descInfo.moduleDescUrl;
            mainDescVO.moduleDescUrl2 = descInfo.moduleDescUrl2;

        }
        return mainDescVO;
    }

    /**
     * h5DescUrl2的拼装,按开关 show_shop_rec / show_related_rec 追加参数
     */
    private String getH5DescUrl(String buyerId){
        // Adds shopId and sellerId when a seller exists, and buyerId when one is given.
        // shopRec=false and relatedRec=false are added only when their switch is off and
        // h5DescUrl2 does not already contain that name.
        final UrlBuilder urlBuilder = new UrlBuilder(detailVO.descInfo.h5DescUrl2);
        if(detailVO.seller != null){
            urlBuilder.a("shopId",  Convert.a(detailVO.seller.shopId));
            urlBuilder.a("sellerId", Convert.a(detailVO.seller.userNumId));
        }
        if(buyerId != null){
            urlBuilder.a("buyerId", buyerId);
        }
        if(DetailSwitcherAdapter.isFalse("show_shop_rec") && !detailVO.descInfo.h5DescUrl2.contains("shopRec")){
            urlBuilder.a("shopRec", "false");
        }
        if(DetailSwitcherAdapter.isFalse("show_related_rec") && !detailVO.descInfo.h5DescUrl2.contains("relatedRec")){
            urlBuilder.a("relatedRec", "false");
        }
        return urlBuilder.toString();
    }

    @Override
    public JHSItemInfo getJhsItemInfo() {
        return !isJHSProd() ? null : this.getFeatureObj("jhs", JHSItemInfo.class);
    }

    public boolean isJHSProd() {
       return isThisType("jhs") || isThisType("jhs_new");
    }

    @Override
    public boolean isEbook(){
        return isThisType("ebook");
    }
    @Override
    public boolean isPreSale(){
        return isThisType("presale");
    }
    @Override
    public boolean isSecKill(){
        return isThisType("seckill");
    }
    @Override
    public boolean isWRTuan(){
        if (detailVO.itemInfoModel!=null && detailVO.itemInfoModel.priceUnits!= null
                && detailVO.itemInfoModel.priceUnits.size()!=0 && (
                !TextUtils.isEmpty(detailVO.itemInfoModel.priceUnits.get(0).prePayPrice))){
            return true;
        }
        return isThisType("wanrentuan");
    }

    @Override
    public boolean isSuperMarket(){
        return isThisType("supermarket");
    }

    @Override
    public boolean isThisType(String featureType){
        return DetailModelHelper.hasFeatureType(detailVO, featureType);
    }

    /**
     * Returns null when the item is not an ebook or when its "ebook" feature object is missing.
     */
    public EbookVO getEbook(){
        if(!isEbook())
            return null;
        EbookInfo ebookInfo = getFeatureObj("ebook", EbookInfo.class);
        if(ebookInfo == null)
            return null;
        EbookVO ebookVO = new EbookVO();
        ebookVO.author = ebookInfo.author;
        ebookVO.setSize(ebookInfo.fileSize);
        ebookVO.isSupported = ebookInfo.supportAndroid;
        ebookVO.hasBuy = ebookInfo.isBuy;
        return ebookVO;
    }

    /**
     * Returns null for non-presale items, and an empty VO when the presale feature object is
     * missing. Start and end times come from the last step, and only when showTime is set.
     */
    public PreSaleVO getPreSale(){
        PreSaleVO presaleVO = null;
        if(this.isPreSale()){
            PreSale preSale = getFeatureObj("presale", PreSale.class);
            presaleVO = new PreSaleVO();
            if(preSale != null){
                List<PreSaleStepInfo> preSaleStepInfoList = preSale.getPreSaleStepInfoList();

                if(!TextUtils.isEmpty(preSale.showTime) && preSaleStepInfoList != null && !preSaleStepInfoList.isEmpty()){
                    PreSaleStepInfo lastStepInfo = preSaleStepInfoList.get(preSaleStepInfoList.size() -1);
                    presaleVO.endTime = TextUtils.isEmpty(lastStepInfo.getEndTime()) ? null : ConvertUtils.b(lastStepInfo.getEndTime());
                    presaleVO.startTime = TextUtils.isEmpty(lastStepInfo.getStartTime()) ? null :ConvertUtils.b(lastStepInfo.getStartTime());
                }
                // The price and deposit are formatted with Locale.US, so the decimal point is
                // always '.' and Double.valueOf can read the price back.
                presaleVO.price = String.format(Locale.US, "%.2f", getPrice());
                // The deposit is worked out from the rounded price string. For example, a price of
                // "100.00" with a ratio of 0.2 gives "20.00".
                presaleVO.depositPrice = String.format(Locale.US, "%.2f", Double.valueOf(presaleVO.price) * preSale.getDepositPriceRatio());
            }
        }
        return presaleVO;
    }

    /**
     * Returns null unless isWRTuan holds. The VO shares the result's price unit list.
     */
    public WanrentuanVO getWrtuan(){
        if(!isWRTuan())
            return null;
        WanrentuanVO vo = new WanrentuanVO();
        vo.priceUnits = detailVO.itemInfoModel.priceUnits;
        return vo;

    }

    public DescInfo getDescInfo() {
        return detailVO.descInfo;
    }

    @Deprecated
    public List<TipDO> getTips() {
        return null;
    }

    /**
     * Big-sale tips are stored under key "5".
     */
    public TipDO getBigSaleTip(){
        return getTipByKey("5");
    }

    /**
     * Returns the first tip stored under the key, or null when there are no tips, no list for the
     * key, or an empty list.
     */
    public TipDO getTipByKey(String key){
        if(detailVO.tips==null){
            return null;
        }else{
            final List<TipDO> list = detailVO.tips.get(key);
            return (list==null || list.isEmpty())?null:list.get(0);
        }
    }

    public Map<String, String> getOptions() {
        return this.options;
    }

    public boolean isTmallItem(){
        // True only when the seller type is exactly "B".
        if (detailVO.seller!=null && ("B".equals(detailVO.seller.type))) {
            return true;
        }
        return false;
    }
    /**
     * Always returns a non-null VO, with components in a fixed order: the "mjs" text of the shop
     * promotion descriptions joined by newlines, then the free-offer link when freeUrl is set,
     * then the "fqg" installment text.
     */
    public ShopPromotionVO getPromotion(){
        final ShopPromotion sp = detailVO.shopPromotion;

        final ShopPromotionVO vo = new ShopPromotionVO();
        final List<BaseComponent> cps = new ArrayList<BaseComponent>();
        if(sp != null){
            vo.title = sp.title;
            vo.descriptions = sp.descriptions;
            if(!CheckUtils.a(sp.descriptions)){
                final TextComponent component = new TextComponent();
                component.subType="mjs";
                component.text=TextUtils.join("\n", sp.descriptions);
                cps.add(component);
            }
            if(!TextUtils.isEmpty(sp.freeUrl)){
                final LinkComponent component = new LinkComponent();
                component.text = sp.freeText;
                component.url = sp.freeUrl;
                cps.add(component);
            }
        }
        if(detailVO.stageInfo != null && !CheckUtils.a(detailVO.stageInfo.descriptions)){
            final TextComponent component = new TextComponent();
            component.subType="fqg";
            component.text=TextUtils.join("\n", detailVO.stageInfo.descriptions);
            cps.add(component);
        }
        vo.components = cps;
        return vo;
    }

    public int getCategoryId(){
        // Passes categoryId to Convert.a with 0 as the fallback.
        return Convert.a(detailVO.itemInfoModel.categoryId, 0);

    }

    /**
     * Valid only when item info, price units, item control and unit control all exist. When the
     * item's sku flag is true, a sku model must exist as well. A null sku flag passes.
     */
    public boolean isDataValid(){
        return detailVO!=null && detailVO.itemInfoModel!=null && detailVO.itemInfoModel.priceUnits!=null && detailVO.itemControl!=null && detailVO.itemControl.unitControl!=null
                && (detailVO.itemInfoModel.sku == null || (!detailVO.itemInfoModel.sku || detailVO.skuModel!=null));
    }

    /**
     * The result depends on what CheckUtils.a reports for degradedItemUrl. The method reads
     * itemControl without a null check, so isDataValid should hold first.
     */
    public boolean isGoH5(){
        return !CheckUtils.a(detailVO.itemControl.degradedItemUrl);
    }

    /**
     * True as soon as any display type is outside DetailBizConfig.SUPPORTED_BIZ_SET. A null or
     * empty list counts as supported.
     */
    public boolean isFeatureNotSupport(){
        final String[] displayType = detailVO.displayType;
        if(displayType==null || displayType.length==0){
            return false;
        }else{
            for(String type : displayType){
                if(!DetailBizConfig.SUPPORTED_BIZ_SET.contains(type))
                    return true;
            }
            return false;
        }
    }

    public boolean isSkuHybrid() {
        // Hybrid means the sku model carries an h5Url of any value, including one injected by the
        // debug path in the constructor.
        return detailVO.skuModel!=null && detailVO.skuModel.h5Url!=null;
    }

    public boolean isHybrid(){
        return isSkuHybrid();
    }



    public WaitingControl getWaitingControl(){
        return detailVO.itemControl!=null ? detailVO.itemControl.waitingControl : null;
    }

    public ComboInfo getComboInfo() {
        // Returns null whenever the "show_combo" switch is off.
        if (DetailSwitcherAdapter.isFalse("show_combo")) {
            return null;
        }
        // When the current combo has no h5 URL, it borrows tmalAppH5Url. This writes into detailVO
        // itself, so later readers see the filled value.
        if (detailVO.comboInfo != null && detailVO.comboInfo.currentCombo != null
                && TextUtils.isEmpty(detailVO.comboInfo.currentCombo.comboH5Url)) {
            detailVO.comboInfo.currentCombo.comboH5Url = detailVO.comboInfo.currentCombo.tmalAppH5Url;
        }
        return detailVO.comboInfo;
    }


    /**
     * Parses extras' "queryParams" as JSON into a map. A failed parse or a missing entry gives a
     * new empty map. "itemNumId" is always put last, so it replaces any parsed value under that
     * key.
     */
    public Map<String, String> getParams() {
        Map<String, String> map = null;
        if (detailVO.extras != null && detailVO.extras.get("queryParams") != null) {
            try {
                map = JSON.parseObject(detailVO.extras.get("queryParams").toString(), Map.class);
            } catch (Throwable e) {
                // 解析失败时使用新的空map
            }
        }
        if (map == null) {
            map = new HashMap<String, String>();
        }
        map.put("itemNumId", this.getItemNumId());
        return map;
    }

    /**
     * Goes through getSeller, so it uses the cached seller VO.
     */
    public IdsVO getIds(){
        final IdsVO idsVO = new IdsVO();
        idsVO.itemId = getItemNumId();
        idsVO.shopId = getSeller().shopId;
        idsVO.sellerId = getSeller().userNumId;
        return idsVO;
    }

    public Map<String, String> getABTestInfo() {
        return detailVO.abTestInfo;
    }

    /**
     * Returns null when the result or its props are missing. Otherwise it returns one spec per
     * prop, in order.
     */
    public List<SpecVO> getSpec(){
        List<SpecVO> spec = null;
        if(detailVO != null && detailVO.props!=null){
            spec = new ArrayList<SpecVO>();
            for(Unit it:detailVO.props){
                spec.add(new SpecVO(it.name, it.value));
            }
        }
        return spec;
    }

    public List<WeAppItemModel> getWeappList() {
        return detailVO == null ? null: detailVO.weappList;
    }
}
