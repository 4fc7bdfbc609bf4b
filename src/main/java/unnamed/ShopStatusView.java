/*
 * Shows an order cell's shop row. createView inflates the layout and looks up the status and
 * confirm-time text views. bindData fills the status text from the cell's StatusComponent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.StatusComponent;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import unnamed.R.Id;
import unnamed.R.Layout2;

@SuppressLint("InflateParams")
public class ShopStatusView extends AbsViewHolder implements
		android.view.View.OnClickListener {

	private TextView confirmTimeText;
	private TextView statusText;
	private android.widget.CompoundButton.OnCheckedChangeListener checkedListener;

	@Override
	protected boolean onBind(Object obj) {
		Exist.b(Exist.a() ? 1 : 0);
		return bindData((Cell) obj);
	}

	public ShopStatusView(AbsFragment absFragment) {
		super(absFragment);
	}

	public void setCheckedListener(CompoundButton.OnCheckedChangeListener onCheckedlistener) {
		Exist.b(Exist.a() ? 1 : 0);
		checkedListener = onCheckedlistener;
	}

	@Override
	protected View createView(ViewGroup viewgroup) {
		Exist.b(Exist.a() ? 1 : 0);
		View vw = LayoutInflater.from(activity).inflate(
				Layout2.new_order_list_item_shop, null);
		statusText = (TextView) vw.findViewById(Id.tv_orderStatus);
		confirmTimeText = (TextView) vw.findViewById(Id.tv_order_confirm_time);
		return vw;
	}

	/**
	 * Returns true whenever the cell and its component list are non-null, even if no
	 * StatusComponent is found. In that case the status text keeps whatever it showed before.
	 */
	protected boolean bindData(Cell cell) {
		Exist.b(Exist.a() ? 1 : 0);

		boolean flag = false;
		if (cell != null && cell.getComponents() != null) {

			List<Component> componentList = cell.getComponents();
			for (int i = 0; i < componentList.size(); i++) {
				Component component = componentList.get(i);
				if (component != null) {

					// Each StatusComponent overwrites the text, so the last one in the list wins.
					// A null or empty text is shown as "".
					if (component instanceof StatusComponent) {
						StatusComponent statusComponent = (StatusComponent) component;
						statusText
								.setText(TextUtils.isEmpty(statusComponent
										.getText()) ? "" : statusComponent
										.getText());
					}
				}
			}

			flag = true;
		}
		return flag;
	}

	@Override
	public void onClick(View view) {
		Exist.b(Exist.a() ? 1 : 0);
	}

}
