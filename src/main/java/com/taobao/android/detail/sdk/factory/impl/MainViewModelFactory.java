/*
 * Maps a main-area template component to its view model. The type id that ViewModelType gives for
 * the component key selects the class, and each class is built from the component and the page's
 * NodeBundle. This switch is the whole registry, so a new main component needs both an id in
 * ViewModelType and a case here. A null component, an empty key or an unknown id gives null.
 */
package com.taobao.android.detail.sdk.factory.impl;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.ViewModelType;
import com.taobao.android.detail.sdk.vmodel.main.ComboViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.main.DivisionViewModel;
import com.taobao.android.detail.sdk.vmodel.main.EntranceViewModel;
import com.taobao.android.detail.sdk.vmodel.main.H5ViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ImageBarViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MarketFlashActivityViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MarketHotActivityViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MarketRecommendViewModel;
import com.taobao.android.detail.sdk.vmodel.main.NewTitleViewModel;
import com.taobao.android.detail.sdk.vmodel.main.O2OViewModel;
import com.taobao.android.detail.sdk.vmodel.main.PicGalleryViewModel;
import com.taobao.android.detail.sdk.vmodel.main.PriceTagsViewModel;
import com.taobao.android.detail.sdk.vmodel.main.PriceViewModel;
import com.taobao.android.detail.sdk.vmodel.main.RateContentsViewModel;
import com.taobao.android.detail.sdk.vmodel.main.RateHeaderViewModel;
import com.taobao.android.detail.sdk.vmodel.main.RateTagsViewModel;
import com.taobao.android.detail.sdk.vmodel.main.RightsViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopHeaderViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopPromotionViewModel;
import com.taobao.android.detail.sdk.vmodel.main.SkuPickerViewModel;
import com.taobao.android.detail.sdk.vmodel.main.SubInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.main.TipViewModel;
import com.taobao.android.detail.sdk.vmodel.main.TitleViewModel;

/**
 * 主区组件的默认视图模型工厂：按组件的 key 在 ViewModelType 里的类型建视图模型；认不得的返回 null。
 */
public class MainViewModelFactory implements IMainViewModelFactory {

    @Override
    public MainViewModel createMainViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        // Guarded before getTypeId so a missing key never reaches the lookup. nodeBundle is not
        // checked and reaches the constructors as given, so a null one gets through unless a
        // validator such as MainBeforeViewModelValidator refused it first.
        if (componentModel == null || TextUtils.isEmpty(componentModel.key)) {
            return null;
        }
        // Case order has no effect. Most blocks use 30xxx ids, while 34002, 41001 to 41003, 46001
        // and 47001 lie outside that range.
        switch (ViewModelType.getTypeId(componentModel.key)) {
            // The two title models have separate ids: 30002 builds TitleViewModel and 30031 builds
            // NewTitleViewModel, so the template's key picks between them, not the item data.
            case 30002:
                return new TitleViewModel(componentModel, nodeBundle);
            case 30031:
                return new NewTitleViewModel(componentModel, nodeBundle);
            case 30003:
                return new PriceViewModel(componentModel, nodeBundle);
            case 30004:
                return new PriceTagsViewModel(componentModel, nodeBundle);
            case 30005:
                return new TipViewModel(componentModel, nodeBundle);
            // Ids 30012 to 30015 give the SKU picker and the three rating blocks; header, tags and
            // contents each get their own model.
            case 30012:
                return new SkuPickerViewModel(componentModel, nodeBundle);
            case 30013:
                return new RateHeaderViewModel(componentModel, nodeBundle);
            case 30014:
                return new RateTagsViewModel(componentModel, nodeBundle);
            case 30015:
                return new RateContentsViewModel(componentModel, nodeBundle);
            // The description factory maps the same id, 30020, to its divider; in this switch it
            // builds DivisionViewModel.
            case 30020:
                return new DivisionViewModel(componentModel, nodeBundle);
            case 30027:
                return new ImageBarViewModel(componentModel, nodeBundle);
            // 47001 builds a ContainerViewModel from the same two arguments as any plain block.
            case 47001:
                return new ContainerViewModel(componentModel, nodeBundle);
            case 30007:
                return new SubInfoViewModel(componentModel, nodeBundle);
            case 30017:
                return new ShopHeaderViewModel(componentModel, nodeBundle);
            case 30018:
                return new ShopInfoViewModel(componentModel, nodeBundle);
            case 30008:
                return new RightsViewModel(componentModel, nodeBundle);
            case 30011:
                return new ShopPromotionViewModel(componentModel, nodeBundle);
            case 30029:
                return new O2OViewModel(componentModel, nodeBundle);
            case 30030:
                return new ComboViewModel(componentModel, nodeBundle);
            // 46001 builds the entrance block.
            case 46001:
                return new EntranceViewModel(componentModel, nodeBundle);
            // The three 41xxx ids each build one market block: recommend, hot activity and flash
            // activity.
            case 41001:
                return new MarketRecommendViewModel(componentModel, nodeBundle);
            case 41002:
                return new MarketHotActivityViewModel(componentModel, nodeBundle);
            case 41003:
                return new MarketFlashActivityViewModel(componentModel, nodeBundle);
            // 34002 builds an H5ViewModel.
            case 34002:
                return new H5ViewModel(componentModel, nodeBundle);
            // The gallery has the lowest id, 30001, but is listed last; moving cases does not
            // change which model an id gets.
            case 30001:
                return new PicGalleryViewModel(componentModel, nodeBundle);
            // An unknown id returns null instead of throwing, so one unknown component does not
            // stop this call.
            default:
                return null;
        }
    }
}
