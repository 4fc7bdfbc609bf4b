/*
 * Shop info cell that adds nothing to ShopInfoBlock; ViewHolderFactory3 returns it for type 80003.
 */
package unnamed;

import android.content.Context;

/**
 * 店铺信息
 */
public class ShopInfoViewHolder extends ShopInfoBlock {

	public ShopInfoViewHolder(Context context) {
		super(context);
	}

}
