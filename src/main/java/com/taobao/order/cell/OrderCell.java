/*
 * Represents one cell as a type plus a list of components. It is built from a type, from a name,
 * or from a JSON object whose "cellType" names the type and whose "cellData" array holds component
 * objects that ComponentFactory turns into components. Lookups walk that list in order.
 */
package com.taobao.order.cell;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentFactory;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.List;

public class OrderCell {
	private CellType      cellType;
	/**
	 * Read by getCellTypeString only when cellType is null, which is the case for cells built with
	 * the String constructor.
	 */
	private String        cellTypeName;
	private StorageComponent storageComponent;
	private List<Component> componentList;

	public OrderCell(CellType cellType){
		this.cellType = cellType;
	}

	public OrderCell(String cellName){
		this.cellTypeName = cellName;
	}

	public OrderCell(JSONObject orderCellJo){
		if (orderCellJo != null) {
			cellTypeName = orderCellJo.getString("cellType");
			cellType     = CellType.getComponentTypeByDesc(orderCellJo.getString("cellType"));

			JSONArray jsonComponents = orderCellJo.getJSONArray("cellData");

			if (jsonComponents != null) {
				componentList = new ArrayList<Component>();

				for (int i = 0; i < jsonComponents.size(); i++) {
					JSONObject componentJo = jsonComponents.getJSONObject(i);

					if (componentJo != null) {
						try {
							Component component = ComponentFactory.make(componentJo);
							// Holder cells wrap the raw JSON in a plain Component when the factory
							// returns null; in other cells the factory result is added as it is.
							if(component == null && CellType.HOLDER == cellType) {
								component = new Component(componentJo);
							}
							componentList.add(component);
						} catch (Exception e){
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	public void setStorageComponent(StorageComponent storageComponent){
		this.storageComponent = storageComponent;
	}

	public StorageComponent getStorageComponent() {
		return storageComponent;
	}

	public Component getComponent(ComponentType componentType, ComponentTag componentBizTag) {

		if ((componentList != null) && (componentList.size() > 0)) {
			for (Component component : componentList) {
				if ((component != null) && (component.getType() == componentType)) {
					// BIZ components must also have a tag equal to the requested tag's desc; other
					// types match on type alone, and the first match in list order wins.
					if ((componentType != ComponentType.BIZ) ||
							componentBizTag.getDesc().equals(component.getTag())) {
						return component;
					}
				}
			}
		}

		return null;
	}

	public String getCellTypeString() {
		return (cellType != null) ? cellType.getDesc().toString() : cellTypeName;
	}

	public CellType getCellType() {
		return cellType;
	}

	public void setCellType(CellType cellType) {
		this.cellType = cellType;
	}

	public List<Component> getComponentList() {
		return componentList;
	}
	
	public void addComponent(Component c){
		if (componentList == null) {
			componentList = new ArrayList<Component>();
		}
		componentList.add(c);
	}

}
