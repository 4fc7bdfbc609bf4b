/*
 * Closes the owning CartShopView's dialog when its positive button is clicked.
 */
package unnamed;

import android.view.View;

class ShopDialogDismissListener implements View.OnClickListener {
    final CartShopView owner;

    ShopDialogDismissListener(CartShopView cartShopView) {
        owner = cartShopView;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }

}
