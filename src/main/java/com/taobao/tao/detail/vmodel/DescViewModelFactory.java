/*
 * Maps one server-sent ComponentVO in the item description to its view model. It converts the
 * component key to a type code with ViewModelType and switches on that code. Container styles,
 * content blocks and a divider each get their own class, built from the cell alone. A null cell,
 * an empty key or a code with no case yields null, so callers must skip null results.
 */
package com.taobao.tao.detail.vmodel;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.vmodel.base.DescViewModel;
import com.taobao.tao.detail.vmodel.desc.container.DividerViewModel;
import com.taobao.tao.detail.vmodel.desc.container.Style1ContainerModel;
import com.taobao.tao.detail.vmodel.desc.container.Style2ContainerModel;
import com.taobao.tao.detail.vmodel.desc.container.Style3ContainerModel;
import com.taobao.tao.detail.vmodel.desc.container.Style4ContainerModel;
import com.taobao.tao.detail.vmodel.desc.container.Style5ContainerModel;
import com.taobao.tao.detail.vmodel.desc.container.Style6ContainerModel;
import com.taobao.tao.detail.vmodel.desc.container.Style7ContainerModel;
import com.taobao.tao.detail.vmodel.desc.content.CouponViewModel;
import com.taobao.tao.detail.vmodel.desc.content.DivisionTitleViewModel;
import com.taobao.tao.detail.vmodel.desc.content.GoodsMatchingViewModel;
import com.taobao.tao.detail.vmodel.desc.content.HotAreaViewModel;
import com.taobao.tao.detail.vmodel.desc.content.ItemInfo2ViewModel;
import com.taobao.tao.detail.vmodel.desc.content.ItemInfoViewModel;
import com.taobao.tao.detail.vmodel.desc.content.ModelWearViewModel;
import com.taobao.tao.detail.vmodel.desc.content.PackingListViewModel;
import com.taobao.tao.detail.vmodel.desc.content.PicWithTitleViewModel;
import com.taobao.tao.detail.vmodel.desc.content.PictureJumperViewModel;
import com.taobao.tao.detail.vmodel.desc.content.ProductInfoViewModel;
import com.taobao.tao.detail.vmodel.desc.content.SizeChartViewModel;
import com.taobao.tao.detail.vmodel.desc.content.SkuBarViewModel;

public class DescViewModelFactory implements DescViewModelMaker {


    /**
     * 构造内部ViewModel
     * @param cell 从服务端发送过来的VO信息
     * @return 具体的ViewModel类型
     */
    @Override
    public DescViewModel makeViewModel(ComponentVO cell) {
        DescViewModel viewModel = null;
        // A null cell returns null before ViewModelType is called.
        if(cell == null){
            return viewModel;
        }
        String key = cell.key;
        if(TextUtils.isEmpty(key)){
            return viewModel;
        }
        // Each call constructs a new model, and no instance is cached or shared between cells.
        switch (ViewModelType.getViewTypeByKey(key)) {
            case 35001:
                viewModel = new Style1ContainerModel(cell);
                break;
            case 35002:
                viewModel = new Style2ContainerModel(cell);
                break;
            case 35003:
                viewModel = new Style3ContainerModel(cell);
                break;
            case 35004:
                viewModel = new Style4ContainerModel(cell);
                break;
            case 35005:
                viewModel = new Style5ContainerModel(cell);
                break;
            case 35006:
                viewModel = new Style6ContainerModel(cell);
                break;
            // 35017 sits among the container styles even though it is numerically out of order.
            // Duplicate case labels do not compile, so any new code must not already appear in
            // this switch.
            case 35017:
            	viewModel = new Style7ContainerModel(cell);
            	break;
            case 35007:
                viewModel = new ItemInfoViewModel(cell);
                break;
            case 35012:
                viewModel = new ItemInfo2ViewModel(cell);
                break;
            case 35008:
                viewModel = new CouponViewModel(cell);
                break;
            case 35009:
                viewModel = new DivisionTitleViewModel(cell);
                break;
            case 35010:
                viewModel = new SkuBarViewModel(cell);
                break;
            case 35011:
                viewModel = new PictureJumperViewModel(cell);
                break;
            // 30020 lies outside the 35xxx range used by every other case, yet it is handled here
            // and produces a divider.
            case 30020:
                viewModel = new DividerViewModel(cell);
                break;
            case 35013:
                viewModel = new GoodsMatchingViewModel(cell);
                break;
            case 35014:
                viewModel = new SizeChartViewModel(cell);
                break;
            case 35018:
                viewModel = new PackingListViewModel(cell);
                break;

            case 35015:
                viewModel = new ProductInfoViewModel(cell);
                break;
            case 35016:
                viewModel = new PicWithTitleViewModel(cell);
                break;
            case 35019:
                viewModel = new HotAreaViewModel(cell);
                break;
            case 35020:
                viewModel = new ModelWearViewModel(cell);
                break;

        }
        // There is no default branch, so any code not listed leaves viewModel null.
        return viewModel;
    }


}
