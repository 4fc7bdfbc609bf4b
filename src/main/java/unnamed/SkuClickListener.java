/*
 * Handles a tap on the SKU row. It posts a bottom-bar style event that selects which buttons the
 * SKU panel shows, then sends a button tracking event. The style comes from the row's model:
 * confirm-only takes precedence over add-cart-only, which takes precedence over the default
 * add-cart-and-buy. When the model sets both a normal and a pressed color, a state-list background
 * is attached as well.
 */
package unnamed;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;

import pnf.this_.object.does.not.Exist;

class SkuClickListener implements View.OnClickListener {
    final SkuView skuView;

    SkuClickListener(SkuView skuView) {
        this.skuView = skuView;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        SkuBottomBarStyleDTO style;
        SkuBottomBarStyleDTO style2 = SkuBottomBarStyleDTO.ADD_CART_AND_BUY;
        if (this.skuView.model != null && ((Component30012) this.skuView.model).addCartOnly) {
            style2 = SkuBottomBarStyleDTO.ADD_CART_ONLY;
        }
        // Checked after addCartOnly, so a model with both flags set produces CONFIRM.
        if (this.skuView.model != null && ((Component30012) this.skuView.model).confirmOnly) {
            style = SkuBottomBarStyleDTO.CONFIRM;
        } else {
            style = style2;
        }
        SkuBottomBarStyleItem skuBottomBarStyleItem = new SkuBottomBarStyleItem(style);
        // If either color is zero, the custom background is skipped and normalBg stays unset.
        if (this.skuView.model != null && !(((Component30012) this.skuView.model).normalColor == 0 || ((Component30012) this.skuView.model).pressedColor == 0)) {
            StateListDrawable stateDrawable = new StateListDrawable();
            ShapeDrawable normalDrawable = new ShapeDrawable(new RectShape());
            normalDrawable.getPaint().setColor(((Component30012) this.skuView.model).normalColor);
            stateDrawable.addState(new int[0], normalDrawable);
            ShapeDrawable pressedDrawable = new ShapeDrawable(new RectShape());
            pressedDrawable.getPaint().setColor(((Component30012) this.skuView.model).pressedColor);
            // 16842919 and 16842910 are android.R.attr.state_pressed and state_enabled.
            stateDrawable.addState(new int[]{16842919, 16842910}, pressedDrawable);
            skuBottomBarStyleItem.normalBg = stateDrawable;
        }
        EventCenterManager.post(this.skuView.context, skuBottomBarStyleItem);
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "SKU");
    }
}
