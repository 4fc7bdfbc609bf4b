/*
 * Chooses the click action for a component. The component tag decides first: logistics holders and
 * sellers get their own actions. Other tags get a LabelAction only for label components and null
 * otherwise. Two more factories build item-detail and order-button actions.
 */
package unnamed;

import com.taobao.order.sdk.component.ComponentTag;
import com.taobao.order.sdk.component.ComponentType;

public class ComponentFactory7 {
    public static ClickAction createComponent(ComponentTag tag, ComponentType type) {
        ClickAction action = null;
        // A null tag cannot be switched on, so callers must pass one.
        switch (tag) {
        case LOGISTICS_HOLDER:
            action = new LogisticsHolderAction();
            break;
        case SELLER:
            action = new SellerAction();
            break;
        default:
            if(type == ComponentType.LABEL){
                action = new LabelAction();
            }
            break;
        }
        return action;
    }
    
    public static ClickAction createEmptyComponent(){
        return new ItemDetailAction();
    }
    
    public static ClickAction createButtonComponent(int index, boolean flag){
        return new OrderButtonAction(index, flag);
    }
}
