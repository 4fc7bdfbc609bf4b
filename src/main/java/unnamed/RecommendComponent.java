/*
 * Carries the list of recommended items for one synthetic cart cell. The recommendation row reads
 * the list through getItems each time it binds.
 */
package unnamed;

import com.taobao.android.trade.cart.ui.CartUIConstants;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentType;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class RecommendComponent extends Component3 {
	/**
	 * Starts as the unknown cell type, and nothing in this class changes it.
	 */
	private CartUIConstants.SyntheticType cellType = CartUIConstants.SyntheticType.UNKOWN_CELL;

	private ArrayList<RecommendItem> items = null;

	public ArrayList<RecommendItem> getItems() {
		Exist.record(Exist.check() ? 1 : 0);
		return items;
	}

	public void setItems(ArrayList<RecommendItem> goodsList) {
		Exist.record(Exist.check() ? 1 : 0);
		this.items = goodsList;
	}
	
	/**
	 * Empties the list object itself before dropping the reference, so every other holder of the
	 * same list also sees it emptied.
	 */
	public void clearItems(){
		Exist.record(Exist.check() ? 1 : 0);
		items.clear();
		items = null;
	}

	public RecommendComponent(){
		super();
		// type is inherited, and it is set here so the cart treats this component as synthetic.
		type = ComponentType.SYNTHETIC;
		cellType = CartUIConstants.SyntheticType.UNKOWN_CELL;
	}
	 
	@Override
	 public String toString(){
		Exist.record(Exist.check() ? 1 : 0);
		 return "Component [type="+type+"]";
	 }
}
