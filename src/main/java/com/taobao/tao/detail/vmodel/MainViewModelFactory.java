/*
 * Turns one page component description into a view model object, choosing the class from the
 * component's type string first and otherwise from its key string. Keys are turned into integer
 * view types by ViewModelType, and a switch over those integers picks the class, passing the
 * component and the node bundle to its constructor. A second entry point builds only the gallery,
 * title and price view models from a PresetModel instead of a node bundle. Every path that finds
 * no match returns null rather than throwing.
 */
package com.taobao.tao.detail.vmodel;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.model.PresetModel;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.base.MainViewModel;
import com.taobao.tao.detail.vmodel.components.BrandInfoViewModel;
import com.taobao.tao.detail.vmodel.components.ChinaQualityViewModel;
import com.taobao.tao.detail.vmodel.components.CommonPicJumperViewModel;
import com.taobao.tao.detail.vmodel.components.DivisionViewModel;
import com.taobao.tao.detail.vmodel.components.EntryViewModel;
import com.taobao.tao.detail.vmodel.components.EntryWithIconViewModel;
import com.taobao.tao.detail.vmodel.components.FetchCouponViewModel;
import com.taobao.tao.detail.vmodel.components.H5ViewModel;
import com.taobao.tao.detail.vmodel.components.HKTipViewModel;
import com.taobao.tao.detail.vmodel.components.ImageBarViewModel;
import com.taobao.tao.detail.vmodel.components.JhsPriceViewModel;
import com.taobao.tao.detail.vmodel.components.MagicPairViewModel;
import com.taobao.tao.detail.vmodel.components.MarketFlashActivityViewModel;
import com.taobao.tao.detail.vmodel.components.MarketHotActivityViewModel;
import com.taobao.tao.detail.vmodel.components.MarketRecommendViewModel;
import com.taobao.tao.detail.vmodel.components.PairsViewModel;
import com.taobao.tao.detail.vmodel.components.PicGalleryViewModel;
import com.taobao.tao.detail.vmodel.components.PriceTagsViewModel;
import com.taobao.tao.detail.vmodel.components.PriceViewModel;
import com.taobao.tao.detail.vmodel.components.QuestAllViewModel;
import com.taobao.tao.detail.vmodel.components.RateContentsViewModel;
import com.taobao.tao.detail.vmodel.components.RateFooterViewModel;
import com.taobao.tao.detail.vmodel.components.RateHeaderViewModel;
import com.taobao.tao.detail.vmodel.components.RateKeywordsViewModel;
import com.taobao.tao.detail.vmodel.components.RightsVerticalViewModel;
import com.taobao.tao.detail.vmodel.components.RightsViewModel;
import com.taobao.tao.detail.vmodel.components.SalePromotionViewModel;
import com.taobao.tao.detail.vmodel.components.ShopFooterViewModel;
import com.taobao.tao.detail.vmodel.components.ShopHeaderViewModel;
import com.taobao.tao.detail.vmodel.components.ShopInfoViewModel;
import com.taobao.tao.detail.vmodel.components.ShopPromotionViewModel;
import com.taobao.tao.detail.vmodel.components.SkuPickerViewModel;
import com.taobao.tao.detail.vmodel.components.SubInfoViewModel;
import com.taobao.tao.detail.vmodel.components.Tip2ViewModel;
import com.taobao.tao.detail.vmodel.components.TipViewModel;
import com.taobao.tao.detail.vmodel.components.TitleViewModel;
import com.taobao.tao.detail.vmodel.components.WeAppViewModel;

/**
 * {@link MainViewModelMaker} of creating {@link MainViewModel}
 */
public class MainViewModelFactory implements MainViewModelMaker {
    /**
     * Holds no fields, so every instance gives the same result for the same input and one instance
     * can serve any number of calls.
     */
    public MainViewModelFactory() {
    }

    /**
     * The class implements the interface without a type argument, so this returns Object. It hands
     * the work to createViewModel unchanged, so it can also return null.
     */
    @Override
    public Object makeViewModel(ComponentVO vo, NodeBundle outParam) {
        return createViewModel(vo, outParam);
    }

    /**
     * Builds the runtime view model for one component by checking the type string, then the key,
     * then the integer view type. The node bundle is handed on to the chosen constructor as is,
     * and this method never reads it itself.
     */
    public MainViewModel createViewModel(ComponentVO componentVO, NodeBundle outParam) {
        MainViewModel viewModel = null;
        // A null component gives a null result, with no exception.
        if (componentVO != null) {
            // The type string is checked before the key, so a "weapp" or "h5" component gets its
            // view model whatever its key says. Calling equals on the literal keeps a null type
            // from throwing and sends it on to the key path.
            if ("weapp".equals(componentVO.type)) {//weapp
                viewModel = new WeAppViewModel(componentVO, outParam);
            }else if("h5".equals(componentVO.type)){
                viewModel = new H5ViewModel(componentVO, outParam);
            }else{
                // Only components whose type is neither "weapp" nor "h5" reach the key lookup.
                String viewTypeKey = componentVO.key;
                // TextUtils.isEmpty is true for both null and "", so a component without a key
                // yields null.
                if (!TextUtils.isEmpty(viewTypeKey)) {
                    // A key missing from ViewModelType's map comes back as T_UNKNOWN (0), and no
                    // case below matches 0.
                    int viewType = ViewModelType.getViewTypeByKey(viewTypeKey);
                    // Example: key "title_share" maps to 30002, which is T_TITLE, so a
                    // TitleViewModel is built. Key "tip_inter" maps to 42001, which is T_HK_TIP,
                    // so an HKTipViewModel is built.
                    switch (viewType) {
                        case ViewModelType.T_PIC_GALLERY:
                            viewModel = new PicGalleryViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_TITLE:
                            viewModel = new TitleViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_PRICE:
                            viewModel = new PriceViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_PRICE_TAGS:
                            viewModel = new PriceTagsViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_TIP:
                            viewModel = new TipViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_BRAND_INFO:
                            viewModel = new BrandInfoViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_SUBINFO:
                            viewModel = new SubInfoViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_RIGHTS:
                            viewModel = new RightsViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_RIGHTS_VERTICAL:
                            viewModel = new RightsVerticalViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_SALE_PROMOTION:
                            viewModel = new SalePromotionViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_SHOP_PROMOTION:
                            viewModel = new ShopPromotionViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_SKU:
                            viewModel = new SkuPickerViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_RATE_HEADER:
                            viewModel = new RateHeaderViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_RATE_KEYWORDS:
                            viewModel = new RateKeywordsViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_RATE_CONTENTS:
                            viewModel = new RateContentsViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_RATE_FOOTER:
                            viewModel = new RateFooterViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_SHOP_HEADER:
                            viewModel = new ShopHeaderViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_SHOP_INFO:
                            viewModel = new ShopInfoViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_SHOP_FOOTER:
                            viewModel = new ShopFooterViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_DIVISION:
                            viewModel = new DivisionViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_FETCH_COUPON:
                            viewModel = new FetchCouponViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_PAIRS:
                            viewModel = new PairsViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_ENTRY:
                            viewModel = new EntryViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_MAGIC_PAIRS:
                            viewModel = new MagicPairViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_COMMON_PICTURE_JUMPER:
                            viewModel = new CommonPicJumperViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_ENTRY_WITH_ICON:
                            viewModel = new EntryWithIconViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_IMAGE_BAR:
                            viewModel = new ImageBarViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_QUESTION_ALL:
                            viewModel = new QuestAllViewModel(componentVO, outParam);
                            break;
    
                        case ViewModelType.T_JHS_PRICE:
                            viewModel = new JhsPriceViewModel(componentVO, outParam);
                            break;
    
                        case ViewModelType.T_MARKET_RECOMMEND:
                            viewModel = new MarketRecommendViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_MARKET_HOT_ACTIVITY:
                            viewModel = new MarketHotActivityViewModel(componentVO, outParam);
                            break;
                        case ViewModelType.T_MARKET_TIME_LIMIT:
                            viewModel = new MarketFlashActivityViewModel(componentVO, outParam);
                            break;
    
                        case ViewModelType.T_HK_TIP:
                            viewModel = new HKTipViewModel(componentVO, outParam);
                            break;
    
                        case ViewModelType.T_CHINA_QUALITY_PRICE:
                            viewModel = new ChinaQualityViewModel(componentVO, outParam);
                            break;
    
                        case ViewModelType.T_TIP2:
                            viewModel = new Tip2ViewModel(componentVO, outParam);
                            break;
                        // Also reached by keys that ViewModelType does map but that have no case
                        // here, such as "bottom_bar" (20002) or "detail_coupon" (35008), so those
                        // components get a null view model too.
                        default:
                            break;
                    }
    
                }
            }
        }
        // Callers must handle null. It is returned for a null component, an empty key, an unknown
        // key and any mapped type without a case.
        return viewModel;
    }

    /**
     * 用ComponentVO、PresetModel和ViewType组合本地加载的ViewModel
     *
     * @param componentVO ComponentVO
     * @param presetModel PresetModel
     * @return MainViewModel
     */
    public MainViewModel makePresetViewModel(ComponentVO componentVO, PresetModel presetModel) {
        // Builds a locally preset view model from a PresetModel instead of a node bundle, and
        // returns null when nothing matches.
        MainViewModel viewModel = null;
        // There is no "weapp" or "h5" type check here, so only the key decides, and only three
        // keys give a result.
        if (componentVO != null) {
            String viewTypeKey = componentVO.key;
            if (!TextUtils.isEmpty(viewTypeKey)) {
                // Example: key "price" maps to 30003, which is T_PRICE, so this builds
                // PriceViewModel(componentVO, presetModel). Key "sku" maps to 30012, which matches
                // no case, so the result is null. The presetModel is passed on without a null
                // check.
                int viewType = ViewModelType.getViewTypeByKey(viewTypeKey);
                switch (viewType) {
                    case ViewModelType.T_PIC_GALLERY:
                        viewModel = new PicGalleryViewModel(componentVO, presetModel);
                        break;
                    case ViewModelType.T_TITLE:
                        viewModel = new TitleViewModel(componentVO, presetModel);
                        break;
                    case ViewModelType.T_PRICE:
                        viewModel = new PriceViewModel(componentVO, presetModel);
                        break;
                    default:
                        break;
                }
            }
        }
        return viewModel;
    }

}
