/*
 * Chooses the view holder class for an order-detail cell from its cell type. Most types map
 * one-to-one to a holder built on the fragment. SELLER cells and unlisted types get no holder.
 * HOLDER cells get one only when they contain a logistics holder component, and that holder also
 * receives the cell.
 */
package unnamed;

import com.taobao.order.sdk.cell.CellType;
import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.HolderComponent;
import com.taobao.order.ui.common.AbsFragment;

@SuppressWarnings("rawtypes")
public class CellFactory {
    public static BaseCell2<?> createEmptyCell(AbsFragment f){
        return new AuctionListCell(f);
    }
    /**
     * A null cell returns null; the switch also needs a non-null cell type. Callers must handle a
     * null result for SELLER, for HOLDER cells without logistics, and for unlisted types.
     */
    public static BaseCell2<?> createCell(AbsFragment fragment, Cell cell) {
        if (cell == null)
            return null;
        CellType type = cell.getCellType();
        BaseCell2<?> result = null;
        switch (type) {
        case ORDER_OP:
            result = new BottomActionBarSection(fragment);
            break;
        case ORDER_INFO:
            result = new OrderInfoHolder(fragment);
            break;
        case PAY_DETAIL:
            result = new PayDetailHolder(fragment);
            break;
        case SUB:
            result = new ItemSection(fragment);
            break;
        case ADDRESS:
            result = new StationSection(fragment);
            break;
        case MAIN:
            // 主信息块
            result = new OrderHolder(fragment);
            break;
        case STATUS:
            result = new StatusHolder(fragment);
            break;
        case SELLER:
            // 店铺信息不生成cell
            result = null;
            break;
        case CONTAINER:
            result = new LabelSection(fragment);
            break;
        case HOLDER:
            // 只处理物流holder，其余的都不处理
        	if (cell.getComponents() == null)
        		break;
        	for (Component component : cell.getComponents()) {
				if(component != null && (component instanceof HolderComponent)){
					HolderComponent holder = ((HolderComponent)component);
					if(holder.isLogistics()){
						result = new LogisticHolder(fragment, cell);
						// This break leaves only the for loop, so the first logistics component
						// found decides; the case's own break then ends the switch.
						break;
					}
				}
			}
            break;
        case TALK_SELLER:
            result = new TalkSellerCell(fragment);
            break;
        case MEMO:
            result = new MemoHolder(fragment);
            break;
        case STEP:
        	result = new OrderPayInfoCell(fragment);
            break;
        default:
            break;
        }

        return result;
    }
}
