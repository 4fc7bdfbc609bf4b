package unnamed;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;

/**
 * Names the SKU panel's bottom-bar style (DisplayDTO.bottomBarStyle, as the panel's BottomBarView
 * reads it) for a style the detail page asks for.
 */
public class SkuStyleConverter {

    public static String toStyleName(SkuBottomBarStyleDTO style) {
        if (style == null) {
            return "bottombar_style_buyaddcart";
        }
        switch (style) {
            case ADD_CART_ONLY:
                return "bottombar_style_addcartonly";
            case BUY_ONLY:
                return "bottombar_style_buyonly";
            case CONFIRM:
                return "bottombar_style_confirm";
            case CONFIRM_BUY:
                return "bottombar_style_confirm_buy";
            case CONFIRM_ADD_CART:
                return "bottombar_style_confirm_addcart";
            case SAVE:
                return "bottombar_style_confirm_save";
            default:
                return "bottombar_style_buyaddcart";
        }
    }
}
