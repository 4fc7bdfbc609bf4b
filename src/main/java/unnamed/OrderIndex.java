package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Index over the cart page that the configuration holds: the rule map (component id to component)
 * and the common config (a shop's or order's id to the ids of its children). It also keeps the
 * assembler bound to each tag and the groups of components the screen shows.
 */
public class OrderIndex {

    ConfigData config;

    private final Map<ComponentTag, ComponentAssembler> assemblers =
            new EnumMap<ComponentTag, ComponentAssembler>(ComponentTag.class);

    private final ComponentGroups componentGroups = new ComponentGroups();

    public void bindTag(ComponentTag tag, ComponentAssembler assembler) {
        assemblers.put(tag, assembler);
    }

    public ComponentAssembler getAssembler(ComponentTag tag) {
        return assemblers.get(tag);
    }

    public ComponentGroups getComponentGroups() {
        return componentGroups;
    }

    /**
     * Every item of the page, in the order of the rule list when there is one.
     */
    public List<ItemComponent2> getAllItems() {
        List<ItemComponent2> items = new ArrayList<ItemComponent2>();
        if (config == null) {
            return items;
        }
        Collection<Component3> components = config.getRuleList() != null
                ? config.getRuleList() : config.getRuleMap().values();
        for (Component3 component : components) {
            if (component instanceof ItemComponent2) {
                items.add((ItemComponent2) component);
            }
        }
        return items;
    }

    /**
     * The items that go to checkout: checked and checkable.
     */
    public List<ItemComponent2> getVisibleItems() {
        List<ItemComponent2> items = new ArrayList<ItemComponent2>();
        for (ItemComponent2 item : getAllItems()) {
            if (item.isChecked() && item.isCheckable()) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The items under the component of this id (a shop or an order), however deep.
     */
    public List<ItemComponent2> findItems(String id) {
        List<ItemComponent2> items = new ArrayList<ItemComponent2>();
        collectItems(id, items);
        return items;
    }

    /**
     * The items whose "code" field is the given code.
     */
    public List<ItemComponent2> findItemsByCode(String code) {
        List<ItemComponent2> items = new ArrayList<ItemComponent2>();
        for (ItemComponent2 item : getAllItems()) {
            if (code != null && code.equals(item.getFields().getString("code"))) {
                items.add(item);
            }
        }
        return items;
    }

    public List<ItemComponent2> getItemsByOrderId(String orderId) {
        return findItems(orderId);
    }

    private void collectItems(String id, List<ItemComponent2> items) {
        if (config == null || id == null) {
            return;
        }
        JSONObject common = config.getCommonConfig();
        JSONArray children = common != null ? common.getJSONArray(id) : null;
        if (children == null) {
            return;
        }
        for (Object child : children) {
            Component3 component = config.getRuleMap().get(String.valueOf(child));
            if (component instanceof ItemComponent2) {
                items.add((ItemComponent2) component);
            } else if (component != null) {
                collectItems(component.getId(), items);
            }
        }
    }
}
