package com.taobao.tao.newsku;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.node.ServiceNode;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.android.detail.sdk.utils.sku.PpathUtils;
import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.newsku.utils.ServiceUtils;
import com.taobao.tao.newsku.vo.ServiceItemVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.SkuBaseInputConverter;

/**
 * SKU 选择：选中的属性值、由此确定的 SKU、购买数量和附加服务，以及它们变化时通知的监听者。
 * A value is a path "propId:valueId". A SKU is chosen once every property has a checked value and
 * the checked paths equal one SKU's prop path. A value is uncheckable when, with the other checked
 * values, it matches no SKU that has stock.
 */
public class NewSkuModel {

    /** the SKU id of the whole item in the core node's table */
    private static final String ITEM_SKU_ID = "0";

    private NodeBundle nodeBundle;
    private SkuBaseNode skuBase;
    private SkuCoreNode skuCore;
    private ServiceNode serviceNode;

    /** propId -> the checked path of that property */
    private final LinkedHashMap<String, String> checkedProps = new LinkedHashMap<>();
    private final ArrayList<String> checkedServiceIds = new ArrayList<>();
    private String skuId;
    private long buyNum;
    private String areaId;
    private String currentAreaName;
    /** key -> chosen values ("a,b") of the panel's extra inputs; they go with the order */
    private final HashMap<String, String> exParams = new HashMap<>();

    private final ArrayList<PropValueChangedListener> propValueListeners = new ArrayList<>();
    private final ArrayList<SkuIdChangedListener> skuIdListeners = new ArrayList<>();
    private final ArrayList<ServiceIdChangedListener> serviceIdListeners = new ArrayList<>();
    private final ArrayList<BuyNumChangedListener> buyNumListeners = new ArrayList<>();

    public NewSkuModel(NodeBundle nodeBundle) {
        this(nodeBundle, null);
    }

    /** A known SKU id (e.g. from the cart) checks its values at once. */
    public NewSkuModel(NodeBundle nodeBundle, String skuId) {
        setNodeBundle(nodeBundle);
        if (!TextUtils.isEmpty(skuId)) {
            checkSkuId(skuId);
        }
    }

    private void setNodeBundle(NodeBundle nodeBundle) {
        this.nodeBundle = nodeBundle;
        this.skuBase = nodeBundle == null || nodeBundle.skuBase == null ? new SkuBaseNode(null) : nodeBundle.skuBase;
        this.skuCore = nodeBundle == null || nodeBundle.skuCore == null ? new SkuCoreNode(null) : nodeBundle.skuCore;
        this.serviceNode = nodeBundle == null || nodeBundle.services == null ? new ServiceNode(null) : nodeBundle.services;
        this.buyNum = getUnitBuy();
        this.skuId = skuBase.props.isEmpty() ? ITEM_SKU_ID : null;
    }

    // ---------------------------------------------------------------- item and properties

    public ItemNode getItemNode() {
        return nodeBundle == null ? null : nodeBundle.item;
    }

    public String getItemId() {
        ItemNode item = getItemNode();
        return item == null ? null : item.itemId;
    }

    public List<SkuBaseNode.SkuProperty> getSkuProps() {
        return skuBase.props;
    }

    public SkuCoreNode.SkuItem getSkuItem() {
        return skuCore.skuItem;
    }

    /** Whether the item's SKU is chosen on a web page (its skuBase gives the page's "h5Url"). */
    public boolean isH5Sku() {
        return skuBase.data != null && !TextUtils.isEmpty(skuBase.data.getString("h5Url"));
    }

    /** Whether the item has properties to choose, so the SKU panel is needed before buying. */
    public boolean showSku() {
        return !skuBase.props.isEmpty();
    }

    public TradeNode getTradeNode() {
        return nodeBundle == null ? null : nodeBundle.trade;
    }

    /** Whether the item may be bought now; true when the answer doesn't say. */
    public boolean buyEnable() {
        TradeNode trade = getTradeNode();
        return trade == null || trade.buyEnable;
    }

    /** Whether the item may be put in the cart; true when the answer doesn't say. */
    public boolean cartEnable() {
        TradeNode trade = getTradeNode();
        return trade == null || trade.cartEnable;
    }

    public boolean isJhsJoin() {
        return skuCore.skuItem != null && skuCore.skuItem.jhsJoin;
    }

    public void checkPropValueId(String pathId) {
        String propId = PpathUtils.getPathKey(pathId);
        if (TextUtils.isEmpty(propId) || pathId.equals(checkedProps.get(propId))) {
            return;
        }
        checkedProps.put(propId, pathId);
        onPropsChanged();
    }

    public void unCheckPropValueId(String pathId) {
        String propId = PpathUtils.getPathKey(pathId);
        if (pathId != null && pathId.equals(checkedProps.get(propId))) {
            checkedProps.remove(propId);
            onPropsChanged();
        }
    }

    /**
     * Checks (selected) or unchecks one value. A value to check that no SKU with stock has together
     * with the other properties' checked values is refused: false.
     */
    public boolean changePropValueId(String pathId, boolean selected) {
        if (!selected) {
            unCheckPropValueId(pathId);
            return true;
        }
        if (getUncheckablePropValueIdList().contains(pathId)) {
            return false;
        }
        checkPropValueId(pathId);
        return true;
    }

    /** Checks every value of that SKU's path; an unknown id changes nothing. */
    public void checkSkuId(String skuId) {
        List<String> paths = PpathUtils.findPropPaths(skuId, skuBase.skus);
        if (paths.isEmpty()) {
            return;
        }
        checkedProps.clear();
        for (String path : paths) {
            checkedProps.put(PpathUtils.getPathKey(path), path);
        }
        onPropsChanged();
    }

    public List<String> getCheckedPropValueIdList() {
        return new ArrayList<>(checkedProps.values());
    }

    /** The values that no SKU with stock has together with the other properties' checked values. */
    public List<String> getUncheckablePropValueIdList() {
        ArrayList<String> result = new ArrayList<>();
        for (SkuBaseNode.SkuProperty prop : skuBase.props) {
            for (SkuBaseNode.SkuPropertyValue value : prop.values) {
                String path = PpathUtils.buildPath(prop.propId, value.valueId);
                if (!hasSkuInStock(prop.propId, path)) {
                    result.add(path);
                }
            }
        }
        return result;
    }

    private boolean hasSkuInStock(String propId, String path) {
        for (SkuBaseNode.SkuIdPropPath sku : skuBase.skus) {
            if (sku.propPath == null) {
                continue;
            }
            List<String> skuPaths = java.util.Arrays.asList(sku.propPath.split(";"));
            if (!skuPaths.contains(path)) {
                continue;
            }
            boolean matches = true;
            for (Map.Entry<String, String> checked : checkedProps.entrySet()) {
                if (!checked.getKey().equals(propId) && !skuPaths.contains(checked.getValue())) {
                    matches = false;
                    break;
                }
            }
            SkuCoreNode.SkuAttribute attr = skuCore.sku2info.get(sku.skuId);
            if (matches && (attr == null || attr.quantity != 0)) {
                return true;
            }
        }
        return false;
    }

    /** The alias of each checked value, or its name. */
    public List<String> getCheckedPropValueCaptionList() {
        ArrayList<String> captions = new ArrayList<>();
        for (SkuBaseNode.SkuProperty prop : skuBase.props) {
            String path = checkedProps.get(prop.propId);
            if (path == null) {
                continue;
            }
            for (SkuBaseNode.SkuPropertyValue value : prop.values) {
                if (path.equals(PpathUtils.buildPath(prop.propId, value.valueId))) {
                    captions.add(TextUtils.isEmpty(value.alias) ? value.name : value.alias);
                }
            }
        }
        return captions;
    }

    public List<String> getUnCheckedPropNameList() {
        ArrayList<String> names = new ArrayList<>();
        for (SkuBaseNode.SkuProperty prop : skuBase.props) {
            if (!checkedProps.containsKey(prop.propId)) {
                names.add(prop.name);
            }
        }
        return names;
    }

    public boolean isSkuPropComplete() {
        for (SkuBaseNode.SkuProperty prop : skuBase.props) {
            if (!checkedProps.containsKey(prop.propId)) {
                return false;
            }
        }
        return true;
    }

    /** Every property is checked and the choice is a SKU of the item. */
    public boolean isAllComplete() {
        return isSkuPropComplete() && !TextUtils.isEmpty(skuId);
    }

    public boolean isSkuSelected() {
        return !TextUtils.isEmpty(skuId) && !ITEM_SKU_ID.equals(skuId);
    }

    public String getSkuId() {
        return skuId;
    }

    /** The chosen SKU's price, stock and limit; the whole item's while none is chosen. */
    public SkuCoreNode.SkuAttribute getCurrentSkuAttribute() {
        SkuCoreNode.SkuAttribute attr = skuId == null ? null : skuCore.sku2info.get(skuId);
        return attr != null ? attr : skuCore.sku2info.get(ITEM_SKU_ID);
    }

    private void onPropsChanged() {
        String oldSkuId = skuId;
        skuId = findSkuId();
        List<String> checked = getCheckedPropValueIdList();
        for (PropValueChangedListener listener : new ArrayList<>(propValueListeners)) {
            listener.onPropValueIdChanged(checked);
        }
        if (!TextUtils.equals(oldSkuId, skuId)) {
            // services are priced per SKU, so a new SKU drops the services it doesn't offer
            List<String> useful = getUsefulServiceIdList();
            checkedServiceIds.retainAll(useful);
            clampBuyNum();
            for (SkuIdChangedListener listener : new ArrayList<>(skuIdListeners)) {
                listener.onSkuIdChanged(skuId, useful);
            }
        }
    }

    private String findSkuId() {
        if (skuBase.props.isEmpty()) {
            return ITEM_SKU_ID;
        }
        if (!isSkuPropComplete()) {
            return null;
        }
        String checkedPath = PpathUtils.sortPaths(new ArrayList<>(checkedProps.values()));
        for (SkuBaseNode.SkuIdPropPath sku : skuBase.skus) {
            if (!TextUtils.isEmpty(sku.propPath) && checkedPath.equals(PpathUtils.normalizePath(sku.propPath))) {
                return sku.skuId;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- quantity

    public long getBuyNum() {
        return buyNum;
    }

    public int getUnitBuy() {
        return skuCore.skuItem == null ? 1 : skuCore.skuItem.unitBuy;
    }

    /** The chosen SKU's stock, or Long.MAX_VALUE when unknown. */
    public long getCurrentQuantity() {
        SkuCoreNode.SkuAttribute attr = getCurrentSkuAttribute();
        return attr == null || attr.quantity < 0 ? Long.MAX_VALUE : attr.quantity;
    }

    /** The most one order may take: the limit, or Long.MAX_VALUE when there is none. */
    public long getCurrentBuyLimit() {
        SkuCoreNode.SkuAttribute attr = getCurrentSkuAttribute();
        return attr == null || attr.limit < 0 ? Long.MAX_VALUE : attr.limit;
    }

    private long maxBuyNum() {
        return Math.min(getCurrentBuyLimit(), getCurrentQuantity());
    }

    public boolean canIncrementBuyNum() {
        return buyNum + getUnitBuy() <= maxBuyNum();
    }

    public boolean canDecrementBuyNum() {
        return buyNum - getUnitBuy() >= getUnitBuy();
    }

    /** false (and no change) when one more unit would pass the limit or the stock */
    public boolean incrementBuyNum() {
        if (!canIncrementBuyNum()) {
            return false;
        }
        setBuyNum(buyNum + getUnitBuy());
        return true;
    }

    public boolean decrementBuyNum() {
        if (!canDecrementBuyNum()) {
            return false;
        }
        setBuyNum(buyNum - getUnitBuy());
        return true;
    }

    private void clampBuyNum() {
        long max = maxBuyNum();
        if (buyNum > max && max >= getUnitBuy()) {
            setBuyNum(max - max % getUnitBuy());
        }
    }

    private void setBuyNum(long num) {
        buyNum = num;
        for (BuyNumChangedListener listener : new ArrayList<>(buyNumListeners)) {
            listener.onBuyNumChanged(buyNum);
        }
    }

    /** Unit price (the offer price when there is one) times the quantity, plus the checked services. */
    public double calcTotalPrice() {
        SkuCoreNode.SkuAttribute attr = getCurrentSkuAttribute();
        if (attr == null) {
            return 0;
        }
        PriceNode.PriceData unit = attr.subPrice != null ? attr.subPrice : attr.price;
        double total = parsePrice(unit) * buyNum;
        Map<String, ServiceItemVO> services = getCurrentMergedSkuServiceItem();
        for (String serviceId : checkedServiceIds) {
            ServiceItemVO service = findServiceVO(services, serviceId);
            if (service != null && !service.isFree) {
                total += service.priceText / 100d;
            }
        }
        return total;
    }

    private static double parsePrice(PriceNode.PriceData price) {
        if (price == null || TextUtils.isEmpty(price.priceText)) {
            return 0;
        }
        try {
            // a range such as "10.00-20.00" counts from its low end
            return Double.parseDouble(price.priceText.split("-")[0].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- services

    /**
     * The services the chosen SKU offers, by service id, with their names from the service node and
     * their prices (in cents) from the SKU; a service with sub-items lists them, each under
     * "serviceId|subId".
     */
    public Map<String, ServiceItemVO> getCurrentMergedSkuServiceItem() {
        LinkedHashMap<String, ServiceItemVO> merged = new LinkedHashMap<>();
        SkuCoreNode.SkuAttribute attr = getCurrentSkuAttribute();
        if (attr == null) {
            return merged;
        }
        for (ServiceNode.ServicePrice price : attr.services) {
            ServiceNode.ServiceItem item = findServiceItem(price.id);
            if (item == null) {
                continue;
            }
            ArrayList<ServiceItemVO> subs = new ArrayList<>();
            for (ServiceNode.ServicePrice.SubServicePrice subPrice : price.subServicePrices) {
                for (ServiceNode.ServiceItem.SubServiceItem sub : item.subServices) {
                    if (TextUtils.equals(sub.id, subPrice.id)) {
                        subs.add(new ServiceItemVO(item.id + "|" + sub.id, sub.name, price.free, subPrice.price, null));
                    }
                }
            }
            merged.put(item.id, new ServiceItemVO(item.id, item.name, price.free, price.price, subs));
        }
        return merged;
    }

    private ServiceNode.ServiceItem findServiceItem(String id) {
        for (ServiceNode.ServiceItem item : serviceNode.services) {
            if (TextUtils.equals(item.id, id)) {
                return item;
            }
        }
        return null;
    }

    private static ServiceItemVO findServiceVO(Map<String, ServiceItemVO> services, String serviceId) {
        for (ServiceItemVO vo : services.values()) {
            if (TextUtils.equals(vo.serviceId, serviceId)) {
                return vo;
            }
            if (vo.subServiceList != null) {
                for (ServiceItemVO sub : vo.subServiceList) {
                    if (TextUtils.equals(sub.serviceId, serviceId)) {
                        return sub;
                    }
                }
            }
        }
        return null;
    }

    private List<String> getUsefulServiceIdList() {
        ArrayList<String> ids = new ArrayList<>();
        for (ServiceItemVO vo : getCurrentMergedSkuServiceItem().values()) {
            if (vo.subServiceList == null || vo.subServiceList.isEmpty()) {
                ids.add(vo.serviceId);
            } else {
                for (ServiceItemVO sub : vo.subServiceList) {
                    ids.add(sub.serviceId);
                }
            }
        }
        return ids;
    }

    /** Checking one sub-item of a service unchecks its siblings. */
    public void checkSkuService(String serviceId) {
        if (TextUtils.isEmpty(serviceId) || checkedServiceIds.contains(serviceId)) {
            return;
        }
        String pid = ServiceUtils.extractServicePid(serviceId);
        for (int i = checkedServiceIds.size() - 1; i >= 0; i--) {
            if (pid.equals(ServiceUtils.extractServicePid(checkedServiceIds.get(i)))) {
                checkedServiceIds.remove(i);
            }
        }
        checkedServiceIds.add(serviceId);
        notifyServiceChanged();
    }

    public void unCheckSkuService(String serviceId) {
        if (checkedServiceIds.remove(serviceId)) {
            notifyServiceChanged();
        }
    }

    /** Every checked service is one the chosen SKU offers. */
    public boolean isServiceComplete() {
        return getUsefulServiceIdList().containsAll(checkedServiceIds);
    }

    public boolean isServiceChecked(String serviceId) {
        return checkedServiceIds.contains(serviceId);
    }

    public List<String> getCheckedServiceIdList() {
        return new ArrayList<>(checkedServiceIds);
    }

    private void notifyServiceChanged() {
        List<String> checked = getCheckedServiceIdList();
        for (ServiceIdChangedListener listener : new ArrayList<>(serviceIdListeners)) {
            listener.onServiceIdChanged(checked);
        }
    }

    // ---------------------------------------------------------------- area

    public String getCurrentAreaName() {
        return currentAreaName;
    }

    public boolean isAreaSaleTaobao() {
        return skuCore.skuItem != null && skuCore.skuItem.areaSaleShop;
    }

    public boolean isAreaSaleTMall() {
        return skuCore.skuItem != null && skuCore.skuItem.areaSaleMall;
    }

    // ---------------------------------------------------------------- hand-on to cart and order

    /** What the cart and the order need: the item, the SKU, the quantity, the services, the area. */
    public SkuTradeVO getTradeVO() {
        SkuTradeVO vo = new SkuTradeVO();
        vo.itemId = getItemId();
        vo.skuId = skuId;
        vo.buyNum = buyNum;
        vo.serviceId = TextUtils.join(",", checkedServiceIds);
        vo.areaId = areaId;
        return vo;
    }

    /** The order's extra parameters: the chosen services, when there are any, and the extra inputs' choices. */
    public Map<String, String> getBuyParams() {
        HashMap<String, String> params = new HashMap<>();
        if (!checkedServiceIds.isEmpty()) {
            params.put("serviceId", TextUtils.join(",", checkedServiceIds));
        }
        params.putAll(exParams);
        return params;
    }

    /** The cart's extra parameters: the same as the order's. */
    public Map<String, String> getCartParams() {
        return getBuyParams();
    }

    public SkuChoiceVO getSkuChoiceVO() {
        SkuChoiceVO vo = new SkuChoiceVO();
        vo.currentAreaName = currentAreaName;
        vo.isAllComplete = isAllComplete();
        vo.uncheckedPropNameList = getUnCheckedPropNameList();
        vo.checkedPropValueIdList = getCheckedPropValueIdList();
        vo.checkedPropValueNames = TextUtils.join(",", getCheckedPropValueCaptionList());
        ArrayList<String> serviceNames = new ArrayList<>();
        Map<String, ServiceItemVO> services = getCurrentMergedSkuServiceItem();
        for (String serviceId : checkedServiceIds) {
            ServiceItemVO service = findServiceVO(services, serviceId);
            if (service != null && !TextUtils.isEmpty(service.name)) {
                serviceNames.add(service.name);
            }
        }
        vo.checkedServiceNames = TextUtils.join(",", serviceNames);
        return vo;
    }

    /** The panel's extra inputs, as the SKU data's "components" list gives them; empty without one. */
    public ArrayList<BaseInputView> getSkuComponents() {
        ArrayList<BaseInputView> components = new ArrayList<>();
        JSONArray array = skuBase.data == null ? null : skuBase.data.getJSONArray("components");
        if (array != null) {
            SkuBaseInputConverter converter = new SkuBaseInputConverter(skuBase);
            for (int i = 0; i < array.size(); i++) {
                components.add(converter.parseSkuBaseInput(array.getJSONObject(i)));
            }
        }
        return components;
    }

    /** The extra inputs' choices by key; the inputs write into this map. */
    public Map<String, String> getExparams() {
        return exParams;
    }

    /** Takes the item's new data (e.g. after the SKU data is fetched again), drops every choice and tells the listeners. */
    public void reset(NodeBundle nodeBundle) {
        checkedProps.clear();
        checkedServiceIds.clear();
        exParams.clear();
        String oldSkuId = skuId;
        setNodeBundle(nodeBundle);
        skuId = oldSkuId;
        onPropsChanged();
        notifyServiceChanged();
        setBuyNum(getUnitBuy());
    }

    // ---------------------------------------------------------------- listeners

    public void registerPropValueChangedListener(PropValueChangedListener listener) {
        if (listener != null && !propValueListeners.contains(listener)) {
            propValueListeners.add(listener);
        }
    }

    public void unRegisterPropValueChangedListener(PropValueChangedListener listener) {
        propValueListeners.remove(listener);
    }

    public void registerSkuIdChangedListener(SkuIdChangedListener listener) {
        if (listener != null && !skuIdListeners.contains(listener)) {
            skuIdListeners.add(listener);
        }
    }

    public void unRegisterSkuIdChangedListener(SkuIdChangedListener listener) {
        skuIdListeners.remove(listener);
    }

    public void registerServiceIdChangedListener(ServiceIdChangedListener listener) {
        if (listener != null && !serviceIdListeners.contains(listener)) {
            serviceIdListeners.add(listener);
        }
    }

    public void unRegisterServiceIdChangedListener(ServiceIdChangedListener listener) {
        serviceIdListeners.remove(listener);
    }

    public void registerBuyNumChangedListener(BuyNumChangedListener listener) {
        if (listener != null && !buyNumListeners.contains(listener)) {
            buyNumListeners.add(listener);
        }
    }

    public void unRegisterBuyNumChangedListener(BuyNumChangedListener listener) {
        buyNumListeners.remove(listener);
    }

    /** Drops the listener from every kind it was registered as. */
    public void unRegisterListener(Object listener) {
        propValueListeners.remove(listener);
        skuIdListeners.remove(listener);
        serviceIdListeners.remove(listener);
        buyNumListeners.remove(listener);
    }

    public interface PropValueChangedListener {
        void onPropValueIdChanged(List<String> checkedValueIdList);
    }

    public interface SkuIdChangedListener {
        void onSkuIdChanged(String skuId, List<String> usefulServiceIdList);
    }

    public interface ServiceIdChangedListener {
        void onServiceIdChanged(List<String> checkedServiceIdList);
    }

    public interface BuyNumChangedListener {
        void onBuyNumChanged(long buyNum);
    }

    /** 交给购物车和下单的选择 */
    public static class SkuTradeVO {
        public String itemId;
        public String skuId;
        public long buyNum;
        public String serviceId;
        public String areaId;
    }

    /** 详情页上显示的选择摘要 */
    public static class SkuChoiceVO {
        public String currentAreaName;
        public boolean isAllComplete;
        public List<String> uncheckedPropNameList;
        public List<String> checkedPropValueIdList;
        public String checkedPropValueNames;
        public String checkedServiceNames;
    }
}
