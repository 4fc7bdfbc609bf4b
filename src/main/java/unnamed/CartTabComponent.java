/*
 * A synthetic component that gathers four tab parts (all, stock, reduce and activity items) into
 * one object. setAll scans a component list and stores each part by its tag. toString reports the
 * type plus whichever of the all, reduce and stock parts are set.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentType;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CartTabComponent extends Component3
{
    private AllItemComponent allItem;
    private StockItemComponent stockItem;
    private ReduceItemComponent reduceItem;
    private ActivityComponent activity;
    
    public CartTabComponent() {
        this.type = ComponentType.SYNTHETIC;
    }
    
    public AllItemComponent getAllItem() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.allItem;
    }
    
    public void setAllItem(final AllItemComponent allItem) {
        Exist.b(Exist.a() ? 1 : 0);
        this.allItem = allItem;
    }
    
    public StockItemComponent getStockItem() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.stockItem;
    }
    
    public void setStockItem(final StockItemComponent stockItem) {
        Exist.b(Exist.a() ? 1 : 0);
        this.stockItem = stockItem;
    }
    
    public ReduceItemComponent getReduceItem() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.reduceItem;
    }
    
    public void setReduceItem(final ReduceItemComponent reduceItem) {
        this.reduceItem = reduceItem;
    }
    
    /**
     * Each match overwrites its field, so with duplicate tags the last one in the list wins. Parts
     * not found keep their earlier value rather than being cleared, and other tags are ignored.
     * Each cast relies on the tag matching the component's class; otherwise a ClassCastException
     * is thrown.
     */
    public void setAll(final List<Component3> al) {
        Exist.b(Exist.a() ? 1 : 0);
        for (final Component3 component : al) {
            final ComponentTag tag = ComponentTag.fromString(component.getTag());
            switch (tag) {
                case ALL_ITEM: {
                    this.setAllItem((AllItemComponent)component);
                    CartLog.info("CartTabComponent", "setAll(): setAllItemComponent().");
                    continue;
                }
                case REDUCE_ITEM: {
                    this.setReduceItem((ReduceItemComponent)component);
                    CartLog.info("CartTabComponent", "setAll(): setReduceItemComponent().");
                    continue;
                }
                case STOCK_ITEM: {
                    this.setStockItem((StockItemComponent)component);
                    CartLog.info("CartTabComponent", "setAll(): setStockItemComponent().");
                    continue;
                }
                case ACTIVITY: {
                    this.setActivity((ActivityComponent)component);
                    CartLog.info("CartTabComponent", "setAll(): setActivityComponent.");
                    continue;
                }
            }
        }
    }
    
    /**
     * The activity part is left out. Only the type and then the all, reduce and stock parts
     * appear, in that order, each after " - ".
     */
    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        final StringBuilder sb = new StringBuilder();
        sb.append("Component [type=").append(this.type).append("]");
        sb.append((this.allItem != null) ? (" - " + this.allItem.toString()) : "");
        sb.append((this.reduceItem != null) ? (" - " + this.reduceItem.toString()) : "");
        sb.append((this.stockItem != null) ? (" - " + this.stockItem.toString()) : "");
        return sb.toString();
    }
    
    public ActivityComponent getActivity() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.activity;
    }
    
    public void setActivity(final ActivityComponent activity) {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity = activity;
    }
}
