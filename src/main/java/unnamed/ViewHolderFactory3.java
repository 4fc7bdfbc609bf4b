/*
 * Main item view holder factory. create casts the model to BaseComponentModel, and
 * createViewHolder picks a cell by getType: 30002 to TitleViewHolder, 46001 to
 * ImageComponentViewHolder, and 80001 to 80003 to the provider, shop header and shop info cells.
 */
package unnamed;

import android.app.Activity;

public class ViewHolderFactory3 implements ItemComponentFactory{


	@Override
	public Object create(Activity activity, Object model) {
		return createViewHolder(activity, (BaseComponentModel)model);
	}
	
	public BaseCell<? extends BaseComponentModel> createViewHolder(Activity activity, BaseComponentModel data){
			BaseCell cell = null;
			// A null activity, a null model or any type not listed below gives null.
			if(activity != null && data != null){
				switch (data.getType()) {
					case 30002:
					cell = new TitleViewHolder(activity);
					break;
					case 46001:
						cell = new ImageComponentViewHolder(activity);
						break;
					case 80001:	
                        cell = new ProviderViewHolder(activity);
                        break;
					case 80002:
						cell = new ShopHeaderViewHolder(activity);
						break;
					case 80003:
						cell = new ShopInfoViewHolder(activity);
						break;
				}
			}
		
		return cell;
	}

}
