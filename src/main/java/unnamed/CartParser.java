package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a page of the cart answer into ComponentConfigManager. The answer's data is
 * {"data": {id: component}, "hierarchy": {"root": id, "structure": {id: [child ids]}},
 * "baseConfig": {...}, "extraConfig": {...}, "hostRules": {...}}, each component being
 * {"id", "tag", "type", "fields": {...}}. The components are made by tag (ComponentFactory8);
 * each one's parts (its subtree) are joined by the assembler bound to its tag. The root's
 * children go to the groups: tabs and banner to the primary group (the list's head), totals,
 * check-all and submit to the tertiary group (the bottom bar), the rest to the secondary group
 * (the list's body). Components are held by id, so an answer replaces what it names again. The
 * root's list of a later page (baseConfig "pageNo" above 1) is added to the one held; any other
 * answer (the first page, or the cart after a change) gives the whole list. The groups are then
 * made again from the held list.
 */
public class CartParser {

    private final ComponentConfigManager manager;

    CartParser(ComponentConfigManager manager) {
        this.manager = manager;
    }

    public void parse(JSONObject answer) {
        if (answer == null) {
            return;
        }
        JSONObject all = answer.getJSONObject("data");
        JSONObject hierarchy = answer.getJSONObject("hierarchy");
        if (all == null || hierarchy == null) {
            return;
        }
        if (manager.getConfig() == null) {
            manager.initConfig();
        }
        ConfigData config = manager.getConfig();
        JSONObject base = answer.getJSONObject("baseConfig");
        if (base != null) {
            config.setBaseConfig(base);
        }
        if (answer.getJSONObject("extraConfig") != null) {
            config.setExtraConfig(answer.getJSONObject("extraConfig"));
        }
        if (answer.getJSONObject("hostRules") != null) {
            config.setHostRules(answer.getJSONObject("hostRules"));
        }
        JSONObject structure = hierarchy.getJSONObject("structure");
        if (structure == null) {
            structure = new JSONObject();
        }
        if (config.getCommonConfig() == null) {
            config.setCommonConfig(new JSONObject());
        }
        String root = hierarchy.getString("root");
        JSONArray heldTop = root != null ? config.getCommonConfig().getJSONArray(root) : null;
        config.getCommonConfig().putAll(structure);
        if (base != null && base.getIntValue("pageNo") > 1 && heldTop != null && structure.getJSONArray(root) != null) {
            JSONArray top = new JSONArray();
            top.addAll(heldTop);
            for (Object id : structure.getJSONArray(root)) {
                if (!top.contains(id)) {
                    top.add(id);
                }
            }
            config.getCommonConfig().put(root, top);
        }
        if (config.getRuleList() == null) {
            config.setRuleList(new ArrayList<Component3>());
        }
        for (String id : all.keySet()) {
            Component3 component = ComponentFactory8.fromJson(all.getJSONObject(id));
            if (component != null) {
                Component3 held = config.getRuleMap().put(id, component);
                if (held != null) {
                    config.getRuleList().remove(held);
                }
                config.getRuleList().add(component);
            }
        }
        for (String id : config.getCommonConfig().keySet()) {
            Component3 parent = config.getRuleMap().get(id);
            JSONArray children = config.getCommonConfig().getJSONArray(id);
            for (int i = 0; parent != null && children != null && i < children.size(); i++) {
                Component3 child = config.getRuleMap().get(children.getString(i));
                if (child != null) {
                    child.setParent(parent);
                }
            }
        }
        // What the held list no longer reaches (deleted items, emptied shops) is dropped.
        List<Component3> reachable = new ArrayList<Component3>();
        JSONObject kept = new JSONObject();
        collect(root, config, kept, reachable);
        config.getRuleMap().keySet().retainAll(kept.keySet());
        config.setRuleList(reachable);
        ComponentGroups groups = manager.getCurrentStatus();
        groups.clear();
        structure = config.getCommonConfig();
        JSONArray top = structure.getJSONArray(root);
        for (int i = 0; top != null && i < top.size(); i++) {
            String id = top.getString(i);
            Component3 component = config.getRuleMap().get(id);
            ComponentTag tag = component != null ? ComponentTag.fromString(component.getTag()) : null;
            if (tag == ComponentTag.ALL_ITEM || tag == ComponentTag.REDUCE_ITEM
                    || tag == ComponentTag.STOCK_ITEM || tag == ComponentTag.ACTIVITY
                    || tag == ComponentTag.BANNER) {
                replaceByTag(groups.getPrimaryComponents(), component);
            } else if (tag == ComponentTag.REAL_PAY || tag == ComponentTag.REAL_QUANTITY
                    || tag == ComponentTag.CHECK_ALL || tag == ComponentTag.SUBMIT) {
                replaceByTag(groups.getTertiaryComponents(), component);
            } else {
                groups.getSecondaryComponents().addAll(assemble(id, config, structure));
            }
        }
    }

    private static void collect(String id, ConfigData config, JSONObject kept, List<Component3> out) {
        if (id == null || kept.containsKey(id)) {
            return;
        }
        kept.put(id, Boolean.TRUE);
        Component3 component = config.getRuleMap().get(id);
        if (component != null) {
            out.add(component);
        }
        JSONArray children = config.getCommonConfig().getJSONArray(id);
        for (int i = 0; children != null && i < children.size(); i++) {
            collect(children.getString(i), config, kept, out);
        }
    }

    /** The head and the bottom bar hold one component a tag; a later page's replaces it. */
    private static void replaceByTag(List<Component3> group, Component3 component) {
        for (int i = 0; i < group.size(); i++) {
            if (component.getTag().equals(group.get(i).getTag())) {
                group.set(i, component);
                return;
            }
        }
        group.add(component);
    }

    private List<Component3> assemble(String id, ConfigData config, JSONObject structure) {
        List<Component3> list = new ArrayList<Component3>();
        Component3 component = config.getRuleMap().get(id);
        if (component != null) {
            list.add(component);
        }
        JSONArray children = structure.getJSONArray(id);
        for (int i = 0; children != null && i < children.size(); i++) {
            list.addAll(assemble(children.getString(i), config, structure));
        }
        ComponentAssembler assembler = component != null
                ? manager.getPageData().getAssembler(ComponentTag.fromString(component.getTag())) : null;
        return assembler != null ? assembler.assemble(list) : list;
    }
}
