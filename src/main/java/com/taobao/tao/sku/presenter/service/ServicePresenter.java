/*
 * Builds the list of add-on services for the current SKU and keeps its check marks in step with a
 * NewSkuModel. Clicks become check or uncheck calls on the model, which answers through two
 * listeners: a service-id change only refreshes check marks, while a SKU change rebuilds the whole
 * list. getServiceList reads the model's merged service map and flattens it into view items.
 * setSkuModel registers both listeners and destroy removes them.
 */
package com.taobao.tao.sku.presenter.service;

import com.taobao.tao.newsku.vo.ServiceItemVO;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.bean.ServiceUnitVO;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.presenter.base.BasePresenter;
import com.taobao.tao.sku.util.SkuUtils;
import com.taobao.tao.sku.view.service.IServiceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServicePresenter extends BasePresenter implements NewSkuModel.ServiceIdChangedListener,
        NewSkuModel.SkuIdChangedListener, IServicePresenter {
    private IServiceView mView;

    public ServicePresenter(IServiceView view) {
        mView = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if (skuModel != null) {
            skuModel.registerServiceIdChangedListener(this);
            skuModel.registerSkuIdChangedListener(this);
        }
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        super.setDisplayDTO(displayDTO);
    }

    @Override
    public void notifyDataSetChanged() {
        // Nothing is drawn until both the model and the view exist. A null DisplayDTO leaves the
        // section visible; only an explicit showService of false hides it.
        if (mSkuModel == null || mView == null) {
            return;
        }
        if (mDisplayDTO != null && !mDisplayDTO.showService) {
            mView.hideView(true);
        } else {
            mView.hideView(false);
            // Services can be ticked only once every SKU property is chosen, so that completeness
            // flag becomes canCheck on each item.
            List<ServiceUnitVO> servieUnitList = getServiceList(mSkuModel.isSkuPropComplete());
            mView.setServiceList(servieUnitList);
        }
    }

    @Override
    public void onServiceItemClicked(String serviceId, boolean checked) {
        if (mSkuModel != null) {
            if (checked) {
                mSkuModel.checkSkuService(serviceId);
            } else {
                mSkuModel.unCheckSkuService(serviceId);
            }
        }
    }

    @Override
    public void onServiceIdChanged(List<String> usefulServiceIdList) {
        if (mView != null) {
            mView.updateCheckStatus(usefulServiceIdList);
        }
    }

    @Override
    public void onSkuIdChanged(String skuId, List<String> usefulServiceIdList) {
        // A new SKU can change which services exist, so the list is rebuilt from the model instead
        // of using the passed id list.
        notifyDataSetChanged();
    }

    private List<ServiceUnitVO> getServiceList(boolean canCanCheck) {
        List<ServiceUnitVO> serviceList = new ArrayList<ServiceUnitVO>();
        Map<String, ServiceItemVO> serviceMap = mSkuModel.getCurrentMergedSkuServiceItem();
        if (!CheckUtils.isEmpty(serviceMap)) {
            for (Map.Entry<String, ServiceItemVO> entry : serviceMap.entrySet()) {
                String serviceId = entry.getKey();
                ServiceItemVO serviceItemVo = entry.getValue();
                // An entry without sub-services becomes one item keyed by its map key. An entry
                // with sub-services becomes one item per sub-service, each keyed by that
                // sub-service's own id, and the parent entry itself is not listed.
                if (CheckUtils.isEmpty(serviceItemVo.subServiceList)) {
                    ServiceUnitVO serviceUnitVo = new ServiceUnitVO();
                    serviceUnitVo.canCheck = canCanCheck;
                    serviceUnitVo.serviceId = serviceId;
                    serviceUnitVo.name = serviceItemVo.name;
                    serviceUnitVo.isFree = serviceItemVo.isFree;
                    if (!serviceUnitVo.isFree) {
                        // priceText is divided by 100 and formatted to two decimals before
                        // beautyMoney, so 1999 becomes ￥19.99 and 1000 becomes ￥10.00. Free items
                        // get a fixed label instead.
                        serviceUnitVo.priceText = SkuUtils.beautyMoney("￥" + String.format("%.2f", (double) serviceItemVo.priceText / 100d));
                    } else {
                        serviceUnitVo.priceText = "商家赠送";
                    }
                    serviceList.add(serviceUnitVo);
                } else {
                    for (ServiceItemVO subServiceItemVo : serviceItemVo.subServiceList) {
                        ServiceUnitVO serviceUnitVo = new ServiceUnitVO();
                        serviceUnitVo.canCheck = canCanCheck;
                        serviceUnitVo.serviceId = subServiceItemVo.serviceId;
                        serviceUnitVo.name = subServiceItemVo.name;
                        serviceUnitVo.isFree = subServiceItemVo.isFree;
                        if (!serviceUnitVo.isFree) {
                            // Sub-service prices use String.valueOf instead of the two-decimal
                            // format, so 1999 gives ￥19.99 but 1000 gives ￥10.0 before
                            // beautyMoney.
                            serviceUnitVo.priceText = SkuUtils.beautyMoney("￥" + String.valueOf((double) subServiceItemVo.priceText / 100d));
                        } else {
                            serviceUnitVo.priceText = "商家赠送";
                        }
                        serviceList.add(serviceUnitVo);
                    }
                }
            }
        }
        // Check marks are applied only after the list is built, by asking the model about each
        // service id. Items the model does not report as checked are left as created.
        for (ServiceUnitVO serviceUnit : serviceList) {
            if (mSkuModel.isServiceChecked(serviceUnit.serviceId)) {
                serviceUnit.checked = true;
            }
        }
        return serviceList;
    }

    @Override
    public void destroy() {
        if (mSkuModel != null) {
            mSkuModel.unRegisterServiceIdChangedListener(this);
            mSkuModel.unRegisterSkuIdChangedListener(this);
        }
    }
}
