/*
 * Builds the cart's bottom bar by inflating either a layout chosen by the runtime UI config or a
 * default one. It then looks up its parts and styles them from the same config: the favourite
 * area's visibility, the price text colour and the button backgrounds. The view holds on to the
 * normal-state and edit-state areas and the favourite and delete areas, and callers fetch them
 * through the getters to switch or wire them.
 */
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

import unnamed.CartRuntime;
import unnamed.R;
import unnamed.CartUIConfig;

public class CartBottomView extends FrameLayout {

    private static final String TAG = CartBottomView.class.getSimpleName();

    /**
     * Every constructor reaches the three-argument one, so each instance inflates its layout at
     * construction.
     */
    public CartBottomView(Context context) {
        this(context, null);
    }

    public CartBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartBottomView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Both branches do the same lookups and styling and differ only in the layout inflated, so a
     * custom layout must contain every id looked up here. If it lacks the favourite, delete,
     * button or price ids, the setVisibility, setTextColor or setBackgroundResource call on that
     * id fails on a null.
     */
    private void initViews(Context context) {
        Exist.mark(Exist.check() ? 1 : 0);
        CartUIConfig config = CartRuntime.getUIConfig();
        int i = config.getBottomLayoutId();
        // A layout id of zero or less means no custom layout, and the else branch inflates
        // cart3_bottom_view.
        if (i > 0) {
            // Inflating with no parent drops the root's layout_ attributes from the XML, and
            // addView then gives it this FrameLayout's default layout params.
            View view = LayoutInflater.from(getContext()).inflate(i, (ViewGroup) null, false);
            addView(view);
            this.chargeCheck = ((CheckBox) view.findViewById(R.id.charge_check));
            this.editChargeCheck = ((CheckBox) view.findViewById(R.id.edit_charge_check));
            this.normalStatusLayout = view.findViewById(R.id.normal_status_layout);
            this.editStatusLayout = view.findViewById(R.id.edit_status_layout);
            this.favLayout = ((LinearLayout) view.findViewById(R.id.cart_fav_layout));
            this.delLayout = ((LinearLayout) view.findViewById(R.id.cart_delelte_layout));
            this.chargeButton = ((Button) view.findViewById(R.id.cart_btn_charge));
            this.closingPriceTip = ((TextView) view.findViewById(R.id.closingcost_price_tip));
            this.closingPrice = ((TextView) view.findViewById(R.id.closingcost_price));
            if (config.isFavEnabled())
                this.favLayout.setVisibility(View.VISIBLE);
            else
                this.favLayout.setVisibility(View.GONE);
            int k = config.getPriceColor();
            // A configured colour of 0 counts as unset, so the theme orange is used. A fully
            // transparent colour, whose int value is 0, therefore cannot be chosen.
            if (k == 0)
                k = getContext().getResources().getColor(R.color.A_orange);
            this.closingPriceTip.setTextColor(k);
            this.closingPrice.setTextColor(k);
            int j = config.getButtonBackground();
            // One configured drawable is shared by the charge button and the delete area. Without
            // one, each gets its own default drawable.
            if (j > 0) {
                this.chargeButton.setBackgroundResource(j);
                this.delLayout.setBackgroundResource(j);
            } else {
                this.chargeButton
                        .setBackgroundResource(R.drawable.button_bg_cart_no_stroke);
                this.delLayout
                        .setBackgroundResource(R.drawable.cart_delete_bg);
            }
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cart3_bottom_view, (ViewGroup) null, false);
            addView(view);
            this.chargeCheck = ((CheckBox) view.findViewById(R.id.charge_check));
            this.editChargeCheck = ((CheckBox) view.findViewById(R.id.edit_charge_check));
            this.normalStatusLayout = view.findViewById(R.id.normal_status_layout);
            this.editStatusLayout = view.findViewById(R.id.edit_status_layout);
            this.favLayout = ((LinearLayout) view.findViewById(R.id.cart_fav_layout));
            this.delLayout = ((LinearLayout) view.findViewById(R.id.cart_delelte_layout));
            this.chargeButton = ((Button) view.findViewById(R.id.cart_btn_charge));
            this.closingPriceTip = ((TextView) view.findViewById(R.id.closingcost_price_tip));
            this.closingPrice = ((TextView) view.findViewById(R.id.closingcost_price));
            if (config.isFavEnabled())
                this.favLayout.setVisibility(View.VISIBLE);
            else
                this.favLayout.setVisibility(View.GONE);
            int k = config.getPriceColor();
            if (k == 0)
                k = getContext().getResources().getColor(R.color.A_orange);
            this.closingPriceTip.setTextColor(k);
            this.closingPrice.setTextColor(k);
            int j = config.getButtonBackground();
            if (j > 0) {
                this.chargeButton.setBackgroundResource(j);
                this.delLayout.setBackgroundResource(j);
            } else {
                this.chargeButton.setBackgroundResource(R.drawable.button_bg_cart_no_stroke);
                this.delLayout.setBackgroundResource(R.drawable.cart_delete_bg);
            }
        }
    }

    /**
     * These getters return the children found in initViews. The area that does not apply to the
     * current mode (normal or edit) is left for the caller to hide.
     */
    public View getNormalLayout() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.normalStatusLayout;
    }

    public View getEditStatusLayout() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.editStatusLayout;
    }

    public LinearLayout getFavLayout() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.favLayout;
    }

    public LinearLayout getDelLayout() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.delLayout;
    }

    /**
     * All of these are assigned once in initViews, and they refer to children of whichever layout
     * was inflated.
     */
    private CheckBox chargeCheck;
    private CheckBox editChargeCheck;
    private LinearLayout delLayout;
    private View normalStatusLayout;
    private View editStatusLayout;
    private Button chargeButton;
    private TextView closingPriceTip;
    private TextView closingPrice;
    private LinearLayout favLayout;
}
