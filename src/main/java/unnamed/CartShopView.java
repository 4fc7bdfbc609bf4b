/*
 * Binds the shop header row of the cart. bindData takes a ShopComponent and fills the shop title,
 * check box, tip text, edit and bonus controls, arrow and shop-type icon from its shop, bonus,
 * add-on and promotion parts. The check box writes its state back to the shop model through
 * onCheckedChanged, notifying the CartManager delegate first. The edit toggle and the bonus button
 * share one PromotionClickListener2, and the constructor prepares a CartDialog whose positive
 * button ShopDialogDismissListener dismisses. Views are looked up again on every bind, so the
 * fields always point into the current row view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 购物车的店铺总项
 *
 */
public class CartShopView extends CartViewHolderBase
        implements CompoundButton.OnCheckedChangeListener {

    public CartShopView(Context context, CartMessageSender params) {
        super(context, params);
        // No initializer assigns dialog, so it is created here; the cast requires the context to
        // be an Activity.
        if (dialog == null) {
            dialog = new CartDialog((Activity) this.context);
            dialog.setTitle("亲，无法合并下单");
        }
        dialog.setPositiveText("我知道了");
        dialog.setPositiveListener(new ShopDialogDismissListener(this));
    }

    private boolean editing = false;
    private View.OnClickListener promotionClickListener;
    CartDialog dialog;

    {
        // Instance initializers run before the constructor body, so this listener exists before
        // any bind.
        promotionClickListener = new PromotionClickListener2(this);
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(this.context).inflate(R.layout.cart2_list_group_item, null);
    }

    ShopComponent shopItem;
    private ShopComponent2 shopInfo;
    private TextView shopTitleView;
    private ImageView shopIconView;
    private TextView shopPromotionTipView;
    private CheckBox shopCheckBox;

    private LinearLayout shopIconLayout;
    private LinearLayout arrowLayout;
    private TextView getShopPromotionButton;
    private View promotionLayout;
    private TextView tvEditStatus;
    private ShopBonusComponent promotionInfo;
    // 优惠
    private PromotionComponent promotionTips;

    private AddOnComponent tipInfo;


    @Override
    public void bindData(Component3 data, int position, View view) {
        CartLog.debug("CartShopViewController", "set Data");
        if (data instanceof ShopComponent) {
            this.shopItem = (ShopComponent) data;
        }
        if (this.shopItem == null) {
            this.view.setVisibility(View.GONE);
            return;
        }
        // The component's selected flag serves as this row's edit state: it picks the edit text
        // and hides the bonus button.
        editing = this.shopItem.isSelected();
        this.view.setVisibility(View.VISIBLE);
        this.shopInfo = this.shopItem.getShop();
        this.promotionInfo = this.shopItem.getShopBonus();
        tipInfo = shopItem.getCoudan();

        promotionTips = shopItem.getPromotion();


        this.shopIconLayout = (LinearLayout) this.view.findViewById(R.id.ll_shop_icon);
        this.arrowLayout = (LinearLayout) this.view.findViewById(R.id.ll_arrows);
        this.shopIconView = (ImageView) this.view.findViewById(R.id.shop_icon);
        this.shopTitleView = (TextView) this.view.findViewById(R.id.shop_title);
        // 优惠提示
        this.shopPromotionTipView = (TextView) this.view.findViewById(R.id.shop_promotion_tip);

        // 整店优惠
        this.getShopPromotionButton = (TextView) this.view.findViewById(R.id.get_shop_promotion);

        this.promotionLayout = this.view.findViewById(R.id.get_shop_promotion_layout);
        this.tvEditStatus = (TextView) this.view.findViewById(R.id.tv_edit_status);
        this.shopCheckBox = (CheckBox) this.view.findViewById(R.id.shop_check);
        // Attached on every bind, including rows whose check box ends up hidden below.
        shopCheckBox.setOnCheckedChangeListener(this);

        int iconRes = CartManager.getStore().getGroupCheckboxRes();
        if (iconRes <= 0) {
            iconRes = R.drawable.cart_group_checkbox;
        }

        Drawable drawable_r = context.getResources().getDrawable(iconRes);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its minimum width and height. A store value of zero or below falls back to the built-in
        // checkbox drawable.
        drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(), drawable_r.getMinimumHeight());
        shopCheckBox.setCompoundDrawables(null, null, drawable_r, null);

        if (this.shopInfo != null) {
            String title = this.shopInfo.getShopTitle();
            this.shopTitleView.setText(TextUtils.isEmpty(title) ? "" : title);
            if (!this.shopInfo.isCheckable()) {
                this.shopCheckBox.setVisibility(View.INVISIBLE);
            } else {
                this.shopCheckBox.setVisibility(View.VISIBLE);
                // The listener is removed while the model's checked state is restored, so
                // restoring it is not handled as a user change.
                this.shopCheckBox.setOnCheckedChangeListener(null);
                this.shopCheckBox.setChecked(this.shopInfo.isChecked());
                this.shopCheckBox.setOnCheckedChangeListener(this);
            }
        } else {
            this.shopTitleView.setText("");
            this.shopCheckBox.setVisibility(View.INVISIBLE);
        }
        String tipString;
        // The add-on title wins over promotion tips. Only when it is empty is the first tip shown,
        // and with neither the tip view is hidden.
        if (tipInfo != null && !TextUtils.isEmpty(tipInfo.getTitle())) {
            shopPromotionTipView.setVisibility(View.VISIBLE);
            // 有值就显示
            tipString = tipInfo.getTitle();
            shopPromotionTipView.setText(tipString);

        } else if (this.promotionTips != null && this.promotionTips.getTipList() != null && this.promotionTips.getTipList().size() > 0) {
                shopPromotionTipView.setVisibility(View.VISIBLE);
                tipString = this.promotionTips.getTipList().get(0);
                shopPromotionTipView.setText(TextUtils.isEmpty(tipString) ? "" : tipString);
        } else {
            shopPromotionTipView.setVisibility(View.GONE);
        }

        // selected is inherited from CartViewHolderBase; when set, the whole edit-and-bonus area
        // is hidden.
        if (this.selected) {
            this.promotionLayout.setVisibility(View.GONE);
        } else {
            this.promotionLayout.setVisibility(View.VISIBLE);
            if(editing){
                tvEditStatus.setText("完成");
            }else{
                tvEditStatus.setText("编辑");
            }
        }

        // The bonus button appears only when the row is neither selected nor editing, the store
        // enables shop bonuses and the bonus info has a coupon.
        if (this.selected || editing) {
            this.getShopPromotionButton.setVisibility(View.GONE);
        } else {
            if (CartManager.getStore().isShopBonusEnabled()
                    && this.promotionInfo != null
                    && this.promotionInfo.hasCoupon()) {
                this.getShopPromotionButton.setVisibility(View.VISIBLE);
            } else {
                this.getShopPromotionButton.setVisibility(View.GONE);
            }
        }

        // 有店铺ID显示店铺箭头，无店铺ID隐藏
        if (this.shopInfo != null && this.shopInfo.getShopId() > 0) {
            // Only shop ids above zero show the arrow; a missing shop or an id of zero hides it.
            this.arrowLayout.setVisibility(View.VISIBLE);
        } else {
            this.arrowLayout.setVisibility(View.GONE);
        }

        // The icon layout starts hidden and is shown only for type C, where the image itself is
        // hidden. Types B, SM, HK and YY set a drawable on the image view, and any other or empty
        // type clears it.
        this.shopIconLayout.setVisibility(View.GONE);
        if (this.shopInfo != null) {
            String shopType = this.shopInfo.getShopType();
            if (!TextUtils.isEmpty(shopType)) {
                if (shopType.equals("C")) {
                    this.shopIconLayout.setVisibility(View.VISIBLE);
                    this.shopIconView.setVisibility(View.GONE);
                } else if (shopType.equals("B")) {// 显示天猫标识
                    this.shopIconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tb_icon_public_shoptype_tmall));
                    this.shopIconView.setVisibility(View.VISIBLE);
                } else if (shopType.equals("SM")) {
                    this.shopIconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tb_icon_public_shoptype_sm));
                    this.shopIconView.setVisibility(View.VISIBLE);
                } else if (shopType.equals("HK")) {
                    this.shopIconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tb_icon_public_shoptype_hk));
                    this.shopIconView.setVisibility(View.VISIBLE);
                } else if (shopType.equals("YY")) {
                    this.shopIconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.tb_icon_public_shoptype_yy));
                    this.shopIconView.setVisibility(View.VISIBLE);
                } else {
                    this.shopIconView.setImageDrawable(null);
                    this.shopIconView.setVisibility(View.GONE);
                }
            } else {
                this.shopIconView.setImageDrawable(null);
                this.shopIconView.setVisibility(View.GONE);
            }
        } else {
            this.shopIconView.setImageDrawable(null);
            this.shopIconView.setVisibility(View.GONE);
        }

        // Both controls share the one listener created in the instance initializer.
        this.getShopPromotionButton.setOnClickListener(this.promotionClickListener);
        this.tvEditStatus.setOnClickListener(this.promotionClickListener);
    }

    @Override
    public Component3 getData() {
        return this.shopItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only when the new state differs from the model. For example, checking a shop
        // already marked checked does nothing, while unchecking it first tells the delegate the
        // shop id as text and then stores false with the current page name.
        if (this.shopInfo != null) {
            if (isChecked) {
                if (!this.shopInfo.isChecked()) {
                    CartManager.getDelegate().onViewClickedWith(buttonView, String.valueOf(this.shopInfo.getShopId()));
                    this.shopInfo.setChecked(true, CartManager.getProvider().getPageName());
                }
            } else {
                if (this.shopInfo.isChecked()) {
                    CartManager.getDelegate().onViewClickedWith(buttonView, String.valueOf(this.shopInfo.getShopId()));
                    this.shopInfo.setChecked(false, CartManager.getProvider().getPageName());
                }
            }
        }
    }

    @Override
    public String getType() {
        return null;
    }
}
