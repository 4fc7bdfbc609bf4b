/*
 * Groups the components shown as one rating cell with the cell's RateInfo, related id, CellType
 * and a raw component string. The component list starts null and is created on the first add, so
 * getComponentList can return null. getFirstAddrComponent and removeButtonComponent search the
 * list in insertion order.
 */
package com.taobao.tao.rate.data.cell;

import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.biz.PoiAddrComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RateCell implements Serializable{
    
    public RateInfo info;// 基本信息

    public String relatedId;
    
    public List<RateComponent> mComponentList;
    public CellType mType;

    public String componentStr;
    
    public RateCell() {
    }
    
    public RateCell(CellType type) {
        mType = type;
    }

    public CellType getType() {
        return mType;
    }
    
    public List<RateComponent> getComponentList() {
        return mComponentList;
    }
    
    /**
     * Returns the first PoiAddrComponent in list order. Returns null when the list is null or
     * holds no such component.
     */
    public PoiAddrComponent getFirstAddrComponent() {
        PoiAddrComponent addrComponent = null;
        if(mComponentList == null) {
            return null;
        }
        
        for (RateComponent component : mComponentList) {
            if(component instanceof PoiAddrComponent) {
                addrComponent = (PoiAddrComponent) component;
                break;
            }
        }
        
        return addrComponent;
    }
    
    /**
     * A null component is ignored and does not create the list.
     */
    public void addComponent(RateComponent component) {
        if(component == null) {
            return;
        }
        if(mComponentList == null) {
            mComponentList = new ArrayList<RateComponent>();
        }
        mComponentList.add(component);
    }

    /**
     * Appends every element of componentList as given, including any nulls inside it. Only a null
     * list is ignored.
     */
    public void addComponentList(List<RateComponent> componentList) {
        if(componentList == null) {
            return;
        }
        if(mComponentList == null) {
            mComponentList = new ArrayList<RateComponent>();
        }
        mComponentList.addAll(componentList);
    }

    /**
     * Removes only the first ButtonComponent whose id equals btnId, ignoring case. With ids "ok"
     * then "OK" and btnId "OK", the earlier "ok" is removed and "OK" stays.
     */
    public void removeButtonComponent(String btnId) {
        if(mComponentList == null || btnId == null) {
            return;
        }
        RateComponent btn = null;
        for (RateComponent component : mComponentList) {
            if(component instanceof ButtonComponent) {
                if(btnId.equalsIgnoreCase(((ButtonComponent)component).id)) {
                    btn = component;
                    break;
                }
            }
        }
        mComponentList.remove(btn);
    }

}
