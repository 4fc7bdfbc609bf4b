/*
 * Keeps the SKU selection for one detail result: checked property values keyed per property, the
 * resolved SKU id, chosen services with their surcharge, quantity and delivery area. Checks and
 * unchecks go through checkPropValue and uncheckPropValue, which consult the inherited isSkuEnable
 * and notify one registered CallBack. getSelectedSku then stores the resolved id and clears
 * service state. Prices come from a control VO that DetailModelHelper builds for the current
 * skuId, plus the surcharge. Service and area lists are built lazily and cached.
 */
package com.taobao.tao.detail.model;

import android.text.TextUtils;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.base.Area;
import com.taobao.detail.domain.base.ServiceUnit;
import com.taobao.detail.domain.base.Unit;
import com.taobao.detail.domain.biz.ServiceInfo;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.detail.uimodel.ControlVO;
import com.taobao.tao.sku.uimodel.AreaItemVO;
import com.taobao.tao.sku.uimodel.ServiceUnitItemVO;
import com.taobao.tao.sku.uimodel.ServiceVO;
import com.taobao.tao.sku.uimodel.SkuTitleBarVO;
import com.taobao.wireless.detail.model.BaseSkuModel;
import com.taobao.wireless.detail.model.vo.sku.PropItemVO;
import com.taobao.wireless.detail.model.vo.sku.PropValuesVO;
import com.taobao.wireless.lang.CheckUtils;
import com.taobao.wireless.lang.Convert;
import com.taobao.wireless.lang.PpathUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkuModel extends BaseSkuModel {
    /**
     * Read only by the constructor, which looks for a "skuId" entry to preselect a SKU.
     */
    public Map<String, String> options;
    public String              areaId; //选中的地区ID
    public String              cityName; // 选中地区的名称
    public String              serviceIdValues; // 选中的服务id

    public String              propTexts; //选中的属性值
    public int                 quantity = 1;// 购买数量
    /**
     * Built lazily by getServices for the current skuId; updateSkuSelect nulls it so the next call
     * rebuilds it for a newly chosen SKU.
     */
    private List<List<ServiceUnitItemVO>> servicesCache;
    /**
     * Added to the control price in calSkuPrice and calSkuDouPrice only when above 0;
     * updateSkuSelect and an empty service selection reset it to 0.
     */
    private double             servicePrice = 0; //已选增值服务的总价
    public String              serviceNames; //选中的服务值
    private List<Area>         allAreas; //所有地区的列表
    /**
     * Built once by getAvailableAreas and returned on every later call that gets past its null
     * checks; neither reset nor updateSkuSelect clears it.
     */
    private List<AreaItemVO>   supportedAreasCache; //当前商品支持的地区列表

    /**
     * Holds one entry per key returned by PpathUtils.b for a value, so two values sharing a key
     * cannot both be checked: checking the second replaces the first.
     */
    private Map<String, String> checkedPropValues = new HashMap<String, String>();
    private AreaItemVO          areaItemVO;

    // 回调消息
    private CallBack      mCallback;

    public SkuModel(TBDetailResultVO clientDo, Map<String, String> options) {
        super(clientDo);
        this.options = options;
        if (options != null && options.containsKey("skuId")) {
            setDefaultSku(clientDo, options.get("skuId"));
        }
    }

    /**
     * Looks sku up by value in ppathIdmap (ppath to SKU id), then marks the matching property
     * values checked and builds propTexts from their quoted names, e.g. "Red" "XL" . A null sku or
     * a missing map sets propTexts to ""; an sku with no ppath returns with skuId and propTexts
     * unchanged.
     */
    private void setDefaultSku(TBDetailResultVO clientDo, String sku) {
        if (sku == null || clientDo.skuModel == null
            || clientDo.skuModel.ppathIdmap == null) {
            propTexts = "";
            return;
        }
        String v = null;
        Set<String> keys = clientDo.skuModel.ppathIdmap.keySet();
        for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
            String value = (String) iterator.next();
            if (clientDo.skuModel.ppathIdmap.get(value).equals(sku)) {
                v = value;
                break;
            }
        }
        if (v == null) {
            return;
        }
        this.skuId = sku;

        List<PropItemVO> props = super.getSkuProps();
        if (props != null) {
            StringBuilder skuBuilder = new StringBuilder();
            for (PropItemVO p : props) {
                // Nested props are walked level by level: every item on a level is checked or
                // unchecked against the ppath, and the walk descends into the subValues of the
                // last matching item, ending when a level has no match and temp stays null.
                if (v != null && p.subValues != null && !p.subValues.isEmpty()) {
                    List<PropItemVO> props2 = p.subValues;
                    List<PropItemVO> temp = null;
                    while (props2 != null && !props2.isEmpty()) {
                        temp = null;
                        for (PropItemVO l : props2) {
                            String ppId = null;
                            if (CheckUtils.a(l.propValue)) {
                                ppId = l.propId;
                            } else {
                                ppId = l.propValue;
                            }
                            // Matching is by whole ';'-separated token in the ppath string: a
                            // token equal to the id, or a token whose prop id equals it.
                            if (ppathContains(v, ppId)) {
                                l.checked = true;
                                // Recording goes through checkPropValue and uncheckPropValue, so
                                // the stored selection and callback notifications follow the flags
                                // set here, subject to isSkuEnable accepting each check.
                                changePropValue(ppId, true);
                                temp = l.subValues;
                                skuBuilder.append("\"").append(l.propName)
                                    .append("\" ");
                            } else {
                                l.checked = false;
                                changePropValue(ppId, false);
                            }
                        }
                        props2 = temp;
                    }
                } else if(p.values != null) {
                    for (PropValuesVO vo : p.values) {
                        if (vo.checked) {
                            skuBuilder.append("\"").append(vo.name)
                            .append("\" ");
                            changePropValue(vo.propValue, true);
                        }
                    }
                }
            }
            // The text keeps a trailing space after the last quoted name and stays "" if nothing
            // matched.
            propTexts = skuBuilder.toString();
        }

    }

    /**
     * For ppath "10:1;20:2", id "20:2" matches the second token exactly and "20" matches it
     * through the "20:" prefix, while "2" or "0:1" match nothing because tokens are compared whole
     * from their start.
     */
    private static boolean ppathContains(String ppath, String id) {
        for (String token : ppath.split(";")) {
            if (token.equals(id) || token.startsWith(id + ":")) {
                return true;
            }
        }
        return false;
    }

    public List<String> getCheckedPropValueList() {
        // Returns null rather than an empty list when nothing is checked; the order follows the
        // HashMap, not the order of selection.
        List<String> checkedPropList = null;
        if (checkedPropValues != null && !checkedPropValues.isEmpty()) {
            checkedPropList = new ArrayList<String>();
            Set<Map.Entry<String, String>> set = checkedPropValues.entrySet();
            for (Map.Entry<String, String> ck : set) {
                checkedPropList.add(ck.getValue());
            }
        }
        return checkedPropList;
    }

    public boolean isPropValueChecked(String value) {
        boolean hasChecked = false;
        if (!TextUtils.isEmpty(value)) {
            if (checkedPropValues != null && !checkedPropValues.isEmpty()) {
                String ppathId = PpathUtils.b(value);
                hasChecked = value.equals(checkedPropValues.get(ppathId));
            }
        }

        return hasChecked;
    }

    public void setCheckedPropValueList(String propValues) {
        if (!TextUtils.isEmpty(propValues)) {
            if(checkedPropValues == null){
                checkedPropValues = new HashMap<String, String>();
            }
            // Values are checked in order against one running list: the two-argument
            // checkPropValue adds each accepted value and drops any it replaces, so isSkuEnable
            // judges later values together with earlier ones. A rejected value is skipped without
            // affecting the rest.
            String[] values = propValues.split(";");
            List<String> selectedValues = new ArrayList<String>();
            Set<Map.Entry<String, String>> set = checkedPropValues.entrySet();
            for (Map.Entry<String, String> ck : set) {
                selectedValues.add(ck.getValue());
            }
            for (final String str : values) {
                checkPropValue(selectedValues, str);
            }
        }
    }

    protected boolean checkPropValue(String propValue) {
        List<String> selectedValues = new ArrayList<String>();
        if (checkedPropValues != null && !checkedPropValues.isEmpty()) {
            Set<Map.Entry<String, String>> set = checkedPropValues.entrySet();
            for (Map.Entry<String, String> ck : set) {
            	selectedValues.add(ck.getValue());
            }
        }
        return checkPropValue(selectedValues, propValue);
    }

    protected boolean checkPropValue(List<String> selectedValues,
                                     String propValue) {

        // Returns true when the value is already checked, re-sending a true notification, or when
        // isSkuEnable accepts it; returns false for an empty value, an empty key or a rejected
        // combination, with nothing changed.
        if (TextUtils.isEmpty(propValue)) {
            return false;
        }

        String ppathId = PpathUtils.b(propValue);
        if (TextUtils.isEmpty(ppathId)) {
            return false;
        }

        if(checkedPropValues == null){
            checkedPropValues = new HashMap<String, String>();
        }
        if (checkedPropValues.containsKey(ppathId)
            && checkedPropValues.get(ppathId).equals(propValue)) {
            // 该属性已经被选中
            if (mCallback != null) {
                mCallback.onPropValueChecked(propValue, true);
            }
            return true;
        }

        // isSkuEnable is consulted while selectedValues still holds any value of the same property
        // that this one would replace.
        if (isSkuEnable(selectedValues, propValue)) {
            if (checkedPropValues.containsKey(ppathId)) {
                String value = checkedPropValues.get(ppathId);
                // The replaced value is reported unchecked before the new one is reported checked,
                // and the list is kept in step for the caller's next value.
                selectedValues.remove(value);
                if (mCallback != null) {
                    mCallback.onPropValueChecked(value, false);
                }
            }
            checkedPropValues.put(ppathId, propValue);
            selectedValues.add(propValue);
            if (mCallback != null) {
                mCallback.onPropValueChecked(propValue, true);
            }
            return true;
        }

        return false;
    }

    public void setUnCheckedPropValueList(String propValues) {
        // Each ';'-separated value is unchecked on its own; values that are not currently checked
        // are ignored.
        if (!TextUtils.isEmpty(propValues)) {
            String[] values = propValues.split(";");
            for (final String str : values) {
                uncheckPropValue(str);
            }
        }
    }

    protected boolean uncheckPropValue(String propValue) {
        // Removes only the exact value stored under its key, so unchecking a different value of an
        // already chosen property leaves the selection as it was and returns false.
        if (checkedPropValues == null || checkedPropValues.isEmpty()) {
            return false;
        }

        if (TextUtils.isEmpty(propValue)) {
            return false;
        }

        String ppathId = PpathUtils.b(propValue);
        if (checkedPropValues.containsKey(ppathId)
            && propValue.equals(checkedPropValues.get(ppathId))) {
            checkedPropValues.remove(ppathId);
            if (mCallback != null) {
                mCallback.onPropValueChecked(propValue, false);
            }
            return true;
        }
        return false;
    }

    /**
     * 根据选中状态，选中或取消某一组属性
     */
    public boolean changePropValue(String propValue, boolean isChecked) {
        if(isChecked){
            return checkPropValue(propValue);
        }
        return uncheckPropValue(propValue);
    }

    public void reset(TBDetailResultVO vo) {
        // Rebinds to the new result, then clears the SKU id, service cache and surcharge, prop
        // text, checked values and the callback; the area fields, allAreas, the supported-area
        // cache and quantity are kept.
        super.update(vo);
        updateSkuSelect(null);
        propTexts = null;
        checkedPropValues.clear();
        mCallback = null;
    }
    
    private void updateSkuSelect(String sku){
        // Service groups are looked up per SKU in getServices, so a new SKU id drops the cached
        // groups, the chosen service ids and their surcharge.
        this.skuId = sku;
        servicesCache = null;
        serviceIdValues = null;
        servicePrice = 0;
    }

    public boolean isAreaSold() {
        return tbDetailResultVO.delivery != null
               && tbDetailResultVO.delivery.saleRegionInfo != null;
    }

    public AreaItemVO getCurrentArea() {
        // Caches the area on first build; with no delivery info it returns null without caching,
        // so a later call tries again.
        if (areaItemVO != null) {
            return areaItemVO;
        }

        if (tbDetailResultVO.delivery == null) {
            return null;
        }

        areaItemVO = new AreaItemVO();
        areaItemVO.cityId = tbDetailResultVO.delivery.areaId;
        areaItemVO.name = tbDetailResultVO.delivery.destination;

        return areaItemVO;
    }

    /**
     * 获取所有的地址api
     */
    public Unit getAllAreaApi() {
        return tbDetailResultVO.delivery == null ? null
                : tbDetailResultVO.delivery.getAreaApi;
    }

    /**
     * 获取更新地址api
     */
    public Unit getUpdateAreaApi() {
        return tbDetailResultVO.delivery == null ? null
                : tbDetailResultVO.delivery.updateAreaApi;
    }

    /**
     * 设置所有的地址列表
     * @return true 设置成功
     *         false 设置失败
     */
    public boolean setAllAreas(List<Area> obj) {
        // A null list is stored as an empty one so getAvailableAreas can still iterate it, but
        // false is returned to report that no areas were given.
        boolean result = false;
        if (obj == null) {
            allAreas = new ArrayList<Area>(0);
        } else {
            allAreas = obj;
            result = true;
        }

        return result;
    }

    /**
     * 返回所支持的地址列表
     */
    public List<AreaItemVO> getAvailableAreas() {

        // Groups supported cities under their top-level area. An area becomes an item with city
        // false that holds only its children whose ids are in cityids, and areas with no such
        // child are left out; e.g. cityids {5} and children 5 and 6 give one item listing child 5.
        if (tbDetailResultVO.delivery == null
            || tbDetailResultVO.delivery.saleRegionInfo == null
            || tbDetailResultVO.delivery.saleRegionInfo.cityids == null) {
            return null;
        }

        // The cache is consulted after the null checks, so missing sale region info gives null
        // even when a list was cached before.
        if (supportedAreasCache != null) {
            return supportedAreasCache;
        }

        List<AreaItemVO> result = new ArrayList<AreaItemVO>();
        final int[] cityPid = tbDetailResultVO.delivery.saleRegionInfo.cityids;
        // The int city ids are held as strings for the contains lookup against getAreaId below.
        Set<String> cityIds = new HashSet<String>();
        for (int city : cityPid) {
            cityIds.add(String.valueOf(city));
        }

        supportedAreasCache = result;

        for (Area area : allAreas) {
            List<Area> areas = area.getAreas();
            AreaItemVO areaItem = null;
            if (areas != null) {
                for (Area a : areas) {

                    if (cityIds.contains(a.getAreaId())) {
                        if (areaItem == null) {
                            areaItem = new AreaItemVO();
                            areaItem.name = area.getName();
                            areaItem.cityId = area.getAreaId();
                            areaItem.city = false;
                            areaItem.areas = new ArrayList<AreaItemVO>();
                        }
                        AreaItemVO itemVO = new AreaItemVO();
                        itemVO.name = a.getName();
                        itemVO.cityId = a.getAreaId();
                        itemVO.city = true;
                        areaItem.areas.add(itemVO);
                    }
                }
            }

            if (areaItem != null) {
                result.add(areaItem);
            }

        }

        return result;
    }

    public List<List<ServiceUnitItemVO>> getServices() {
        if (servicesCache != null) {
            return servicesCache;
        }
        ServiceInfo serviceInfo = tbDetailResultVO.serviceInfo;
        if (serviceInfo == null) {
            return null;
        }
        List<List<ServiceUnit>> serviceUnits = null;
        // Items without SKU props use the item-level groups. SKU items use the entry for skuId;
        // with no SKU chosen they use the "0" entry, or else the first entry in the map's
        // iteration order.
        if (!isSkuItem()) {
            serviceUnits = serviceInfo.serviceUnit;
        } else if (serviceInfo.skuServiceUnit != null
                   && !serviceInfo.skuServiceUnit.isEmpty()) {
            if (TextUtils.isEmpty(skuId)) {
                serviceUnits = serviceInfo.skuServiceUnit.get("0");
                if (serviceUnits == null) {
                    serviceUnits = serviceInfo.skuServiceUnit.values()
                        .iterator().next();
                }
            } else {
                serviceUnits = serviceInfo.skuServiceUnit.get(skuId);
            }
        }
        if (serviceUnits == null) {
            return null;
        }

        servicesCache = new ArrayList<List<ServiceUnitItemVO>>();
        List<String> freeValues = new ArrayList<String>();
        for (List<ServiceUnit> services : serviceUnits) {
            List<ServiceUnitItemVO> groupItems = new ArrayList<ServiceUnitItemVO>();
            servicesCache.add(groupItems);
            for (ServiceUnit unit : services) {
                ServiceUnitItemVO itemVO = new ServiceUnitItemVO();
                groupItems.add(itemVO);
                itemVO.free = unit.isFree();
                // The id joins the service id and unique id with '|', e.g. serId 7 and uniqId 3
                // give "7|3"; setSelectedServices matches chosen ids against these.
                itemVO.valueId = unit.getSerId() + "|" + unit.getUniqId();
                if (itemVO.free) {
                    freeValues.add(itemVO.valueId);
                }
                itemVO.isDefaultSelected = unit.isSelected();

                itemVO.multi = unit.isFree();
                itemVO.price = unit.getPrice();
                // The display name comes from serIdMap by service id, and any non-empty text
                // obtained from unqIdMap for the unique id is appended with no separator.
                itemVO.name = serviceInfo.serIdMap.get(unit.getSerId()); //服务的显示名称
                if (serviceInfo.unqIdMap != null) {
                    String uniqueValue = Convert.a(
                                                        serviceInfo.unqIdMap.get(Long.valueOf(unit
                                                            .getUniqId()))); //服务的型号、颜色等属性，
                    if (!TextUtils.isEmpty(uniqueValue)) {
                        itemVO.name += uniqueValue;
                    }
                }
            }
        }
        // serviceIdValues is reset from the free items' ids on every rebuild, replacing any
        // earlier selection.
        serviceIdValues = Convert.a(freeValues, "-");
        return servicesCache;
    }

    public ServiceVO getServicesVO() {
        List<List<ServiceUnitItemVO>> servicesList = getServices();
        if (servicesList == null) {
            return null;
        }
        ServiceVO serviceVO = new ServiceVO();
        serviceVO.servicesList = servicesList;
        serviceVO.canOperate = (!isSkuItem() || !TextUtils.isEmpty(skuId));

        ServiceInfo serviceInfo = tbDetailResultVO.serviceInfo;
        if (serviceInfo != null) {
            // 每一组的服务是否允许多选，默认可以多选
            serviceVO.isGroupMulti = serviceInfo.groupMulti != null ? serviceInfo.groupMulti
                .booleanValue() : true;

            // 是否必须选择至少一个服务，默认不必须
            serviceVO.isRequired = serviceInfo.groupMustSelect != null ? serviceInfo.groupMustSelect
                .booleanValue() : false;
        }
        return serviceVO;
    }

    /**
     * 获取skuTitleBar的VO对象
     */
    public SkuTitleBarVO getSkuTitleBarVO() {
        // Uses a fresh control VO for the current skuId plus the service surcharge; the unselected
        // hint appears only for SKU items with no SKU chosen.
        SkuTitleBarVO vo = new SkuTitleBarVO();
        vo.itemTitle = tbDetailResultVO.itemInfoModel.title;
        if (TextUtils.isEmpty(skuId) && isSkuItem()) {
            vo.unSelectText = "请选择 " + DetailModelHelper.getSkuTitles(tbDetailResultVO);
        }
        ControlVO controlVO = getControl();
        if (controlVO != null) {
            vo.quantity = Convert.a(Integer.valueOf(controlVO.quantity));
            vo.quantityText = controlVO.quantityText;
            // Removing ".00" turns "￥12.00" into "￥12" and leaves "￥12.50" as it is.
            vo.price = calSkuPrice(controlVO).replaceAll("\\.00", "");
            if (!TextUtils.isEmpty(controlVO.otherPrice)) {
                vo.otherPrice = "￥" + controlVO.otherPrice.replaceAll("\\.00", "");
                vo.otherPriceName = controlVO.otherPriceName;
            }
            vo.limitCount = controlVO.limitCount;
        }
        vo.picUrl = DetailModelHelper.getMainPic(tbDetailResultVO);
        vo.picTips = "";
        return vo;
    }

    /**
     * 是否有属性组件
     */
    public boolean isSkuItem() {
        return (tbDetailResultVO.skuModel != null && tbDetailResultVO.skuModel.skuProps != null);
    }
    
    public String getPrice() {
        ControlVO controlVO = getControl();
        return controlVO != null ? calSkuPrice(controlVO) : "";
    }
    public double getDouPrice() {
        ControlVO controlVO = getControl();
        return controlVO != null ? calSkuDouPrice(controlVO) : 0;
    }

    private double calSkuDouPrice(ControlVO controlVO) {
        // With a surcharge, the control price is parsed by add, which falls back to the surcharge
        // alone if parsing fails; without one, the price string is parsed directly.
        return servicePrice > 0 ? add(servicePrice, controlVO.price)
                                : Double.valueOf(controlVO.price).doubleValue();
    }
    private String calSkuPrice(ControlVO controlVO) {
        // A surcharge of 20 and a price of "99.50" sum to 119.5, which is scaled to 119.50,
        // stripped to 119.5 and shown as "￥119.5"; toPlainString keeps 100.00 as "100" instead of
        // "1E+2".
        return servicePrice > 0 ? ("￥" + BigDecimal.valueOf(add(servicePrice, controlVO.price))
            .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
            : ("￥" + controlVO.price);
    }

    /**
     * 设置选中的属性文本 （如“颜色+尺寸”）
     */
    @Override
    public void setSelectedPropTexts(String propTexts) {
           this.propTexts = propTexts;
       }

    public void setBuyNums(int numbers) {
        this.quantity = numbers;
    }

    /**
     * 设置已选增值服务，并即时计算服务的增量价格
     */
        public void setSelectedServices(List<String> freeServices, String serviceNames) {
        // If CheckUtils.a(freeServices) holds, ids, names and surcharge are cleared. Otherwise the
        // surcharge is rebuilt as the sum of the prices of listed items that are not free, e.g. a
        // free "1|1" and a paid "2|5" priced "30" give 30.
        if (CheckUtils.a(freeServices)) {
            this.serviceIdValues = "";
            servicePrice = 0;
            this.serviceNames = "";
        } else {
            List<List<ServiceUnitItemVO>> groupItems = getServices();
            // With no service groups built, the previous selection and surcharge stay unchanged.
            if (groupItems == null || freeServices == null
                || freeServices.size() == 0) {
                return;
            }
            double increaseVal = 0;
            for (List<ServiceUnitItemVO> groupItem : groupItems) {
                for (ServiceUnitItemVO itemVO : groupItem) {
                    if (!itemVO.free && freeServices.contains(itemVO.valueId)) {
                        increaseVal = add(increaseVal, itemVO.price);
                    }
                }
            }

            servicePrice = increaseVal;
            this.serviceIdValues = Convert.a(freeServices, "-");
            this.serviceNames = serviceNames;
        }
    }
    private double add(double increaseVal, String price) {
        // Returns increaseVal plus the parsed price; a null or unparsable price is caught and
        // increaseVal comes back unchanged, e.g. add(5, "x") gives 5.
        double mp = increaseVal;
        try {
            mp = Double.valueOf(price) + increaseVal;
        } catch (Throwable e1) {
        }
        return mp;
    }

    public void setSelectedArea(String selectedAreaId,String areaName){
        this.areaId = selectedAreaId;
        this.cityName = areaName;
        this.areaItemVO = new AreaItemVO();
        this.areaItemVO.cityId = selectedAreaId;
        this.areaItemVO.name = areaName;
    }

    public ControlVO getControl() {
        // Recomputed on each call from the current skuId, including the seckill adjustments made
        // by DetailModelHelper.
        return DetailModelHelper.getControl(tbDetailResultVO, skuId);
    }

    /**
     * 判断当前属性是否选择完整
     */
    @Override
    public boolean isSkuSelected() {
        // True once a SKU id is set, or when the result has no ppath map and there is nothing to
        // select.
        return !TextUtils.isEmpty(skuId)
               || (tbDetailResultVO.skuModel == null || tbDetailResultVO.skuModel.ppathIdmap == null);
    }

    /**
     * 获取itemNumId
     */
    public String getItemNumId() {
        return tbDetailResultVO.itemInfoModel.itemId;
    }

    public String getH5Url() {
        return (tbDetailResultVO.skuModel != null && tbDetailResultVO.skuModel.h5Url != null) ? tbDetailResultVO.skuModel.h5Url.value
            : null;
    }

    @Override
    public String getSelectedSku(List<String> list) {
        // The base lookup's id is stored through updateSkuSelect, which also clears services, only
        // when CheckUtils.a(skuId) is false; otherwise skuId and services stay as they were.
        String skuId = super.getSelectedSku(list);
        if (!CheckUtils.a(skuId)) {
            updateSkuSelect(skuId);
        }
        return skuId;
    }

    public ArrayList<BaseInputView> getSkuComponents() {
        return tbDetailResultVO.skuModel != null ? tbDetailResultVO.skuModel.components : null;
    }
 
    /**
     * 反注册所有回调
     */
    public void unRegisterAllCallBack(){
       this.mCallback = null;
    }
    
    
    /**
     * 反注册回调
     */
    public void unRegisterCallBack(CallBack callback){
        // Compares by identity, so only the registered instance can remove itself and a newer
        // callback is left in place.
        if(this.mCallback == callback){
            this.mCallback = null;
        }
    }
    /**
     * 注册回调
     */
    public void registerCallBack(CallBack callBack){
        // Only one callback is held: a new non-null one replaces the old, and null is ignored.
        // checkPropValue and uncheckPropValue call it synchronously and discard its return value.
        if(callBack != null){
            this.mCallback = callBack;
        }
    }
    
    /********************************* 回调接口 ************************************************************************/
    
    public interface CallBack{
        /**
         * 某个属性的回调消息
         * @param propValue  属性值
         * @param isChecked  true 选中 false 未选中
         * @return true 处理消息 false 不处理消息
         */
        public  boolean onPropValueChecked(String propValue,boolean isChecked);   
    }

}
