package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 店铺头部，背景透明
 * 
 */
public class ShopHeaderViewHolder extends ShopHeaderView {


	public ShopHeaderViewHolder(Context context) {
		super(context);
	}

	/**
	 * After super binds, the avatar field sellerHeadView is read by reflection and given color 0,
	 * which is fully transparent. Any failure is logged and the background stays as super set it.
	 */
	@Override
	protected void bindData(Component30017 data) {
		super.bindData(data);
		
		try {
			Field field = ShopHeaderView.class.getDeclaredField("sellerHeadView");
			field.setAccessible(true);
			View parent = (View)field.get(this);
			parent.setBackgroundColor(0);
			
		} catch (Exception e) {

			e.printStackTrace();
		}
		
	}

}
