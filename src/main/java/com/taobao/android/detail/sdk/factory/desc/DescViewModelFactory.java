/*
 * Builds description-page view models from template components in two steps. createViewModel maps
 * the type id that ViewModelType gives for the component key to a model class. create keeps that
 * result only when it is a DescContainerModel. Container styles and content blocks share one
 * switch, so create drops any model that is not a DescContainerModel even though createViewModel
 * built it. A null component, an empty key or an unknown id gives null.
 */
package com.taobao.android.detail.sdk.factory.desc;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.vmodel.ViewModelType;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.DividerViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style1ContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style2ContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style3ContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style4ContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style5ContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style6ContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.container.Style7ContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.CouponViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.DivisionTitleViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.GoodsMatchingViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.HotAreaViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ItemInfo2ViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ItemInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ModelWearViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.PackingListViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.PicWithTitleViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.PictureJumperViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ProductInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.ServiceViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.SizeChartViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.SkuBarViewModel;
import com.taobao.detail.domain.template.android.ComponentVO;

/**
 * Makes the description page's view models from the layout's components, by the component key's
 * view type. A component of a type that has no model here gives null and is skipped by callers.
 */
public class DescViewModelFactory {

    /**
     * A top-level model of the description layout: only containers and dividers stand there.
     */
    public DescViewModel create(ComponentVO component) {
        // Every id is built here first, content ids included; the check below decides what is
        // kept.
        DescViewModel model = createViewModel(component);
        // instanceof is false for null, so an unknown key and a model that is not a container both
        // end as null. Example: a key whose id is 35007 builds an ItemInfoViewModel, and create
        // returns it only if that class is a DescContainerModel.
        return model instanceof DescContainerModel ? model : null;
    }

    public DescViewModel createViewModel(ComponentVO component) {
        // Checked before the lookup so getTypeId never sees a null or empty key; both cases return
        // null, the same as an unknown type.
        if (component == null || TextUtils.isEmpty(component.key)) {
            return null;
        }
        // Each case passes only the component to the model's constructor; no node data is involved
        // here, unlike the main factory.
        switch (ViewModelType.getTypeId(component.key)) {
            // Ids 35001 to 35006 build container styles 1 to 6 in order.
            case 35001:
                return new Style1ContainerModel(component);
            case 35002:
                return new Style2ContainerModel(component);
            case 35003:
                return new Style3ContainerModel(component);
            case 35004:
                return new Style4ContainerModel(component);
            case 35005:
                return new Style5ContainerModel(component);
            case 35006:
                return new Style6ContainerModel(component);
            // Style 7 sits at 35017, outside the 35001 to 35006 run, so the next container style
            // cannot be assumed to take the number after 35006.
            case 35017:
                return new Style7ContainerModel(component);
            // The main factory also maps 30020, to DivisionViewModel; here the same id builds the
            // description page's divider.
            case 30020:
                return new DividerViewModel(component);
            // From here on, ids 35007 to 35021, except 35017, build content models.
            case 35007:
                return new ItemInfoViewModel(component);
            case 35008:
                return new CouponViewModel(component);
            case 35009:
                return new DivisionTitleViewModel(component);
            case 35010:
                return new SkuBarViewModel(component);
            case 35011:
                return new PictureJumperViewModel(component);
            case 35012:
                return new ItemInfo2ViewModel(component);
            case 35013:
                return new GoodsMatchingViewModel(component);
            case 35014:
                return new SizeChartViewModel(component);
            case 35015:
                return new ProductInfoViewModel(component);
            case 35016:
                return new PicWithTitleViewModel(component);
            case 35018:
                return new PackingListViewModel(component);
            case 35019:
                return new HotAreaViewModel(component);
            case 35020:
                return new ModelWearViewModel(component);
            case 35021:
                return new ServiceViewModel(component);
            // Any other id, including whatever getTypeId returns for a key it does not know, gives
            // null.
            default:
                return null;
        }
    }
}
