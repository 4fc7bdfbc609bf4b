package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.*;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ComponentBuilder2;
import unnamed.ComponentStore;
import unnamed.LinkageEvent;
import unnamed.LinkageListener;
import unnamed.ValidationResult;

/**
 * The order engine of the purchase screen: it holds the components of the order being confirmed
 * and the rules that regroup them for the screen. The order answer's data is
 * {"data": {key: component}, "hierarchy": {"root": key, "structure": {key: [child keys]}},
 * "linkage": {"common": {...}, "signature": ..., "request": [keys whose change asks the server]}},
 * the keys being "tag_id" (Component.getKey).
 * The components are made by tag (then by type) in the order of the structure, walked from the root;
 * the containers' children come in their place, and only the leaves are handed to the screen.
 */
public class BuyEngine {

    private final Map<ComponentTag, SplitJoinRule> splitJoinRules = new HashMap<ComponentTag, SplitJoinRule>();

    private HashMap<String, Object> tempData;

    private JSONObject hierarchy;

    private JSONObject linkage;

    private final Map<String, Component> index = new HashMap<String, Component>();

    private List<Component> components = new ArrayList<Component>();

    /** The components changed by the user since the last request (onComponentChanged, postSetNotification). */
    private final Set<Component> changed = new LinkedHashSet<Component>();

    /** The records of the user's changes that no answer has taken yet, undone when an adjust is refused. */
    private final ComponentStore componentStore = new ComponentStore();

    /** Keys of components that the answer gave as unusable (an invalid installment). */
    private final Set<String> registeredKeys = new HashSet<String>();

    /**
     * Whether each key's choice is in force as the engine took it: on from an answer, off at once
     * when the user turns it off.
     */
    private final Map<String, Boolean> keyStates = new HashMap<String, Boolean>();

    private LinkageListener linkageDelegate;

    private ComponentBuilder2 expandParseRule;

    public BuyEngine() {
    }

    /** Parses the order answer's data into its components; null when it holds no hierarchy. */
    @SuppressWarnings("unchecked")
    public List<Component> parseComponents(JSONObject data) {
        JSONObject all = data.getJSONObject("data");
        JSONObject h = data.getJSONObject("hierarchy");
        if (all == null || h == null) {
            return null;
        }
        hierarchy = h;
        JSONObject answeredLinkage = data.getJSONObject("linkage");
        if (answeredLinkage != null) {
            linkage = answeredLinkage;
        }
        Object temp = data.get("tempData");
        tempData = temp instanceof Map ? new HashMap<String, Object>((Map<String, Object>) temp) : tempData;
        index.clear();
        changed.clear();
        componentStore.clear();
        List<Component> list = new ArrayList<Component>();
        JSONObject structure = h.getJSONObject("structure");
        walk(h.getString("root"), all, structure != null ? structure : new JSONObject(), list);
        components = list;
        return list;
    }

    private void walk(String id, JSONObject all, JSONObject structure, List<Component> out) {
        JSONObject json = id != null ? all.getJSONObject(id) : null;
        JSONArray children = id != null ? structure.getJSONArray(id) : null;
        if (json != null) {
            Component component = make(json);
            if (component != null) {
                index.put(id, component);
            }
            if (component != null && children == null) {
                out.add(component);
            }
        }
        List<Component> group = new ArrayList<Component>();
        for (int i = 0; children != null && i < children.size(); i++) {
            walk(children.getString(i), all, structure, group);
        }
        // A group that holds a component of a registered rule's tag is rewritten by that rule.
        for (Map.Entry<ComponentTag, SplitJoinRule> rule : splitJoinRules.entrySet()) {
            for (Component c : group) {
                if (ComponentTag.fromString(c.getTag()) == rule.getKey()) {
                    group = rule.getValue().execute(group);
                    break;
                }
            }
        }
        out.addAll(group);
    }

    /** The interceptor's rule comes first; a component it can't read is left out. */
    private Component make(JSONObject json) {
        try {
            Component c = expandParseRule != null ? expandParseRule.create(json, this) : null;
            if (c != null) {
                return c;
            }
            switch (ComponentTag.fromString(json.getString("tag"))) {
                case ADDRESS: return new AddressComponent(json, this);
                case SERVICE_ADDRESS: return new ServiceAddressComponent(json, this);
                case ITEM: return new ItemComponent(json, this);
                case ITEM_INFO: return new ItemInfoComponent(json, this);
                case ITEM_PAY: return new ItemPayComponent(json, this);
                case QUANTITY: return new QuantityComponent(json, this);
                case ACTIVITY: return new ActivityComponent(json, this);
                case ORDER_GROUP: return new OrderGroupComponent(json, this);
                case ORDER_INFO: return new OrderInfoComponent(json, this);
                case ORDER_PAY: return new OrderPayComponent(json, this);
                case INVALID_GROUP: return new InvalidGroupComponent(json, this);
                case DELIVERY_METHOD: return new DeliveryMethodComponent(json, this);
                case SHIP_DATE_PICKER: return new ShipDatePickerComponent(json, this);
                case TERMS: return new TermsComponent(json, this);
                case TAX_INFO: return new TaxInfoComponent(json, this);
                case COUPON: return new CouponComponent(json, this);
                case INSTALLMENT: return new InstallmentComponent(json, this);
                case INSTALLMENT_PICKER: return new InstallmentPickerComponent(json, this);
                case INSTALLMENT_TOGGLE: return new InstallmentToggleComponent(json, this);
                case TOWN_REMIND: return new TownRemindComponent(json, this);
                case SHOP_PROMOTION_DETAIL: return new ShopPromotionDetailComponent(json, this);
                case REAL_PAY: return new RealPayComponent(json, this);
                case SUBMIT_ORDER: return new SubmitOrderComponent(json, this);
                default: break;
            }
            switch (ComponentType.fromString(json.getString("type"))) {
                case LABEL: return new LabelComponent(json, this);
                case INPUT: return new InputComponent(json, this);
                case SELECT: return new SelectComponent(json, this);
                case RICHSELECT: return new RichSelectComponent(json, this);
                case MULTISELECT: return new MultiSelectComponent(json, this);
                case TOGGLE: return new ToggleComponent(json, this);
                case TABLE: return new TableComponent(json, this);
                case DATEPICKER: return new DatePickerComponent(json, this);
                case CASCADE: return new CascadeComponent(json, this);
                case BRIDGE: return new BridgeComponent(json, this);
                case VERIFICATION_CODE: return new VerificationCodeComponent(json, this);
                default: return new Component(json, this);
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setExpandParseRule(ComponentBuilder2 rule) {
        expandParseRule = rule;
    }

    /** The first component with the tag, and with the id unless the id is null. */
    public Component findComponent(ComponentTag tag, String id) {
        for (Component c : index.values()) {
            if (tag.toString().equals(c.getTag()) && (id == null || id.equals(c.getId()))) {
                return c;
            }
        }
        return null;
    }

    /** The engine is its own context: the parsed leaves stand in it. */
    public BuyEngine getContext() {
        return this;
    }

    public List<Component> getComponents() {
        return components;
    }

    /**
     * An input or verification code that is shown, enabled and left empty fails, with its
     * placeholder (else its title) as the message.
     */
    public ValidationResult validate() {
        ValidationResult result = new ValidationResult();
        for (Component c : components) {
            if (c.getStatus() != ComponentStatus.NORMAL || c.getFields() == null
                    || (c.getType() != ComponentType.INPUT && c.getType() != ComponentType.VERIFICATION_CODE)
                    || !c.getFields().getBooleanValue("required")) {
                continue;
            }
            String value = c.getFields().getString("value");
            if (value == null || value.trim().length() == 0) {
                String msg = c.getFields().getString("placeholder");
                result.setValid(false);
                result.setComponent(c);
                result.setMessage(msg != null ? msg : c.getFields().getString("title"));
                break;
            }
        }
        return result;
    }

    /** Marks the component as changed by the user; its data goes with the next request. */
    public void postSetNotification(Component component) {
        changed.add(component);
    }

    /** The same mark as postSetNotification: its data goes with the next adjust request. */
    public void onComponentChanged(Component component) {
        postSetNotification(component);
    }

    public ComponentStore getComponentStore() {
        return componentStore;
    }

    /**
     * After a refused adjust: undoes the user's changes that no answer has taken (the store's
     * records) and tells whether any change is pending, so that the screen is drawn again.
     */
    public boolean hasPendingChange() {
        boolean undone = componentStore.undoAll();
        return undone || !changed.isEmpty();
    }

    public void registerKey(String key) {
        registeredKeys.add(key);
    }

    public void unregisterKey(String key) {
        registeredKeys.remove(key);
    }

    public void setKeyState(boolean on, String key) {
        keyStates.put(key, on);
    }

    public void setLinkageDelegate(LinkageListener delegate) {
        linkageDelegate = delegate;
    }

    /** A component whose key is listed in linkage.request asks the server (REQUEST); others redraw. */
    public void notifyLinkageDelegate(Component component) {
        JSONArray request = linkage != null ? linkage.getJSONArray("request") : null;
        boolean ask = request != null && component.getKey() != null && request.contains(component.getKey());
        if (linkageDelegate != null) {
            linkageDelegate.respondToLinkage(new LinkageEvent(ask ? LinkageAction.REQUEST : LinkageAction.REFRESH, component));
        }
    }

    /**
     * The adjust request, as unnamed/SubmitBuilder lays it out: {"data": {key: component data} of
     * the changed components and the trigger, "linkage": {"common", "signature"}, "operator": key}.
     */
    public String buildAdjustOrderData(Component trigger) {
        List<Component> list = new ArrayList<Component>(changed);
        if (trigger != null && !changed.contains(trigger)) {
            list.add(trigger);
        }
        changed.clear();
        JSONObject out = submitData(list);
        if (trigger != null) {
            out.put("operator", trigger.getKey());
        }
        return out.toJSONString();
    }

    /** The create request: every component marked "submit" that the answer gave. */
    public String buildCreateOrderData() {
        List<Component> list = new ArrayList<Component>();
        for (Component c : index.values()) {
            if (c.getType() != ComponentType.SYNTHETIC && c.getData() != null && c.getData().getBooleanValue("submit")) {
                list.add(c);
            }
        }
        return submitData(list).toJSONString();
    }

    private JSONObject submitData(List<Component> list) {
        JSONObject data = new JSONObject();
        for (Component c : list) {
            if (c.getKey() != null) {
                data.put(c.getKey(), c.getData());
            }
        }
        JSONObject link = new JSONObject();
        if (linkage != null && linkage.getJSONObject("common") != null) {
            link.put("common", linkage.getJSONObject("common"));
        }
        if (linkage != null && linkage.getString("signature") != null) {
            link.put("signature", linkage.getString("signature"));
        }
        JSONObject out = new JSONObject();
        out.put("data", data);
        out.put("linkage", link);
        return out;
    }

    /** The rule replaces any earlier one for the same tag. */
    public void registerSplitJoinRule(ComponentTag tag, SplitJoinRule rule) {
        splitJoinRules.put(tag, rule);
    }

    /**
     * The order's temporary data that the address picker takes along ("tempData"); null while
     * no order answer has given any.
     */
    public HashMap<String, Object> getTempData() {
        return tempData;
    }
}
