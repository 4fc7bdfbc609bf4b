/*
 * Maps a tap on an order-list row to a click action. The row's Cell type picks a component tag,
 * SELLER for head rows and ITEM for every other type, and ComponentActionFactory supplies the
 * action that runs with the cell's component.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.order.sdk.cell.CellType;
import com.taobao.order.sdk.component.ComponentTag;

class OrderListItemClickListener implements AdapterView.OnItemClickListener{

    final OrderListPagerItem owner;

    OrderListItemClickListener(OrderListPagerItem owner){
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Guards getItem against positions outside the adapter's range.
        if (position < 0 || position >= owner.adapter.getCount())
        {
            return;
        }
        Cell feedCell = (Cell)owner.adapter.getItem(position);
        if(feedCell ==null){
            return ;
        }
        CellType cellType = feedCell.getCellType();
        ComponentTag tag;
        switch (cellType){
            case HEAD:
                tag = ComponentTag.SELLER;
                break;
            case SUB:
                tag = ComponentTag.ITEM;
                break;
            // SUB and any other type both map to ITEM.
            default:
                tag = ComponentTag.ITEM;
                break;
        }
        // A null action means none exists for the tag, and the tap does nothing.
        ClickAction action = ComponentActionFactory.createComponentAction(tag, null);
        if (action != null)
        {
            action.handleClick(owner.fragment, feedCell.getComponent(), feedCell);
        }
    }

}
