/*
 * Contract for a view that lists area choices, shows the chosen area name and reports a failure to
 * load all areas; back returns a boolean result.
 */
package com.taobao.tao.sku.view.area;

import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

public interface IAreaView extends IBaseSkuView {
    public void showGetAllAreaError(String errorMsg);

    public void setSelectedArea(String areaname);

    public void showAreasChoice(List<AreaNewItemVO> maindata, int index, AreaNewItemVO selected);

    public boolean back();
}
