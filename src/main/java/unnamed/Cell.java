/*
 * Models one order cell parsed from JSON: the constructor reads the cell type and builds a
 * component for each entry of the cellData array, and findComponent then picks one of them by type
 * and, for BIZ components, also by tag. A StorageComponent is attached separately through the
 * setter and is not read from the JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.cell.CellType;
import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.ComponentFactory;
import com.taobao.order.sdk.component.ComponentTag;
import com.taobao.order.sdk.component.ComponentType;
import com.taobao.order.sdk.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单细胞
 * 
 */
public class Cell {
    private CellType cellType;

    private StorageComponent component;

    private List<Component> components;

    /**
     * A null json, or one without cellData, leaves components null, so getComponents can return
     * null and callers must handle it.
     */
    public Cell(JSONObject json) {
        if (json != null) {
            String type = json.getString("cellType");
            this.cellType = CellType.a(type);

            // 解析 cellData 中的组件
            JSONArray cellData = json.getJSONArray("cellData");
            if (cellData != null) {
                components = new ArrayList<Component>();
                for (int i = 0; i < cellData.size(); i++) {
                    JSONObject component = cellData.getJSONObject(i);

                    // An entry that ComponentFactory fails to build is printed and skipped, so the
                    // list can end up shorter than cellData.
                    try {
                        this.components.add(ComponentFactory.make(component));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setComponent(StorageComponent component) {
        this.component = component;
    }

    public StorageComponent getComponent() {
        return this.component;
    }

    /**
     * Returns the first non-null component of the given type in parse order; for BIZ the tag's
     * description must also equal the component's tag, so tag must be non-null in that case, and
     * for other types tag is ignored. Example: with [BIZ tagged a, BIZ tagged b] and a tag whose
     * description is b, the second is returned; no match gives null.
     */
    public Component findComponent(ComponentType type, ComponentTag tag) {
        if (components != null && components.size() > 0) {
            for (Component cp : components) {
                if (cp != null && cp.getType() == type) {
                    if( type == ComponentType.BIZ ){
                        if(tag.getDesc().equals(cp.getTag())){
                            return cp;
                        }
                    }else{
                        return cp;
                    }
                }
            }
        }

        return null;
    }

    public CellType getCellType() {
        return cellType;
    }

    public List<Component> getComponents() {
        return components;
    }

}
