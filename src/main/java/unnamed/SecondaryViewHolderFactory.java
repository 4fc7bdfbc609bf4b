/*
 * Bottom-bar view holder factory. create casts the model to MeasuredComponent, and
 * createViewHolder returns a SysButtonView for type 10001, a BottomBarNoSeckillViewHolder for
 * 20003, and null for a null activity, a null model or any other type.
 */
package unnamed;

import android.app.Activity;

public class SecondaryViewHolderFactory implements BottomBarComponentFactory{


	@Override
	public Object create(Activity activity, Object model) {
		// A model that is not a MeasuredComponent throws ClassCastException here.
		return createViewHolder(activity, (MeasuredComponent)model);
	}
	
	public BaseCell<? extends MeasuredComponent> createViewHolder(Activity activity, MeasuredComponent measuredModel){
			BaseCell cell = null;
			if(activity != null && measuredModel != null){
				switch (measuredModel.getType()) {
					case 10001:
						cell = new SysButtonView(activity);
						break;
					case 20003:
						cell = new BottomBarNoSeckillViewHolder(activity);
						break;
				}
			}
		
		return cell;
	}

}
