/*
 * Renders sub-package cells inside a ShowAllListView and routes each tapped row to a click action
 * built for the first item component of that cell. Single-cell binding through bindData10 and
 * onBind always throws, so callers must go through bindOrderList. The adapter is created on the
 * first bind and reused by later binds. onAttach reloads it and then drops it.
 */
package unnamed;

import android.taobao.listview.ShowAllListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.ItemComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

/**
 * 拍卖包裹列表组件
 *
 */
public class AuctionListCell extends BaseCell2 implements AdapterView.OnItemClickListener{

	private CellListAdapter auctionAdapter = null;
  	public AuctionListCell(AbsFragment fragment) {
  		super(fragment);
	}

  	@Override
	public boolean bindData10(Object pageModel) {
		return rejectSingleBind((Cell) pageModel);
	}

	@Override
	protected boolean onBind(Object data) {
		return rejectOrderCellBind((Cell) data);
	}

	@Override
	protected View createView(ViewGroup parent) {
		return LayoutInflater.from(activity).inflate(AppResources5.Layout2.orderdetail_auctionlist, parent, false);
	}

	public boolean rejectSingleBind(Cell order) {
	    throw new RuntimeException("call bindData(List<OrderCell> list) instead!");
	}

	protected boolean rejectOrderCellBind(Cell order) {
		throw new RuntimeException("should not call this");
	}

	/**
	 * 子包裹列表绑定
	 */
	public boolean bindOrderList(List<Cell> bindOrders) {
		boolean valid=false;
		// Binding returns false on null or empty input, or when the inflated view is not a
		// ShowAllListView, and the view is left unchanged.
		if (bindOrders != null && !bindOrders.isEmpty()
				&& this.view instanceof ShowAllListView) {
			ShowAllListView listView = (ShowAllListView) this.view;
			if (listView != null) {
				valid=true;
				listView.setDivider(null);
				listView.setDividerHeight(activity.getResources().getDimensionPixelSize(AppResources5.DimenIds.order_detail_auction_divider_height));
				// Later binds only replace the data of this adapter. After onAttach nulls it, the
				// next bind builds a fresh one.
				if(auctionAdapter==null){
					auctionAdapter=new CellListAdapter(fragment, storageComponent);
				}
				auctionAdapter.setData(bindOrders);
				listView.setAdapter(auctionAdapter);
				auctionAdapter.notifyDataSetChanged();
				listView.setOnItemClickListener(this);
			}
		}
		return valid;
	}
	
	@Override
	public void onAttach() {
		if(auctionAdapter!=null){
			auctionAdapter.reload();
			auctionAdapter=null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//拍卖包裹的各种点击 事件
		ClickAction clickAction = ComponentFactory7.createEmptyComponent(); 
		// With no adapter bound, as after onAttach, a tap does nothing.
		if(clickAction!=null && auctionAdapter!=null){
			Cell orderCell = (Cell) auctionAdapter.getItem(position);
			Component targetComponent=null;
			List<Component> orderComponentList=orderCell.getComponents();
			// Only the first ItemComponent is passed on. A cell without one gets no click
			// handling.
			for(Component component:orderComponentList){
				if((component instanceof ItemComponent)){
					targetComponent=component;
					break;
				}
			}
			if(targetComponent!=null){
				clickAction.handleClick(fragment, storageComponent, targetComponent);
			}
		}
	}
}
