/*
 * Bottom-bar view holder that keeps the parent's binding and then, by reflection, gives the field
 * d declared in BottomBarSeckillViewHolder the no_seckill text and disables it.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;

import java.lang.reflect.Field;

/**
 * 秒杀底部栏：按钮显示为不可秒杀并禁用
 */
public class BottomBarNoSeckillViewHolder extends BottomBarSeckillViewHolder {


	public BottomBarNoSeckillViewHolder(Activity activity) {
		super(activity);
	}

	@Override
	protected void a(Component20003 data) {
		// The parent binds first, so the text set below overrides whatever it wrote.
		super.a(data);
		
		// Any reflection or cast failure is printed, and the field is left as the parent bound it.
		try {
			Field field = BottomBarSeckillViewHolder.class.getDeclaredField("d");
			field.setAccessible(true);
			TextView outTime = (TextView)field.get(this);
			outTime.setText(a.getString(R.string.no_seckill));
			outTime.setEnabled(false);
			
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
