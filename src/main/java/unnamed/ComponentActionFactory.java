/*
 * Maps a component's tag, and failing that its type, to a new ClickAction instance on each call.
 */
package unnamed;

import com.taobao.order.sdk.component.ComponentTag;
import com.taobao.order.sdk.component.ComponentType;

/**
 * <p>
 * Component的点击事件处理类创建工厂
 * </p>
 * 
 */
public class ComponentActionFactory {

    /**
     * 返回Component 的点击事件处理实例
     */
    public static ClickAction createComponentAction(ComponentTag tag, ComponentType type) {
        // The tag is checked first: SELLER, ITEM and ORDEROP return their handler before the type
        // is looked at. Other tags, or a null tag, fall through to the type check.
        if(tag != null){
            switch (tag) {
                case SELLER:
                    return new SellerAction2();
                case ITEM:
                    return new ItemAction();
                case ORDEROP:
                    return new OrderOpAction();
                default:
                    break;
            }
        }
        if(type != null && type == ComponentType.CHECKBOX) {
            return new CheckboxAction();
        }

        // Null means there is no handler for this tag and type, so callers have to check for it.
        return null;
    }

}
