/*
 * Info factory that builds a BottomBarViewHolder for every ActionBlock, whatever its type code.
 */
package unnamed;

import android.app.Activity;

public class InfoComponentFactoryImpl implements InfoComponentFactory {

	@Override
	public BaseCell<? extends ActionBlock> createComponent(Activity activity,
			ActionBlock actionBlock) {

		// Never returns null, so once the lookup reaches this factory no later info factory is
		// asked; a null actionBlock throws here.
		switch (actionBlock.getType()) {
		case 20003:
                return new BottomBarViewHolder(activity);
		case 20014:
                return new BottomBarViewHolder(activity);
		case 20016:
                return new BottomBarViewHolder(activity);
		default:
                return new BottomBarViewHolder(activity);
        }
    }
}
