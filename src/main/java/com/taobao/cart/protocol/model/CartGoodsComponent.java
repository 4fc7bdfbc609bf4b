/*
 * Cart list row for one item, wrapping an ItemComponent with a display label and two separate
 * selection flags that start false.
 */
package com.taobao.cart.protocol.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

public class CartGoodsComponent extends Component {

    private String label = null;
    private boolean selected = false;       //是否实体布尔值
    /**
     * Neither setter updates the other flag; callers keep checked and selected in step themselves.
     */
    private boolean checked = false;        //伪选中，用于部分实体选中场景
    private ItemComponent itemComponent;


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ItemComponent getItemComponent() {
        return itemComponent;
    }

    public void setItemComponent(ItemComponent itemComponent) {
        this.itemComponent = itemComponent;
    }
}
